/*
 * Attaches the profile-row holder's five fields to their views by ID and clears them on unbind.
 */
package com.zennevel.mydriveapp.manageprofiles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class ProfileItemViewHolder_ViewBinding implements Unbinder {
    private ProfileItemViewHolder target;

    public ProfileItemViewHolder_ViewBinding(ProfileItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the ID is missing or the view has another type;
        // two ImageViews and three TextViews are expected.
        target.icon = Utils.findRequiredViewAsType(source, R.id.manage_profile_icon, "field 'icon'", ImageView.class);
        target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
        target.contractId = Utils.findRequiredViewAsType(source, R.id.contract_id, "field 'contractId'", TextView.class);
        target.extraInfo = Utils.findRequiredViewAsType(source, R.id.extra_info, "field 'extraInfo'", TextView.class);
        target.activeProfile = Utils.findRequiredViewAsType(source, R.id.active_profile, "field 'activeProfile'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProfileItemViewHolder target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.carName = null;
        target.contractId = null;
        target.extraInfo = null;
        // After unbind every view field of the holder is null, so bind must not run on it again.
        target.activeProfile = null;
    }
}
