/*
 * Fills GroupViewHolder's two text views from a source view and clears them again on unbind.
 * ButterKnife.bind finds this class from the target's class name and calls its constructor.
 */
package com.zennevel.mydriveapp.understandscore;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class GroupViewHolder_ViewBinding implements Unbinder {
  private GroupViewHolder target;

  public GroupViewHolder_ViewBinding(GroupViewHolder target, View source) {
    this.target = target;

    target.numberView = Utils.findRequiredViewAsType(source, R.id.understand_score_modified_trips_number, "field 'numberView'", TextView.class);
    target.labelView = Utils.findRequiredViewAsType(source, R.id.understand_score_modified_trips_label, "field 'labelView'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupViewHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberView = null;
    target.labelView = null;
  }
}
