/*
 * Shows an accident checklist as an expandable list. Each section title from string resources
 * becomes a parent node, and that section's non-empty messages become its children. Sections with
 * an empty title are dropped entirely, and empty messages are dropped from the sections that
 * remain. Row actions are handled by an AccidentActions bound to the hosting activity, which must
 * be an AbstractUserProfileActivity. The layout manager created in onCreateView has its animation
 * cancelled in onPause, and the screen is reported to analytics on every resume.
 */
package com.zennevel.mydriveapp.accident;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.adapter.CheckListAdapter;
import com.zennevel.mydriveapp.mydriveclasses.AbstractUserProfileActivity;
import com.zennevel.mydriveapp.mydriveclasses.BaseFragment;
import com.zennevel.mydriveapp.mydriveclasses.TreeNode;
import com.zennevel.mydriveapp.mydriveclasses.TreeNodeBuilder;
import com.zennevel.mydriveapp.strings.StringUtilsKt;
import com.zennevel.mydriveapp.utils.ChecklistLogger;
import com.zennevel.mydriveapp.utils.DefaultAppLogger;
import com.zennevel.mydriveapp.utils.ExpandableLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AccidentCheckListFragment extends BaseFragment {
    /**
     * Filled by the generated binding, and set back to null by its unbind.
     */
    @BindView(R.id.accident_checklist_list)
    RecyclerView accidentCheckListView;
    private ExpandableLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        // Binding has to happen after the base class inflates the layout and before the list field
        // is used below.
        ButterKnife.bind(this, root);

        // Kept in a field so onPause can cancel its animation. That means onPause relies on
        // onCreateView having run first.
        layoutManager = new ExpandableLayoutManager(
                getActivity());

        List<ParentListItem> stuff = buildChecklistItems();
        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        AccidentActions handler = new AccidentActions(getContext(), (AbstractUserProfileActivity) getActivity(),
                new DefaultAppLogger(), new ChecklistLogger());
        CheckListAdapter adapter = new CheckListAdapter(getContext(), stuff, handler);
        // Declares that adapter changes do not alter the RecyclerView's own size, so it can skip
        // re-measuring itself.
        accidentCheckListView.setHasFixedSize(true);
        accidentCheckListView.setAdapter(adapter);
        accidentCheckListView.setLayoutManager(layoutManager);

        return root;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public String getTitle() {
        return getString(R.string.accident_checklist_title);
    }

    /**
     * The number of messages per section is fixed here as 6, 2, 6, 3, 1 and 1. For example, if
     * title 2 is empty and section 5's only message is empty, the list holds sections 1, 3, 4, 5
     * and 6, and section 5 has no children.
     */
    public List<ParentListItem> buildChecklistItems() {
        List<ParentListItem> list = new ArrayList<>();

        // Whether a section appears depends only on its title. Its message strings are only
        // fetched once the title is non-empty.
        if (hasText(R.string.accident_checklist_item_title_1)) {
            list.add(buildItem(R.string.accident_checklist_item_title_1,
                    getString(R.string.accident_checklist_item_1_message_1),
                    getString(R.string.accident_checklist_item_1_message_2),
                    getString(R.string.accident_checklist_item_1_message_3),
                    getString(R.string.accident_checklist_item_1_message_4),
                    getString(R.string.accident_checklist_item_1_message_5),
                    getString(R.string.accident_checklist_item_1_message_6)
            ));
        }

        if (hasText(R.string.accident_checklist_item_title_2)) {
            list.add(buildItem(R.string.accident_checklist_item_title_2,
                    getString(R.string.accident_checklist_item_2_message_1),
                    getString(R.string.accident_checklist_item_2_message_2)
            ));
        }

        if (hasText(R.string.accident_checklist_item_title_3)) {
            list.add(buildItem(R.string.accident_checklist_item_title_3,
                    getString(R.string.accident_checklist_item_3_message_1),
                    getString(R.string.accident_checklist_item_3_message_2),
                    getString(R.string.accident_checklist_item_3_message_3),
                    getString(R.string.accident_checklist_item_3_message_4),
                    getString(R.string.accident_checklist_item_3_message_5),
                    getString(R.string.accident_checklist_item_3_message_6)
            ));
        }

        if (hasText(R.string.accident_checklist_item_title_4)) {
            list.add(buildItem(R.string.accident_checklist_item_title_4,
                    getString(R.string.accident_checklist_item_4_message_1),
                    getString(R.string.accident_checklist_item_4_message_2),
                    getString(R.string.accident_checklist_item_4_message_3)
            ));
        }

        if (hasText(R.string.accident_checklist_item_title_5)) {
            list.add(buildItem(R.string.accident_checklist_item_title_5,
                    getString(R.string.accident_checklist_item_5_message_1)
            ));
        }

        if (hasText(R.string.accident_checklist_item_title_6)) {
            list.add(buildItem(R.string.accident_checklist_item_title_6,
                    getString(R.string.accident_checklist_item_6_message_1)
            ));
        }

        return list;
    }

    /**
     * getString throws Resources.NotFoundException for an unknown id, so this only checks for
     * empty or null text.
     */
    private boolean hasText(int resId) {
        return !StringUtilsKt.isNullOrEmpty(getString(resId));
    }

    /**
     * Each title becomes a depth-0 parent node, and its children list is empty when every message
     * is empty.
     */
    private TreeNode buildItem(int titleId,
                               String... message) {

        List<TreeNode> nodes = buildMessages(message);

        return new TreeNodeBuilder()
                .withLabel(getString(titleId))
                .withChildren(nodes)
                .withDepth(0)
                .build();
    }

    /**
     * Keeps messages in order and skips null or empty strings, so blank translations leave no
     * empty rows.
     */
    private List<TreeNode> buildMessages(String... messages) {
        final List<String> data = Arrays.asList(messages);
        final List<TreeNode> list = new ArrayList<>();

        for (final String item : data) {
            if (!StringUtilsKt.isNullOrEmpty(item)) {
                list.add(new TreeNodeBuilder()
                        .withLabel(item)
                        .withDepth(0)
                        .build());
            }
        }

        return list;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports the analytics name from getTitleResId, not the visible title, with 89 as the
        // second argument.
        getMyDriveApplication().getAnalyticsManager().trackScreen(getString(getTitleResId()), 89);
    }

    @Override
    public void onPause() {
        // Stops any running layout-manager animation before the base pause logic runs.
        layoutManager.cancelAnimation();

        super.onPause();
    }

    @Override
    public int getTitleResId() {
        return R.string.analytics_screen_accident_checklist;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_accident_checklist;
    }
}
