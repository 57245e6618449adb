/*
 * Finds the ProgressBar with id fetching_progress under the given view and stores it as the
 * fragment's spinner. Unbind nulls that field and then drops this binding's own reference to the
 * fragment.
 */
package com.zennevel.mydriveapp.register;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class FetchingFragment_ViewBinding implements Unbinder {
  private FetchingFragment target;

  public FetchingFragment_ViewBinding(FetchingFragment target, View view) {
    this.target = target;

    target.spinner = Utils.findRequiredViewAsType(view, R.id.fetching_progress, "field 'spinner'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    target.spinner = null;
    target = null;
  }
}
