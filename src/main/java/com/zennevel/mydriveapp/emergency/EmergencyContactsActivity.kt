/*
 * Hosts the emergency contacts flow. onCreate sets the layout and builds an
 * EmergencyContactsNavigator from the fragment manager, navigation factory and analytics. It then
 * sets up the toolbar title and a back icon that acts like the system back button, and asks the
 * navigator to show the first fragment. Fragments reach the navigator through navigator().
 * Permission results are passed on to every fragment in the manager. EmergencyController starts
 * this activity from any Context.
 */
package com.zennevel.mydriveapp.emergency

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.mydrive.axa.drivesave.R
import com.zennevel.mydriveapp.home.ToolbarDisplayer
import com.zennevel.mydriveapp.mydriveclasses.AbstractUserProfileActivity as MyDriveActivity

class EmergencyContactsActivity : MyDriveActivity() {

    /**
     * Set in onCreate, so calling navigator() before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var emergencyContactsNavigator: EmergencyContactsNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val textSource = EmergencyDataFactory.ScreenTextSource(this)
        setContentView(R.layout.activity_emergency_contacts)

        emergencyContactsNavigator = EmergencyContactsNavigator(this,
                EmergencyContactsFragmentManager(this, navigationFactory),
                supportFragmentManager, myDriveApp.analytics)
        val toolbarDisplayer = ToolbarDisplayer(this)
        toolbarDisplayer.setTitle(textSource.screenTitle)
        toolbarDisplayer.showBackIcon()
        // The toolbar back arrow calls onBackPressed, so it behaves like the system back button.
        toolbarDisplayer.setNavigationClickListener(::onBackPressed)

        // Relies on the navigator created above, which is why this call comes last.
        loadEmergencyContactsFragment()
    }

    fun navigator(): EmergencyContactsNavigator = emergencyContactsNavigator

    /**
     * The call permission is asked for by the activity; its answer goes on to the screen that asked.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every fragment in the manager receives the result, including ones that did not ask, so
        // each fragment has to check requestCode itself.
        supportFragmentManager.fragments.forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
    }

    private fun loadEmergencyContactsFragment() {
        emergencyContactsNavigator.showInitialFragment()
    }
}

/**
 * Opens the emergency contacts screen.
 */
class EmergencyController(private val context: Context) {
    fun open() {
        val intent = Intent(context, EmergencyContactsActivity::class.java)
        // Started from the application context, the screen needs a task of its own.
        if (context !is Activity) {
            // Without this flag, starting an activity from a non-Activity context fails.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
