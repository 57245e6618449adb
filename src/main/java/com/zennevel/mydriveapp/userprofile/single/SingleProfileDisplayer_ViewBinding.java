package com.zennevel.mydriveapp.userprofile.single;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

/**
 * Assigns the displayer's toolbar, drawer and list fields from the views in source, matched by
 * layout id.
 */
public class SingleProfileDisplayer_ViewBinding implements Unbinder {
  private SingleProfileDisplayer target;

  public SingleProfileDisplayer_ViewBinding(SingleProfileDisplayer target, View source) {
    this.target = target;

    target.toolbar = Utils.b(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.drawer = Utils.b(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.drawerRecyclerView = Utils.b(source, R.id.drawer_recycler_view, "field 'drawerRecyclerView'", RecyclerView.class);
  }
}
