/*
 * Fills AXAContactUsFragment's three buttons, contact text and social buttons from views under a
 * source view, and sets them back to null in unbind. Each lookup is required, so a missing view or
 * a view of another type throws during construction, with the field named in the message.
 */
package com.zennevel.mydriveapp.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.ui.view.BrandButton;
import com.zennevel.mydriveapp.ui.view.SocialButtons;

public final class AXAContactUsFragment_ViewBinding implements Unbinder {
  private AXAContactUsFragment target;

  public AXAContactUsFragment_ViewBinding(AXAContactUsFragment target, View source) {
    this.target = target;
    target.emailUs = Utils.findRequiredViewAsType(source, R.id.email_us, "field 'emailUs'", BrandButton.class);
    target.callUs = Utils.findRequiredViewAsType(source, R.id.call_us, "field 'callUs'", BrandButton.class);
    target.viewFAQ = Utils.findRequiredViewAsType(source, R.id.view_faq, "field 'viewFAQ'", BrandButton.class);
    target.contactUsText = Utils.findRequiredViewAsType(source, R.id.contact_us_text, "field 'contactUsText'", TextView.class);
    target.socialButtons = Utils.findRequiredViewAsType(source, R.id.social_buttons, "field 'socialButtons'", SocialButtons.class);
  }

  /**
   * Unbind may run only once; a second call throws because the first call cleared target.
   */
  public void unbind() {
    AXAContactUsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailUs = null;
    target.callUs = null;
    target.viewFAQ = null;
    target.contactUsText = null;
    target.socialButtons = null;
  }
}
