/*
 * Maps the ProfileSnapshot model onto the table class_ProfileSnapshot, which has two float
 * columns, two date columns that take null, an integer column and a list of TripId links. The
 * nested column-info class looks up each column index by name once, and every accessor reads or
 * writes the row held by proxyState at those indices. p_ fills columnInfo and proxyState from the
 * context in BaseRealm.f, so the accessors need it to have run first. The static
 * copyOrUpdate/copy, insert and createDetachedCopy move data between plain objects and rows, and
 * each passes an identity cache into the nested TripId calls so an object reached twice maps to
 * one target.
 */
package io.realm;

import com.zennevel.drivekit.trip.ProfileSnapshot;
import com.zennevel.drivekit.trip.TripId;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Proxy subclass that replaces the model's plain fields with row-backed accessors, and also serves
 * as the home of the static helpers that copy, insert and detach ProfileSnapshot data.
 */
public class ProfileSnapshotRealmProxy extends com.zennevel.drivekit.trip.ProfileSnapshot implements
        RealmObjectProxy, ProfileSnapshotRealmProxyInterface {

    /**
     * Holds one column index per persisted field. Adding a field means adding an index here, a
     * lookup in the constructor, a line in the copy method, a builder entry and a name in
     * fieldNames.
     */
    static final class ProfileSnapshotColumnInfo extends ColumnInfo {
        long expertScoreIndex;
        long startDateIndex;
        long endDateIndex;
        long profileDistanceIndex;
        long tripIdsCoveredIndex;
        long tripCountIndex;

        ProfileSnapshotColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 passed to the superclass matches the six index fields below and has to change
            // whenever a column is added or removed.
            super(6);
            // The schema is looked up by the model name ProfileSnapshot, not by the class_ table
            // name returned from getTableName.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ProfileSnapshot");
            this.expertScoreIndex = a("expertScore", objectSchemaInfo);
            this.startDateIndex = a("startDate", objectSchemaInfo);
            this.endDateIndex = a("endDate", objectSchemaInfo);
            this.profileDistanceIndex = a("profileDistance", objectSchemaInfo);
            this.tripIdsCoveredIndex = a("tripIdsCovered", objectSchemaInfo);
            this.tripCountIndex = a("tripCount", objectSchemaInfo);
        }

        /**
         * Copies all six indices from src into dst, so dst ends up resolving the same columns as
         * src. Both arguments must really be ProfileSnapshotColumnInfo, or the casts throw
         * ClassCastException.
         */
        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final ProfileSnapshotColumnInfo srcInfo = (ProfileSnapshotColumnInfo) src;
            final ProfileSnapshotColumnInfo dstInfo = (ProfileSnapshotColumnInfo) dst;
            dstInfo.expertScoreIndex = srcInfo.expertScoreIndex;
            dstInfo.startDateIndex = srcInfo.startDateIndex;
            dstInfo.endDateIndex = srcInfo.endDateIndex;
            dstInfo.profileDistanceIndex = srcInfo.profileDistanceIndex;
            dstInfo.tripIdsCoveredIndex = srcInfo.tripIdsCoveredIndex;
            dstInfo.tripCountIndex = srcInfo.tripCountIndex;
        }
    }

    /**
     * Assigned only in p_, from the context's column info. Until then every accessor that reads an
     * index from it fails.
     */
    private ProfileSnapshotColumnInfo columnInfo;
    private ProxyState<com.zennevel.drivekit.trip.ProfileSnapshot> proxyState;
    /**
     * Built on the first getTripIdsCovered call and reused afterwards, so repeated calls on one
     * proxy return the same RealmList instance.
     */
    private RealmList<com.zennevel.drivekit.trip.TripId> tripIdsCoveredRealmList;
    /**
     * Built once when the class loads, by the builder method further down, and returned unchanged
     * by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    // Names of the persisted fields of the model.
    private static final List<String> fieldNames;

    static {
        // Same order as the builder entries in createExpectedObjectSchemaInfo. The list is wrapped
        // so callers cannot change it.
        List<String> names = new ArrayList<>();
        names.add("expertScore");
        names.add("startDate");
        names.add("endDate");
        names.add("profileDistance");
        names.add("tripIdsCovered");
        names.add("tripCount");
        fieldNames = Collections.unmodifiableList(names);
    }

    ProfileSnapshotRealmProxy() {
        proxyState.f();
    }

    /**
     * Sets the proxy up once. A second call returns at once, so the first context's column info
     * and state are kept. The context's c() is cast to this model's column info, so a context
     * prepared for another model fails here with ClassCastException.
     */
    @Override
    public void p_() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext contextScope = BaseRealm.f.get();
        this.columnInfo = (ProfileSnapshotColumnInfo) contextScope.c();
        this.proxyState = new ProxyState<com.zennevel.drivekit.trip.ProfileSnapshot>(this);
        proxyState.a(contextScope.a());
        proxyState.a(contextScope.b());
        proxyState.a(contextScope.d());
        proxyState.a(contextScope.e());
    }

    @Override
    @SuppressWarnings("cast")
    public float getExpertScore() {
        // Every accessor calls proxyState.a().e() before touching the row. Keep that call first
        // when adding fields, so it runs before any column is read.
        proxyState.a().e();
        // The row value read at the expertScore index is narrowed to float by the cast before it
        // is returned.
        return (float) proxyState.b().h(columnInfo.expertScoreIndex);
    }

    @Override
    public void setExpertScore(float value) {
        // There are two write paths. When proxyState.e() is true, the write goes through the row's
        // table with a trailing true, and it is dropped with no error if proxyState.c() is false.
        // Otherwise a().e() runs and the value is set on the row directly.
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.expertScoreIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.expertScoreIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Date getStartDate() {
        proxyState.a().e();
        // A column for which the row's b check is true comes back as null without j being read.
        // Any other value is cast to Date.
        if (proxyState.b().b(columnInfo.startDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.b().j(columnInfo.startDateIndex);
    }

    @Override
    public void setStartDate(Date value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            // null and non-null take different calls: a three-argument table call or the row's
            // c(index) for null, and a call that carries the Date for a real value.
            if (value == null) {
                row.b().a(columnInfo.startDateIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.startDateIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.startDateIndex);
            } else {
                proxyState.b().a(columnInfo.startDateIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Date getEndDate() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.endDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.b().j(columnInfo.endDateIndex);
    }

    @Override
    public void setEndDate(Date value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            // Same null/non-null split as setStartDate, applied to the endDate column.
            if (value == null) {
                row.b().a(columnInfo.endDateIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.endDateIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().c(columnInfo.endDateIndex);
            } else {
                proxyState.b().a(columnInfo.endDateIndex, value);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public float getProfileDistance() {
        proxyState.a().e();
        // Same pattern as getExpertScore: the value at the profileDistance index is cast to float.
        return (float) proxyState.b().h(columnInfo.profileDistanceIndex);
    }

    @Override
    public void setProfileDistance(float value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.profileDistanceIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.profileDistanceIndex, value);
        }
    }

    @Override
    public RealmList<com.zennevel.drivekit.trip.TripId> getTripIdsCovered() {
        proxyState.a().e();
        // use the cached value if available
        if (tripIdsCoveredRealmList != null) {
            return tripIdsCoveredRealmList;
        } else {
            // On the first call the row's list at this column is wrapped as a RealmList of TripId
            // tied to the proxy's realm, and the wrapper is then stored in
            // tripIdsCoveredRealmList.
            OsList osList = proxyState.b().n(columnInfo.tripIdsCoveredIndex);
            tripIdsCoveredRealmList = new RealmList<com.zennevel.drivekit.trip.TripId>(com.zennevel.drivekit.trip.TripId.class, osList, proxyState.a());
            return tripIdsCoveredRealmList;
        }
    }

    @Override
    public void setTripIdsCovered(RealmList<com.zennevel.drivekit.trip.TripId> value) {
        // Replaces the linked TripIds with the elements of value, in order. value may be null, and
        // the elements may be managed or, on the e() path only, unmanaged.
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            // If proxyState.d() names this field, the whole call returns here and no list change
            // is made.
            if (proxyState.d().contains("tripIdsCovered")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if ((value != null) && !value.a()) {
                final Realm realm = (Realm) proxyState.a();
                final RealmList<com.zennevel.drivekit.trip.TripId> oldList = value;
                // A new RealmList is built, so the caller's list object is left untouched. null
                // elements and elements that pass RealmObject.c are kept as they are, and all
                // others are replaced by what realm.a returns for them.
                value = new RealmList<com.zennevel.drivekit.trip.TripId>();
                for (com.zennevel.drivekit.trip.TripId tripId : oldList) {
                    if (tripId == null || RealmObject.c(tripId)) {
                        value.a(tripId);
                    } else {
                        value.a(realm.a(tripId));
                    }
                }
            }
        }

        // Both write paths meet here. osList.a() runs on the row's list before the null check, so
        // a null value still reaches that call and then adds nothing.
        proxyState.a().e();
        OsList osList = proxyState.b().n(columnInfo.tripIdsCoveredIndex);
        osList.a();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Each element must pass both RealmObject.c and RealmObject.b and come from the same
            // realm instance as this proxy. Otherwise IllegalArgumentException is thrown, and the
            // elements checked before the bad one have already been passed to osList.b.
            if (!(RealmObject.c(linkedObject) && RealmObject.b(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).q_().a() != proxyState.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // The list stores each element's row index, taken from its own proxy state, not the
            // Java object itself.
            osList.b(((RealmObjectProxy) linkedObject).q_().b().c());
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int getTripCount() {
        proxyState.a().e();
        // The value at the tripCount index is cast to int before it is returned.
        return (int) proxyState.b().f(columnInfo.tripCountIndex);
    }

    @Override
    public void setTripCount(int value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.tripCountIndex, row.c(), value, true);
        } else {
            proxyState.a().e();
            proxyState.b().a(columnInfo.tripCountIndex, value);
        }
    }

    /**
     * Declares the schema this proxy expects. The three columns behind primitive getters pass true
     * as the final flag, and the two date columns, whose setters accept null, pass false.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ProfileSnapshot");
        builder.a("expertScore", RealmFieldType.FLOAT, false, false, true);
        builder.a("startDate", RealmFieldType.DATE, false, false, false);
        builder.a("endDate", RealmFieldType.DATE, false, false, false);
        builder.a("profileDistance", RealmFieldType.FLOAT, false, false, true);
        // The list column refers to its target by the model name TripId.
        builder.a("tripIdsCovered", RealmFieldType.LIST, "TripId");
        builder.a("tripCount", RealmFieldType.INTEGER, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ProfileSnapshotColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProfileSnapshotColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        // The table name is the model name with the class_ prefix.
        return "class_ProfileSnapshot";
    }

    /**
     * If object is already a proxy of a realm that matches realm on h(), it is returned as is. If
     * its realm's c differs from the target's, IllegalArgumentException is thrown. Otherwise the
     * cache is checked before copy runs.
     */
    public static com.zennevel.drivekit.trip.ProfileSnapshot copyOrUpdate(Realm realm, com.zennevel.drivekit.trip.ProfileSnapshot object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            final BaseRealm realm1 = cachedRealmObject.q_().a();
            // A proxy whose state has no realm is handled like an unmanaged object and falls
            // through to the cache and copy path.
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
        // A source object copied earlier in this operation returns its earlier copy, so shared
        // references keep pointing at one target.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProfileSnapshot) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a fresh object in realm and copies every field from newObject through the proxy
     * interface. update is only passed on to the nested TripId copies.
     */
    public static com.zennevel.drivekit.trip.ProfileSnapshot copy(Realm realm, com.zennevel.drivekit.trip.ProfileSnapshot newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProfileSnapshot) cachedRealmObject;
        } else {
            final com.zennevel.drivekit.trip.ProfileSnapshot realmObject = realm.a(ProfileSnapshot.class, false, Collections.<String>emptyList());
            // The new object is cached before any field is copied, so a path through
            // tripIdsCovered that leads back to newObject finds this copy and does not start a
            // second one.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ProfileSnapshotRealmProxyInterface realmObjectSource = (ProfileSnapshotRealmProxyInterface) newObject;
            ProfileSnapshotRealmProxyInterface realmObjectCopy = (ProfileSnapshotRealmProxyInterface) realmObject;

            realmObjectCopy.setExpertScore(realmObjectSource.getExpertScore());

            realmObjectCopy.setStartDate(realmObjectSource.getStartDate());

            realmObjectCopy.setEndDate(realmObjectSource.getEndDate());

            realmObjectCopy.setProfileDistance(realmObjectSource.getProfileDistance());

            final RealmList<com.zennevel.drivekit.trip.TripId> tripIdsCoveredList = realmObjectSource.getTripIdsCovered();
            // A null source list leaves the new object's list untouched. Otherwise the target list
            // is cleared and refilled in source order.
            if (tripIdsCoveredList != null) {
                RealmList<com.zennevel.drivekit.trip.TripId> tripIdsCoveredRealmList = realmObjectCopy.getTripIdsCovered();
                tripIdsCoveredRealmList.clear();
                for (int i = 0, size = tripIdsCoveredList.size(); i < size; i++) {
                    com.zennevel.drivekit.trip.TripId item = tripIdsCoveredList.b(i);
                    // Each item is looked up in the cache first. For example, a TripId listed
                    // twice is copied by TripIdRealmProxy.copyOrUpdate the first time, and the
                    // second entry reuses that copy.
                    com.zennevel.drivekit.trip.TripId cacheItem = (com.zennevel.drivekit.trip.TripId) cache.get(item);
                    if (cacheItem != null) {
                        tripIdsCoveredRealmList.a(cacheItem);
                    } else {
                        tripIdsCoveredRealmList.a(TripIdRealmProxy.copyOrUpdate(realm, item, update, cache));
                    }
                }
            }

            realmObjectCopy.setTripCount(realmObjectSource.getTripCount());

            return realmObject;
        }
    }

    /**
     * Writes object into a new row through the native table setters and returns its row index. If
     * object is already a proxy in a realm that matches on h(), its existing row index is returned
     * and nothing is written.
     */
    public static long insert(Realm realm, com.zennevel.drivekit.trip.ProfileSnapshot object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).q_().a() != null && ((RealmObjectProxy) object).q_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy) object).q_().b().c();
        }
        Table table = realm.b(ProfileSnapshot.class);
        long tableNativePtr = table.getNativePtr();
        ProfileSnapshotColumnInfo columnInfo = (ProfileSnapshotColumnInfo) realm.k().c(ProfileSnapshot.class);
        long rowIndex = OsObject.createRow(table);
        // The row is recorded before the fields are written, so nested inserts that reach this
        // object again reuse rowIndex.
        cache.put(object, rowIndex);
        ProfileSnapshotRealmProxyInterface objectRealmProxy = (ProfileSnapshotRealmProxyInterface) object;
        Table.nativeSetFloat(tableNativePtr, columnInfo.expertScoreIndex, rowIndex, objectRealmProxy.getExpertScore(), false);

        Date date = objectRealmProxy.getStartDate();
        if (date != null) {
            // Dates are stored as their getTime() milliseconds, and a null date stores a null in
            // its column.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex, false);
        }
        date = objectRealmProxy.getEndDate();
        if (date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, rowIndex, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.profileDistanceIndex, rowIndex, objectRealmProxy.getProfileDistance(), false);

        // The list is opened on the new row's object at the tripIdsCovered column, and osList.a()
        // runs on it before any links are added.
        OsList tripIdsCoveredOsList = new OsList(table.f(rowIndex), columnInfo.tripIdsCoveredIndex);
        tripIdsCoveredOsList.a();
        RealmList<com.zennevel.drivekit.trip.TripId> tripIdsCoveredList = objectRealmProxy.getTripIdsCovered();
        if (tripIdsCoveredList != null) {
            for (com.zennevel.drivekit.trip.TripId tripIdsCoveredItem : tripIdsCoveredList) {
                // Each TripId already inserted during this call reuses its cached row. For
                // example, a list [t, t] calls TripIdRealmProxy.insert once and links the same row
                // index twice.
                Long cacheItemIndextripIdsCovered = cache.get(tripIdsCoveredItem);
                if (cacheItemIndextripIdsCovered == null) {
                    cacheItemIndextripIdsCovered = TripIdRealmProxy.insert(realm, tripIdsCoveredItem, cache);
                }
                tripIdsCoveredOsList.b(cacheItemIndextripIdsCovered);
            }
        }

        // tripCount is written through the long setter, with the int widened to long.
        Table.nativeSetLong(tableNativePtr, columnInfo.tripCountIndex, rowIndex, objectRealmProxy.getTripCount(), false);
        return rowIndex;
    }

    /**
     * Builds an unmanaged ProfileSnapshot from a managed one, following links down to maxDepth.
     * null input, or currentDepth above maxDepth, gives null. The cache maps each source to its
     * copy and the depth in entry a, so one source yields one copy.
     */
    public static com.zennevel.drivekit.trip.ProfileSnapshot createDetachedCopy(com.zennevel.drivekit.trip.ProfileSnapshot realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.zennevel.drivekit.trip.ProfileSnapshot unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.zennevel.drivekit.trip.ProfileSnapshot();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy cached at a depth no greater than currentDepth is returned as it is. One
            // cached deeper is refilled at the shallower depth. For example, first reached at
            // depth 2 with maxDepth 2, its list was null. Reached again at depth 0, a becomes 0
            // and the list is filled.
            if (currentDepth >= cachedObject.a) {
                return (com.zennevel.drivekit.trip.ProfileSnapshot) cachedObject.b;
            } else {
                unmanagedObject = (com.zennevel.drivekit.trip.ProfileSnapshot) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        ProfileSnapshotRealmProxyInterface unmanagedCopy = (ProfileSnapshotRealmProxyInterface) unmanagedObject;
        ProfileSnapshotRealmProxyInterface realmSource = (ProfileSnapshotRealmProxyInterface) realmObject;
        unmanagedCopy.setExpertScore(realmSource.getExpertScore());
        unmanagedCopy.setStartDate(realmSource.getStartDate());
        unmanagedCopy.setEndDate(realmSource.getEndDate());
        unmanagedCopy.setProfileDistance(realmSource.getProfileDistance());
        // At the depth limit the list is set to null rather than left empty, so the copy shows
        // that links were cut off.
        if (currentDepth == maxDepth) {
            unmanagedCopy.setTripIdsCovered(null);
        } else {
            RealmList<com.zennevel.drivekit.trip.TripId> managedtripIdsCoveredList = realmSource.getTripIdsCovered();
            RealmList<com.zennevel.drivekit.trip.TripId> unmanagedtripIdsCoveredList = new RealmList<com.zennevel.drivekit.trip.TripId>();
            // The empty list is attached to the copy before it is filled, and items are added to
            // that same object afterwards.
            unmanagedCopy.setTripIdsCovered(unmanagedtripIdsCoveredList);
            int nextDepth = currentDepth + 1;
            int size = managedtripIdsCoveredList.size();
            for (int i = 0; i < size; i++) {
                // Each item is copied one level deeper and shares the same cache, so a TripId
                // reached by several paths becomes a single unmanaged copy.
                com.zennevel.drivekit.trip.TripId item = TripIdRealmProxy.createDetachedCopy(managedtripIdsCoveredList.b(i), nextDepth, maxDepth, cache);
                unmanagedtripIdsCoveredList.a(item);
            }
        }
        unmanagedCopy.setTripCount(realmSource.getTripCount());
        return unmanagedObject;
    }

    @Override
    public ProxyState<?> q_() {
        return proxyState;
    }

}
