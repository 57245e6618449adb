/*
 * Drives the welcome step's views. bind fills the title, the HTML description and the continue
 * label from a WelcomeProfile, and separate setters attach or detach the continue, cancel and link
 * handlers. ButterKnife fills the four views in the constructor, so they exist before any other
 * method runs. A link tap in the description goes through the host's span replacement to a lambda
 * that reads the listener field at tap time. Because of that, setLinkListener and
 * clearLinkListener take effect after bind without rebinding.
 */
package com.zennevel.mydriveapp.wizard.welcome;

import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.wizard.ClickableUrlSpan;

class WelcomeWizardDisplayer {

    @BindView(R.id.wizard_title)
    TextView titleView;
    @BindView(R.id.wizard_description)
    TextView descriptionView;
    @BindView(R.id.wizard_continue)
    Button continueButton;
    @BindView(R.id.wizard_cancel)
    Button cancelButton;

    private final ClickableUrlSpan.UrlSpanReplacer host;
    private LinkListener listener;

    WelcomeWizardDisplayer(ClickableUrlSpan.UrlSpanReplacer host, View view) {
        this.host = host;
        ButterKnife.bind(this, view);
    }

    void bind(WelcomeProfile profile) {
        titleView.setText(profile.getTitle());
        setDescription(descriptionView, profile.getDescription());
        continueButton.setText(profile.getContinueLabel());
    }

    private void setDescription(TextView view, String text) {
        // Html.fromHtml(String) is deprecated on newer Android APIs, so the warning is suppressed
        // only for this local.
        @SuppressWarnings("deprecation")
        Spanned descriptionText = Html.fromHtml(text);
        view.setText(descriptionText);
        // Without LinkMovementMethod, taps on link spans in a TextView never reach their click
        // handlers.
        view.setMovementMethod(LinkMovementMethod.getInstance());
        // The lambda reads the listener field when a link is tapped, not when the text is set. A
        // tap after clearLinkListener finds null and is dropped.
        host.replaceUrlSpans(view, (url) -> {
            if (listener!= null){
                listener.onLinkClicked(url);
            }
        });
    }

    void setContinueAction(ContinueAction action) {
        continueButton.setOnClickListener((v) -> action.onContinue());
    }

    void clearContinueAction() {
        continueButton.setOnClickListener(null);
    }

    void showCancel(String label) {
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText(label);
    }

    void hideCancel() {
        cancelButton.setVisibility(View.GONE);
        // The label is cleared as well as hidden; showCancel must set it again before the button
        // is shown.
        cancelButton.setText("");
    }

    void setCancelAction(CancelAction action) {
        cancelButton.setOnClickListener((v) -> action.onCancel());
    }

    void clearCancelAction() {
        // An empty listener is installed rather than null, so a tap on the cancel button runs
        // nothing.
        cancelButton.setOnClickListener((v) -> {});
    }

    void setLinkListener(LinkListener listener) {
        this.listener = listener;
    }

    void clearLinkListener() {
        this.listener = null;
    }


    interface ContinueAction {
        void onContinue();
    }

    interface CancelAction {
        void onCancel();
    }

    interface LinkListener {
        void onLinkClicked(String url);
    }
}
