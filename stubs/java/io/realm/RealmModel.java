// Stand-in for Realm (not served in a form that runs here): marker of stored models.
package io.realm;

public interface RealmModel {
}
