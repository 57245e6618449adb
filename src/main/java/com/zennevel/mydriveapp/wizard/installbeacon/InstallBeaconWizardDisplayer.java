/*
 * Binds the install-beacon layout's title, subtitle, description and continue views, fills them
 * from a step, and sends continue clicks to a listener. The subtitle and description are parsed as
 * HTML with clickable links, while the title and button text are set as given.
 */
package com.zennevel.mydriveapp.wizard.installbeacon;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;

class InstallBeaconWizardDisplayer {

    @BindView(R.id.wizard_title)
    TextView titleView;
    @BindView(R.id.wizard_subtitle)
    TextView subtitleView;
    @BindView(R.id.wizard_description)
    TextView descriptionView;
    @BindView(R.id.wizard_continue)
    TextView continueButton;

    InstallBeaconWizardDisplayer(View wizardView) {
        ButterKnife.bind(this, wizardView);
    }

    void showStep(InstallBeaconStep step) {
        titleView.setText(step.getTitle());
        setHtmlText(subtitleView, step.getSubtitle());
        setHtmlText(descriptionView, step.getDescription());
        continueButton.setText(step.getContinueText());
    }

    private void setHtmlText(TextView textView, String html) {
        textView.setText(Html.fromHtml(html));
        // makes links in the HTML text clickable
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    void setContinueListener(OnContinueListener onClickListener) {
        // The listener is captured in the lambda, and calling this again replaces the earlier
        // click handler on the button.
        continueButton.setOnClickListener(view -> onClickListener.onContinue());
    }

    void clearContinueListener() {
        // Installs an empty handler rather than null, so a later tap does nothing instead of
        // reaching the listener that was set before.
        continueButton.setOnClickListener(view -> {});
    }


    interface OnContinueListener {
        void onContinue();
    }
}
