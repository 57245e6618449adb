/*
 * Maps a ProfileDistanceInPeriods model object onto one row of the Realm table
 * class_ProfileDistanceInPeriods, keyed by the long dateInMillis. The nested column-info class
 * resolves each field's column index by name from the live schema. realm$injectObjectContext
 * copies that info, together with the realm and row from the shared object context, into
 * proxyState, which every getter and setter then uses. The static helpers copyOrUpdate, copy,
 * update, insert and createDetachedCopy move field values between unmanaged objects and managed
 * rows, and each uses a caller-owned cache map so that one source object yields one result. While
 * proxyState is under construction, setters write only if defaults are accepted, and the key
 * setter ignores its value.
 */
package io.realm;

import com.zennevel.sdk.ProfileDistanceInPeriods;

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

public class ProfileDistanceInPeriodsRealmProxy extends ProfileDistanceInPeriods
    implements RealmObjectProxy, ProfileDistanceInPeriodsRealmProxyInterface {

    /**
     * Holds the column index of each of the five persisted fields, looked up once by field name
     * from the object schema so that accessors never resolve names per call.
     */
    static final class ProfileDistanceInPeriodsColumnInfo extends ColumnInfo {
        long dateInMillisIndex;
        long dateIndex;
        long effectivePeriodIndex;
        long tripCountIndex;
        long distanceIndex;

        ProfileDistanceInPeriodsColumnInfo(OsSchemaInfo schemaInfo) {
            // The 5 passed to ColumnInfo matches the five addColumnDetails calls below; adding a
            // field means changing both.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProfileDistanceInPeriods");
            this.dateInMillisIndex = addColumnDetails("dateInMillis", objectSchemaInfo);
            this.dateIndex = addColumnDetails("date", objectSchemaInfo);
            this.effectivePeriodIndex = addColumnDetails("effectivePeriod", objectSchemaInfo);
            this.tripCountIndex = addColumnDetails("tripCount", objectSchemaInfo);
            this.distanceIndex = addColumnDetails("distance", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProfileDistanceInPeriodsColumnInfo src = (ProfileDistanceInPeriodsColumnInfo) rawSrc;
            final ProfileDistanceInPeriodsColumnInfo dst = (ProfileDistanceInPeriodsColumnInfo) rawDst;
            dst.dateInMillisIndex = src.dateInMillisIndex;
            dst.dateIndex = src.dateIndex;
            dst.effectivePeriodIndex = src.effectivePeriodIndex;
            dst.tripCountIndex = src.tripCountIndex;
            dst.distanceIndex = src.distanceIndex;
        }
    }

    /**
     * Built once when the class loads, by the builder method below; getExpectedObjectSchemaInfo
     * hands out this shared instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Field names in schema order, wrapped read-only so callers cannot add or remove entries.
     */
    private static final List<String> FIELD_NAMES;

    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("dateInMillis");
        fieldNames.add("date");
        fieldNames.add("effectivePeriod");
        fieldNames.add("tripCount");
        fieldNames.add("distance");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Both fields are set only by realm$injectObjectContext, which must run before any accessor
     * because every accessor dereferences them.
     */
    private ProfileDistanceInPeriodsColumnInfo columnInfo;
    private ProxyState<ProfileDistanceInPeriods> proxyState;

    /**
     * Ending construction switches the setters from the under-construction path to direct row
     * writes; proxyState has to be injected before this body runs, or the call throws
     * NullPointerException.
     */
    ProfileDistanceInPeriodsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns early, so the first realm, row and column info are kept.
        if (this.proxyState != null) {
            return;
        }
        // The caller fills this context with context.set before constructing the proxy and clears
        // it afterwards, as copyOrUpdate does; its values are read once here and kept in
        // proxyState.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ProfileDistanceInPeriodsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$dateInMillis() {
        // Each accessor checks that the owning realm is still usable before it touches the row.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.dateInMillisIndex);
    }

    @Override
    public void realmSet$dateInMillis(long value) {
        // During construction the row already carries the key it was created with, so the passed
        // value is dropped.
        if (proxyState.isUnderConstruction()) {
            // The primary key may only be set while the object is under construction.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction any call throws, even one with the same value, because dateInMillis
        // is the table's primary key.
        throw new RealmException("Primary key field 'dateInMillis' cannot be changed after object was created.");
    }

    @Override
    public java.util.Date realmGet$date() {
        proxyState.getRealm$realm().checkIfValid();
        // The date column is nullable, so a null cell is reported as a null Date instead of being
        // read.
        if (proxyState.getRow$realm().isNull(columnInfo.dateIndex) == true) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.dateIndex);
    }

    @Override
    public void realmSet$date(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            // Values set during construction are written only when the context's
            // acceptDefaultValue flag is true; otherwise the call has no effect.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The under-construction path writes through the table by row index with a final
                // true flag, unlike the plain row setters used after construction.
                row.getTable().setNull(columnInfo.dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.dateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.dateIndex, (java.util.Date) value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$effectivePeriod() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer and the cast to int keeps only the low 32 bits, so a
        // stored 4294967297 reads back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.effectivePeriodIndex);
    }

    @Override
    public void realmSet$effectivePeriod(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.effectivePeriodIndex, row.getIndex(), value, true);
            return;
        }

        // After construction the value is written straight to the row, with no acceptDefaultValue
        // check.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.effectivePeriodIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$tripCount() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.tripCountIndex);
    }

    @Override
    public void realmSet$tripCount(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.tripCountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.tripCountIndex, value);
    }

    @Override
    public float realmGet$distance() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.distanceIndex);
    }

    @Override
    public void realmSet$distance(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.distanceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.distanceIndex, value);
    }

    /**
     * Describes the expected table: dateInMillis is an INTEGER primary key that is indexed and
     * required, date is an optional DATE, and effectivePeriod, tripCount and distance are required
     * numeric columns.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ProfileDistanceInPeriods");
        builder.addPersistedProperty("dateInMillis", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("date", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("effectivePeriod", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("tripCount", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("distance", RealmFieldType.FLOAT, false, false, true);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ProfileDistanceInPeriodsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProfileDistanceInPeriodsColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        // The stored table name is the class name with a class_ prefix.
        return "class_ProfileDistanceInPeriods";
    }

    @SuppressWarnings("cast")
    public static ProfileDistanceInPeriods copyOrUpdate(Realm realm, ProfileDistanceInPeriods object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object from the same realm file is returned unchanged, and one from a realm on
        // another thread is rejected; unmanaged objects and objects from other files fall through
        // to be copied.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cache lets a source object that is reached twice in one operation map to the same
        // managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProfileDistanceInPeriods) cachedRealmObject;
        }

        ProfileDistanceInPeriods realmObject = null;
        boolean canUpdate = update;
        // With update requested, an existing row is looked up by dateInMillis; for example, key
        // 1000 with no row gives rowIndex -1, so canUpdate becomes false and a plain copy is made.
        if (canUpdate) {
            Table table = realm.getTable(ProfileDistanceInPeriods.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, ((ProfileDistanceInPeriodsRealmProxyInterface) object).realmGet$dateInMillis());
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    // The context is filled only while the proxy constructor runs, so
                    // realm$injectObjectContext binds the proxy to the found row;
                    // acceptDefaultValue is false, and the finally block clears the context even
                    // if construction throws.
                    context.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ProfileDistanceInPeriods.class), false, Collections.<String> emptyList());
                    realmObject = new ProfileDistanceInPeriodsRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.clear();
                }
            }
        }

        // The update flag is passed through to copy, which does not use it.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static ProfileDistanceInPeriods copy(Realm realm, ProfileDistanceInPeriods newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProfileDistanceInPeriods) cachedRealmObject;
        }

        // The row is created with its key in one step, so the key never has to be set later;
        // acceptDefaultValue false makes setters called during construction do nothing, so the
        // values copied below are the ones stored.
        ProfileDistanceInPeriods realmObject = realm.createObjectInternal(ProfileDistanceInPeriods.class, ((ProfileDistanceInPeriodsRealmProxyInterface) newObject).realmGet$dateInMillis(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ProfileDistanceInPeriodsRealmProxyInterface realmObjectSource = (ProfileDistanceInPeriodsRealmProxyInterface) newObject;
        ProfileDistanceInPeriodsRealmProxyInterface realmObjectCopy = (ProfileDistanceInPeriodsRealmProxyInterface) realmObject;

        // The key is not copied here, since it was fixed when the row was created.
        realmObjectCopy.realmSet$date(realmObjectSource.realmGet$date());
        realmObjectCopy.realmSet$effectivePeriod(realmObjectSource.realmGet$effectivePeriod());
        realmObjectCopy.realmSet$tripCount(realmObjectSource.realmGet$tripCount());
        realmObjectCopy.realmSet$distance(realmObjectSource.realmGet$distance());
        return realmObject;
    }

    public static long insert(Realm realm, ProfileDistanceInPeriods object, Map<RealmModel, Long> cache) {
        // An object already managed by this realm file keeps its row: its index is returned and
        // nothing is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ProfileDistanceInPeriods.class);
        long tableNativePtr = table.getNativePtr();
        ProfileDistanceInPeriodsColumnInfo columnInfo = (ProfileDistanceInPeriodsColumnInfo) realm.getSchema().getColumnInfo(ProfileDistanceInPeriods.class);
        long pkColumnIndex = table.getPrimaryKey();
        ProfileDistanceInPeriodsRealmProxyInterface object_ = (ProfileDistanceInPeriodsRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = Long.valueOf(object_.realmGet$dateInMillis());
        if (primaryKeyValue != null) {
            // Searches the key column for this key; NO_MATCH means no row holds it yet.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_.realmGet$dateInMillis());
        }
        // A row with the same key is rejected, so insert throws instead of changing it.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, object_.realmGet$dateInMillis());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Maps the source object to its new row index for the caller.
        cache.put(object, rowIndex);

        java.util.Date realmGet$date = object_.realmGet$date();
        if (realmGet$date != null) {
            // Dates are stored as milliseconds since the epoch through getTime, and a null date
            // writes an explicit null.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
        }
        // These writes use the native table pointer directly and bypass the proxy setters, so no
        // construction or default-value checks apply.
        Table.nativeSetLong(tableNativePtr, columnInfo.effectivePeriodIndex, rowIndex, object_.realmGet$effectivePeriod(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.tripCountIndex, rowIndex, object_.realmGet$tripCount(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.distanceIndex, rowIndex, object_.realmGet$distance(), false);
        return rowIndex;
    }

    public static ProfileDistanceInPeriods createDetachedCopy(ProfileDistanceInPeriods realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past the depth limit or for null input; for example, currentDepth 3 with
        // maxDepth 2 yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProfileDistanceInPeriods unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ProfileDistanceInPeriods();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ProfileDistanceInPeriods) cachedObject.object;
            }
            // The object was cached at a deeper level, so the same unmanaged instance is refilled
            // and the shallower depth recorded; for example, cached at minDepth 2 and reached now
            // at 1, minDepth becomes 1.
            unmanagedObject = (ProfileDistanceInPeriods) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ProfileDistanceInPeriodsRealmProxyInterface unmanagedCopy = (ProfileDistanceInPeriodsRealmProxyInterface) unmanagedObject;
        ProfileDistanceInPeriodsRealmProxyInterface realmSource = (ProfileDistanceInPeriodsRealmProxyInterface) realmObject;
        // Unlike copy and update, this also copies the key, because the unmanaged object has no
        // row to supply it.
        unmanagedCopy.realmSet$dateInMillis(realmSource.realmGet$dateInMillis());
        unmanagedCopy.realmSet$date(realmSource.realmGet$date());
        unmanagedCopy.realmSet$effectivePeriod(realmSource.realmGet$effectivePeriod());
        unmanagedCopy.realmSet$tripCount(realmSource.realmGet$tripCount());
        unmanagedCopy.realmSet$distance(realmSource.realmGet$distance());

        return unmanagedObject;
    }

    /**
     * Overwrites only the non-key fields of an existing managed object from newObject; the key
     * already matches, because copyOrUpdate found this row by it.
     */
    static ProfileDistanceInPeriods update(Realm realm, ProfileDistanceInPeriods realmObject, ProfileDistanceInPeriods newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ProfileDistanceInPeriodsRealmProxyInterface realmObjectTarget = (ProfileDistanceInPeriodsRealmProxyInterface) realmObject;
        ProfileDistanceInPeriodsRealmProxyInterface realmObjectSource = (ProfileDistanceInPeriodsRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$date(realmObjectSource.realmGet$date());
        realmObjectTarget.realmSet$effectivePeriod(realmObjectSource.realmGet$effectivePeriod());
        realmObjectTarget.realmSet$tripCount(realmObjectSource.realmGet$tripCount());
        realmObjectTarget.realmSet$distance(realmObjectSource.realmGet$distance());
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Null until realm$injectObjectContext has run.
        return proxyState;
    }

}
