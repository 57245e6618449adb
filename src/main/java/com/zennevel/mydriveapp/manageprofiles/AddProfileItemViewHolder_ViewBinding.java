/*
 * Connects the add-row holder's two fields to their views by ID and disconnects them again; the
 * constructor fills the fields and unbind clears them.
 */
package com.zennevel.mydriveapp.manageprofiles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class AddProfileItemViewHolder_ViewBinding implements Unbinder {
    private AddProfileItemViewHolder target;

    public AddProfileItemViewHolder_ViewBinding(AddProfileItemViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the ID is missing from the row or the view has
        // another type.
        target.addProfile = Utils.findRequiredViewAsType(source, R.id.add_profile, "field 'addProfile'", TextView.class);
        target.addIcon = Utils.findRequiredViewAsType(source, R.id.add_icon, "field 'addIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        AddProfileItemViewHolder target = this.target;
        // A second unbind throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addProfile = null;
        target.addIcon = null;
    }
}
