// Stand-in for Realm (not served in a form that runs here): interface of Realm's generated proxies.
// The in-memory store makes no proxies, so no object implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
