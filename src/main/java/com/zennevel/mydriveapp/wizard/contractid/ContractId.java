/*
 * Parcelable value holding a contract id normalised to upper case, with equality and hash code
 * based on that value, so "ab12" and "AB12" make equal ids.
 */
package com.zennevel.mydriveapp.wizard.contractid;

import android.os.Parcel;
import android.os.Parcelable;

public class ContractId implements Parcelable {
    private final String value;

    public ContractId(String value) {
        // toUpperCase uses the default locale; a null value throws NullPointerException.
        this.value = value.toUpperCase();
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ContractId that = (ContractId) o;
        return value.equals(that.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "ContractId{" +
                "id='" + value + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }

    private ContractId(Parcel in) {
        // The parceled string was upper-cased when first constructed, so it is restored as is.
        this.value = in.readString();
    }

    public static final Creator<ContractId> CREATOR = new Creator<ContractId>() {
        @Override
        public ContractId createFromParcel(Parcel source) {
            return new ContractId(source);
        }

        @Override
        public ContractId[] newArray(int size) {
            return new ContractId[size];
        }
    };
}
