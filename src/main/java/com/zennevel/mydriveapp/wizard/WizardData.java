/*
 * Parcelable bag of the values gathered while the wizard runs: phone number, contract id, microbox
 * id, expected verification code, client id and the current step index. Only the step index is set
 * at construction; setters fill in the others as steps finish. writeToParcel and the private
 * Parcel constructor must walk the fields in the same order, with each nullable field preceded by
 * a presence int, so that an instance survives being saved and restored through CREATOR.
 */
package com.zennevel.mydriveapp.wizard;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennevel.mydriveapp.wizard.contractid.ContractId;
import com.zennevel.mydriveapp.wizard.phonenumber.PhoneNumber;

class WizardData implements Parcelable {

    private PhoneNumber phoneNumber;
    private ContractId contractId;
    private String microboxId;
    private String expectedVerificationCode;
    private int clientId;
    private int stepIndex;

    /**
     * Starts a wizard at the given step; every other field stays null or 0 until it is set.
     */
    WizardData(int stepIndex) {
        this.stepIndex = stepIndex;
    }

    /**
     * Reads back exactly what writeToParcel wrote. For each nullable field it reads a flag, where
     * 0 means a value follows and any other int means null, and then reads clientId and stepIndex.
     * Reordering any read here without the matching write shifts every later field.
     */
    private WizardData(Parcel in) {
        phoneNumber = in.readInt() == 0 ? in.readParcelable(PhoneNumber.class.getClassLoader()) : null;
        contractId = in.readInt() == 0 ? in.readParcelable(ContractId.class.getClassLoader()) : null;
        microboxId = in.readInt() == 0 ? in.readString() : null;
        expectedVerificationCode = in.readInt() == 0 ? in.readString() : null;
        clientId = in.readInt();
        stepIndex = in.readInt();
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public ContractId getContractId() {
        return contractId;
    }

    public void setContractId(ContractId contractId) {
        this.contractId = contractId;
    }

    String getMicroboxId() {
        return microboxId;
    }

    void setMicroboxId(String microboxId) {
        this.microboxId = microboxId;
    }

    String getExpectedVerificationCode() {
        return expectedVerificationCode;
    }

    void setExpectedVerificationCode(String expectedVerificationCode) {
        this.expectedVerificationCode = expectedVerificationCode;
    }

    int getClientId() {
        return clientId;
    }

    void setClientId(int clientId) {
        this.clientId = clientId;
    }

    int getStepIndex() {
        return stepIndex;
    }

    void setStepIndex(int currentStepIndex) {
        this.stepIndex = currentStepIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // A null field becomes the flag 1 with no payload, and a present one becomes 0 followed by
        // the value. For example, a null phone number and a set contract id write 1, then 0, then
        // the contract id.
        if (phoneNumber == null) {
            dest.writeInt(1);
        }
        else {
            dest.writeInt(0);
            dest.writeParcelable(phoneNumber, flags);
        }

        if (contractId == null) {
            dest.writeInt(1);
        }
        else {
            dest.writeInt(0);
            dest.writeParcelable(contractId, flags);
        }

        if (microboxId == null) {
            dest.writeInt(1);
        }
        else {
            dest.writeInt(0);
            dest.writeString(microboxId);
        }

        if (expectedVerificationCode == null) {
            dest.writeInt(1);
        }
        else {
            dest.writeInt(0);
            dest.writeString(expectedVerificationCode);
        }

        // The two ints carry no null flag and always go last, matching the final two reads of the
        // Parcel constructor.
        dest.writeInt(clientId);
        dest.writeInt(stepIndex);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WizardData that = (WizardData) o;

        // Equality covers all six fields, including the step index, so the same data at different
        // steps compares unequal.
        if (clientId != that.clientId) return false;
        if (stepIndex != that.stepIndex) return false;
        if (phoneNumber != null ? !phoneNumber.equals(that.phoneNumber) : that.phoneNumber != null) return false;
        if (contractId != null ? !contractId.equals(that.contractId) : that.contractId != null) return false;
        if (microboxId != null ? !microboxId.equals(that.microboxId) : that.microboxId != null) return false;
        return expectedVerificationCode != null ? expectedVerificationCode.equals(that.expectedVerificationCode) : that.expectedVerificationCode == null;

    }

    @Override
    public int hashCode() {
        // Combines the same six fields as equals with the usual multiply-by-31 scheme, counting
        // null fields as 0, so equal instances hash alike.
        int result = phoneNumber != null ? phoneNumber.hashCode() : 0;
        result = 31 * result + (contractId != null ? contractId.hashCode() : 0);
        result = 31 * result + (microboxId != null ? microboxId.hashCode() : 0);
        result = 31 * result + (expectedVerificationCode != null ? expectedVerificationCode.hashCode() : 0);
        result = 31 * result + clientId;
        result = 31 * result + stepIndex;
        return result;
    }

    @Override
    public String toString() {
        return "WizardData{" +
            "phoneNumber=" + phoneNumber +
            ", contractId=" + contractId +
            ", microboxId='" + microboxId + '\'' +
            ", expectedVerificationCode='" + expectedVerificationCode + '\'' +
            ", clientId=" + clientId +
            ", currentStepIndex=" + stepIndex +
            '}';
    }

    /**
     * The Parcelable contract needs this to rebuild instances; createFromParcel delegates to the
     * private constructor.
     */
    public static final Creator<WizardData> CREATOR = new Creator<WizardData>() {
        @Override
        public WizardData createFromParcel(Parcel source) {
            return new WizardData(source);
        }

        @Override
        public WizardData[] newArray(int size) {
            return new WizardData[size];
        }
    };
}
