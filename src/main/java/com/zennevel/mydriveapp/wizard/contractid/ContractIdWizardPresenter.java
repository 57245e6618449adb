package com.zennevel.mydriveapp.wizard.contractid;

import com.zennevel.mydriveapp.wizard.KeyboardToggler;
import com.zennevel.mydriveapp.wizard.WizardPresenter2;
import com.zennevel.mydriveapp.wizard.webview.UrlLauncher;

import java.util.regex.Pattern;

/**
 * Checks the typed contract id against the step's pattern while it is typed; continue stores
 * the id and moves on.
 */
class ContractIdWizardPresenter {

    private final ContractIdStep step;
    private final ContractIdWizardDisplayer displayer;
    private final KeyboardToggler keyboardToggler;
    private final UrlLauncher urlLauncher;
    private final WizardPresenter2 navigator;
    private final Pattern contractIdPattern;

    ContractIdWizardPresenter(ContractIdStep step, ContractIdWizardDisplayer displayer, KeyboardToggler keyboardToggler,
                              UrlLauncher urlLauncher, WizardPresenter2 navigator) {
        this.step = step;
        this.displayer = displayer;
        this.keyboardToggler = keyboardToggler;
        this.urlLauncher = urlLauncher;
        this.navigator = navigator;
        this.contractIdPattern = Pattern.compile(step.getInputRegex());
    }

    void start() {
        displayer.showContent(step);
        displayer.setLinkListener(url -> {
            if (!url.isEmpty()) {
                urlLauncher.open(url);
            }
        });
        displayer.setTextListener(this::onContractIdChanged);
        displayer.setContinueListener(this::submit);
        onContractIdChanged(displayer.getContractId());
        keyboardToggler.show();
    }

    private void onContractIdChanged(String text) {
        if (text.isEmpty()) {
            displayer.disableContinue();
            displayer.clearError();
        } else if (contractIdPattern.matcher(text).matches()) {
            displayer.enableContinue();
            displayer.clearError();
        } else {
            displayer.disableContinue();
            displayer.showError(step.getInputError());
        }
    }

    private void submit() {
        keyboardToggler.hide();
        navigator.setContractIdAndNext(new ContractId(displayer.getContractId()));
    }

    void stop() {
        displayer.clearListeners();
    }
}
