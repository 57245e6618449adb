/*
 * Fills the terms page views from the step, rendering the description as HTML with tappable links.
 * It lets the presenter set or clear both the continue action and the link listener. Link clicks
 * read the listener field at click time, so clearing it silences existing links without rendering
 * the text again.
 */
package com.zennevel.mydriveapp.wizard.termsandconditions;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.wizard.ClickableUrlSpan;

class TermsAndConditionsWizardDisplayer {

  @BindView(R.id.wizard_title)
  TextView titleView;

  @BindView(R.id.wizard_description)
  TextView descriptionView;

  @BindView(R.id.wizard_continue)
  Button continueButton;

  private final ClickableUrlSpan.UrlSpanReplacer linkRouter;
  /**
   * The field is null until setLinkListener runs and null again after clearLinkListener, and the
   * span callbacks check it on every click.
   */
  private LinkListener linkListener;

  TermsAndConditionsWizardDisplayer(ClickableUrlSpan.UrlSpanReplacer linkRouter, View view) {
    this.linkRouter = linkRouter;
    ButterKnife.bind(this, view);
  }

  void bindState(TermsAndConditionsStep state) {
    titleView.setText(state.getTitle());
    // The step's description goes through setHtmlText, so it is treated as HTML markup rather than
    // plain text.
    setHtmlText(descriptionView, state.getDescription());
    continueButton.setText(state.getContinueText());
  }

  // Links in the HTML text are routed to the current link listener, if any.
  @SuppressWarnings("deprecation")
  private void setHtmlText(TextView view, String text) {
    view.setText(Html.fromHtml(text));
    // LinkMovementMethod makes the link spans respond to taps in the TextView.
    view.setMovementMethod(LinkMovementMethod.getInstance());
    // The replacer receives the view after its text is set, together with a callback that forwards
    // each clicked URL to whichever listener is current.
    linkRouter.replaceUrlSpans(view, url -> {
      if (linkListener != null) {
        linkListener.onLinkClick(url);
      }
    });
  }

  void setContinueAction(ContinueListener listener) {
    // Each call replaces the previous click listener.
    continueButton.setOnClickListener(view -> listener.onContinue());
  }

  void clearContinueAction() {
    continueButton.setOnClickListener(view -> {
    });
  }

  void setLinkListener(LinkListener listener) {
    linkListener = listener;
  }

  void clearLinkListener() {
    setLinkListener(null);
  }

  interface ContinueListener {
    void onContinue();
  }

  interface LinkListener {
    void onLinkClick(String url);
  }
}
