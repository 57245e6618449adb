/*
 * Fills the three view fields of a ProfileCombinedHeaderDisplayer from the source view by id, and
 * unbind() clears them once, so the displayer must not use its views afterwards.
 */
package com.zennevel.mydriveapp.profile;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class ProfileCombinedHeaderDisplayer_ViewBinding implements Unbinder {
  private ProfileCombinedHeaderDisplayer target;

  public ProfileCombinedHeaderDisplayer_ViewBinding(ProfileCombinedHeaderDisplayer target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when the id is missing or
    // the view has another type.
    target.headerContainer = Utils.findRequiredViewAsType(source, R.id.profile_header_container, "field 'headerContainer'", ViewGroup.class);
    target.profileHeader = Utils.findRequiredViewAsType(source, R.id.profile_header, "field 'profileHeader'", TextView.class);
    target.profileInfo = Utils.findRequiredViewAsType(source, R.id.profile_info_button, "field 'profileInfo'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ProfileCombinedHeaderDisplayer target = this.target;
    // target is cleared before the fields, so a second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerContainer = null;
    target.profileHeader = null;
    target.profileInfo = null;
  }
}
