package com.zennevel.mydriveapp.manageprofiles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mydrive.axa.drivesave.R;

public class AddProfileItemViewHolder_ViewBinding implements Unbinder {
    private AddProfileItemViewHolder target;

    /**
     * Assigns every annotated field of AddProfileItemViewHolder; both ids must exist in the
     * manage_add_profile_item layout that ViewType inflates.
     */
    public AddProfileItemViewHolder_ViewBinding(AddProfileItemViewHolder target, View source) {
        this.target = target;

        target.addProfile = butterknife.a.b_2.b(source, R.id.add_profile, "field 'addProfile'", TextView.class);
        target.addIcon = butterknife.a.b_2.b(source, R.id.add_icon, "field 'addIcon'", ImageView.class);
    }
}
