/*
 * ButterKnife binding for ActivationWizardDisplayer. The constructor finds each view in the
 * inflated source by id and assigns it to the matching target field, checking the widget type
 * where one is given. unbind clears those fields.
 */
package com.zennevel.mydriveapp.wizard.activation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mydrive.axa.drivesave.R;

public class ActivationWizardDisplayer_ViewBinding implements Unbinder {
  private ActivationWizardDisplayer target;

  public ActivationWizardDisplayer_ViewBinding(ActivationWizardDisplayer target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, using the quoted field
    // description in its message.
    target.wizardContainer = Utils.findRequiredView(source, R.id.wizard_container, "field 'wizardContainer'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.wizard_title, "field 'titleView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.wizard_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.wizardErrorContainer = Utils.findRequiredView(source, R.id.wizard_error_container, "field 'wizardErrorContainer'");
    target.errorTitleView = Utils.findRequiredViewAsType(source, R.id.wizard_error_title, "field 'errorTitleView'", TextView.class);
    target.errorImageView = Utils.findRequiredViewAsType(source, R.id.wizard_error_image, "field 'errorImageView'", ImageView.class);
    target.errorMessageView = Utils.findRequiredViewAsType(source, R.id.wizard_error_message, "field 'errorMessageView'", TextView.class);
    target.retryButton = Utils.findRequiredViewAsType(source, R.id.wizard_retry_button, "field 'retryButton'", Button.class);
  }

  @Override
  public void unbind() {
    ActivationWizardDisplayer target = this.target;
    // unbind may succeed only once; target is cleared next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wizardContainer = null;
    target.titleView = null;
    target.progressBar = null;
    target.wizardErrorContainer = null;
    target.errorTitleView = null;
    target.errorImageView = null;
    target.errorMessageView = null;
    target.retryButton = null;
  }
}
