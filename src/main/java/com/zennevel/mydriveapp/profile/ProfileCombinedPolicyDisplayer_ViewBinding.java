/*
 * Fills the policy text and button fields of a ProfileCombinedPolicyDisplayer from the source
 * view, and unbind() clears them. Both lookups are required.
 */
package com.zennevel.mydriveapp.profile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class ProfileCombinedPolicyDisplayer_ViewBinding implements Unbinder {
  private ProfileCombinedPolicyDisplayer target;

  public ProfileCombinedPolicyDisplayer_ViewBinding(ProfileCombinedPolicyDisplayer target, View source) {
    this.target = target;

    target.buyPolicyText = Utils.findRequiredViewAsType(source, R.id.profile_buy_policy_text, "field 'buyPolicyText'", TextView.class);
    target.buyPolicyButton = Utils.findRequiredViewAsType(source, R.id.profile_buy_policy_button, "field 'buyPolicyButton'", Button.class);
  }

  @Override
  public void unbind() {
    ProfileCombinedPolicyDisplayer target = this.target;
    // The local copy lets the fields be cleared after target is nulled, and a repeated unbind()
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyPolicyText = null;
    target.buyPolicyButton = null;
  }
}
