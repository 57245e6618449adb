/*
 * Binds WelcomeActivity's title, info text and button to views found under a source view, and
 * routes button clicks to onOkClick through a debouncing listener. unbind undoes all of this and
 * may run only once.
 */
package com.zennevel.mydriveapp.register.welcome;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public final class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view instance.
   */
  private View button;

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;
    target.welcomeTitle = Utils.findRequiredViewAsType(source, R.id.welcome_title, "field 'welcomeTitle'", TextView.class);
    target.welcomeInfo = Utils.findRequiredViewAsType(source, R.id.welcome_info, "field 'welcomeInfo'", TextView.class);
    View view;
    // The view is looked up as a plain View first, so the same instance can be cast into
    // welcomeButton and also kept in the button field. A missing view throws, and the message
    // names this field and method.
    view = Utils.findRequiredView(source, R.id.welcome_button, "field 'welcomeButton' and method 'onOkClick'");
    target.welcomeButton = Utils.castView(view, R.id.welcome_button, "field 'welcomeButton'", Button.class);
    button = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View view) {
        target.onOkClick();
      }
    });
  }

  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeTitle = null;
    target.welcomeInfo = null;
    target.welcomeButton = null;

    button.setOnClickListener(null);
    button = null;
  }
}
