/*
 * Realm-persisted rank entry with customer group, type and value strings read from JSON. The
 * rowKey and date are set locally through setters. equals and hashCode cover all five fields and
 * handle null strings. The date is dereferenced without a check, so it must be set before either
 * method runs.
 */
package com.zennevel.sdk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.util.Date;

public class ProfileRank extends RealmObject {

    private long rowKey;
    @Expose
    @SerializedName("customer_group")
    private String customerGroup;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("value")
    private String value;
    private Date date;

    public ProfileRank() {
    }

    public long getRowKey() {
        return rowKey;
    }

    public void setRowKey(long rowKey) {
        this.rowKey = rowKey;
    }

    public String getCustomerGroup() {
        return customerGroup;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProfileRank)) return false;

        ProfileRank that = (ProfileRank) o;

        if (getRowKey() != that.getRowKey()) return false;
        // Each string field is compared null-safely, so a null group equals only another null
        // group.
        if (getCustomerGroup() != null ? !getCustomerGroup().equals(that.getCustomerGroup()) : that.getCustomerGroup() != null)
            return false;
        if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null)
            return false;
        if (getValue() != null ? !getValue().equals(that.getValue()) : that.getValue() != null)
            return false;
        // The date is dereferenced directly here and in hashCode, so a rank with no date set fails
        // with NullPointerException.
        return getDate().equals(that.getDate());

    }

    @Override
    public int hashCode() {
        // XOR folds the high and low halves of rowKey into one int before the fields are mixed in
        // with the factor 31.
        int result = (int) (getRowKey() ^ (getRowKey() >>> 32));
        result = 31 * result + (getCustomerGroup() != null ? getCustomerGroup().hashCode() : 0);
        result = 31 * result + (getType() != null ? getType().hashCode() : 0);
        result = 31 * result + (getValue() != null ? getValue().hashCode() : 0);
        result = 31 * result + getDate().hashCode();
        return result;
    }
}
