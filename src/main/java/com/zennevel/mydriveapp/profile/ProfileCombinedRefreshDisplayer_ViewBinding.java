/*
 * ButterKnife binder that sets the refresh displayer's swipeToRefresh field from a view tree and
 * sets it back to null on unbind.
 */
package com.zennevel.mydriveapp.profile;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class ProfileCombinedRefreshDisplayer_ViewBinding implements Unbinder {
  private ProfileCombinedRefreshDisplayer target;

  public ProfileCombinedRefreshDisplayer_ViewBinding(ProfileCombinedRefreshDisplayer target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a SwipeRefreshLayout.
    // The error names the quoted field.
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.profile_swipe_refresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProfileCombinedRefreshDisplayer target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToRefresh = null;
  }
}
