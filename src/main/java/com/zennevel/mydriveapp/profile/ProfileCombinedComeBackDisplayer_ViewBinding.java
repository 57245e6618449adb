package com.zennevel.mydriveapp.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class ProfileCombinedComeBackDisplayer_ViewBinding implements Unbinder {
  private ProfileCombinedComeBackDisplayer target;

  public ProfileCombinedComeBackDisplayer_ViewBinding(ProfileCombinedComeBackDisplayer target, View source) {
    this.target = target;

    // comeBack is filled from source by the profile_come_back id and must be a TextView, because
    // onAction() uses it.
    target.comeBack = Utils.findRequiredViewAsType(source, R.id.profile_come_back, "field 'comeBack'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileCombinedComeBackDisplayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comeBack = null;
  }
}
