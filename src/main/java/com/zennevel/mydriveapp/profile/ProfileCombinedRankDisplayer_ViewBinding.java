/*
 * ButterKnife binder that fills the rank displayer's profileRanking field from a view tree, and
 * clears it again on unbind.
 */
package com.zennevel.mydriveapp.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class ProfileCombinedRankDisplayer_ViewBinding implements Unbinder {
  private ProfileCombinedRankDisplayer target;

  public ProfileCombinedRankDisplayer_ViewBinding(ProfileCombinedRankDisplayer target, View source) {
    this.target = target;

    // Throws if no view has this id or if it is not a TextView, and puts the quoted field name in
    // that error.
    target.profileRanking = Utils.findRequiredViewAsType(source, R.id.profile_ranking, "field 'profileRanking'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileCombinedRankDisplayer target = this.target;
    // A second unbind fails at once, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileRanking = null;
  }
}
