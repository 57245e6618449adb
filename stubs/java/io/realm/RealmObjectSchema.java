// Stand-in for Realm (not served in a form that runs here): one class of a realm's schema, changed
// by migrations only, which the in-memory store never runs.
package io.realm;

public class RealmObjectSchema {
    private RealmObjectSchema() {
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        throw new UnsupportedOperationException();
    }

    public RealmObjectSchema removeField(String fieldName) {
        throw new UnsupportedOperationException();
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        throw new UnsupportedOperationException();
    }

    public boolean hasField(String fieldName) {
        throw new UnsupportedOperationException();
    }

    public boolean hasPrimaryKey() {
        throw new UnsupportedOperationException();
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        throw new UnsupportedOperationException();
    }

    public RealmObjectSchema addIndex(String fieldName) {
        throw new UnsupportedOperationException();
    }

    public RealmObjectSchema transform(Function function) {
        throw new UnsupportedOperationException();
    }

    public interface Function {
        void apply(DynamicRealmObject object);
    }
}
