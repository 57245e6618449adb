/*
 * Binds the three drawer views of SingleProfileDisplayer to the views found under a source view,
 * and clears them on unbind. Construction does the lookups; unbind may be called once.
 */
package com.zennevel.mydriveapp.userprofile.single;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class SingleProfileDisplayer_ViewBinding implements Unbinder {
  private SingleProfileDisplayer target;

  public SingleProfileDisplayer_ViewBinding(SingleProfileDisplayer target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view is not of the given
    // class, so a layout missing any of these views cannot be bound.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.drawerRecyclerView = Utils.findRequiredViewAsType(source, R.id.drawer_recycler_view, "field 'drawerRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SingleProfileDisplayer target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.drawer = null;
    target.drawerRecyclerView = null;
  }
}
