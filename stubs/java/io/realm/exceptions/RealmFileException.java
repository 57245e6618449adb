// Stand-in for Realm (not served in a form that runs here): thrown when a realm file can't be opened
// as it is: here, when it is opened with another encryption key than it was created with.
package io.realm.exceptions;

public class RealmFileException extends RuntimeException {
}
