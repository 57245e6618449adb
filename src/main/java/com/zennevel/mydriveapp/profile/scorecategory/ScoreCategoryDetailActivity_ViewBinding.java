/*
 * Binds the activity's rootView field to the view with id score_category_details_layout and clears
 * it on unbind. The lookup has no type check, so any view class is accepted; only a missing id
 * fails.
 */
package com.zennevel.mydriveapp.profile.scorecategory;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public final class ScoreCategoryDetailActivity_ViewBinding implements Unbinder {
  private ScoreCategoryDetailActivity target;

  public ScoreCategoryDetailActivity_ViewBinding(ScoreCategoryDetailActivity target, View view) {
    this.target = target;

    target.rootView = Utils.findRequiredView(view, R.id.score_category_details_layout, "field 'rootView'");
  }

  @Override
  public void unbind() {
    ScoreCategoryDetailActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
  }
}
