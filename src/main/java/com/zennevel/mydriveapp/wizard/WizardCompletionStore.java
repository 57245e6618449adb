/*
 * Persists the wizard's completion state as a boolean preference under the key
 * "x-mydrive-wizardcompleted". The listener callback stores true and markNotCompleted stores
 * false, both through PreferencesHelper using the held Context.
 */
package com.zennevel.mydriveapp.wizard;

import android.content.Context;

import com.zennevel.mydriveapp.utils.PreferencesHelper;

public class WizardCompletionStore implements WizardCompletionListener {

    private final Context context;

    public WizardCompletionStore(Context context) {
        this.context = context;
    }

    @Override
    public void onWizardCompleted() {
        PreferencesHelper.setBoolean(context, "x-mydrive-wizardcompleted", true);
    }

    public void markNotCompleted() {
        PreferencesHelper.setBoolean(context, "x-mydrive-wizardcompleted", false);
    }
}
