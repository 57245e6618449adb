/*
 * Gives the user ways to reach support: phoning or dialling a number, sending a prefilled email,
 * opening a web page, or saving two support entries to the device's contacts. onCreateView reads
 * the phone numbers and email from the application's helper, and the call and dial methods rely on
 * those fields being set first. The call methods store the chosen number in numberToCall, so
 * onRequestPermissionsResult can rerun callNumber once a permission is granted. addContacts either
 * writes the contacts or asks for WRITE_CONTACTS and is run again on grant. Each contact becomes
 * one ContentProviderOperation batch, which showResult applies before showing a toast.
 */
package com.zennevel.mydriveapp.settings

import android.Manifest
import android.content.ContentProviderOperation
import android.content.Intent
import android.content.OperationApplicationException
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.provider.ContactsContract
import android.support.v4.app.ActivityCompat
import android.support.v4.app.FragmentActivity
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import butterknife.ButterKnife

import com.mydrive.axa.drivesave.R
import com.zennevel.mydriveapp.mydriveclasses.BaseFragment as MyDriveFragment
import com.zennevel.mydriveapp.utils.AnalyticsInitializer
import com.zennevel.mydriveapp.utils.ChecklistLogger
import com.zennevel.mydriveapp.utils.UnitSettings as DynamicSettingsHelper
import com.zennevel.mydriveapp.utils.StartPhoneCall
import com.zennevel.mydriveapp.utils.DefaultAppLogger as TimberLogger
import com.zennevel.sdk.DriveSdk

open class ContactFragment : MyDriveFragment() {

    /**
     * Set in onCreate and used by addContacts, showResult and showToast, so none of them may run
     * before onCreate.
     */
    private lateinit var currentActivity: FragmentActivity
    private var logger: TimberLogger = TimberLogger()
    protected lateinit var contactUsTranslations: OpeningHoursProvider

    /**
     * Request codes that onRequestPermissionsResult matches against to decide which action to
     * replay; the two values must differ.
     */
    private val PERMISSIONS_REQUEST_CALL_PHONE = 2
    private val PERMISSIONS_REQUEST_WRITE_CONTACTS = 3

    protected lateinit var phoneCountry: String

    protected lateinit var phoneAbroad: String
    protected lateinit var supportEmail: String

    private lateinit var dynamicSettingsHelper: DynamicSettingsHelper

    private val startPhoneCall: StartPhoneCall = ChecklistLogger()

    /**
     * Last number chosen by callCountry, dialCountry or callAbroad; it is kept in a field so the
     * CALL_PHONE grant branch can call again with no arguments.
     */
    private lateinit var numberToCall: String

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Rebuilt on every view creation from the fragment's context.
        contactUsTranslations = ContactScreenStrings.ResourceContactScreenStrings(context)

        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The !! throws if the base class returns no view; binding needs the inflated layout.
        ButterKnife.bind(this, view!!)

        val app = myDriveApplication!!
        dynamicSettingsHelper = app.phoneNumberHelper
        // The "abroad" number comes from supportPhone and the "country" number from servicePhone.
        phoneAbroad = dynamicSettingsHelper.supportPhone

