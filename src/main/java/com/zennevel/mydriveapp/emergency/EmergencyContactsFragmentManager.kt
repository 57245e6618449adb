/*
 * Maps an integer menu code to the fragment to show and records the title that goes with it.
 * Callers should read fragmentTitle after getFragment, because every branch except the default one
 * overwrites it.
 */
package com.zennevel.mydriveapp.emergency

import android.content.Context
import com.mydrive.axa.drivesave.R
import com.zennevel.mydriveapp.mydriveclasses.BaseFragment as MyDriveFragment
import com.zennevel.mydriveapp.mydriveclasses.NavigationFactory as UIFactory

class EmergencyContactsFragmentManager(private val context: Context,
                                       private val uiFactory: UIFactory) {

    /**
     * Title chosen by the latest getFragment call; it is null until a titled branch runs, and only
     * this class can set it.
     */
    var fragmentTitle: String? = null
        private set

    /**
     * Code -2 gives emergency contacts, 90 gives a web view titled with the given title, 89 gives
     * the accident checklist, and any other code gives trips; for example, getFragment(90, "Help")
     * sets fragmentTitle to "Help". The default branch leaves fragmentTitle at its earlier value.
     */
    fun getFragment(item: Int, title: String?): MyDriveFragment {
        val fragment: MyDriveFragment
        when (item) {
            -2 -> fragment = loadEmergencyContactsFragment()
            90 -> fragment = loadWebViewFragment(title)
            89 -> fragment = loadAccidentCheckListFragment()
            else -> fragment = uiFactory.createTrips()
        }
        return fragment
    }

    private fun loadWebViewFragment(title: String?): MyDriveFragment {
        fragmentTitle = title
        return uiFactory.createWebViewFragment()
    }

    private fun loadEmergencyContactsFragment() : MyDriveFragment {
        fragmentTitle = context.getString(R.string.emergency_contacts_title)
        return uiFactory.createEmergencyContactsFragment()
    }

    private fun loadAccidentCheckListFragment() : MyDriveFragment {
        fragmentTitle = context.getString(R.string.accident_checklist_title)
        return uiFactory.createAccidentCheckListFragment()
    }
}
