/*
 * Fills the icon, car name and extra info views of a profile row for ProfileItemViewHolder, and
 * nulls them on unbind so the holder drops its references to the views.
 */
package com.zennevel.mydriveapp.userprofile.multiple;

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

        // Each lookup throws if the id is missing or the view is not of the named type.
        target.icon = Utils.findRequiredViewAsType(source, R.id.profile_icon, "field 'icon'", ImageView.class);
        target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
        target.extraInfo = Utils.findRequiredViewAsType(source, R.id.extra_info, "field 'extraInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        ProfileItemViewHolder target = this.target;
        // Unbinding a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.carName = null;
        target.extraInfo = null;
    }
}
