/*
 * Lists contact options on the contact screen and reacts to taps on them. onCreateView reads the
 * support URL, builds the rows in callNumber and hands that same list to the adapter. onItemClick
 * later indexes into that list, so a row's index and its adapter position match. Actionable rows
 * carry a position code from 1000 to 1004 that selects the action; rows whose code matches none of
 * these do nothing when tapped.
 */
package com.zennevel.mydriveapp.settings;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.adapter.RecyclerItemClickListener;
import com.zennevel.mydriveapp.adapter.SettingsListAdapter;
import com.zennevel.mydriveapp.mydriveclasses.TreeNode;
import com.zennevel.mydriveapp.mydriveclasses.TreeNodeBuilder;
import com.zennevel.mydriveapp.utils.ChecklistLogger;
import com.zennevel.mydriveapp.utils.StartPhoneCall;

import java.util.ArrayList;
import java.util.List;

/*
This class is used to display Contact Us Detail
 */
public class ContactUsFragment extends ContactFragment {

    private StartPhoneCall formatter = new ChecklistLogger();
    private String goToUrl;
    private List<TreeNode> items;

    @BindView(R.id.contactus_list)
    RecyclerView list;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);
        // Must be set before callNumber runs, because callNumber calls isEmpty on it, so a null
        // support URL would throw there.
        goToUrl = getMyDriveApplication().getPhoneNumberHelper().getSupportUrl();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // Rows are built before the adapter is created because the adapter receives the items
        // list.
        callNumber();
        SettingsListAdapter adapter = new SettingsListAdapter(getHomeActivity(), items);
        // The list is an optional binding and is null when the layout lacks it. In that case no
        // rows are shown and no taps are handled.
        if (null != list) {
            list.setHasFixedSize(true);
            list.setAdapter(adapter);
            list.setLayoutManager(mLayoutManager);

            list.addOnItemTouchListener(new RecyclerItemClickListener(
                    getActivity().getBaseContext(), (v, i) -> onItemClick(i)));
        }

        return result;

    }

    /**
     * Rows are appended in a fixed order: the help heading, then opening hours when non-empty,
     * then each phone row when its number is non-empty and the visible_phone_numbers flag is true.
     * Next comes email when non-empty, then add-to-contacts when has_add_to_contacts is true, and
     * last the link row when goToUrl is non-empty.
     */
    private void callNumber() {

        items = new ArrayList<>();
        items.add(new TreeNodeBuilder()
                .withLabel(getString(R.string.were_here_to_help))
                .withDepth(1)
                .build());

        if (!TextUtils.isEmpty(contactUsTranslations.getOpeningHours())) {
            items.add(new TreeNodeBuilder()
                    .withLabel(contactUsTranslations.getOpeningHours())
                    .withDepth(1)
                    .build());
        }
        if (!phoneCountry.isEmpty() && getResources().getBoolean(R.bool.visible_phone_numbers)) {
            items.add(new TreeNodeBuilder()
                    .withLabel(getString(R.string.from_country))
                    .withKey(phoneCountry)
                    .withDepth(3)
                    .withPosition(1000)
                    .build());
        }
        if (!phoneAbroad.isEmpty() && getResources().getBoolean(R.bool.visible_phone_numbers)) {
            items.add(new TreeNodeBuilder()
                    .withLabel(getString(R.string.from_abroad))
                    .withKey(phoneAbroad)
                    .withDepth(3)
                    .withPosition(1001)
                    .build());
        }

        if (!supportEmail.isEmpty()) {
            items.add(new TreeNodeBuilder()
                    .withLabel(getString(R.string.via_email))
                    .withKey(supportEmail)
                    .withDepth(3)
                    .withPosition(1002)
                    .build());
        }

        if (getResources().getBoolean(R.bool.has_add_to_contacts)) {
            items.add(new TreeNodeBuilder()
                    .withLabel(getString(R.string.add_to_contacts))
                    .withDepth(7)
                    .withPosition(1004)
                    .build());
        }

        // The link row is added last even though its code 1003 is lower than 1004, because codes
        // identify actions, not order.
        if (!goToUrl.isEmpty()) {
            items.add(new TreeNodeBuilder()
                    .withLabel(getString(R.string.go_to))
                    .withKey(goToUrl)
                    .withDepth(6)
                    .withPosition(1003)
                    .build());
        }
    }

    /**
     * Dispatch uses the row's stored code, so omitted rows shift indices without changing which
     * action a tap runs. For example, a tap on the abroad phone row runs callAbroad because its
     * code is 1001, wherever that row sits.
     */
    private void onItemClick(int position) {
        TreeNode item = items.get(position);

        if (item.getPosition() == 1000) {
            callCountry();
        } else if (item.getPosition() == 1001) {
            callAbroad();
        } else if (item.getPosition() == 1002) {
            sendEmail();
        } else if (item.getPosition() == 1004) {
            addContacts();
        }else if (item.getPosition() == 1003) {
            openUrl(goToUrl);
        }

    }
}
