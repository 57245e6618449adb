/*
 * Assigns UnderstandScoreDisplayer's eight bound views from the source view and clears them on
 * unbind. Each lookup throws if its id is missing from the source or the view is not of the
 * expected type, and the message names the field. ButterKnife.bind in the displayer's constructor
 * finds this class by name and runs this constructor.
 */
package com.zennevel.mydriveapp.understandscore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class UnderstandScoreDisplayer_ViewBinding implements Unbinder {
  private UnderstandScoreDisplayer target;

  public UnderstandScoreDisplayer_ViewBinding(UnderstandScoreDisplayer target, View source) {
    this.target = target;

    // Lookups run in field order. The first missing view stops binding with an exception, so the
    // later fields are left unset.
    target.previousScore = Utils.findRequiredViewAsType(source, R.id.understand_score_previous_score, "field 'previousScore'", TextView.class);
    target.previousLabel = Utils.findRequiredViewAsType(source, R.id.understand_score_previous_score_label, "field 'previousLabel'", TextView.class);
    target.previousDate = Utils.findRequiredViewAsType(source, R.id.understand_score_previous_score_date, "field 'previousDate'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.understand_score_indicator_image, "field 'indicator'", ImageView.class);
    target.currentScore = Utils.findRequiredViewAsType(source, R.id.understand_score_current_score, "field 'currentScore'", TextView.class);
    target.currentLabel = Utils.findRequiredViewAsType(source, R.id.understand_score_current_score_label, "field 'currentLabel'", TextView.class);
    target.currentDate = Utils.findRequiredViewAsType(source, R.id.understand_score_current_score_date, "field 'currentDate'", TextView.class);
    target.arrowView = Utils.findRequiredViewAsType(source, R.id.understand_score_arrow_down, "field 'arrowView'", ImageView.class);
  }

  @Override
  public void unbind() {
    UnderstandScoreDisplayer target = this.target;
    // unbind works once: the first call nulls target, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previousScore = null;
    target.previousLabel = null;
    target.previousDate = null;
    target.indicator = null;
    target.currentScore = null;
    target.currentLabel = null;
    target.currentDate = null;
    target.arrowView = null;
  }
}
