// Stand-in for Realm (not served in a form that runs here): an untyped stored object, used by
// schema migrations only, which the in-memory store never runs.
package io.realm;

public class DynamicRealmObject {
    private DynamicRealmObject() {
    }

    public <E> E get(String fieldName) {
        throw new UnsupportedOperationException();
    }

    public String getString(String fieldName) {
        throw new UnsupportedOperationException();
    }

    public int getInt(String fieldName) {
        throw new UnsupportedOperationException();
    }

    public void setInt(String fieldName, int value) {
        throw new UnsupportedOperationException();
    }

    public void set(String fieldName, Object value) {
        throw new UnsupportedOperationException();
    }
}
