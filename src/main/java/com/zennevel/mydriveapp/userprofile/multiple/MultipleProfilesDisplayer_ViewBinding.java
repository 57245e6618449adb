/*
 * The binding that ButterKnife.bind(this, activity) in MultipleProfilesDisplayer uses to find the
 * toolbar, drawer layout and drawer recycler in the activity's views, and to release them again.
 */
package com.zennevel.mydriveapp.userprofile.multiple;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class MultipleProfilesDisplayer_ViewBinding implements Unbinder {
    private MultipleProfilesDisplayer target;

    public MultipleProfilesDisplayer_ViewBinding(MultipleProfilesDisplayer target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so setup fails at
        // once instead of leaving a null field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.drawerRecyclerView = Utils.findRequiredViewAsType(source, R.id.drawer_recycler_view, "field 'drawerRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MultipleProfilesDisplayer target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw.
        this.target = null;

        target.toolbar = null;
        target.drawer = null;
        target.drawerRecyclerView = null;
    }
}
