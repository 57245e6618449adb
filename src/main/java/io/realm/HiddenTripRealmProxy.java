/*
 * Maps the HiddenTrip model onto a stored table with a string primary key id and two integer
 * columns, tripId and timestamp. HiddenTripColumnInfo resolves each field's column index from the
 * schema info. The proxy's getters and setters read and write the current row through proxyState
 * using those indexes. The static helpers copyOrUpdate, copy, update, insert and
 * createDetachedCopy move a plain HiddenTrip into a Realm or out of it, checking an identity cache
 * map so that a source object met twice yields the same target. copyOrUpdate first looks for an
 * existing row by id, then hands off to update when one is found and to copy otherwise.
 */
package io.realm;

import com.zennevel.drivekit.trip.HiddenTrip;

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

@SuppressWarnings("all")
public class HiddenTripRealmProxy extends HiddenTrip
        implements RealmObjectProxy, HiddenTripRealmProxyInterface {

    /**
     * Holds the column index of each of the three fields, looked up by field name in the
     * "HiddenTrip" object schema, so the accessors address columns by index instead of by name.
     */
    static final class HiddenTripColumnInfo extends ColumnInfo {
        long idIndex;
        long tripIdIndex;
        long timestampIndex;

        HiddenTripColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 given to super equals the number of lookups below, so a new field needs both a
            // new lookup and a raised count.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("HiddenTrip");
            this.idIndex = a("id", objectSchemaInfo);
            this.tripIdIndex = a("tripId", objectSchemaInfo);
            this.timestampIndex = a("timestamp", objectSchemaInfo);
        }

        /**
         * Copies every index from src to dst field by field; both arguments must be
         * HiddenTripColumnInfo or the casts throw ClassCastException.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final HiddenTripColumnInfo src = (HiddenTripColumnInfo) rawSrc;
            final HiddenTripColumnInfo dst = (HiddenTripColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.tripIdIndex = src.tripIdIndex;
            dst.timestampIndex = src.timestampIndex;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Both this and proxyState stay null until realm$injectObjectContext fills them from the
     * context held in BaseRealm.f.
     */
    private HiddenTripColumnInfo columnInfo;
    private ProxyState<HiddenTrip> proxyState;
    /**
     * Same names and order as the columns declared in createExpectedObjectSchemaInfo, wrapped so
     * the list itself cannot be changed.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("id");
        fieldNames.add("tripId");
        fieldNames.add("timestamp");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    HiddenTripRealmProxy() {
        proxyState.f();
    }

    /**
     * Runs at most once per proxy, because the null check on proxyState makes every later call
     * return early. It takes the column info from the context and hands the context's other four
     * values to the new ProxyState. copyOrUpdate calls contextInsert.a just before constructing a
     * proxy and contextInsert.f right after, so construction must happen inside that window.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        this.columnInfo = (HiddenTripColumnInfo) context.c();
        this.proxyState = new ProxyState<>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Calls proxyState.a().e() before the read, as every accessor here does, then reads the id
     * column of the current row as a string.
     */
    @Override
    @SuppressWarnings("cast")
    public String getId() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.idIndex);
    }

    /**
     * id is the primary key. When proxyState.e() is true the call is ignored; otherwise it throws
     * RealmException, so a stored id can never be changed through this setter.
     */
    @Override
    public void setId(String value) {
        if (proxyState.e()) {
            return;
        }

        proxyState.a().e();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public Integer getTripId2() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.tripIdIndex);
    }

    /**
     * There are two paths. When proxyState.e() is true, the write goes through row.b() with the
     * row's key from row.c() and a trailing true, and it is skipped when proxyState.c() is false.
     * Otherwise it calls proxyState.a().e() and writes straight to the row. In both paths a null
     * value throws IllegalArgumentException before anything is written.
     */
    @Override
    public void setTripId(Integer value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tripId' to null.");
            }
            row.b().a(columnInfo.tripIdIndex, row.c(), value.intValue(), true);
        } else {
            proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tripId' to null.");
            }
            proxyState.b().a(columnInfo.tripIdIndex, value.intValue());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Long getTimestamp() {
        proxyState.a().e();
        return (long) proxyState.b().f(columnInfo.timestampIndex);
    }

    /**
     * Follows the same two paths and the same null rule as setTripId, writing value.longValue() to
     * the timestamp column.
     */
    @Override
    public void setTimestamp(Long value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
            }
            row.b().a(columnInfo.timestampIndex, row.c(), value.longValue(), true);
        } else {
            proxyState.a().e();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'timestamp' to null.");
            }
            proxyState.b().a(columnInfo.timestampIndex, value.longValue());
        }
    }

    /**
     * Declares id as STRING with the first two flags true, and tripId and timestamp as INTEGER
     * with only the last flag true. Names here must match the lookups in HiddenTripColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("HiddenTrip");
        builder.a("id", RealmFieldType.STRING, true, true, false);
        builder.a("tripId", RealmFieldType.INTEGER, false, false, true);
        builder.a("timestamp", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * The table name is the class name with a "class_" prefix.
     */
    public static String getTableName() {
        return "class_HiddenTrip";
    }

    public static HiddenTripColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new HiddenTripColumnInfo(schemaInfo);
    }

    /**
     * Returns the object unchanged when it already belongs to a Realm whose h() equals this
     * realm's h(). A cache hit returns the earlier copy. Otherwise, with update true, it searches
     * the id column for an existing row to overwrite; with no match or update false, it copies
     * into a new object.
     */
    public static HiddenTrip copyOrUpdate(Realm realm, HiddenTrip object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmProxy = (RealmObjectProxy) object;
            // A proxy whose proxyState().a() is null skips these checks and is copied like a plain
            // HiddenTrip.
            if (realmProxy.realmGet$proxyState().a() != null) {
                BaseRealm otherRealm = realmProxy.realmGet$proxyState().a();
                // An object whose Realm has a different c is rejected, as the message says, for
                // belonging to another thread; this check runs before the h() comparison could
                // return it.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.h().equals(realm.h())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext contextInsert = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        // A hit means this source was already handled in the current operation, so the same target
        // is returned instead of a second copy.
        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (HiddenTrip) realmObject;
        }

        HiddenTripRealmProxy realmObjectCopy = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.b(HiddenTrip.class);
            long pkColumnIndex = table.d();
            String value = ((HiddenTripRealmProxyInterface) object).getId();
            long objKey;
            // A null id is searched with l and any other id with b; the code treats -1L from
            // either as no matching row.
            if (value == null) {
                objKey = table.l(pkColumnIndex);
            } else {
                objKey = table.b(pkColumnIndex, value);
            }
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                // The proxy is built between contextInsert.a, which receives the realm, the found
                // row and the column info, and contextInsert.f in finally. That lets
                // realm$injectObjectContext pick up that row, and f runs even if construction
                // throws.
                try {
                    contextInsert.a(realm, table.f(objKey), realm.k().c(HiddenTrip.class), false, Collections.emptyList());
                    realmObjectCopy = new HiddenTripRealmProxy();
                    cache.put(object, realmObjectCopy);
                } finally {
                    contextInsert.f();
                }
            }
        }

        // canUpdate is true only when update was requested and a row with this id exists, so
        // update never runs without a found row.
        return (canUpdate) ? update(realm, realmObjectCopy, object, cache)
                           : copy(realm, object, update, cache);
    }

    /**
     * Gets the target from realm.a with the source's id, then caches it before filling the fields.
     * tripId and timestamp go through the setters, so a null in either throws
     * IllegalArgumentException after realm.a has already returned.
     */
    public static HiddenTrip copy(Realm realm, HiddenTrip newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (HiddenTrip) cachedRealmObject;
        }

        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields
        HiddenTrip realmObject = (HiddenTrip) realm.a(HiddenTrip.class, ((HiddenTripRealmProxyInterface) newObject).getId(), false, Collections.emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        HiddenTripRealmProxyInterface realmObjectSource = (HiddenTripRealmProxyInterface) newObject;
        HiddenTripRealmProxyInterface realmObjectCopy = (HiddenTripRealmProxyInterface) realmObject;

        realmObjectCopy.setTripId(realmObjectSource.getTripId2());
        realmObjectCopy.setTimestamp(realmObjectSource.getTimestamp());

        return realmObject;
    }

    /**
     * Writes the object straight into the table through native calls and returns its row index. An
     * object already in this Realm instead returns its existing key from b().c(). A null tripId or
     * timestamp is written with nativeSetNull instead of a number.
     */
    public static long insert(Realm realm, HiddenTrip object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.b(HiddenTrip.class);
        long tableNativePtr = table.getNativePtr();
        HiddenTripColumnInfo columnInfo = (HiddenTripColumnInfo) realm.k().c(HiddenTrip.class);
        long pkColumnIndex = table.d();
        String primaryKeyValue = ((HiddenTripRealmProxyInterface) object).getId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // An existing row with the same id is rejected, so inserting twice with one id throws
        // and does not change the stored row.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recording the index lets callers that check this map, as ImpactDetailRealmProxy.insert
        // does for its list items, reuse the row instead of inserting the same object twice.
        cache.put(object, rowIndex);
        Number tripId2 = ((HiddenTripRealmProxyInterface) object).getTripId2();
        if (tripId2 != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.tripIdIndex, rowIndex, tripId2.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tripIdIndex, rowIndex, false);
        }
        Number timestamp = ((HiddenTripRealmProxyInterface) object).getTimestamp();
        if (timestamp != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, timestamp.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timestampIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Builds a plain HiddenTrip with the three stored values, or returns null past maxDepth or for
     * null input. The cache keeps the shallowest depth at which each source was copied. A cached
     * entry reached again at the same or greater depth is returned as is. Reached at a smaller
     * depth, the same object is reused, the depth is lowered and the fields are filled again. For
     * example, cached at depth 2 and reached at depth 1: since 1 < 2, the entry becomes 1 and the
     * fields are refilled.
     */
    public static HiddenTrip createDetachedCopy(HiddenTrip realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        HiddenTrip unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new HiddenTrip();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (HiddenTrip) cachedObject.b;
            }
            unmanagedObject = (HiddenTrip) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        HiddenTripRealmProxyInterface unmanagedCopy = (HiddenTripRealmProxyInterface) unmanagedObject;
        HiddenTripRealmProxyInterface realmSource = (HiddenTripRealmProxyInterface) realmObject;
        unmanagedCopy.setId(realmSource.getId());
        unmanagedCopy.setTripId(realmSource.getTripId2());
        unmanagedCopy.setTimestamp(realmSource.getTimestamp());

        return unmanagedObject;
    }

    /**
     * Overwrites only tripId and timestamp on the found object; id is left alone because it was
     * the lookup key and setId refuses changes.
     */
    static HiddenTrip update(Realm realm, HiddenTrip realmObject, HiddenTrip newObject, Map<RealmModel, RealmObjectProxy> cache) {
        HiddenTripRealmProxyInterface realmObjectTarget = (HiddenTripRealmProxyInterface) realmObject;
        HiddenTripRealmProxyInterface realmObjectSource = (HiddenTripRealmProxyInterface) newObject;
        realmObjectTarget.setTripId(realmObjectSource.getTripId2());
        realmObjectTarget.setTimestamp(realmObjectSource.getTimestamp());
        return realmObject;
    }

    /**
     * Gives the static helpers access to this object's Realm and row through the RealmObjectProxy
     * interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
