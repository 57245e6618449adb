package com.zennevel.telematics.data;

import io.realm.Realm;
import io.realm.RealmModel;

import java.util.Collections;
import java.util.List;

/**
 * Whole lists of one stored class in a user's realm: read them, or replace them by new ones.
 */
public class TripStore {
    private final Database database;

    public TripStore(Database database) {
        this.database = database;
    }

    <T extends RealmModel> List<T> read(String subscriptionId, Class<T> type) {
        try (Realm realm = database.getRealm(subscriptionId)) {
            return realm.copyFromRealm(realm.where(type).findAll());
        }
    }

    <T extends RealmModel> void replace(String subscriptionId, Class<T> type, List<T> items) {
        try (Realm realm = database.getRealm(subscriptionId)) {
            realm.executeTransaction(r -> {
                r.where(type).findAll().deleteAllFromRealm();
                r.insertOrUpdate(items == null ? Collections.<T>emptyList() : items);
            });
        }
    }
}
