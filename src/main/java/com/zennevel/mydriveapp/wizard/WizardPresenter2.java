/*
 * Holds the wizard's WizardData and an Rx subject that carries navigation messages to whoever
 * subscribed. The public navigation methods only emit messages. The combined setters first store a
 * value in the model and then emit NEXT, so a subscriber reacting to the message already sees the
 * new value. The remaining getters and setters pass straight through to the model.
 */
package com.zennevel.mydriveapp.wizard;

import com.zennevel.mydriveapp.strings.StringUtilsKt;
import com.zennevel.mydriveapp.wizard.contractid.ContractId;
import com.zennevel.mydriveapp.wizard.phonenumber.PhoneNumber;

import rx.Observer;

public class WizardPresenter2 {
    private final WizardData model;
    private final rx.subjects.Subject<WizardMessage, WizardMessage> pipeline;

    /**
     * Both public constructors use a PublishSubject, which delivers only messages emitted after a
     * subscriber attached; messages sent before subscribe are not seen by that subscriber.
     */
    public WizardPresenter2(int stepIndex) {
        this(rx.subjects.PublishSubject.create(), new WizardData(stepIndex));
    }

    public WizardPresenter2(WizardData model) {
        this(rx.subjects.PublishSubject.create(), model);
    }

    protected WizardPresenter2(rx.subjects.Subject<WizardMessage, WizardMessage> pipeline, WizardData model) {
        this.pipeline = pipeline;
        this.model = model;
    }

    public void goToNext() {
        pipeline.onNext(WizardMessage.NEXT_MESSAGE);
    }

    public void setPhoneNumberAndNext(PhoneNumber phoneNumber) {
        model.setPhoneNumber(phoneNumber);

        pipeline.onNext(WizardMessage.NEXT_MESSAGE);
    }

    public void setContractIdAndNext(ContractId contractId) {
        model.setContractId(contractId);

        pipeline.onNext(WizardMessage.NEXT_MESSAGE);
    }

    public void goBack() {
        pipeline.onNext(WizardMessage.BACK_MESSAGE);
    }

    /**
     * Emits a BACK_TO_STEP message carrying the given key; the pipeline's subscriber decides what
     * the key selects.
     */
    public void goToStep(String key) {
        pipeline.onNext(WizardMessage.backToStep(key));
    }

    rx.Subscription subscribe(final Observer<WizardMessage> subscriber) {
        return pipeline.subscribe(subscriber);
    }

    public WizardData getData() {
        return model;
    }

    public PhoneNumber getPhoneNumber() {
        return model.getPhoneNumber();
    }

    public ContractId getContractId() {
        return model.getContractId();
    }

    /**
     * False when the stored expected code is null or empty, as reported by
     * StringUtilsKt.isNullOrEmpty.
     */
    public boolean hasVerificationCode() {
        return !StringUtilsKt.isNullOrEmpty(getExpectedVerificationCode());
    }

    public String getExpectedVerificationCode() {
        return model.getExpectedVerificationCode();
    }

    public void setVerificationCode(String code) {
        model.setExpectedVerificationCode(code);
    }

    public void clearVerificationCode() {
        model.setExpectedVerificationCode(null);
    }

    int getStepIndex() {
        return model.getStepIndex();
    }

    void setStepIndex(int stepIndex) {
        model.setStepIndex(stepIndex);
    }

    public int getClientId() {
        return model.getClientId();
    }

    public void setClientId(int clientId) {
        model.setClientId(clientId);
    }

    public String getMicroboxId() {
        return model.getMicroboxId();
    }

    public void setMicroboxId(String microboxId) {
        model.setMicroboxId(microboxId);
    }
}
