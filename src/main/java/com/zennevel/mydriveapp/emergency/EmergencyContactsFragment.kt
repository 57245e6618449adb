/*
 * Builds the emergency screen's list and shows it in a RecyclerView: a title, an optional
 * subtitle, one call item per contact from the phone number provider, an optional roadside
 * assistance item and an optional make-a-claim item. Tapping an item tagged as a call opens a
 * confirmation dialog through the dialog displayer, and a positive answer passes the item's key to
 * callNumber. The index of the tapped item is kept in dialogItemPosition and saved with the
 * instance state. After recreation that index is used to reattach a listener to the dialog. For
 * this to work, onCreate must set the provider before onCreateView builds the list, and the list
 * must be built before the saved index is read.
 */
package com.zennevel.mydriveapp.emergency

import android.content.DialogInterface
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.BindView
import com.mydrive.axa.drivesave.R
import com.zennevel.mydriveapp.adapter.RecyclerItemClickListener
import com.zennevel.mydriveapp.adapter.SettingsListAdapter
import com.zennevel.mydriveapp.dialog.AlertDialogFragment
import com.zennevel.mydriveapp.mydriveclasses.AbstractUserProfileActivity
import com.zennevel.mydriveapp.mydriveclasses.TreeNode as MyDriveListItem
import com.zennevel.mydriveapp.mydriveclasses.TreeNodeBuilder as MyDriveListItemBuilder

/**
 * The list is rebuilt on every view creation, and saved indices point into it, so the order in
 * which items are added must stay stable.
 */
class EmergencyContactsFragment : EmergencyContactsBaseFragment() {
    @BindView(R.id.emergency_contacts_list)
    lateinit var recyclerView: RecyclerView

    /**
     * Assigned in onCreate and read by createList, so it must be set before onCreateView runs.
     */
    private lateinit var settings: PhoneNumbersProvider
    private lateinit var itemList: MutableList<MyDriveListItem>
    /**
     * Used as the key of the roadside item, so it must be assigned before createList or the
     * lateinit access throws.
     */
    private lateinit var roadsideAssistancePhone: String
    /**
     * Recreated with each view, which is why restoreDialog has to hand it a new listener after
     * rotation.
     */
    private lateinit var dialogDisplayer: RoadsideAssistanceCallDialogDisplayer

    // This field keeps track of the item that has the dialog visible so that the correct number is called
    private var dialogItemPosition = INVALID_ITEM_POSITION

    companion object {
        private const val EXTRA_DIALOG_ITEM_POSITION = "EXTRA_DIALOG_ITEM_POSITION"
        private const val TAG_CALL_DIALOG = "TAG_CALL_DIALOG"
        /**
         * Marks that no call dialog is pending; -1 can never be an index into itemList.
         */
        private const val INVALID_ITEM_POSITION = -1
        /**
         * Stored in a node's position field as an action tag, not as a list index; onItemSelect
         * compares against it.
         */
        private const val INTENT_CALL = 1000
        private const val INTENT_MAKE_A_CLAIM = 1001
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settings = EmergencyDataFactory.PhoneNumberSource(this.context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewStub = super.onCreateView(inflater, container, savedInstanceState)

        val app = getMyDriveApplication()
        // The !! throws if the application object is null; the phone number read here is later
        // used by addContactNumberFromDynamicSettings.
        roadsideAssistancePhone = app!!.phoneNumberHelper.roadsideAssistancePhone
        val texts = BreakdownAssistanceStrings.ContextBreakdownStrings(this.context)
        dialogDisplayer = RoadsideAssistanceCallDialogDisplayer(texts, childFragmentManager, TAG_CALL_DIALOG)

        val layoutManager = LinearLayoutManager(this.context)

        // Runs after roadsideAssistancePhone is set and before the adapter is made, so the adapter
        // and onItemSelect share the same list and indices.
        createList()
        val adapter = SettingsListAdapter(activity as AbstractUserProfileActivity, itemList)

        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager

        // The position reported here is used by onItemSelect as a direct index into itemList.
        recyclerView.addOnItemTouchListener(RecyclerItemClickListener(activity!!.baseContext,
                object : com.zennevel.mydriveapp.adapter.RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        onItemSelect(position)
                    }
                }))

        // Must come after createList and the displayer setup, because it indexes itemList and
        // attaches the listener to dialogDisplayer.
        restoreDialog(savedInstanceState)

