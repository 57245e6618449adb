/*
 * Builds the Bluetooth-request wizard page by inflating its layout and handing a displayer, the
 * current step, an enabler around the default Bluetooth adapter and the wizard navigator to a
 * presenter. The presenter is created in onCreateView, so onStart and onStop rely on the view
 * having been created first.
 */
package com.zennevel.mydriveapp.wizard.requestbluetooth;

import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mydrive.axa.drivesave.R;
import com.zennevel.mydriveapp.wizard.WizardFragment;

public class RequestBluetoothFragment extends WizardFragment {
  private RequestBluetoothPresenter presenter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflateContent(R.layout.include_wizard_request_bluetooth, inflater, container);
    RequestBluetoothWizardDisplayer displayer = new RequestBluetoothWizardDisplayer(view);
    // getStep() must return a BluetoothRequestStep here, otherwise the cast throws
    // ClassCastException.
    BluetoothRequestStep wizard = (BluetoothRequestStep) getStep();
    BluetoothEnabler enabler = new BluetoothEnabler(BluetoothAdapter.getDefaultAdapter());
    presenter = new RequestBluetoothPresenter(wizard, displayer, enabler, getPresenter());
    return view;
  }

  @Override
  public void onStart() {
    super.onStart();
    presenter.start();
  }

  @Override
  public void onStop() {
    // Detaching the continue action before super.onStop keeps a click from enabling Bluetooth
    // while the page is stopped.
    presenter.stop();
    super.onStop();
  }
}
