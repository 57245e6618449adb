/*
 * Maps the ScoreBasedMessage model onto the table class_ScoreBasedMessage, which has two string
 * columns, title and body, and both take null. The nested column-info class looks up the two
 * column indices by name, and the accessors read and write the row held by proxyState at those
 * indices once p_ has filled that state from BaseRealm.f. The static copyOrUpdate/copy, insert and
 * createDetachedCopy move values between plain objects and rows, with an identity cache so each
 * source maps to one target. equals and hashCode identify a proxy by its realm's h() string, its
 * table name and its row index.
 */
package io.realm;

import com.zennevel.drivekit.trip.ScoreBasedMessage;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Row-backed subclass of the model, which also holds the static copy, insert and detach helpers
 * for it.
 */
public class ScoreBasedMessageRealmProxy extends com.zennevel.drivekit.trip.ScoreBasedMessage
        implements RealmObjectProxy, ScoreBasedMessageRealmProxyInterface {

    /**
     * Holds the two column indices. A new field needs an index here, a lookup in the constructor
     * and a line in the copy method.
     */
    static final class ScoreBasedMessageColumnInfo extends ColumnInfo {
        long titleIndex;
        long bodyIndex;

        ScoreBasedMessageColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 matches the number of index fields this class holds.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ScoreBasedMessage");
            this.titleIndex = a("title", objectSchemaInfo);
            this.bodyIndex = a("body", objectSchemaInfo);
        }

        /**
         * Copies both indices from src into dst. Both must be ScoreBasedMessageColumnInfo, or the
         * casts throw.
         */
        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final ScoreBasedMessageColumnInfo srcInfo = (ScoreBasedMessageColumnInfo) src;
            final ScoreBasedMessageColumnInfo dstInfo = (ScoreBasedMessageColumnInfo) dst;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.bodyIndex = srcInfo.bodyIndex;
        }
    }

    /**
     * Assigned only in p_, so the accessors need p_ to have run first.
     */
    private ScoreBasedMessageColumnInfo columnInfo;
    private ProxyState<com.zennevel.drivekit.trip.ScoreBasedMessage> proxyState;
    
    /**
     * Built once when the class loads, by the builder method further down.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    // Names of the persisted fields of the model.
    private static final List<String> fieldNames;

    static {
        // Same order as the builder entries, and wrapped so callers cannot change the list.
        List<String> names = new ArrayList<>();
        names.add("title");
        names.add("body");
        fieldNames = Collections.unmodifiableList(names);
    }

    ScoreBasedMessageRealmProxy() {
        proxyState.f();
    }

    @Override
    public void p_() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext contextScope = BaseRealm.f.get();
        this.columnInfo = (ScoreBasedMessageColumnInfo) contextScope.c();
        this.proxyState = new ProxyState<com.zennevel.drivekit.trip.ScoreBasedMessage>(this);
        proxyState.a(contextScope.a());
        proxyState.a(contextScope.b());
        proxyState.a(contextScope.d());
        proxyState.a(contextScope.e());
    }

    @Override
    public String getTitle() {
        proxyState.a().e();
        // The row's k read at the title index is returned directly, with no separate null check in
        // this class.
        return proxyState.b().k(columnInfo.titleIndex);
    }

    @Override
    public void setTitle(String value) {
        // When proxyState.e() is true, the write goes through the row's table and is dropped with
        // no error if c() is false. Otherwise a().e() runs first and the row is written directly.
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            // A null title takes the null-setting call on either path, never the call that carries
            // a string.
            if (value == null) {
                row.b().a(columnInfo.titleIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.titleIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.titleIndex);
            } else {
                proxyState.b().a(columnInfo.titleIndex, value);
            }
        }
    }

    @Override
    public String getBody() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.bodyIndex);
    }

    @Override
    public void setBody(String value) {
        // Same two paths and null handling as setTitle, for the body column.
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.bodyIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.bodyIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.bodyIndex);
            } else {
                proxyState.b().a(columnInfo.bodyIndex, value);
            }
        }
    }

    /**
     * Declares the two string columns. Both pass false as the final flag, which matches their
     * setters accepting null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ScoreBasedMessage");
        builder.a("title", RealmFieldType.STRING, false, false, false);
        builder.a("body", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ScoreBasedMessageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ScoreBasedMessageColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        // The table name is the model name with the class_ prefix.
        return "class_ScoreBasedMessage";
    }

    /**
     * A proxy of a realm that matches on h() is returned unchanged. One whose realm's c differs
     * from the target's throws IllegalArgumentException. Anything else is looked up in the cache
     * and otherwise copied.
     */
    public static com.zennevel.drivekit.trip.ScoreBasedMessage copyOrUpdate(Realm realm, com.zennevel.drivekit.trip.ScoreBasedMessage object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            final BaseRealm realm1 = cachedRealmObject.q_().a();
            if (realm1 != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).q_().a();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.h().equals(realm.h())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        // Reuses the target already made for this source in the same operation.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ScoreBasedMessage) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new object in realm and copies title and body through the proxy interface. update
     * is accepted but not read here.
     */
    public static com.zennevel.drivekit.trip.ScoreBasedMessage copy(Realm realm, com.zennevel.drivekit.trip.ScoreBasedMessage newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ScoreBasedMessage) cachedRealmObject;
        } else {
            final com.zennevel.drivekit.trip.ScoreBasedMessage realmObject = realm.a(ScoreBasedMessage.class, false, Collections.<String>emptyList());
            // The copy is cached before its fields are set, so repeated sources map to this one
            // target.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ScoreBasedMessageRealmProxyInterface realmObjectSource = (ScoreBasedMessageRealmProxyInterface) newObject;
            ScoreBasedMessageRealmProxyInterface realmObjectCopy = (ScoreBasedMessageRealmProxyInterface) realmObject;
            realmObjectCopy.setTitle(realmObjectSource.getTitle());
            realmObjectCopy.setBody(realmObjectSource.getBody());
            return realmObject;
        }
    }

    /**
     * Writes object into a new row and returns its index, or returns the existing row index when
     * object is already a proxy in a realm that matches on h().
     */
    public static long insert(Realm realm, com.zennevel.drivekit.trip.ScoreBasedMessage object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).q_().a() != null && ((RealmObjectProxy) object).q_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).q_().b().c();
        }
        Table table = realm.b(ScoreBasedMessage.class);
        long tableNativePtr = table.getNativePtr();
        ScoreBasedMessageColumnInfo columnInfo = (ScoreBasedMessageColumnInfo) realm.k().c(ScoreBasedMessage.class);
        long rowIndex = OsObject.createRow(table);
        // The row is cached under object before its columns are written.
        cache.put(object, rowIndex);
        ScoreBasedMessageRealmProxyInterface objectRealmProxy = (ScoreBasedMessageRealmProxyInterface) object;
        String title = objectRealmProxy.getTitle();
        // A null string stores a null in its column, and any other value is written with
        // nativeSetString.
        if (title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String body = objectRealmProxy.getBody();
        if (body != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodyIndex, rowIndex, body, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bodyIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Makes an unmanaged copy. It returns null past maxDepth or for null input. This model has no
     * links, so depth matters only for the cache entries.
     */
    public static com.zennevel.drivekit.trip.ScoreBasedMessage createDetachedCopy(com.zennevel.drivekit.trip.ScoreBasedMessage realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.zennevel.drivekit.trip.ScoreBasedMessage unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.zennevel.drivekit.trip.ScoreBasedMessage();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy cached at depth a no greater than currentDepth is returned as it is.
            // Otherwise the same copy is refilled and a is lowered to currentDepth.
            if (currentDepth >= cachedObject.a) {
                return (com.zennevel.drivekit.trip.ScoreBasedMessage) cachedObject.b;
            } else {
                unmanagedObject = (com.zennevel.drivekit.trip.ScoreBasedMessage) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        ScoreBasedMessageRealmProxyInterface unmanagedCopy = (ScoreBasedMessageRealmProxyInterface) unmanagedObject;
        ScoreBasedMessageRealmProxyInterface realmSource = (ScoreBasedMessageRealmProxyInterface) realmObject;
        unmanagedCopy.setTitle(realmSource.getTitle());
        unmanagedCopy.setBody(realmSource.getBody());

        return unmanagedObject;
    }

    @Override
    public ProxyState<?> q_() {
        return proxyState;
    }

    /**
     * Combines the realm's h() string, the table name and the row index with the usual 17/31
     * scheme. A null string adds 0. The index is folded to 32 bits: 4294967297 gives 4294967297 ^
     * 1 = 4294967296, whose int value is 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().h();
        String tableName = proxyState.b().b().j();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only for the same class and matching realm h() string, table name and row index, which
     * are the same three values hashCode uses, so equal objects hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        ScoreBasedMessageRealmProxy aScoreBasedMessage = (ScoreBasedMessageRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aScoreBasedMessage.proxyState.a().h();
        // Two null strings count as equal. A null on only one side makes the objects unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aScoreBasedMessage.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Objects on different rows are unequal even when their title and body match.
        if (proxyState.b().c() != aScoreBasedMessage.proxyState.b().c()) return false;

        return true;
    }

}
