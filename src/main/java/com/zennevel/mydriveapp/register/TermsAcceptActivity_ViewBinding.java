/*
 * Attaches click handlers for TermsAcceptActivity: terms_button_view calls viewTerms and
 * terms_button_accept calls acceptTerms, each through a debouncing listener. Both button views are
 * kept so that unbind can remove their listeners. unbind works only once and throws if called
 * again.
 */
package com.zennevel.mydriveapp.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class TermsAcceptActivity_ViewBinding implements Unbinder {
  private TermsAcceptActivity target;

  private View viewTermsButton;
  private View acceptTermsButton;

  public TermsAcceptActivity_ViewBinding(final TermsAcceptActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so the activity's layout must contain
    // both button ids.
    view = Utils.findRequiredView(source, R.id.terms_button_view, "method 'viewTerms'");
    viewTermsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewTerms();
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_button_accept, "method 'acceptTerms'");
    acceptTermsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.acceptTerms();
      }
    });
  }

  @Override
  public void unbind() {
    TermsAcceptActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewTermsButton.setOnClickListener(null);
    viewTermsButton = null;
    acceptTermsButton.setOnClickListener(null);
    acceptTermsButton = null;
  }
}
