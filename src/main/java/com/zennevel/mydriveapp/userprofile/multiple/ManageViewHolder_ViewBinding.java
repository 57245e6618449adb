/*
 * Fills ManageViewHolder.text from the item view when ButterKnife.bind is called, and clears it
 * again on unbind.
 */
package com.zennevel.mydriveapp.userprofile.multiple;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class ManageViewHolder_ViewBinding implements Unbinder {
    private ManageViewHolder target;

    public ManageViewHolder_ViewBinding(ManageViewHolder target, View source) {
        this.target = target;

        target.text = Utils.findRequiredViewAsType(source, R.id.manage_item_text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        ManageViewHolder target = this.target;
        // A second unbind throws instead of passing silently, because the first one set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
    }
}
