// Stand-in for Realm (not served in a form that runs here): thrown when a realm file can't be opened
// as it is; the in-memory store never throws it.
package io.realm.exceptions;

public class RealmFileException extends RuntimeException {
}
