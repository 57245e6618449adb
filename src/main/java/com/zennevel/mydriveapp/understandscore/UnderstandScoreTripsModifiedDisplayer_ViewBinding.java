/*
 * Assigns the panel's button from the source view and clears it on unbind. The lookup throws if
 * the id is missing or the view is not a Button.
 */
package com.zennevel.mydriveapp.understandscore;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class UnderstandScoreTripsModifiedDisplayer_ViewBinding implements Unbinder {
  private UnderstandScoreTripsModifiedDisplayer target;

  public UnderstandScoreTripsModifiedDisplayer_ViewBinding(UnderstandScoreTripsModifiedDisplayer target, View source) {
    this.target = target;

    target.buttonView = Utils.findRequiredViewAsType(source, R.id.understand_score_view_modified_trips_button, "field 'buttonView'", Button.class);
  }

  @Override
  public void unbind() {
    UnderstandScoreTripsModifiedDisplayer target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonView = null;
  }
}
