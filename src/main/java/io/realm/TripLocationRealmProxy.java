/*
 * Maps TripLocation objects onto a Realm table of 11 columns, one per field, and back again. A
 * nested column-info class holds the column index of each field. The proxy keeps that column info
 * and a ProxyState, both filled by realm$injectObjectContext, and every accessor goes through them
 * to read or write its row. Static helpers build the expected schema, copy an unmanaged object
 * into a Realm (creating a row keyed by id or updating the matching one), write rows straight
 * through Table's native setters, and copy a managed object back out to a plain TripLocation. A
 * managed proxy's identity is its Realm string, table name and row index, which both equals and
 * hashCode use.
 */
package io.realm;

import com.zennevel.drivekit.trip.TripLocation;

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

public class TripLocationRealmProxy extends TripLocation
    implements RealmObjectProxy, TripLocationRealmProxyInterface {

    /**
     * Holds one column index per persisted field so accessors can address row cells by number
     * rather than by name. The 11 fields here, the count passed to super, the names in
     * createExpectedObjectSchemaInfo and FIELD_NAMES must all stay in step when a field is added.
     */
    static final class TripLocationColumnInfo extends ColumnInfo {
        long idIndex;
        long deviceTripIdIndex;
        long GPSTimeMillisIndex;
        long systemTimeMillisIndex;
        long monoTimeMillisIndex;
        long longitudeIndex;
        long latitudeIndex;
        long satellitesInFixIndex;
        long accuracyInMetersIndex;
        long speedInMetersPerSecondIndex;
        long NMEARMCStringIndex;

        /**
         * Fills each index by passing its field name, with the object schema taken from schemaInfo
         * under "TripLocation", to a; the 11 lookups match the count given to super.
         */
        TripLocationColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TripLocation");
            this.idIndex = a("id", objectSchemaInfo);
            this.deviceTripIdIndex = a("deviceTripId", objectSchemaInfo);
            this.GPSTimeMillisIndex = a("GPSTimeMillis", objectSchemaInfo);
            this.systemTimeMillisIndex = a("systemTimeMillis", objectSchemaInfo);
            this.monoTimeMillisIndex = a("monoTimeMillis", objectSchemaInfo);
            this.longitudeIndex = a("longitude", objectSchemaInfo);
            this.latitudeIndex = a("latitude", objectSchemaInfo);
            this.satellitesInFixIndex = a("satellitesInFix", objectSchemaInfo);
            this.accuracyInMetersIndex = a("accuracyInMeters", objectSchemaInfo);
            this.speedInMetersPerSecondIndex = a("speedInMetersPerSecond", objectSchemaInfo);
            this.NMEARMCStringIndex = a("NMEARMCString", objectSchemaInfo);
        }

        /**
         * Copies every index from src to dst. Both casts throw ClassCastException unless both
         * arguments are TripLocationColumnInfo, and a field left out here would keep a stale index
         * in dst.
         */
        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final TripLocationColumnInfo srcInfo = (TripLocationColumnInfo) src;
            final TripLocationColumnInfo dstInfo = (TripLocationColumnInfo) dst;
            
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.deviceTripIdIndex = srcInfo.deviceTripIdIndex;
            dstInfo.GPSTimeMillisIndex = srcInfo.GPSTimeMillisIndex;
            dstInfo.systemTimeMillisIndex = srcInfo.systemTimeMillisIndex;
            dstInfo.monoTimeMillisIndex = srcInfo.monoTimeMillisIndex;
            dstInfo.longitudeIndex = srcInfo.longitudeIndex;
            dstInfo.latitudeIndex = srcInfo.latitudeIndex;
            dstInfo.satellitesInFixIndex = srcInfo.satellitesInFixIndex;
            dstInfo.accuracyInMetersIndex = srcInfo.accuracyInMetersIndex;
            dstInfo.speedInMetersPerSecondIndex = srcInfo.speedInMetersPerSecondIndex;
            dstInfo.NMEARMCStringIndex = srcInfo.NMEARMCStringIndex;
        }
    }

    /**
     * Both stay null until realm$injectObjectContext runs; every accessor dereferences them, so
     * none may be called before that.
     */
    private TripLocationColumnInfo columnInfo;
    private ProxyState<TripLocation> proxyState;
    /**
     * Static initializers run in textual order, so this is built before the static block below
     * fills FIELD_NAMES; createExpectedObjectSchemaInfo therefore must not read FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Field names in the same order as the column-info fields, exposed only as an unmodifiable
     * view so callers can't add or remove entries.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("deviceTripId");
        fieldNames.add("GPSTimeMillis");
        fieldNames.add("systemTimeMillis");
        fieldNames.add("monoTimeMillis");
        fieldNames.add("longitude");
        fieldNames.add("latitude");
        fieldNames.add("satellitesInFix");
        fieldNames.add("accuracyInMeters");
        fieldNames.add("speedInMetersPerSecond");
        fieldNames.add("NMEARMCString");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Calls f on proxyState, which in the shown code only realm$injectObjectContext assigns, so
     * that method must have run by the time this body executes or this line throws
     * NullPointerException.
     */
    TripLocationRealmProxy() {
        proxyState.f();
    }

    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        // Returns early on a second call, so an already attached proxy keeps its first ProxyState
        // and column info.
        if (proxyState != null) {
            return;
        }
        // Everything comes from one context object: c() is cast to this class's column-info type,
        // and the other four values are handed to the new ProxyState in this order.
        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        columnInfo = (TripLocationColumnInfo)context.c();
        proxyState = new ProxyState<TripLocation>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }
    /**
     * Like every getter here, calls proxyState.a().e() before reading the row. The stored value
     * comes back as a long and is narrowed to int, so a stored 4294967297 would read as 1.
     */
    @Override
    public int realmGet$id() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.idIndex);
    }

    /**
     * The id can't be changed through a proxy: when proxyState.e() is true the call is ignored
     * silently, otherwise it throws. This is why copy and update leave id out, and copy passes it
     * at row creation instead.
     */
    @Override
    public void realmSet$id(int value) {
        if (proxyState.e()) {
            // Primary key is not allowed to be changed
            return;
        } else {
            proxyState.a().e();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public int realmGet$deviceTripId() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.deviceTripIdIndex);
    }

    /**
     * Setter pattern shared by the non-key fields: when proxyState.e() is true, the value is
     * written only if proxyState.c() is also true, through the row's table with the row's index
     * and a final true flag; otherwise, after proxyState.a().e(), it is written straight through
     * the row.
     */
    @Override
    public void realmSet$deviceTripId(int value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            final Row row = this.proxyState.b();
            row.b().a(columnInfo.deviceTripIdIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            this.proxyState.b().a(columnInfo.deviceTripIdIndex, value);
        }
    }

    /**
     * Returned as the raw long with no narrowing, unlike the int getters.
     */
    @Override
    public long realmGet$GPSTimeMillis() {
        proxyState.a().e();
        return proxyState.b().f(columnInfo.GPSTimeMillisIndex);
    }

    @Override
    public void realmSet$GPSTimeMillis(long value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            final Row row = this.proxyState.b();
            row.b().a(columnInfo.GPSTimeMillisIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            this.proxyState.b().a(columnInfo.GPSTimeMillisIndex, value);
        }
    }

    @Override
    public long realmGet$systemTimeMillis() {
        proxyState.a().e();
        return proxyState.b().f(columnInfo.systemTimeMillisIndex);
    }

    @Override
    public void realmSet$systemTimeMillis(long value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            final Row row = this.proxyState.b();
            row.b().a(columnInfo.systemTimeMillisIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            this.proxyState.b().a(columnInfo.systemTimeMillisIndex, value);
        }
    }

    @Override
    public long realmGet$monoTimeMillis() {
        proxyState.a().e();
        return proxyState.b().f(columnInfo.monoTimeMillisIndex);
    }

    @Override
    public void realmSet$monoTimeMillis(long value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            final Row row = this.proxyState.b();
            row.b().a(columnInfo.monoTimeMillisIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            this.proxyState.b().a(columnInfo.monoTimeMillisIndex, value);
        }
    }

    /**
     * Doubles are read with i rather than f, matching the DOUBLE type declared for this column in
     * the schema.
     */
    @Override
    public double realmGet$longitude() {
        proxyState.a().e();
        return proxyState.b().i(columnInfo.longitudeIndex);
    }

    @Override
    public void realmSet$longitude(double value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            final Row row = this.proxyState.b();
            row.b().a(columnInfo.longitudeIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            this.proxyState.b().a(columnInfo.longitudeIndex, value);
        }
    }

    @Override
    public double realmGet$latitude() {
        proxyState.a().e();
        return proxyState.b().i(columnInfo.latitudeIndex);
    }

    @Override
    public void realmSet$latitude(double value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            final Row row = this.proxyState.b();
            row.b().a(columnInfo.latitudeIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            this.proxyState.b().a(columnInfo.latitudeIndex, value);
        }
    }

    /**
     * Stored in an INTEGER column and narrowed to int, as with id.
     */
    @Override
    public int realmGet$satellitesInFix() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.satellitesInFixIndex);
    }

    @Override
    public void realmSet$satellitesInFix(int value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            final Row row = this.proxyState.b();
            row.b().a(columnInfo.satellitesInFixIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            this.proxyState.b().a(columnInfo.satellitesInFixIndex, value);
        }
    }

    /**
     * Floats are read with h, matching the FLOAT columns in the schema.
     */
    @Override
    public float realmGet$accuracyInMeters() {
        proxyState.a().e();
        return proxyState.b().h(columnInfo.accuracyInMetersIndex);
    }

    @Override
    public void realmSet$accuracyInMeters(float value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            final Row row = this.proxyState.b();
            row.b().a(columnInfo.accuracyInMetersIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            this.proxyState.b().a(columnInfo.accuracyInMetersIndex, value);
        }
    }

    @Override
    public float realmGet$speedInMetersPerSecond() {
        proxyState.a().e();
        return proxyState.b().h(columnInfo.speedInMetersPerSecondIndex);
    }

    @Override
    public void realmSet$speedInMetersPerSecond(float value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            final Row row = this.proxyState.b();
            row.b().a(columnInfo.speedInMetersPerSecondIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            this.proxyState.b().a(columnInfo.speedInMetersPerSecondIndex, value);
        }
    }

    /**
     * Read with k. The schema gives this the only column whose last builder flag is false, and its
     * setter is the only one with a null branch.
     */
    @Override
    public String realmGet$NMEARMCString() {
        proxyState.a().e();
        return proxyState.b().k(columnInfo.NMEARMCStringIndex);
    }

    /**
     * Null goes through separate calls in both branches: an overload without a value in the first,
     * and c followed by an immediate return in the second. Only non-null strings reach the
     * value-taking a.
     */
    @Override
    public void realmSet$NMEARMCString(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) return;
            final Row row = this.proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.NMEARMCStringIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.NMEARMCStringIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                this.proxyState.b().c(columnInfo.NMEARMCStringIndex);
                return;
            }
            this.proxyState.b().a(columnInfo.NMEARMCStringIndex, value);
        }
    }

    /**
     * Declares the 11 columns by name and type. Only "id" has the first flag set, "id" and
     * "deviceTripId" alone have the second, and NMEARMCString alone has the third cleared.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("TripLocation");
        builder.a("id", RealmFieldType.INTEGER, true, true, true);
        builder.a("deviceTripId", RealmFieldType.INTEGER, false, true, true);
        builder.a("GPSTimeMillis", RealmFieldType.INTEGER, false, false, true);
        builder.a("systemTimeMillis", RealmFieldType.INTEGER, false, false, true);
        builder.a("monoTimeMillis", RealmFieldType.INTEGER, false, false, true);
        builder.a("longitude", RealmFieldType.DOUBLE, false, false, true);
        builder.a("latitude", RealmFieldType.DOUBLE, false, false, true);
        builder.a("satellitesInFix", RealmFieldType.INTEGER, false, false, true);
        builder.a("accuracyInMeters", RealmFieldType.FLOAT, false, false, true);
        builder.a("speedInMetersPerSecond", RealmFieldType.FLOAT, false, false, true);
        builder.a("NMEARMCString", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    /**
     * Returns the single instance built at class initialization, not a fresh schema per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static TripLocationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new TripLocationColumnInfo(schemaInfo);
    }

    /**
     * Gives back a managed TripLocation for object. An already managed object is checked first: a
     * mismatch in c between the two Realms throws, and a match in h returns object itself with no
     * copy. A cache hit then stops the same source from being copied twice in one call tree.
     * Otherwise, with update set, the row with the same id is looked up and updated, and a miss or
     * update=false falls through to copy.
     */
    @SuppressWarnings("cast")
    public static TripLocation copyOrUpdate(Realm realm, TripLocation object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedObject = (RealmObjectProxy)object;
            if (cachedObject.realmGet$proxyState().a() != null) {
                final BaseRealm ex = cachedObject.realmGet$proxyState().a();
                if (ex.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }

                if (ex.h().equals(realm.h())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext threadLocalContext = BaseRealm.f.get();
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TripLocation) cachedRealmObject;
        }

        TripLocation realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            // table.b searches the column from table.d() for the object's id; the result is
            // compared with Table.NO_MATCH and, on a hit, passed to table.f to reach the row.
            final Table table = realm.b(TripLocation.class);
            final long pkColumnIndex = table.b(table.d(), ((TripLocationRealmProxyInterface) object).realmGet$id());
            if (pkColumnIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Fills the context before constructing the proxy, because
                    // realm$injectObjectContext takes its column info and ProxyState values from
                    // BaseRealm.f.get(), where this context also comes from. The finally block
                    // calls f on it even if construction throws.
                    threadLocalContext.a(realm, table.f(pkColumnIndex), realm.k().c(TripLocation.class), false, Collections.<String> emptyList());
                    realmObject = new TripLocationRealmProxy();
                    // Cached before update writes any fields, so a repeated lookup of the same
                    // source in this call tree gets this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    threadLocalContext.f();
                }
            }
        }

        // Example: update=true with id 7 present goes to update on the found row; id 7 absent, or
        // update=false, goes to copy.
        return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates the row by passing the source's id to realm.a, then copies the other ten fields one
     * by one through the setters.
     */
    public static TripLocation copy(Realm realm, TripLocation newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TripLocation) cachedRealmObject;
        }

        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields.
        TripLocation realmObject = realm.a(TripLocation.class, ((TripLocationRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        // The new object is cached before its fields are set, so a later lookup of newObject in
        // the same cache returns it instead of creating a second row.
        cache.put(newObject, (RealmObjectProxy) realmObject);

        TripLocationRealmProxyInterface source = (TripLocationRealmProxyInterface) newObject;
        TripLocationRealmProxyInterface target = (TripLocationRealmProxyInterface) realmObject;
        
        target.realmSet$deviceTripId(source.realmGet$deviceTripId());
        target.realmSet$GPSTimeMillis(source.realmGet$GPSTimeMillis());
        target.realmSet$systemTimeMillis(source.realmGet$systemTimeMillis());
        target.realmSet$monoTimeMillis(source.realmGet$monoTimeMillis());
        target.realmSet$longitude(source.realmGet$longitude());
        target.realmSet$latitude(source.realmGet$latitude());
        target.realmSet$satellitesInFix(source.realmGet$satellitesInFix());
        target.realmSet$accuracyInMeters(source.realmGet$accuracyInMeters());
        target.realmSet$speedInMetersPerSecond(source.realmGet$speedInMetersPerSecond());
        target.realmSet$NMEARMCString(source.realmGet$NMEARMCString());
        
        return realmObject;
    }

    /**
     * Writes object's fields straight to the table through native setters without building a
     * proxy, and returns the row index. An object already managed by a Realm with the same h()
     * value is not rewritten; its current row index is returned instead.
     */
    public static long insertOrUpdate(Realm realm, TripLocation object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().a() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().b().c();
        }
        final Table table = realm.b(TripLocation.class);
        long tableNativePtr = table.getNativePtr();
        final TripLocationColumnInfo columnInfo = (TripLocationColumnInfo) realm.k().c(TripLocation.class);
        // The row is found by searching this column for id, and a new row is created with that id
        // only when none matches, so a repeated call with the same id overwrites one row instead
        // of adding another.
        long pkColumnIndex = table.d();
        TripLocationRealmProxyInterface target = (TripLocationRealmProxyInterface) object;
        Integer primaryKeyValue = target.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, target.realmGet$id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, target.realmGet$id());
        }
        // Cached before the field writes, mapping the source to its row index for the caller.
        cache.put(object, rowIndex);
        // Every native setter here gets false as its last argument, where the proxy setters pass
        // true.
        Table.nativeSetLong(tableNativePtr, columnInfo.deviceTripIdIndex, rowIndex, target.realmGet$deviceTripId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.GPSTimeMillisIndex, rowIndex, target.realmGet$GPSTimeMillis(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.systemTimeMillisIndex, rowIndex, target.realmGet$systemTimeMillis(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.monoTimeMillisIndex, rowIndex, target.realmGet$monoTimeMillis(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeIndex, rowIndex, target.realmGet$longitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeIndex, rowIndex, target.realmGet$latitude(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.satellitesInFixIndex, rowIndex, target.realmGet$satellitesInFix(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.accuracyInMetersIndex, rowIndex, target.realmGet$accuracyInMeters(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.speedInMetersPerSecondIndex, rowIndex, target.realmGet$speedInMetersPerSecond(), false);
        String realmGet$NMEARMCString = target.realmGet$NMEARMCString();
        
        // A null string is stored as null rather than as an empty string.
        if (realmGet$NMEARMCString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NMEARMCStringIndex, rowIndex, realmGet$NMEARMCString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.NMEARMCStringIndex, rowIndex, false);
        }

        return rowIndex;
    }

    /**
     * Copies a managed object into a plain TripLocation, up to maxDepth. It returns null when
     * realmObject is null or currentDepth exceeds maxDepth, for example currentDepth 2 with
     * maxDepth 1. The cache records the smallest depth at which each source was copied: an entry
     * at minDepth 2 is returned as is for currentDepth 2 or 3, but for currentDepth 1 its object
     * is refilled and minDepth lowered to 1.
     */
    public static TripLocation createDetachedCopy(TripLocation realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        final TripLocation unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TripLocation();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (TripLocation) cachedObject.object;
            }
            unmanagedObject = (TripLocation) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        TripLocationRealmProxyInterface unmanagedTarget = (TripLocationRealmProxyInterface) unmanagedObject;
        TripLocationRealmProxyInterface realmSource = (TripLocationRealmProxyInterface) realmObject;
        
        // id can be set here because the target is a plain TripLocation created with new
        // TripLocation(), so this class's throwing realmSet$id is not the one called.
        unmanagedTarget.realmSet$id(realmSource.realmGet$id());
        unmanagedTarget.realmSet$deviceTripId(realmSource.realmGet$deviceTripId());
        unmanagedTarget.realmSet$GPSTimeMillis(realmSource.realmGet$GPSTimeMillis());
        unmanagedTarget.realmSet$systemTimeMillis(realmSource.realmGet$systemTimeMillis());
        unmanagedTarget.realmSet$monoTimeMillis(realmSource.realmGet$monoTimeMillis());
        unmanagedTarget.realmSet$longitude(realmSource.realmGet$longitude());
        unmanagedTarget.realmSet$latitude(realmSource.realmGet$latitude());
        unmanagedTarget.realmSet$satellitesInFix(realmSource.realmGet$satellitesInFix());
        unmanagedTarget.realmSet$accuracyInMeters(realmSource.realmGet$accuracyInMeters());
        unmanagedTarget.realmSet$speedInMetersPerSecond(realmSource.realmGet$speedInMetersPerSecond());
        unmanagedTarget.realmSet$NMEARMCString(realmSource.realmGet$NMEARMCString());
        
        return unmanagedObject;
    }

    /**
     * Overwrites every field of object1 except id with object2's values and returns object1. The
     * two are expected to share an id, as in copyOrUpdate, which finds object1's row by object2's
     * id.
     */
    static TripLocation update(Realm realm, TripLocation object1, TripLocation object2, Map<RealmModel, RealmObjectProxy> cache) {
        TripLocationRealmProxyInterface target = (TripLocationRealmProxyInterface) object1;
        TripLocationRealmProxyInterface source = (TripLocationRealmProxyInterface) object2;
        
        target.realmSet$deviceTripId(source.realmGet$deviceTripId());
        target.realmSet$GPSTimeMillis(source.realmGet$GPSTimeMillis());
        target.realmSet$systemTimeMillis(source.realmGet$systemTimeMillis());
        target.realmSet$monoTimeMillis(source.realmGet$monoTimeMillis());
        target.realmSet$longitude(source.realmGet$longitude());
        target.realmSet$latitude(source.realmGet$latitude());
        target.realmSet$satellitesInFix(source.realmGet$satellitesInFix());
        target.realmSet$accuracyInMeters(source.realmGet$accuracyInMeters());
        target.realmSet$speedInMetersPerSecond(source.realmGet$speedInMetersPerSecond());
        target.realmSet$NMEARMCString(source.realmGet$NMEARMCString());
        
        return object1;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm string from proxyState.a().h(), the table name and the row index, the
     * same three values equals compares, so equal proxies hash alike. The long index is folded by
     * XOR of its two halves: 4294967299 ^ 1 gives 4294967298, which narrows to 2.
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another TripLocationRealmProxy can be equal; a plain TripLocation with the same
        // field values is not, since identity here is the row, not the data.
        if (o == null || getClass() != o.getClass()) return false;

        TripLocationRealmProxy aTripLocation = (TripLocationRealmProxy)o;

        String path = proxyState.a().h();
        String otherPath = aTripLocation.proxyState.a().h();
        // Null-safe comparison: two null strings count as equal, while one null and one non-null
        // count as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().j();
        String otherTableName = aTripLocation.proxyState.b().b().j();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aTripLocation.proxyState.b().c()) return false;

        return true;
    }

    /**
     * The stored table name is the schema name "TripLocation" with a "class_" prefix.
     */
    public static String getTableName() {
        return "class_TripLocation";
    }

}
