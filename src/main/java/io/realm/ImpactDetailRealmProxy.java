/*
 * Maps the ImpactDetail model onto a stored table with two float columns, an integer column and a
 * list of links to TripId objects, with no primary key. ImpactDetailColumnInfo resolves the column
 * indexes from the schema. The proxy's accessors read and write the current row through
 * proxyState, and the list is exposed as a RealmList built on first use over the row's OsList. The
 * static helpers copy objects into a Realm, insert them with native calls, or detach them. Each
 * helper passes the list items, with the same cache, to the matching TripIdRealmProxy helper, so a
 * TripId met twice is handled once.
 */
package io.realm;

import com.zennevel.drivekit.trip.ImpactDetail;
import com.zennevel.drivekit.trip.TripId;

import io.realm.ColumnInfo;
import io.realm.internal.OsList;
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
public class ImpactDetailRealmProxy extends ImpactDetail
        implements RealmObjectProxy, ImpactDetailRealmProxyInterface {

    /**
     * Holds the column index of each of the four fields, looked up by name in the "ImpactDetail"
     * object schema.
     */
    static final class ImpactDetailColumnInfo extends ColumnInfo {
        long distanceIndex;
        long expertScoreIndex;
        long numberOfTripsIndex;
        long tripIdsCoveredIndex;

        ImpactDetailColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 given to super equals the number of lookups below; a new field needs both a
            // new lookup and a raised count.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ImpactDetail");
            this.distanceIndex = a("distance", objectSchemaInfo);
            this.expertScoreIndex = a("expertScore", objectSchemaInfo);
            this.numberOfTripsIndex = a("numberOfTrips", objectSchemaInfo);
            this.tripIdsCoveredIndex = a("tripIdsCovered", objectSchemaInfo);
        }

        /**
         * Copies all four indexes from src to dst; both must be ImpactDetailColumnInfo or the
         * casts throw ClassCastException.
         */
        @Override
        protected final void a(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ImpactDetailColumnInfo src = (ImpactDetailColumnInfo) rawSrc;
            final ImpactDetailColumnInfo dst = (ImpactDetailColumnInfo) rawDst;
            dst.distanceIndex = src.distanceIndex;
            dst.expertScoreIndex = src.expertScoreIndex;
            dst.numberOfTripsIndex = src.numberOfTripsIndex;
            dst.tripIdsCoveredIndex = src.tripIdsCoveredIndex;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Both this and proxyState stay null until realm$injectObjectContext fills them from the
     * context in BaseRealm.f.
     */
    private ImpactDetailColumnInfo columnInfo;
    private ProxyState<ImpactDetail> proxyState;
    /**
     * Holds the RealmList that getTripIdsCovered builds, so later calls on this proxy return the
     * same instance.
     */
    private RealmList<TripId> tripIdsCovered2;
    /**
     * Field names in the same order as the columns in createExpectedObjectSchemaInfo, wrapped so
     * the list cannot be changed.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("distance");
        fieldNames.add("expertScore");
        fieldNames.add("numberOfTrips");
        fieldNames.add("tripIdsCovered");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    ImpactDetailRealmProxy() {
        proxyState.f();
    }

    /**
     * Runs at most once per proxy; the proxyState null check makes repeated calls return early, so
     * the first context seen stays in place.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        this.columnInfo = (ImpactDetailColumnInfo) context.c();
        this.proxyState = new ProxyState<>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Calls proxyState.a().e(), then reads the column with h and returns it as float;
     * getExpertScore3 reads its column the same way.
     */
    @Override
    @SuppressWarnings("cast")
    public float getDistance4() {
        proxyState.a().e();
        return (float) proxyState.b().h(columnInfo.distanceIndex);
    }

    /**
     * The value is a primitive float, so there is no null check. When proxyState.e() is true, the
     * write goes through row.b() with the row key and a trailing true, and it is skipped when
     * proxyState.c() is false. Otherwise the value is written straight to the row after
     * proxyState.a().e().
     */
    @Override
    public void setDistance(float value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.distanceIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.distanceIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public float getExpertScore3() {
        proxyState.a().e();
        return (float) proxyState.b().h(columnInfo.expertScoreIndex);
    }

    /**
     * Follows the same two write paths as setDistance, for the expertScore column.
     */
    @Override
    public void setExpertScore(float value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.expertScoreIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.expertScoreIndex, value);
        }
    }

    /**
     * Reads the integer column with f and casts the result to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int getNumberOfTrips2() {
        proxyState.a().e();
        return (int) proxyState.b().f(columnInfo.numberOfTripsIndex);
    }

    /**
     * Follows the same two write paths as setDistance; an int needs no null check.
     */
    @Override
    public void setNumberOfTrips(int value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            row.b().a(columnInfo.numberOfTripsIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.numberOfTripsIndex, value);
        }
    }

    /**
     * The first call builds a RealmList of TripId over the row's OsList at tripIdsCoveredIndex,
     * tied to the same Realm, and stores it in tripIdsCovered2. Every later call returns that
     * stored instance without touching the row again.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<TripId> getTripIdsCovered() {
        proxyState.a().e();
        if (tripIdsCovered2 != null) {
            return tripIdsCovered2;
        } else {
            OsList osList = proxyState.b().n(columnInfo.tripIdsCoveredIndex);
            tripIdsCovered2 = new RealmList<TripId>(TripId.class, osList, proxyState.a());
            return tripIdsCovered2;
        }
    }

    @Override
    public void setTripIdsCovered(RealmList<TripId> value) {
        // When proxyState.e() is true, the call does nothing if proxyState.c() is false or if
        // proxyState.d() contains "tripIdsCovered".
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            if (proxyState.d().contains("tripIdsCovered")) {
                return;
            }
            // If value.a() is false, a new list is built in the same order. Null items and items
            // RealmObject.c accepts are kept as they are, and any other item is replaced by
            // realm.a(item). The caller's list is only read, never written.
            if (value != null && !value.a()) {
                Realm realm = (Realm) proxyState.a();
                RealmList<TripId> original = value;
                value = new RealmList<TripId>();
                for (TripId item : original) {
                    if (item == null || RealmObject.c(item)) {
                        value.a(item);
                    } else {
                        value.a(realm.a((TripId) item));
                    }
                }
            }
        }

        // links.a() runs before the null check, so it runs even for a null value, which then
        // returns with no items added.
        proxyState.a().e();
        OsList links = proxyState.b().n(columnInfo.tripIdsCoveredIndex);
        links.a();
        if (value == null) {
            return;
        }
        // Each element must pass both RealmObject.c and RealmObject.b and belong to the very same
        // Realm instance as this object, compared with != rather than equals. An element failing
        // either check stops the loop, after the earlier elements have already gone to links.b.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.c(linkedObject) && RealmObject.b(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().a() != proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.b(((RealmObjectProxy) linkedObject).realmGet$proxyState().b().c());
        }
    }

    /**
     * Declares distance and expertScore as FLOAT and numberOfTrips as INTEGER, each with only the
     * last flag true, and tripIdsCovered as a LIST column naming "TripId" as its element class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ImpactDetail");
        builder.a("distance", RealmFieldType.FLOAT, false, false, true);
        builder.a("expertScore", RealmFieldType.FLOAT, false, false, true);
        builder.a("numberOfTrips", RealmFieldType.INTEGER, false, false, true);
        builder.a("tripIdsCovered", RealmFieldType.LIST, "TripId");
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * The table name is the class name with a "class_" prefix.
     */
    public static String getTableName() {
        return "class_ImpactDetail";
    }

    public static ImpactDetailColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ImpactDetailColumnInfo(schemaInfo);
    }

    /**
     * Uses the same Realm and cache checks as a keyed proxy, but with no primary key there is no
     * row to look up, so everything else goes to copy. The update flag then matters only for the
     * TripId items that copy hands on.
     */
    public static ImpactDetail copyOrUpdate(Realm realm, ImpactDetail object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmProxy = (RealmObjectProxy) object;
            if (realmProxy.realmGet$proxyState().a() != null) {
                BaseRealm otherRealm = realmProxy.realmGet$proxyState().a();
                // An object whose Realm has a different c is rejected, per the message, as coming
                // from another thread; this check runs before the h() comparison.
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.h().equals(realm.h())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext contextInsert = (BaseRealm.RealmObjectContext) BaseRealm.f.get();
        RealmObjectProxy realmObject = cache.get(object);
        if (realmObject != null) {
            return (ImpactDetail) realmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Gets a fresh object from realm.a and caches it before any field is filled, then copies the
     * three numbers through the setters.
     */
    public static ImpactDetail copy(Realm realm, ImpactDetail newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ImpactDetail) cachedRealmObject;
        }

        // rejecting default values to avoid creating unexpected objects from RealmModel/RealmList fields
        ImpactDetail realmObject = (ImpactDetail) realm.a(ImpactDetail.class, false, Collections.emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        ImpactDetailRealmProxyInterface realmObjectSource = (ImpactDetailRealmProxyInterface) newObject;
        ImpactDetailRealmProxyInterface realmObjectCopy = (ImpactDetailRealmProxyInterface) realmObject;

        realmObjectCopy.setDistance(realmObjectSource.getDistance4());
        realmObjectCopy.setExpertScore(realmObjectSource.getExpertScore3());
        realmObjectCopy.setNumberOfTrips(realmObjectSource.getNumberOfTrips2());

        // The target list is cleared and refilled in source order. An item already in the cache,
        // such as a TripId seen earlier in this copy, reuses that copy. Any other item goes
        // through TripIdRealmProxy.copyOrUpdate with the same update flag and cache.
        RealmList<TripId> tripIdsCoveredList = realmObjectSource.getTripIdsCovered();
        if (tripIdsCoveredList != null) {
            RealmList<TripId> tripIdsCoveredRealmList = realmObjectCopy.getTripIdsCovered();
            tripIdsCoveredRealmList.clear();
            for (int i = 0; i < tripIdsCoveredList.size(); i++) {
                TripId tripIdsCoveredItem = tripIdsCoveredList.b(i);
                TripId cachetripIdsCovered = (TripId) cache.get(tripIdsCoveredItem);
                if (cachetripIdsCovered != null) {
                    tripIdsCoveredRealmList.a((TripId) cachetripIdsCovered);
                } else {
                    tripIdsCoveredRealmList.a(TripIdRealmProxy.copyOrUpdate(realm, (TripId) tripIdsCoveredItem, update, cache));
                }
            }
        }

        return realmObject;
    }

    /**
     * Creates a row with OsObject.createRow and caches its index, then writes the three numbers
     * natively. An object already in this Realm only returns its row key from b().c().
     */
    public static long insert(Realm realm, ImpactDetail object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().a() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().b().c();
        }
        Table table = realm.b(ImpactDetail.class);
        long tableNativePtr = table.getNativePtr();
        ImpactDetailColumnInfo columnInfo = (ImpactDetailColumnInfo) realm.k().c(ImpactDetail.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetFloat(tableNativePtr, columnInfo.distanceIndex, rowIndex, ((ImpactDetailRealmProxyInterface) object).getDistance4(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.expertScoreIndex, rowIndex, ((ImpactDetailRealmProxyInterface) object).getExpertScore3(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.numberOfTripsIndex, rowIndex, ((ImpactDetailRealmProxyInterface) object).getNumberOfTrips2(), false);

        // The OsList is opened on the new row, obtained from table.f(rowIndex), and
        // tripIdsCoveredOsList.a() is called before any item is added.
        OsList tripIdsCoveredOsList = new OsList(table.f(rowIndex), columnInfo.tripIdsCoveredIndex);
        tripIdsCoveredOsList.a();
        RealmList<TripId> tripIdsCoveredList = ((ImpactDetailRealmProxyInterface) object).getTripIdsCovered();
        if (tripIdsCoveredList != null) {
            // An item already in the cache adds its known row index, and any other item is first
            // inserted by TripIdRealmProxy.insert. For example, a TripId appearing twice is
            // inserted once and linked twice.
            for (TripId tripIdsCoveredItem : tripIdsCoveredList) {
                Long cacheItemIndextripIdsCovered = cache.get(tripIdsCoveredItem);
                if (cacheItemIndextripIdsCovered == null) {
                    cacheItemIndextripIdsCovered = TripIdRealmProxy.insert(realm, tripIdsCoveredItem, cache);
                }
                tripIdsCoveredOsList.b(cacheItemIndextripIdsCovered);
            }
        }

        return rowIndex;
    }

    /**
     * Builds a plain ImpactDetail, returning null past maxDepth or for null input. A cached entry
     * reached at the same or greater depth is returned as is; reached at a smaller depth, the same
     * object is reused with the lowered depth and its fields are filled again.
     */
    public static ImpactDetail createDetachedCopy(ImpactDetail realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ImpactDetail unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ImpactDetail();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.a) {
                return (ImpactDetail) cachedObject.b;
            }
            unmanagedObject = (ImpactDetail) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        ImpactDetailRealmProxyInterface unmanagedCopy = (ImpactDetailRealmProxyInterface) unmanagedObject;
        ImpactDetailRealmProxyInterface realmSource = (ImpactDetailRealmProxyInterface) realmObject;
        unmanagedCopy.setDistance(realmSource.getDistance4());
        unmanagedCopy.setExpertScore(realmSource.getExpertScore3());
        unmanagedCopy.setNumberOfTrips(realmSource.getNumberOfTrips2());

        // Deep copy of tripIdsCovered
        if (currentDepth == maxDepth) {
            unmanagedCopy.setTripIdsCovered(null);
        } else {
            RealmList<TripId> managedtripIdsCoveredList = realmSource.getTripIdsCovered();
            RealmList<TripId> unmanagedtripIdsCoveredList = new RealmList<TripId>();
            // The empty list is attached first and filled afterwards, so the copy ends up with the
            // same list the loop fills.
            unmanagedCopy.setTripIdsCovered(unmanagedtripIdsCoveredList);
            // Each item is detached one level deeper with the same cache, so a TripId shared by
            // several entries is detached only once.
            int nextDepth = currentDepth + 1;
            int size = managedtripIdsCoveredList.size();
            for (int i = 0; i < size; i++) {
                TripId item = TripIdRealmProxy.createDetachedCopy(managedtripIdsCoveredList.b(i), nextDepth, maxDepth, cache);
                unmanagedtripIdsCoveredList.a(item);
            }
        }

        return unmanagedObject;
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
