/*
 * Connects the rewards button's clicks to onRewardsButtonClick through a debouncing listener and
 * detaches that listener in unbind. The button view must exist in the layout, or construction
 * throws.
 */
package com.zennevel.mydriveapp.rewards;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class RewardsFragment_ViewBinding implements Unbinder {
  private RewardsFragment target;

  private View button;

  public RewardsFragment_ViewBinding(final RewardsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rewards_button, "method 'onRewardsButtonClick'");
    button = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onRewardsButtonClick();
      }
    });
  }

  /**
   * A second call throws because target is already null. Clearing the listener drops the view's
   * reference to the fragment.
   */
  public void unbind() {
    RewardsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    button.setOnClickListener(null);
    button = null;
  }
}
