// Stand-in for Realm (not served in a form that runs here): the classes a realm holds. contains()
// answers from the store; changing the schema is for migrations, which the in-memory store never runs.
package io.realm;

public class RealmSchema {
    private final Store store;

    RealmSchema(Store store) {
        this.store = store;
    }

    public boolean contains(String className) {
        synchronized (store) {
            for (Class<?> type : store.tables.keySet()) if (type.getSimpleName().equals(className)) return true;
        }
        return false;
    }

    public RealmObjectSchema get(String className) {
        throw new UnsupportedOperationException();
    }

    public RealmObjectSchema create(String className) {
        throw new UnsupportedOperationException();
    }

    public void rename(String oldClassName, String newClassName) {
        throw new UnsupportedOperationException();
    }
}
