/*
 * Finds the icon and text views of a navigation row for NavigationItemViewHolder, and clears them
 * on unbind.
 */
package com.zennevel.mydriveapp.userprofile.multiple;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class NavigationItemViewHolder_ViewBinding implements Unbinder {
    private NavigationItemViewHolder target;

    public NavigationItemViewHolder_ViewBinding(NavigationItemViewHolder target, View source) {
        this.target = target;

        // Throws when either id is absent or the view has the wrong type, so bind never sees a
        // null field.
        target.icon = Utils.findRequiredViewAsType(source, R.id.menu_item_icon, "field 'icon'", ImageView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.menu_item_text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        NavigationItemViewHolder target = this.target;
        // Unbind works once; any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.text = null;
    }
}
