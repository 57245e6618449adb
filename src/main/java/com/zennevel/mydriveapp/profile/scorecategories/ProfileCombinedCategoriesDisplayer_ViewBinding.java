/*
 * Looks up five views of a ProfileCombinedCategoriesDisplayer in the given root view by resource
 * id, stores them on its fields, and sets those fields back to null on unbind. Each lookup uses
 * findRequiredViewAsType, which fails when the id is absent or the view is of another class, and
 * names the quoted field in its error message.
 */
package com.zennevel.mydriveapp.profile.scorecategories;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public final class ProfileCombinedCategoriesDisplayer_ViewBinding implements Unbinder {
  private ProfileCombinedCategoriesDisplayer target;

  public ProfileCombinedCategoriesDisplayer_ViewBinding(ProfileCombinedCategoriesDisplayer target,
      View view) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(view, R.id.profile_score_categories_container, "field 'container'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(view, R.id.profile_score_catergories_title, "field 'title'", TextView.class);
    target.messageBeforeThreshold = Utils.findRequiredViewAsType(view, R.id.profile_score_catergories_message_before_threshold, "field 'messageBeforeThreshold'", TextView.class);
    target.paceCategory = Utils.findRequiredViewAsType(view, R.id.profile_score_catergory_pace, "field 'paceCategory'", TextView.class);
    target.smoothnessCategory = Utils.findRequiredViewAsType(view, R.id.profile_score_catergory_smoothness, "field 'smoothnessCategory'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileCombinedCategoriesDisplayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before the fields are cleared means any later unbind hits the null
    // check above and throws IllegalStateException instead of touching the displayer again.
    this.target = null;

    target.container = null;
    target.title = null;
    target.messageBeforeThreshold = null;
    target.paceCategory = null;
    target.smoothnessCategory = null;
  }
}
