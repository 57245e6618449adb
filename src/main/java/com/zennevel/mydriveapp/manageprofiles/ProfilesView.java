/*
 * Owns the profile list and the screen's toolbar, emergency button and delete dialog. The
 * constructor sets up the RecyclerView with an adapter, a vertical layout and dividers. After
 * that, callers can swap the list model, set the title, show or hide the emergency button and open
 * the delete dialog.
 */
package com.zennevel.mydriveapp.manageprofiles;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;

import com.zennevel.mydriveapp.home.ToolbarDisplayer;

class ProfilesView {

    private final ProfilesAdapter adapter;
    private final ToolbarDisplayer toolbarDisplayer;
    private final EmergencyButton emergencyButton;
    private final ProfileDialogs dialogs;

    ProfilesView(RecyclerView recyclerView,
                 ProfileItemBuilder itemBuilder,
                 ToolbarDisplayer toolbarDisplayer,
                 EmergencyButton emergencyButton,
                 ProfileDialogs dialogs,
                 ProfileActionListener action) {
        this.toolbarDisplayer = toolbarDisplayer;
        this.emergencyButton = emergencyButton;
        this.dialogs = dialogs;
        // The adapter starts with the empty-state model built from the given action, so the list
        // has content before the first update.
        this.adapter = new ProfilesAdapter(itemBuilder.buildEmptyState(action));

        recyclerView.setAdapter(this.adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // Dividers are drawn between the rows of the vertical list.
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), LinearLayoutManager.VERTICAL));
    }

    void updateProfiles(ProfileListModel profiles) {
        // Replaces the whole model rather than merging it.
        adapter.setModel(profiles);
    }

    /**
     * The title replaces the toolbar title, and the back icon is shown along with it.
     */
    void showTitle(String title) {
        toolbarDisplayer.showBackIcon();
        toolbarDisplayer.setTitle(title);
    }

    void showEmergencyButton(EmergencyButton.EmergencyButtonModel model) {
        emergencyButton.show(model);
    }

    void hideEmergencyButton() {
        emergencyButton.hide();

    }

    void showProfileDialog(ProfilePosition position, DialogCallback callback) {
        dialogs.showDialog(position, callback);
    }
}
