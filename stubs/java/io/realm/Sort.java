// Stand-in for Realm (not served in a form that runs here): sort order of queries.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
