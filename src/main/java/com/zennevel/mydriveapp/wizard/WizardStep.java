/*
 * Serializable screen description identified by a key, so it can be stored in fragment arguments.
 */
package com.zennevel.mydriveapp.wizard;

import java.io.Serializable;

public interface WizardStep extends Serializable {

    String getKey();

    void accept(WizardStepRouter router);
}
