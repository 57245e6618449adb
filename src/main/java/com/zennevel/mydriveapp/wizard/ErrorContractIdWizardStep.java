/*
 * Holds the key and four display texts of the step used when the contract id is in error, and
 * takes part in the wizard's double dispatch. accept hands the step to
 * WizardStepRouter.handleErrorContractIdStep, which turns it into an InstallBeaconStep through
 * toScreen and shows that screen. Equality and hash code cover all five fields.
 */
package com.zennevel.mydriveapp.wizard;

import com.zennevel.mydriveapp.wizard.installbeacon.InstallBeaconStep;

/**
 * Wizard step for a contract id error.
 */
class ErrorContractIdWizardStep implements WizardStep {

    private final String title;
    private final String subtitle;
    private final String key;
    private final String detail;
    private final String nextButtonTitle;

    /**
     * Arguments come key first, then title, subtitle, detail and button title; none may be null,
     * because equals and hashCode call methods on every field.
     */
    ErrorContractIdWizardStep(String key, String title, String subtitle, String detail, String nextButtonTitle) {
        this.key = key;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.nextButtonTitle = nextButtonTitle;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public void accept(WizardStepRouter router) {
        router.handleErrorContractIdStep(this);
    }

    /**
     * The screen that shows this step: title, subtitle, detail and a continue button under this key.
     */
    InstallBeaconStep toScreen() {
        return new InstallBeaconStep(key, title, subtitle, detail, nextButtonTitle);
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        // getClass is compared instead of using instanceof, so an instance of another class, even
        // a subclass, is never equal.
        if (o == null || getClass() != o.getClass()) return false;

        ErrorContractIdWizardStep that = (ErrorContractIdWizardStep) o;

        if (!key.equals(that.key)) return false;
        if (!title.equals(that.title)) return false;
        if (!subtitle.equals(that.subtitle)) return false;
        if (!detail.equals(that.detail)) return false;
        return nextButtonTitle.equals(that.nextButtonTitle);

    }

    @Override
    public int hashCode() {
        // Folds the same five fields that equals compares, in the same order, with multiplier 31,
        // so equal steps always share a hash code.
        int result = key.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + subtitle.hashCode();
        result = 31 * result + detail.hashCode();
        result = 31 * result + nextButtonTitle.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ErrorContractIdWizardStep{" +
                "key='" + key + '\'' +
                ", title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", detail='" + detail + '\'' +
                ", nextButtonTitle='" + nextButtonTitle + '\'' +
                '}';
    }
}
