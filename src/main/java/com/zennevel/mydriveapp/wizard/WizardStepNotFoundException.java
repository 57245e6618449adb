package com.zennevel.mydriveapp.wizard;

/**
 * An exception that is thrown when a particular step could not be found.
 */

class WizardStepNotFoundException extends Exception {

    /**
     * This is checked, so every jump to a step by key must handle a missing step.
     */
    WizardStepNotFoundException(String stepKey) {
        super("Step with key " + stepKey + " does not exist.");
    }

}
