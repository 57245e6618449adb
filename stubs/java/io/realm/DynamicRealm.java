// Stand-in for Realm (not served in a form that runs here): the untyped view of a realm that schema
// migrations use. The in-memory store always opens at the current schema, so no migration runs; only
// opening, asking the schema for a class and closing do real work.
package io.realm;

import java.io.Closeable;

public class DynamicRealm implements Closeable {
    private final Store store;

    private DynamicRealm(Store store) {
        this.store = store;
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm(Store.open(configuration.getPath(), configuration.getEncryptionKey()));
    }

    public RealmSchema getSchema() {
        return new RealmSchema(store);
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        throw new UnsupportedOperationException("The in-memory store has no untyped queries");
    }

    public void executeTransaction(Transaction transaction) {
        store.begin();
        try {
            transaction.execute(this);
        } finally {
            store.commit();
        }
    }

    @Override
    public void close() {
    }

    public interface Transaction {
        void execute(DynamicRealm realm);
    }
}
