/*
 * Maps the TripId model onto a Realm table with an integer primary key "id" and a nullable string
 * "tripId". Instances act as managed objects whose getters and setters read and write a table row
 * through a shared ProxyState and a TripIdColumnInfo that holds the column indices. The static
 * helpers copy unmanaged objects into a Realm (copyOrUpdate, copy, update), bulk-insert them
 * (insert), or make unmanaged copies from managed ones (createDetachedCopy). A thread-local object
 * context must be filled before a proxy is constructed, because realm$injectObjectContext reads
 * the row, Realm and column info from it.
 */
package io.realm;

import com.zennevel.drivekit.trip.TripId;

import io.realm.exceptions.RealmException;
import io.realm.ColumnInfo;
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

public class TripIdRealmProxy extends TripId
    implements RealmObjectProxy, TripIdRealmProxyInterface {

    /**
     * Built once at class initialisation and returned by getExpectedObjectSchemaInfo, so every
     * caller shares the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the two persisted field names in the same order as the schema builder declares them.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("id");
        fieldNames.add("tripId");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    private TripIdColumnInfo columnInfo;
    private ProxyState<TripId> proxyState;

    TripIdRealmProxy() {
        // Marks construction as done, so later calls to realmSet$id and realmSet$tripId take their
        // managed path instead of the under-construction path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: once a ProxyState exists, a second call keeps the row and
        // Realm it already has.
        if (proxyState != null) {
            return;
        }

        // This context is filled by the caller just before construction (see copyOrUpdate, which
        // sets it, constructs the proxy, then clears it in a finally block); without it the proxy
        // would have no row to read.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (TripIdColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<TripId>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is stored as a long and narrowed to int, matching the INTEGER primary key
        // declared in the schema.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(int value) {
        // During construction the key has already been set when the row was created with its
        // primary key, so the call is silently dropped.
        if (proxyState.isUnderConstruction()) {
            // The primary key is ignored while the object is being constructed
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Once constructed, any attempt to set the key fails, even with the same value; validity
        // is checked first so a closed Realm reports that error instead.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$tripId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tripIdIndex);
    }

    @Override
    public void realmSet$tripId(String value) {
        if (proxyState.isUnderConstruction()) {
            // Default values from the model's constructor are written only when the context allows
            // it; otherwise the row keeps what the copy logic writes afterwards.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tripIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tripIdIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null is written as a real null because the schema declares tripId as not required.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tripIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tripIdIndex, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TripId");
        // Declares id as primary key, indexed and required, which is why realmSet$id refuses
        // changes and insert rejects duplicates.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, true);
        // tripId is neither primary, indexed nor required, so it may hold null.
        builder.addPersistedProperty("tripId", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static TripIdColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TripIdColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        return "class_TripId";
    }

    @SuppressWarnings("cast")
    public static TripId copyOrUpdate(Realm realm, TripId object, boolean update,
        Map<RealmModel, RealmObjectProxy> cache) {
        // An object that is already managed by a Realm at the same path is returned unchanged
        // instead of being copied a second time; an object from another thread is rejected before
        // anything else happens.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy existingRealmObjectProxy = (RealmObjectProxy) object;
            if (existingRealmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm existingContext = existingRealmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (existingContext.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other"
                            + " threads cannot be copied into this Realm instance.");
                }
                if (existingContext.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed result within one operation, so the
        // same source copied twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TripId) cachedRealmObject;
        }

        TripId realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(TripId.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Looks up the row by the source's id; with update true, an existing id 7 leads to
            // update() on that row, while a missing id 7 falls through to copy(), which creates
            // it.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((TripIdRealmProxyInterface) object).realmGet$id());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The object context is filled only around the proxy constructor and cleared
                    // in finally, so a failure cannot leave a stale row for the next proxy on this
                    // thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(TripId.class), false, Collections.<String>emptyList());
                    realmObject = new TripIdRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static TripId copy(Realm realm, TripId newObject, boolean update,
        Map<RealmModel, RealmObjectProxy> cache) {
        // Checked again because copy can also be reached without going through copyOrUpdate's own
        // cache check.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TripId) cachedRealmObject;
        }

        TripIdRealmProxyInterface realmObjectSource = (TripIdRealmProxyInterface) newObject;

        // Add all non-"object reference" fields but do not update. Return the proxy object
        TripId realmObject = realm.createObjectInternal(TripId.class,
            realmObjectSource.realmGet$id(), false, Collections.<String>emptyList());
        // The source is cached before its fields are copied, so a later lookup of the same source
        // during this operation returns this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        TripIdRealmProxyInterface realmObjectCopy = (TripIdRealmProxyInterface) realmObject;

        // Only tripId is copied here; id was already given to createObjectInternal as the new
        // row's primary key.
        realmObjectCopy.realmSet$tripId(realmObjectSource.realmGet$tripId());
        return realmObject;
    }

    public static long insert(Realm realm, TripId object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // A managed object in the same Realm is not reinserted; its existing row index is
            // returned.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(TripId.class);
        long tableNativePtr = table.getNativePtr();
        TripIdColumnInfo columnInfo = (TripIdColumnInfo) realm.getSchema().getColumnInfo(TripId.class);
        long pkColumnIndex = table.getPrimaryKey();
        TripIdRealmProxyInterface object_ = ((TripIdRealmProxyInterface) object);
        Integer primaryKeyValue = null;
        long rowIndex = Table.NO_MATCH;
        primaryKeyValue = ((TripIdRealmProxyInterface) object_).realmGet$id();
            if (primaryKeyValue != null) {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((TripIdRealmProxyInterface) object_).realmGet$id());
            }
        // A missing id creates a new row; an existing one raises a duplicate primary key error.
        if (rowIndex == Table.NO_MATCH) {
            // Each new row is created together with its primary key; inserting id 3 when row 3
            // already exists goes to the else branch and throws.
            rowIndex = OsObject.createRowWithPrimaryKey(table, ((TripIdRealmProxyInterface) object_).realmGet$id());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the row index for the source object, so callers sharing this cache can find the
        // row it was written to.
        cache.put(object, rowIndex);
        String realmGet$tripId = ((TripIdRealmProxyInterface)object).realmGet$tripId();
        if (realmGet$tripId != null) {
            // The last argument is false here, while realmSet$tripId passes true during
            // construction.
            Table.nativeSetString(tableNativePtr, columnInfo.tripIdIndex, rowIndex, realmGet$tripId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tripIdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static TripId createDetachedCopy(TripId realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Reachable?
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Has cache?
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TripId unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TripId();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at the same or a shallower depth is reused as it is; for
            // example, minDepth 1 with currentDepth 2 returns the cached object.
            if (currentDepth >= cachedObject.minDepth) {
                @SuppressWarnings("unchecked")
                TripId cachedUnmanagedObject = (TripId) cachedObject.object;
                return cachedUnmanagedObject;
            }
            // A copy made deeper than now (for example minDepth 3, currentDepth 1) is reused but
            // refilled below, and its minDepth lowered to the current depth.
            unmanagedObject = (TripId) cachedObject.object;
            // Reset cache data, keep row
            cachedObject.minDepth = currentDepth;
        }
        // Create unmanaged copy
        TripIdRealmProxyInterface realmObjectSource = (TripIdRealmProxyInterface) realmObject;
        TripIdRealmProxyInterface unmanagedCopy = (TripIdRealmProxyInterface) unmanagedObject;
        unmanagedCopy.realmSet$id(realmObjectSource.realmGet$id());
        unmanagedCopy.realmSet$tripId(realmObjectSource.realmGet$tripId());
        return unmanagedObject;
    }

    @SuppressWarnings("cast")
    static TripId update(Realm realm, TripId realmObject, TripId newObject, Map<RealmModel, RealmObjectProxy> cache) {
        TripIdRealmProxyInterface realmObjectCopy = (TripIdRealmProxyInterface) realmObject;
        TripIdRealmProxyInterface realmObjectSource = (TripIdRealmProxyInterface) newObject;
        // Only tripId is overwritten, because the matched row was found by the same id and the
        // primary key cannot change.
        realmObjectCopy.realmSet$tripId(realmObjectSource.realmGet$tripId());
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Holds the table column index for each field, resolved by name from the live schema rather
     * than fixed in code.
     */
    static final class TripIdColumnInfo extends ColumnInfo {
        long idIndex;
        long tripIdIndex;

        TripIdColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the two columns registered below.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TripId");
            this.idIndex = addColumnDetails("id", objectSchemaInfo);
            this.tripIdIndex = addColumnDetails("tripId", objectSchemaInfo);
        }

        @Override
        protected final void copy(
                ColumnInfo src, ColumnInfo dst) {
            // Lets the base class refresh an existing ColumnInfo in place by copying both indices
            // from a newer instance.
            final TripIdColumnInfo src_ = (TripIdColumnInfo) src;
            final TripIdColumnInfo dst_ = (TripIdColumnInfo) dst;
            dst_.idIndex = src_.idIndex;
            dst_.tripIdIndex = src_.tripIdIndex;
        }
    }
}
