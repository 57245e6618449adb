package com.zennevel.mydriveapp.wizard.contractid;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.wizard.ClickableUrlSpan;
import com.zennevel.mydriveapp.wizard.WizardTextWatcher;

/**
 * Holds the contract id step's views: texts, the id input with its error, and continue.
 */
class ContractIdWizardDisplayer {

    @BindView(R.id.wizard_title)
    TextView titleView;
    @BindView(R.id.wizard_contract_id)
    TextInputEditText contractIdInput;
    @BindView(R.id.wizard_contract_id_layout)
    TextInputLayout contractIdInputLayout;
    @BindView(R.id.wizard_description)
    TextView descriptionView;
    @BindView(R.id.wizard_continue)
    TextView continueButton;

    private final ClickableUrlSpan.UrlSpanReplacer urlSpanReplacer;
    private final WizardTextWatcher textWatcher;
    private LinkListener linkListener;

    ContractIdWizardDisplayer(ClickableUrlSpan.UrlSpanReplacer urlSpanReplacer, WizardTextWatcher textWatcher, View view) {
        this.urlSpanReplacer = urlSpanReplacer;
        this.textWatcher = textWatcher;
        ButterKnife.bind(this, view);
        contractIdInput.addTextChangedListener(textWatcher);
    }

    @SuppressWarnings("deprecation")
    void showContent(ContractIdStep step) {
        titleView.setText(step.getTitle());
        descriptionView.setText(Html.fromHtml(step.getDescription()));
        descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
        urlSpanReplacer.replaceUrlSpans(descriptionView, url -> {
            if (linkListener != null) {
                linkListener.onLinkClicked(url);
            }
        });
        contractIdInputLayout.setHint(step.getInputHint());
        contractIdInput.setInputType(step.getInputType().getCode());
        continueButton.setText(step.getContinueText());
    }

    String getContractId() {
        return contractIdInput.getText().toString();
    }

    void enableContinue() {
        continueButton.setEnabled(true);
    }

    void disableContinue() {
        continueButton.setEnabled(false);
    }

    void showError(String errorMessage) {
        contractIdInputLayout.setError(errorMessage);
        contractIdInputLayout.setErrorEnabled(true);
    }

    void clearError() {
        contractIdInputLayout.setError(null);
        contractIdInputLayout.setErrorEnabled(false);
    }

    void setTextListener(WizardTextWatcher.TextListener listener) {
        textWatcher.setListener(listener);
    }

    void setContinueListener(ContinueListener listener) {
        continueButton.setOnClickListener(view -> listener.onContinue());
    }

    void setLinkListener(LinkListener listener) {
        linkListener = listener;
    }

    void clearListeners() {
        textWatcher.clearListener();
        continueButton.setOnClickListener(view -> {});
        linkListener = null;
    }

    interface ContinueListener {
        void onContinue();
    }

    interface LinkListener {
        void onLinkClicked(String url);
    }
}
