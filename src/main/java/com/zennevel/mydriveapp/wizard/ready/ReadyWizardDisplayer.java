/*
 * Holds the ready screen's title, description and continue button, bound with ButterKnife, fills
 * them from a ReadyModel and manages the button's click handler.
 */
package com.zennevel.mydriveapp.wizard.ready;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;

class ReadyWizardDisplayer {
  @BindView(R.id.wizard_title) TextView titleView;
  @BindView(R.id.wizard_description) TextView descriptionView;
  @BindView(R.id.wizard_continue) Button continueButton;

  ReadyWizardDisplayer(View view) {
    ButterKnife.bind(this, view);
  }

  void render(ReadyModel model) {
    titleView.setText(model.getTitle());
    descriptionView.setText(model.getDescription());
    continueButton.setText(model.getContinueText());
  }

  void setContinueListener(ContinueListener listener) {
    // The new handler replaces any earlier one, so only the latest listener is called.
    continueButton.setOnClickListener(view -> listener.onContinue());
  }

  void clearContinueListener() {
    // A no-op handler is set instead of null, so the button stays clickable but does nothing.
    continueButton.setOnClickListener(view -> {});
  }

  interface ContinueListener {
    void onContinue();
  }
}
