/*
 * Binds UpgradeInformationActivity's title, content and okButton fields to their views by id and
 * sends taps on the button to onOkClick through a debouncing listener. unbind, allowed once, nulls
 * the three fields and removes the listener from the stored button view.
 */
package com.zennevel.mydriveapp.register;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class UpgradeInformationActivity_ViewBinding implements Unbinder {
  private UpgradeInformationActivity target;

  private View okButtonView;

  public UpgradeInformationActivity_ViewBinding(final UpgradeInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.upgrade_information_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.upgrade_information_content, "field 'content'", TextView.class);
    // One lookup serves both the okButton field, cast to TextView, and the click listener, so this
    // id must name a TextView or the cast fails.
    view = Utils.findRequiredView(source, R.id.upgrade_information_button, "field 'okButton' and method 'onOkClick'");
    target.okButton = Utils.castView(view, R.id.upgrade_information_button, "field 'okButton'", TextView.class);
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOkClick();
      }
    });
  }

  @Override
  public void unbind() {
    UpgradeInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.okButton = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;
  }
}
