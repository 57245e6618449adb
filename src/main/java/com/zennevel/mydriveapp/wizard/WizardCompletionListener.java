/*
 * Single callback that a caller invokes to report that the wizard completed.
 */
package com.zennevel.mydriveapp.wizard;

public interface WizardCompletionListener {
    void onWizardCompleted();
}