        phoneCountry = dynamicSettingsHelper.servicePhone
        supportEmail = dynamicSettingsHelper.supportEmail

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment is not attached to an activity at this point.
        currentActivity = activity!!
    }

    override fun getTitleResId(): Int {
        return R.string.analytics_screen_contact_us
    }

    override fun getTitle(): String {
        return getString(R.string.menuContact)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_contactus
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // An empty grantResults means the request was cancelled. Only the first result is checked
        // because each request here asks for a single permission. Unknown request codes are
        // ignored.
        if(activity != null && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                PERMISSIONS_REQUEST_CALL_PHONE -> callNumber()
                PERMISSIONS_REQUEST_WRITE_CONTACTS -> addContacts()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val analytics = myDriveApplication!!
        // Reports the screen under the string from getTitleResId.
        analytics.analyticsManager.trackScreen(getString(getTitleResId()), 88)
    }

    /**
     * Immutable holder of the four values for one address-book entry. An empty phone, email or url
     * leaves that row out, and an empty name skips the whole entry.
     */
    inner class Contact(
        contactName: String,
        phoneNumber: String,
        email: String,
        url: String
    ) {

        private val contactName: String = contactName
        private val phoneNumber: String = phoneNumber
        private val email: String = email
        private val url: String = url

        fun getContactName(): String {
            return contactName
        }

        fun getPhoneNumber(): String {
            return phoneNumber
        }

        fun getEmail(): String {
            return email
        }

        fun getUrl(): String {
            return url
        }
    }

    /**
     * callCountry and callAbroad go through StartPhoneCall.call, while dialCountry goes through
     * dial.
     */
    protected fun callCountry() {
        numberToCall = phoneCountry
        callNumber()
    }

    protected fun dialCountry() {
        numberToCall = phoneCountry
        dialNumber()
    }

    protected fun callAbroad() {
        numberToCall = phoneAbroad
        callNumber()
    }

    private fun callNumber() {
        startPhoneCall.call(activity, numberToCall)
    }

    private fun dialNumber() {
        startPhoneCall.dial(activity, numberToCall)
    }

    protected fun sendEmail() {
        // SENDTO with a mailto URI limits the chooser to email apps.
        val mailIntent = Intent(Intent.ACTION_SENDTO)
        val subscriptionId = DriveSdk.getContractNumber()

        val recipient = supportEmail
        // The subject is filled with the contract number and the app name, in the order the string
        // resource's placeholders expect.
        val subject = getString(R.string.menuContactSubject, subscriptionId, getString(R.string.app_name))
        // The body carries the Android release, app name, app version name and contract number, in
        // that argument order.
        val body = getString(
            R.string.menuContactBody,
            Build.VERSION.RELEASE,
            getString(R.string.app_name),
            AnalyticsInitializer.getVersionName(context),
            subscriptionId
        )

        val uriText = getMailUri(recipient, subject, body)

        mailIntent.data = Uri.parse(uriText)
        // The recipient and body travel both in the URI and as extras.
        mailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
        mailIntent.putExtra(Intent.EXTRA_TEXT, body)

        startActivity(Intent.createChooser(mailIntent, getString(R.string.menuContactChoose)))
    }

    private fun getMailUri(emailAddress: String, subject: String, body: String): String {
        // Each part is percent-encoded so spaces, "&" or "?" cannot break the query, for example
        // "a b&c" becomes "a%20b%26c".
        return "mailto:" + Uri.encode(emailAddress).toString() + "?" +
                "subject=" + Uri.encode(subject).toString() + "&" +
                "body=" + Uri.encode(body).toString()
    }

    protected fun openUrl(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(url)
        startActivity(browserIntent)
    }

    protected fun addContacts() {
        if (ContextCompat.checkSelfPermission(
                currentActivity,
                Manifest.permission.WRITE_CONTACTS
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            // The support entry takes its phone, email and URL from the helper.
            val supportName = getString(R.string.supportContactName)
            val supportPhone = dynamicSettingsHelper.supportPhone
            val supportMail = dynamicSettingsHelper.supportEmail
            var supportUrl = dynamicSettingsHelper.supportUrl
            addContact(Contact(supportName, supportPhone, supportMail, supportUrl))


            // The service entry takes its phone from the helper but its email and URL from string
            // resources.
            val serviceName = getString(R.string.serviceContactName)
            val servicePhone = dynamicSettingsHelper.servicePhone
            val serviceMail = getString(R.string.serviceEmail)
            val serviceUrl = getString(R.string.serviceUrl)
            addContact(Contact(serviceName, servicePhone, serviceMail, serviceUrl))
        } else {
            // Requesting through the fragment routes the answer to this fragment's
            // onRequestPermissionsResult, which calls addContacts again and writes both entries.
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_CONTACTS),
                PERMISSIONS_REQUEST_WRITE_CONTACTS
            )
        }
    }

    private fun addContact(contact: Contact) {
        if (contact.getContactName().isNotEmpty()) {
            val ops = ArrayList<ContentProviderOperation>()
            // Always 0 because ops is still empty. Each data row back-references the result at
            // this index, which is the raw contact insert added next, to get the new row's id.
            val rawContactID = ops.size
            // Creates the raw contact with no account type or account name.
            ops.add(
                ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                    .build()
            )
            // For a StructuredName row, DATA1 holds the display name.
            ops.add(createOperation(rawContactID, Pair(
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
            ), Pair(

                // Add Name
                ContactsContract.Data.DATA1,
                contact.getContactName()
            )))

            if (contact.getPhoneNumber().isNotEmpty()) {
                // DATA2 is the type column; the support number is stored as a company main line.
                ops.add(
                    createOperation(rawContactID, Pair(
                        ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
                    ), Pair(
                        ContactsContract.Data.DATA1, contact.getPhoneNumber()
                    ), Pair(
                        ContactsContract.Data.DATA2, ContactsContract.CommonDataKinds.Phone.TYPE_COMPANY_MAIN
                    ))
                )
            }

            if (contact.getEmail().isNotEmpty()) {
                // Add Email
                ops.add(createOperation(rawContactID, Pair(
                    ContactsContract.Data.MIMETYPE,
                    ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
                ), Pair(
                    ContactsContract.Data.DATA1,
                    contact.getEmail()
                ), Pair(
                    ContactsContract.Data.DATA2,
                    ContactsContract.CommonDataKinds.Email.TYPE_HOME
                )))
            }

            if(contact.getUrl().isNotEmpty()) {
                // Add URL
                ops.add(createOperation(rawContactID, Pair(
                    ContactsContract.Data.DATA1, contact.getUrl()
                ), Pair(
                    ContactsContract.Data.DATA2, ContactsContract.CommonDataKinds.Website.TYPE_HOMEPAGE
                )))
            }
            // All rows for this contact are applied together in a single applyBatch call.
            showResult(ops)
        }
    }

    // Data row for the raw contact inserted first; later pairs override the default website mimetype
    private fun createOperation(rawContactID: Int, vararg valuePair: Pair<String, Any>): ContentProviderOperation {
        // withValueBackReference swaps in the id returned by the operation at index rawContactID
        // when the batch runs.
        var op = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference(
            ContactsContract.Data.RAW_CONTACT_ID, rawContactID
        ).withValue(
            ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE
        )

        // Pairs are applied in the order given; values are strings or ints such as the type
        // constants.
        for (pair in valuePair) {
            op = op.withValue(pair.first, pair.second)
        }

        return op.build()
    }

    private fun showResult(ops: ArrayList<ContentProviderOperation>) {
        try {
            // Writes through the contacts authority using the activity's content resolver.
            currentActivity.contentResolver.applyBatch(
                ContactsContract.AUTHORITY, ops
            )
            showToast(getString(R.string.contact_added_success))
        } catch (e: Exception) {
            // Kotlin has no multi-catch, so the type is tested here. Only RemoteException and
            // OperationApplicationException are logged and shown as a failure toast; any other
            // exception is rethrown.
            if (e is RemoteException || e is OperationApplicationException) {
                logger.error(e, "Contact add failed")
                showToast(getString(R.string.contact_added_failed))
            } else {
                throw e
            }
        }
    }

    private fun showToast(text: String) {
        // Uses the activity's base context with a short duration.
        Toast.makeText(currentActivity.baseContext, text, Toast.LENGTH_SHORT).show()
    }
}
