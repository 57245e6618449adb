/*
 * Fills a ScoreCategoryDetailDisplayer's icon, title and details fields from the views with ids
 * icon, title and details under the given root, checks that each is the declared ImageView or
 * TextView, and nulls them again on unbind.
 */
package com.zennevel.mydriveapp.profile.scorecategory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public final class ScoreCategoryDetailDisplayer_ViewBinding implements Unbinder {
  private ScoreCategoryDetailDisplayer target;

  public ScoreCategoryDetailDisplayer_ViewBinding(ScoreCategoryDetailDisplayer target, View view) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.details = Utils.findRequiredViewAsType(view, R.id.details, "field 'details'", TextView.class);
  }

  @Override
  public void unbind() {
    ScoreCategoryDetailDisplayer target = this.target;
    // A second call throws because target was nulled by the first, so the displayer's fields are
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.details = null;
  }
}
