/*
 * Supplies the list of wizard steps for a given wizard state.
 */
package com.zennevel.mydriveapp.wizard;

import java.util.List;

interface WizardStepsSource {
    List<WizardStep> getSteps(WizardState state);
}
