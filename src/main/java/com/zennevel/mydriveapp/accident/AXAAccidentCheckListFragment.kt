/*
 * Adds a button to the accident checklist screen that phones the claim number. onCreateView lets
 * the parent inflate the layout and then binds the views. It reads the claim number into the
 * button label and into the field the click handler uses, and fills the checklist with an adapter
 * over buildChecklistItems and an AccidentActions helper. The click handler depends on
 * onCreateView having run first.
 */
package com.zennevel.mydriveapp.accident

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.mydrive.axa.drivesave.R
import com.zennevel.mydriveapp.adapter.CheckListAdapter
import com.zennevel.mydriveapp.mydriveclasses.AbstractUserProfileActivity
import com.zennevel.mydriveapp.ui.view.BrandButton
import com.zennevel.mydriveapp.utils.ChecklistLogger
import com.zennevel.mydriveapp.utils.DefaultAppLogger
import com.zennevel.mydriveapp.utils.StartPhoneCall

class AXAAccidentCheckListFragment : AccidentCheckListFragment() {

    /**
     * Places the call when the support button is tapped.
     */
    private var startPhoneCall: StartPhoneCall = ChecklistLogger()
    @BindView(R.id.call_support)
    lateinit var callSupport: BrandButton
    private lateinit var claimPhoneNumber: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Binding must come after inflation so the @BindView fields resolve; the !! throws if the
        // parent returns no view.
        val result: View = super.onCreateView(inflater, container, savedInstanceState)!!
        ButterKnife.bind(this, result)
        // If the lateinit field is read before this line runs, it throws.
        claimPhoneNumber = this
                .myDriveApplication!!.phoneNumberHelper.claimPhone
        callSupport.buttonText.text = claimPhoneNumber
        val layoutManager = LinearLayoutManager(activity) as RecyclerView.LayoutManager
        val checklistItems = this.buildChecklistItems()
        // context!! and the cast need the fragment attached to an AbstractUserProfileActivity, or
        // this throws.
        val adapter = CheckListAdapter(context!!, checklistItems, AccidentActions(
                context, activity as AbstractUserProfileActivity,
                DefaultAppLogger(), ChecklistLogger()
        ))

        accidentCheckListView.setHasFixedSize(true)
        accidentCheckListView.adapter = adapter
        accidentCheckListView.layoutManager = layoutManager
        return result
    }

    @OnClick(R.id.call_support)
    fun callSupport() {
        startPhoneCall.call(activity, claimPhoneNumber)
    }
}
