package com.zennevel.mydriveapp.profile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.mydrive.axa.drivesave.R;

public class ProfileCombinedPolicyDisplayer_ViewBinding implements Unbinder {
  private ProfileCombinedPolicyDisplayer target;

  public ProfileCombinedPolicyDisplayer_ViewBinding(ProfileCombinedPolicyDisplayer target, View source) {
    this.target = target;

    // Both policy fields are filled from source, matched to TextView and Button.
    target.buyPolicyText = butterknife.a.b_2.b(source, R.id.profile_buy_policy_text, "field 'buyPolicyText'", TextView.class);
    target.buyPolicyButton = butterknife.a.b_2.b(source, R.id.profile_buy_policy_button, "field 'buyPolicyButton'", Button.class);
  }
}
