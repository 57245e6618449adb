/*
 * Shared base for the emergency contact screens: it binds the view, reads the emergency feature
 * flag and the localized screen texts, and places or dials phone calls through a StartPhoneCall
 * helper. onCreate loads the texts that getTitle returns, and onCreateView loads the flag that
 * onPrepareOptionsMenu reads, so each of these must run before its reader. Every call or dial
 * first stores the number, which lets onRequestPermissionsResult place the call again once
 * permission is granted. Subclasses get a dialog listener whose positive button calls the item's
 * key.
 */
package com.zennevel.mydriveapp.emergency

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import com.mydrive.axa.drivesave.R
import com.zennevel.mydriveapp.dialog.AlertDialogFragment.AlertDialogListener
import com.zennevel.mydriveapp.mydriveclasses.BaseFragment as MyDriveFragment
import com.zennevel.mydriveapp.mydriveclasses.TreeNode as MyDriveListItem
import com.zennevel.mydriveapp.utils.ChecklistLogger
import com.zennevel.mydriveapp.utils.StartPhoneCall

abstract class EmergencyContactsBaseFragment : MyDriveFragment() {

    protected lateinit var translations: ScreenTextProvider

    /**
     * Default call helper; it is private and never reassigned in this class, so every call and
     * dial goes through it.
     */
    private var startPhoneCall: StartPhoneCall = ChecklistLogger()
    /**
     * Last number passed to callNumber or dialNumber; it stays null until one of them runs and is
     * kept so a permission result can retry it.
     */
    private var selectedPhoneNumber: String? = null

    private lateinit var emergencyContactSettings: EmergencyVisibility
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = super.onCreateView(inflater, container, savedInstanceState)
        ButterKnife.bind(this, view!!)
        emergencyContactSettings = EmergencyFeatures.SettingsEmergencyFlag(activity)

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        translations = EmergencyDataFactory.ScreenTextSource(activity)
        setHasOptionsMenu(true)
    }

    override fun onPrepareOptionsMenu(menu: Menu?) {
        // The emergency action is hidden and the base method is run only when the flag is enabled;
        // otherwise the menu is left untouched.
        if (emergencyContactSettings.isEnabled) {
            val emergencyMenuItem = menu!!.findItem(R.id.action_emergency)
            emergencyMenuItem?.isVisible = false
            super.onPrepareOptionsMenu(menu)
        }
    }

    override fun getTitleResId() = R.string.analytics_screen_emergency_contacts
    override fun getLayoutResId() = R.layout.fragment_emergency_contacts
    override fun getTitle(): String {
        return translations.screenTitle
    }


    open fun getDialogListener(item: MyDriveListItem): AlertDialogListener {
        return object : AlertDialogListener {
            override fun onPositiveClick(dialog: DialogInterface) {
                // The item's key is used directly as the phone number.
                callNumber(item.key)
            }

            override fun onNegativeClick(dialog: (DialogInterface)) {
                // Do Nothing
            }
        }
    }



    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        val phoneNumberToCall = selectedPhoneNumber
        // Null, empty or whitespace-only numbers are never called.
        val isPhoneNumberReadyForCall = phoneNumberToCall != null && !phoneNumberToCall.isBlank()
        val permissionGranted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        // Only request code 2 counts as the call permission request; any other code is ignored,
        // even if it was granted.
        val callPermissionGranted = requestCode == 2

        if (isPhoneNumberReadyForCall && permissionGranted && callPermissionGranted) {
            callNumber(phoneNumberToCall!!)
        }
    }

    protected fun callNumber(phoneNumber: String) {
        // The number is stored before the call so that a permission result for this request can
        // place the call again.
        selectedPhoneNumber = phoneNumber
        startPhoneCall.call(activity, phoneNumber)
    }

    protected fun dialNumber(phoneNumber: String) {
        selectedPhoneNumber = phoneNumber
        startPhoneCall.dial(activity, phoneNumber)
    }
}
