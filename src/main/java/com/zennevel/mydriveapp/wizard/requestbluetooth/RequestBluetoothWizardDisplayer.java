/*
 * Holds the title, description and continue button of the Bluetooth page, injected by ButterKnife.
 * It lets the presenter fill their texts from the step and set or clear the button's action.
 */
package com.zennevel.mydriveapp.wizard.requestbluetooth;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mydrive.axa.drivesave.R;

class RequestBluetoothWizardDisplayer {

  @BindView(R.id.wizard_title)
  TextView titleView;

  @BindView(R.id.wizard_description)
  TextView descriptionView;

  @BindView(R.id.wizard_continue)
  Button continueButton;

  RequestBluetoothWizardDisplayer(View view) {
    // Binding in the constructor fills the three view fields, and a missing id in the layout makes
    // the binding throw here.
    ButterKnife.bind(this, view);
  }

  void bindState(BluetoothRequestStep state) {
    titleView.setText(state.getTitle());
    descriptionView.setText(state.getDescription());
    continueButton.setText(state.getContinueText());
  }

  void setContinueAction(ContinueListener listener) {
    // Each call replaces the previous click listener, so only the latest action is active.
    continueButton.setOnClickListener(view -> listener.onContinue());
  }

  // Replaces the listener with a no-op so the button no longer triggers the step.
  void clearContinueAction() {
    continueButton.setOnClickListener(view -> {
    });
  }

  interface ContinueListener {
    void onContinue();
  }
}
