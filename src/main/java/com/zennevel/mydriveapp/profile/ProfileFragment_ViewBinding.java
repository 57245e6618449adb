/*
 * ButterKnife binder that sets the fragment's widgetsRecyclerView from a view tree and sets it
 * back to null on unbind.
 */
package com.zennevel.mydriveapp.profile;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    // Throws if widget_list is missing or is not a RecyclerView. The error message names the
    // quoted field.
    target.widgetsRecyclerView = Utils.findRequiredViewAsType(source, R.id.widget_list, "field 'widgetsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.widgetsRecyclerView = null;
  }
}
