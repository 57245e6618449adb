/*
 * Attaches the activity's four bound fields to their views by ID and detaches them on unbind,
 * which may run only once for each binding object.
 */
package com.zennevel.mydriveapp.manageprofiles;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class ManageProfilesActivity_ViewBinding implements Unbinder {
    private ManageProfilesActivity target;

    public ManageProfilesActivity_ViewBinding(ManageProfilesActivity target, View source) {
        this.target = target;

        target.profilesList = Utils.findRequiredViewAsType(source, R.id.profiles_list, "field 'profilesList'", RecyclerView.class);
        // The actions panel and modal screen are looked up as plain views, so any view type is
        // accepted; the list and the delete label are checked against their expected types.
        target.manageProfilesActions = Utils.findRequiredView(source, R.id.manage_profile_actions, "field 'manageProfilesActions'");
        target.modalScreen = Utils.findRequiredView(source, R.id.modal_screen, "field 'modalScreen'");
        // Each lookup throws, naming the field, if the ID is absent from the layout.
        target.deleteProfile = Utils.findRequiredViewAsType(source, R.id.delete_profile, "field 'deleteProfile'", TextView.class);
    }

    @Override
    public void unbind() {
        ManageProfilesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is nulled before the fields are cleared, so a repeated call fails the check
        // above.
        this.target = null;

        target.profilesList = null;
        target.manageProfilesActions = null;
        target.modalScreen = null;
        target.deleteProfile = null;
    }

}
