/*
 * Looks up the title, description and progress bar of the pairing layout by id and stores them in
 * a displayer's fields; unbind clears them again.
 */
package com.zennevel.mydriveapp.wizard.pairbeacon;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class PairBeaconWizardDisplayer_ViewBinding implements Unbinder {
  private PairBeaconWizardDisplayer target;

  public PairBeaconWizardDisplayer_ViewBinding(PairBeaconWizardDisplayer target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.wizard_title, "field 'titleView'", TextView.class);
    // The wizard_description id fills the field named detailView, so the layout id and the field
    // name differ here.
    target.detailView = Utils.findRequiredViewAsType(source, R.id.wizard_description, "field 'detailView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.wizard_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PairBeaconWizardDisplayer target = this.target;
    // A second unbind call throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleView = null;
    target.detailView = null;
    target.progressBar = null;
  }
}
