// Stand-in for Realm (not served in a form that runs here): base class of the stored models.
package io.realm;

public abstract class RealmObject implements RealmModel {
    /** The store that holds this object, or null for a detached one. */
    transient Store store;

    /** Removes this stored object from its store. */
    public final void deleteFromRealm() {
        if (store == null) throw new IllegalStateException("Object not managed by Realm");
        synchronized (store) {
            store.remove(this);
        }
    }

}
