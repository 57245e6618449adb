// Stand-in for Realm (not served in a form that runs here): names a realm; two configurations with
// the same file are equal.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    private final String path;
    private final byte[] encryptionKey;

    private RealmConfiguration(String path, byte[] encryptionKey) {
        this.path = path;
        this.encryptionKey = encryptionKey;
    }

    byte[] getEncryptionKey() {
        return encryptionKey;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RealmConfiguration && ((RealmConfiguration) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    public static class Builder {
        private String name = "default.realm";
        private byte[] encryptionKey;

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder schemaVersion(long version) {
            return this;
        }

        public Builder modules(Object module, Object... modules) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            encryptionKey = key;
            return this;
        }

        public RealmConfiguration build() {
            if (Realm.directory == null) throw new IllegalStateException("Call Realm.init(Context) first");
            return new RealmConfiguration(new File(Realm.directory, name).getPath(), encryptionKey);
        }
    }
}