        return viewStub
    }

    private fun onItemSelect(position: Int) {
        // With a title at 0, a subtitle at 1 and a first contact at 2, tapping row 2 finds
        // INTENT_CALL, records 2 and shows the dialog; rows without that tag are ignored.
        val node = itemList[position]
        if (node.position == INTENT_CALL) {
            dialogItemPosition = position
            dialogDisplayer.display(getDialogListener(node))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves -1 when no dialog is open, so restoreDialog then skips reattaching.
        outState.putInt(EXTRA_DIALOG_ITEM_POSITION, dialogItemPosition)
    }

    /* If we had a dialog box present part of the life cycle and the phone rotated, we need to
     * restore that dialog somehow.
     * In order for this to work, we need the position of the clicked item so we can recreate the
     * dialog for that item. The click has to have been done on an item that requires a dialog.
     */
    private fun restoreDialog(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // The saved index is only correct if createList produced the same items in the same
            // order, for example the same contacts and non-empty strings.
            dialogItemPosition = savedInstanceState.getInt(EXTRA_DIALOG_ITEM_POSITION, INVALID_ITEM_POSITION)
            if (dialogItemPosition != INVALID_ITEM_POSITION) {
                // Only sets the listener; it does not display the dialog again.
                dialogDisplayer.setListener(getDialogListener(itemList[dialogItemPosition]))
            }
        }
    }

    override fun getDialogListener(item: MyDriveListItem): AlertDialogFragment.AlertDialogListener {
        return object : AlertDialogFragment.AlertDialogListener {
            /**
             * The item is captured by the closure, so the number called is the key of the row that
             * opened the dialog.
             */
            override fun onPositiveClick(dialog: DialogInterface) {
                // Stop tracking the dialog as soon as the dialog is answered
                dialogItemPosition = INVALID_ITEM_POSITION
                callNumber(item.key)
            }

            override fun onNegativeClick(dialog: DialogInterface) {
                // Stop tracking the dialog as soon as the dialog is answered
                dialogItemPosition = INVALID_ITEM_POSITION
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    // Methods to create items for list
    ////////////////////////////////////////////////////////////////////////////////////////
    private fun createList() {
        // Each call below appends in turn, so the order of these calls sets every item's index.
        itemList = ArrayList()
        addTitle(itemList)
        addSubtitle(itemList)
        addContactNumbersFromDynamicConfig(itemList)
        addContactNumberFromDynamicSettings(itemList)
        // Add option to open a claim
        addMakeAClaim(itemList)
    }

    private fun addTitle(itemList: MutableList<MyDriveListItem>) {
        val title = MyDriveListItemBuilder()
                .withLabel(translations.titleHeader)
                .withDepth(1)
                .build()
        itemList.add(title)
    }

    private fun addSubtitle(itemList: MutableList<MyDriveListItem>) {
        val SUBTITLE = getString(R.string.emergency_contacts_message)
        // An empty resource string skips the subtitle, which moves every later item up by one
        // index.
        if(!TextUtils.isEmpty(SUBTITLE)) {
            val tn = MyDriveListItemBuilder()
                    .withLabel(SUBTITLE)
                    .withDepth(1)
                    .build()
            itemList.add(tn)
        }
    }

    private fun addContactNumbersFromDynamicConfig(itemList: MutableList<MyDriveListItem>) {
        val contacts = settings.contacts
        // Each contact becomes a call row whose key is its phone number, one row per entry and in
        // the provider's order.
        for (contact in contacts) {
            val node = MyDriveListItemBuilder()
                    .withLabel(contact.name)
                    .withKey(contact.phoneNumber)
                    .withDepth(9)
                    .withPosition(INTENT_CALL)
                    .build()
            itemList.add(node)
        }
    }

    private fun addContactNumberFromDynamicSettings(itemList: MutableList<MyDriveListItem>) {
        val roadsideAssistanceTitle = getString(R.string.emergency_contacts_call_roadside_assistance_title)
        // If this text is not present, don't add this item
        if(TextUtils.isEmpty(roadsideAssistanceTitle)) {
            // With an empty title string, no roadside row is added even when a phone number is
            // set.
            return
        }
        val node = MyDriveListItemBuilder()
                .withLabel(roadsideAssistanceTitle)
                .withKey(roadsideAssistancePhone)
                .withDepth(9)
                .withPosition(INTENT_CALL)
                .build()

        itemList.add(node)
    }

    private fun addMakeAClaim(itemList: MutableList<MyDriveListItem>) {
        val MAKE_A_CLAIM = getString(R.string.emergency_contacts_make_a_claim)
        // The claim row is added only when its string is non-empty, and it carries the
        // INTENT_MAKE_A_CLAIM tag instead of a phone key.
        if(!TextUtils.isEmpty(MAKE_A_CLAIM)) {
            val tn = MyDriveListItemBuilder()
                    .withLabel(MAKE_A_CLAIM)
                    .withDepth(4)
                    .withPosition(INTENT_MAKE_A_CLAIM)
                    .build()
            itemList.add(tn)
        }
    }
}
