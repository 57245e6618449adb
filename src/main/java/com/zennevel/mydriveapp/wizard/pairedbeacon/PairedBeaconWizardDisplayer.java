/*
 * Binds the paired-beacon wizard page's title and continue button from an inflated view, fills
 * them from a step, and attaches or detaches a continue callback. The constructor must bind the
 * views before any other method touches them.
 */
package com.zennevel.mydriveapp.wizard.pairedbeacon;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import com.mydrive.axa.drivesave.R;
import butterknife.ButterKnife;

class PairedBeaconWizardDisplayer {
    @BindView(R.id.wizard_title)
    TextView titleView;
    @BindView(R.id.wizard_continue)
    Button continueButton;

    PairedBeaconWizardDisplayer(View view) {
        ButterKnife.bind(this, view);
    }

    void showContent(PairedBeaconStep wizardStep) {
        titleView.setText(wizardStep.getTitle());
        continueButton.setText(wizardStep.getContinueText());
    }

    void setContinueListener(OnContinueListener listener) {
        // Each click calls the given listener; the listener is captured by the lambda, so
        // replacing it needs another call here or clearContinueListener.
        continueButton.setOnClickListener(click -> listener.onContinue());
    }

    void clearContinueListener() {
        // Installs a no-op handler, so later clicks no longer reach the previous listener.
        continueButton.setOnClickListener(click -> {});
    }

    interface OnContinueListener {
        void onContinue();
    }
}
