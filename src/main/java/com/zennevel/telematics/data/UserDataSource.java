package com.zennevel.telematics.data;

import com.zennevel.drivekit.user.User;

import io.realm.Realm;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The User rows, kept in the generic realm.
 */
public class UserDataSource {
    private final Database database;
    /** Session values by key, shared by the stores built on this source. */
    final Map<String, Object> values = new ConcurrentHashMap<>();

    public UserDataSource(Database database) {
        this.database = database;
    }

    List<User> getUsers() {
        try (Realm realm = database.getRealm(null)) {
            return realm.copyFromRealm(realm.where(User.class).findAll());
        }
    }

    User getUser(String subscriptionId) {
        try (Realm realm = database.getRealm(null)) {
            User user = realm.where(User.class).equalTo("subscriptionId", subscriptionId).findFirst();
            return user == null ? null : realm.copyFromRealm(user);
        }
    }

    void saveUser(User user) {
        try (Realm realm = database.getRealm(null)) {
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(user));
        }
    }

    /** Removes the user and everything kept in the user's own realm. */
    void deleteUser(String subscriptionId) {
        database.deleteAllData(subscriptionId);
    }

    /** Moves the user and their data to a new subscription id. */
    void migrateUser(String subscriptionId, String newSubscriptionId) {
        database.migrateData(subscriptionId, newSubscriptionId);
    }
}
