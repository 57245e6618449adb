/*
 * Immutable value that pairs a country code with a national number. It can travel through a
 * Parcel, compares and hashes on both parts, and derives a joined display form and a SHA-256 hex
 * digest of that form. Both fields must be non-null, because equals and hashCode dereference them
 * directly.
 */
package com.zennevel.mydriveapp.wizard.phonenumber;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PhoneNumber implements Parcelable {
    private final String countryCode;
    private final String phoneNumber;


    /**
     * Rebuilds instances through the Parcel constructor, which reads the strings in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<PhoneNumber> CREATOR = new Parcelable.Creator<PhoneNumber>() {
        public PhoneNumber createFromParcel(Parcel in) {
            return new PhoneNumber(in);
        }
        public PhoneNumber[] newArray(int size) {
            return new PhoneNumber[size];
        }
    };

    public PhoneNumber(String countryCode, String phoneNumber) {
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
    }

    /**
     * The read order must match writeToParcel: country code first, then national number.
     */
    protected PhoneNumber(Parcel parcel){
        countryCode = parcel.readString();
        phoneNumber = parcel.readString();
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Joins the two parts with one space, e.g. "+44" and "7700900123" give "+44 7700900123"; this
     * exact string is also the hash input.
     */
    public String getFullNumber() {
        return countryCode + " " + phoneNumber;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        PhoneNumber that = (PhoneNumber) object;

        if (!countryCode.equals(that.countryCode)) return false;
        return phoneNumber.equals(that.phoneNumber);
    }

    public String getSha256Hash() throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] sha256hash;
        // The joined number is hashed as UTF-8 bytes, so the digest depends on the exact
        // characters and spacing that getFullNumber produces.
        sha256hash = getFullNumber().getBytes("UTF-8");
        MessageDigest crypt;
        crypt = MessageDigest.getInstance("SHA-256");
        crypt.update(sha256hash);
        byte[] rawSHA256 = crypt.digest();
        // Convert message digest into hex value
        final StringBuilder builder = new StringBuilder();
        for (byte aRawSHA256 : rawSHA256) {
            // OR-ing the byte's low eight bits with 0x100 forces three hex digits, and
            // substring(1,3) keeps the last two. Every byte therefore becomes exactly two
            // lowercase digits, e.g. 0x0A gives 0x10A, then "10a", then "0a", and -1 gives 0x1FF,
            // then "ff". The 32-byte digest yields 64 characters.
            builder.append(Integer.toHexString(0x100 | aRawSHA256  & 0xFF).substring(1,3));
        }

        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the two parts as 31 * hash(countryCode) + hash(phoneNumber), consistent with
        // equals comparing both.
        int result = countryCode.hashCode();
        result = 31 * result + phoneNumber.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "PhoneNumber{" +
                "countryCode='" + countryCode + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(countryCode);
        parcel.writeString(phoneNumber);
    }
}
