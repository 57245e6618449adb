package com.zennevel.mydriveapp.manageprofiles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mydrive.axa.drivesave.R;

public class ProfileItemViewHolder_ViewBinding implements Unbinder {
    private ProfileItemViewHolder target;

    /**
     * Binds the five row views, whose ids must exist in manage_profile_item. Note that icon comes
     * from manage_profile_icon, not a matching name.
     */
    public ProfileItemViewHolder_ViewBinding(ProfileItemViewHolder target, View source) {
        this.target = target;

        target.icon = butterknife.a.b_2.b(source, R.id.manage_profile_icon, "field 'icon'", ImageView.class);
        target.carName = butterknife.a.b_2.b(source, R.id.car_name, "field 'carName'", TextView.class);
        target.contractId = butterknife.a.b_2.b(source, R.id.contract_id, "field 'contractId'", TextView.class);
        target.extraInfo = butterknife.a.b_2.b(source, R.id.extra_info, "field 'extraInfo'", TextView.class);
        target.activeProfile = butterknife.a.b_2.b(source, R.id.active_profile, "field 'activeProfile'", ImageView.class);
    }
}
