package com.zennevel.mydriveapp.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mydrive.axa.drivesave.R;

public class ProfileCombinedComeBackDisplayer_ViewBinding implements Unbinder {
  private ProfileCombinedComeBackDisplayer target;

  public ProfileCombinedComeBackDisplayer_ViewBinding(ProfileCombinedComeBackDisplayer target, View source) {
    this.target = target;

    // comeBack is filled from source by the profile_come_back id and must be a TextView, because
    // show() uses it.
    target.comeBack = butterknife.a.b_2.b(source, R.id.profile_come_back, "field 'comeBack'", TextView.class);
  }
}
