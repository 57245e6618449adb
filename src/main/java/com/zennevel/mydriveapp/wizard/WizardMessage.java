/*
 * Immutable navigation message sent through the presenter's pipeline, pairing a message type with
 * an optional step key. Plain BACK and NEXT use the two shared constants with a null key, while
 * backToStep builds a fresh instance that carries the target key.
 */
package com.zennevel.mydriveapp.wizard;

final class WizardMessage {

    static final WizardMessage BACK_MESSAGE = new WizardMessage(WizardMessageType.BACK);
    static final WizardMessage NEXT_MESSAGE = new WizardMessage(WizardMessageType.NEXT);

    enum WizardMessageType {
        BACK,
        NEXT,
        BACK_TO_STEP,
        NEXT_TO_STEP
    }

    private final WizardMessageType type;
    private final String stepKey;

    /**
     * Each call makes a new object, but equals compares type and key, so two messages for the same
     * key are equal.
     */
    static WizardMessage backToStep(String stepKey) {
        return new WizardMessage(WizardMessageType.BACK_TO_STEP, stepKey);
    }

    private WizardMessage(WizardMessageType type, String stepKey) {
        this.type = type;
        this.stepKey = stepKey;
    }

    private WizardMessage(WizardMessageType type) {
        this(type, null);
    }

    public WizardMessageType getType() {
        return type;
    }

    String getStepKey() {
        return stepKey;
    }

    @Override
    public String toString() {
        return "WizardPipelineMessage{" +
            "type=" + type +
            ", wizardStepKey='" + stepKey + '\'' +
            '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WizardMessage that = (WizardMessage) o;

        //noinspection SimplifiableIfStatement
        if (type != that.type) return false;
        return stepKey != null ? stepKey.equals(that.stepKey) : that.stepKey == null;

    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals, counting null as 0.
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (stepKey != null ? stepKey.hashCode() : 0);
        return result;
    }
}
