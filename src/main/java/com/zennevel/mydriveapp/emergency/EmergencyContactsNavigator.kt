package com.zennevel.mydriveapp.emergency

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.support.v4.app.FragmentManager
import com.mydrive.axa.drivesave.R
import com.zennevel.mydriveapp.analytics.AnalyticsManager

/**
 * Shows the emergency screens in EmergencyContactsActivity and opens the links they name.
 */
class EmergencyContactsNavigator(private val activity: Activity,
                                 private val fragments: EmergencyContactsFragmentManager,
                                 private val fragmentManager: FragmentManager,
                                 analytics: AnalyticsManager) {

    fun showInitialFragment() {
        fragmentManager.beginTransaction().replace(R.id.container, fragments.getFragment(-2, null)).commit()
    }

    fun openUrl(url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
