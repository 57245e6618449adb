/*
 * Immutable value describing one profile, as built by ProfileRepositoryImpl from an SDK user.
 * Equality covers all eight fields, so profiles from separate reads can be compared by content.
 */
package com.zennevel.mydriveapp.userprofile;

import org.joda.time.DateTime;

public class UserProfile2 {

    private final String subscriptionId;
    private final String contractId;
    private final String name;
    private final String tagId;
    /**
     * Taken from the first tag's timestamp, or from the time of mapping when the user has no tags.
     */
    private final DateTime lastConnected;
    private final boolean suspended;
    private final String userName;
    private final String userEmail;

    public UserProfile2(String subscriptionId,
                        String contractId,
                        String name,
                        String tagId,
                        DateTime lastConnected,
                        boolean suspended,
                        String userName,
                        String userEmail) {
        this.subscriptionId = subscriptionId;
        this.contractId = contractId;
        this.name = name;
        this.tagId = tagId;
        this.lastConnected = lastConnected;
        this.suspended = suspended;
        this.userName = userName;
        this.userEmail = userEmail;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getContractId() {
        return contractId;
    }

    public String getName() {
        return name;
    }

    public String getTagId() {
        return tagId;
    }

    public DateTime getLastConnected() {
        return lastConnected;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public String getUserName() { return userName; }

    public String getUserEmail() { return userEmail; }

    /**
     * subscriptionId, contractId, name, tagId and lastConnected are dereferenced without null
     * checks, so they must be non-null. userName and userEmail may be null, and two nulls match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared, an instance of a subclass never equals a UserProfile2.
        if (o == null || getClass() != o.getClass()) return false;

        UserProfile2 that = (UserProfile2) o;

        if (suspended != that.suspended) return false;
        if (!subscriptionId.equals(that.subscriptionId)) return false;
        if (!contractId.equals(that.contractId)) return false;
        if (!name.equals(that.name)) return false;
        if (!tagId.equals(that.tagId)) return false;
        // Joda DateTime equality also compares the chronology, including the zone, so the same
        // instant in two zones is unequal.
        if (!lastConnected.equals(that.lastConnected)) return false;
        if (userName != null ? !userName.equals(that.userName) : that.userName != null) return false;
        return userEmail != null ? userEmail.equals(that.userEmail) : that.userEmail == null;

    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals into the usual multiply-by-31 chain, using 0 for a null
        // name or email and 1 or 0 for suspended, so equal profiles hash alike.
        int result = subscriptionId.hashCode();
        result = 31 * result + contractId.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + tagId.hashCode();
        result = 31 * result + lastConnected.hashCode();
        result = 31 * result + (suspended ? 1 : 0);
        result = 31 * result + (userName != null ? userName.hashCode() : 0);
        result = 31 * result + (userEmail != null ? userEmail.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // A null userName or userEmail prints as null inside the quotes.
        return "Profile{" +
                "subscriptionId='" + subscriptionId + '\'' +
                ", contractId='" + contractId + '\'' +
                ", name='" + name + '\'' +
                ", tagId='" + tagId + '\'' +
                ", lastConnected=" + lastConnected +
                ", isSuspended=" + suspended +
                ", userName='" + userName + '\'' +
                ", userEmail='" + userEmail + '\'' +
                '}';
    }
}
