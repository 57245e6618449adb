package com.zennevel.mydriveapp.manageprofiles;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mydrive.axa.drivesave.R;

public class ManageProfilesActivity_ViewBinding implements Unbinder {
    private ManageProfilesActivity target;

    /**
     * Assigns every annotated field of ManageProfilesActivity. manageProfilesActions and
     * modalScreen stay plain View, and the other two are looked up with a typed class.
     */
    public ManageProfilesActivity_ViewBinding(ManageProfilesActivity target, View source) {
        this.target = target;

        target.profilesList = butterknife.a.b_2.b(source, R.id.profiles_list, "field 'profilesList'", RecyclerView.class);
        target.manageProfilesActions = butterknife.a.b_2.a(source, R.id.manage_profile_actions, "field 'manageProfilesActions'");
        target.modalScreen = butterknife.a.b_2.a(source, R.id.modal_screen, "field 'modalScreen'");
        target.deleteProfile = butterknife.a.b_2.b(source, R.id.delete_profile, "field 'deleteProfile'", TextView.class);
    }

}
