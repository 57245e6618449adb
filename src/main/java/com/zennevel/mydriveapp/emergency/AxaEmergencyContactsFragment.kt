/*
 * Builds an accident checklist screen with a title, a button showing and dialling the claim phone
 * number, and an expandable RecyclerView of checklist sections. onCreateView binds the views,
 * reads the phone number, then builds the section tree and hands it to a CheckListAdapter. The
 * number must be read before the checklist is built, because section 4 formats it into its first
 * message. A section is added only when its title string passes the check in itemShouldBeAdded,
 * and each child message is dropped when it fails the same check, so resource values alone decide
 * which rows appear.
 */
package com.zennevel.mydriveapp.emergency

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem
import com.mydrive.axa.drivesave.R
import com.zennevel.mydriveapp.accident.AccidentActions
import com.zennevel.mydriveapp.adapter.CheckListAdapter
import com.zennevel.mydriveapp.mydriveclasses.AbstractUserProfileActivity as MyDriveActivity
import com.zennevel.mydriveapp.mydriveclasses.TreeNode as MyDriveListItem
import com.zennevel.mydriveapp.mydriveclasses.TreeNodeBuilder as MyDriveListItemBuilder
import com.zennevel.mydriveapp.strings.isNullOrEmpty
import com.zennevel.mydriveapp.ui.view.BrandButton
import com.zennevel.mydriveapp.utils.ChecklistLogger
import com.zennevel.mydriveapp.utils.DefaultAppLogger
import com.zennevel.mydriveapp.utils.ExpandableLayoutManager
import java.util.Arrays

class AxaEmergencyContactsFragment : EmergencyContactsBaseFragment() {

    @BindView(R.id.accident_checklist_list) lateinit var accidentCheckListView: RecyclerView
    @BindView(R.id.title) lateinit var title: TextView
    @BindView(R.id.call_support) lateinit var callSupport: BrandButton

    /**
     * Assigned in onCreateView and read by both the checklist text and the call button handler.
     */
    private lateinit var supportPhoneNumber: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets this fragment receive options-menu callbacks from its activity.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class inflates the layout, and the !! turns a null view into an immediate
        // crash.
        val view = super.onCreateView(inflater, parent, savedInstanceState)!!

        // Must run before any @BindView field below is touched, or those lateinit fields throw.
        ButterKnife.bind(this, view)
        title.text = translations.titleHeader

        // Has to come before accidentChecklist() is called, since section 4 formats this number
        // into its first message.
        supportPhoneNumber = myDriveApplication!!.phoneNumberHelper.claimPhone
        // The call_us_at string takes the number as its format argument.
        callSupport.buttonText.text = getString(R.string.call_us_at, supportPhoneNumber)

        val layoutManager = ExpandableLayoutManager(activity as Context)
        val checklistData = accidentChecklist()
        val adapter = CheckListAdapter(context!!, checklistData, AccidentActions(context, activity as MyDriveActivity?, DefaultAppLogger(), ChecklistLogger()))
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring.
        accidentCheckListView.setHasFixedSize(true)
        accidentCheckListView.adapter = adapter
        accidentCheckListView.layoutManager = layoutManager

        return view
    }

    /**
     * Returns sections in fixed order 1 to 6, skipping any whose title fails the check. For
     * example, if title 3 fails, the list holds five parents: 1, 2, 4, 5, 6. Section 6 is built
     * with no messages, so it has an empty child list.
     */
    private fun accidentChecklist(): List<ParentListItem> {
        val accidentCheckItems = ArrayList<ParentListItem>()

        if (itemShouldBeAdded(R.string.accident_checklist_item_title_1)) {
            accidentCheckItems.add(createCheckListItem(R.string.accident_checklist_item_title_1,
                    getString(R.string.accident_checklist_item_1_message_1),
                    getString(R.string.accident_checklist_item_1_message_2),
                    getString(R.string.accident_checklist_item_1_message_3),
                    getString(R.string.accident_checklist_item_1_message_4),
                    getString(R.string.accident_checklist_item_1_message_5),
                    getString(R.string.accident_checklist_item_1_message_6)))
        }

        if (itemShouldBeAdded(R.string.accident_checklist_item_title_2)) {
            accidentCheckItems.add(createCheckListItem(R.string.accident_checklist_item_title_2,
                    getString(R.string.accident_checklist_item_2_message_1),
                    getString(R.string.accident_checklist_item_2_message_2)))
        }

        if (itemShouldBeAdded(R.string.accident_checklist_item_title_3)) {
            accidentCheckItems.add(createCheckListItem(R.string.accident_checklist_item_title_3,
                    getString(R.string.accident_checklist_item_3_message_1),
                    getString(R.string.accident_checklist_item_3_message_2),
                    getString(R.string.accident_checklist_item_3_message_3),
                    getString(R.string.accident_checklist_item_3_message_4),
                    getString(R.string.accident_checklist_item_3_message_5),
                    getString(R.string.accident_checklist_item_3_message_6)))
        }

        if (itemShouldBeAdded(R.string.accident_checklist_item_title_4)) {
            accidentCheckItems.add(createCheckListItem(R.string.accident_checklist_item_title_4,
                    getString(R.string.accident_checklist_item_4_message_1, supportPhoneNumber),
                    getString(R.string.accident_checklist_item_4_message_2),
                    getString(R.string.accident_checklist_item_4_message_3)))
        }

        if (itemShouldBeAdded(R.string.accident_checklist_item_title_5)) {
            accidentCheckItems.add(createCheckListItem(R.string.accident_checklist_item_title_5,
                    getString(R.string.accident_checklist_item_5_message_1)))
        }

        if (itemShouldBeAdded(R.string.accident_checklist_item_title_6)) {
            accidentCheckItems.add(createCheckListItem(R.string.accident_checklist_item_title_6))
        }

        return accidentCheckItems
    }

    /**
     * A section is kept only when isNullOrEmpty reports false for its resolved title.
     */
    private fun itemShouldBeAdded(resString: Int): Boolean {
        val string = getString(resString)
        return !string.isNullOrEmpty()
    }

    /**
     * Builds a depth-0 parent labelled with the resolved title, whose children come from the
     * filtered messages.
     */
    private fun createCheckListItem(parentTitleResId: Int, vararg titles: String): MyDriveListItem {
        val node = prepareChildListItem(*titles)
        return MyDriveListItemBuilder()
                .withLabel(getString(parentTitleResId))
                .withChildren(node)
                .withDepth(0).build()
    }

    private fun prepareChildListItem(vararg titles: String): List<MyDriveListItem> {
        val list = Arrays.asList(*titles)
        val children = ArrayList<MyDriveListItem>()
        for (title in list) {
            // Messages that fail the check are skipped, so six messages with two failing give four
            // children.
            if (!title.isNullOrEmpty()) {
                children.add(MyDriveListItemBuilder()
                        .withLabel(title)
                        .withDepth(0)
                        .build())
            }
        }
        return children
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen is tracked again under the name from
        // getTitleResId().
        myDriveApplication!!.analytics.trackScreen(getString(getTitleResId()), 89)
    }

    /**
     * Also supplies the analytics screen name used in onResume.
     */
    override fun getTitleResId(): Int {
        return R.string.analytics_screen_accident_checklist
    }

    /**
     * ButterKnife wires this to the call_support button, and the inherited dialNumber receives the
     * claim number read in onCreateView.
     */
    @OnClick(R.id.call_support) fun callSupport() {
        dialNumber(supportPhoneNumber)
    }
}
