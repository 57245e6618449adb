/*
 * Immutable flag passed to step sources; WizardStepFactory forwards it to the welcome step.
 */
package com.zennevel.mydriveapp.wizard;

class WizardState {
    private final boolean isFirst;

    WizardState(boolean isFirst) {
        this.isFirst = isFirst;
    }

    boolean isFirst() {
        return isFirst;
    }
}
