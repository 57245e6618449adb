/*
 * Maps a ProfileHistory model object onto one row of the Realm table class_ProfileHistory, keyed
 * by the long dateInMillis, with score, profileEndDate, distance and distanceUnits as the other
 * columns. The nested column-info class resolves each column index by name from the schema.
 * realm$injectObjectContext pulls that info, the realm and the row from the shared object context
 * into proxyState, which every accessor reads. The static copyOrUpdate, copy, update, insert and
 * createDetachedCopy helpers move values between unmanaged objects and managed rows through a
 * caller-supplied cache. Setters act differently while proxyState is under construction: the key
 * setter ignores its value, and the other setters write only if defaults are accepted.
 */
package io.realm;

import com.zennevel.sdk.ProfileHistory;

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

public class ProfileHistoryRealmProxy extends ProfileHistory
    implements RealmObjectProxy, ProfileHistoryRealmProxyInterface {

    /**
     * Caches the column index of each of the five persisted fields so that accessors can read and
     * write by index.
     */
    static final class ProfileHistoryColumnInfo extends ColumnInfo {
        long dateInMillisIndex;
        long scoreIndex;
        long profileEndDateIndex;
        long distanceIndex;
        long distanceUnitsIndex;

        ProfileHistoryColumnInfo(OsSchemaInfo schemaInfo) {
            // The count 5 matches the five addColumnDetails calls that follow, and both must
            // change together when a field is added.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ProfileHistory");
            this.dateInMillisIndex = addColumnDetails("dateInMillis", objectSchemaInfo);
            this.scoreIndex = addColumnDetails("score", objectSchemaInfo);
            this.profileEndDateIndex = addColumnDetails("profileEndDate", objectSchemaInfo);
            this.distanceIndex = addColumnDetails("distance", objectSchemaInfo);
            this.distanceUnitsIndex = addColumnDetails("distanceUnits", objectSchemaInfo);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ProfileHistoryColumnInfo src = (ProfileHistoryColumnInfo) rawSrc;
            final ProfileHistoryColumnInfo dst = (ProfileHistoryColumnInfo) rawDst;
            dst.dateInMillisIndex = src.dateInMillisIndex;
            dst.scoreIndex = src.scoreIndex;
            dst.profileEndDateIndex = src.profileEndDateIndex;
            dst.distanceIndex = src.distanceIndex;
            dst.distanceUnitsIndex = src.distanceUnitsIndex;
        }
    }

    /**
     * Created once at class load and shared through getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Field names in schema order, held in a read-only list.
     */
    private static final List<String> FIELD_NAMES;

    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("dateInMillis");
        fieldNames.add("score");
        fieldNames.add("profileEndDate");
        fieldNames.add("distance");
        fieldNames.add("distanceUnits");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Set only by realm$injectObjectContext; every accessor dereferences both, so injection must
     * come first.
     */
    private ProfileHistoryColumnInfo columnInfo;
    private ProxyState<ProfileHistory> proxyState;

    /**
     * Finishing construction makes later setter calls write to the row directly; proxyState must
     * already be injected, or this call throws NullPointerException.
     */
    ProfileHistoryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection happens once; later calls leave the existing binding alone.
        if (this.proxyState != null) {
            return;
        }
        // Reads the realm, row, column info and flags that the caller placed in the context just
        // before construction, as copyOrUpdate does.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ProfileHistoryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$dateInMillis() {
        // Validates the owning realm before each read.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.dateInMillisIndex);
    }

    @Override
    public void realmSet$dateInMillis(long value) {
        // The key comes from row creation, so a value set during construction is ignored.
        if (proxyState.isUnderConstruction()) {
            // The primary key may only be set while the object is under construction.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Any call after construction throws, because dateInMillis is the primary key and cannot
        // change.
        throw new RealmException("Primary key field 'dateInMillis' cannot be changed after object was created.");
    }

    @Override
    public float realmGet$score() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is a required FLOAT, so the value is read directly with no null check.
        return (float) proxyState.getRow$realm().getFloat(columnInfo.scoreIndex);
    }

    @Override
    public void realmSet$score(float value) {
        if (proxyState.isUnderConstruction()) {
            // While under construction the write happens only if the context accepted default
            // values; otherwise the call does nothing.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.scoreIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.scoreIndex, value);
    }

    @Override
    public java.util.Date realmGet$profileEndDate() {
        proxyState.getRealm$realm().checkIfValid();
        // profileEndDate is optional, so a null cell is returned as null before any date is read.
        if (proxyState.getRow$realm().isNull(columnInfo.profileEndDateIndex) == true) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.profileEndDateIndex);
    }

    @Override
    public void realmSet$profileEndDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null and non-null values take separate table calls, because the nullable column
            // stores null explicitly.
            if (value == null) {
                row.getTable().setNull(columnInfo.profileEndDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.profileEndDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.profileEndDateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.profileEndDateIndex, (java.util.Date) value);
        }
    }

    @Override
    public float realmGet$distance() {
        proxyState.getRealm$realm().checkIfValid();
        // distance is a required FLOAT here, unlike the optional distanceUnits string.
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

    @Override
    public String realmGet$distanceUnits() {
        proxyState.getRealm$realm().checkIfValid();
        // The string column is optional, so this can return null.
        return proxyState.getRow$realm().getString(columnInfo.distanceUnitsIndex);
    }

    @Override
    public void realmSet$distanceUnits(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null unit is stored as an explicit null instead of an empty string.
            if (value == null) {
                row.getTable().setNull(columnInfo.distanceUnitsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.distanceUnitsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.distanceUnitsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.distanceUnitsIndex, value);
        }
    }

    /**
     * Describes the expected table: dateInMillis is an INTEGER primary key that is indexed and
     * required, score and distance are required FLOATs, and profileEndDate and distanceUnits are
     * optional.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ProfileHistory");
        builder.addPersistedProperty("dateInMillis", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedProperty("score", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("profileEndDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("distance", RealmFieldType.FLOAT, false, false, true);
        builder.addPersistedProperty("distanceUnits", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ProfileHistoryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProfileHistoryColumnInfo(schemaInfo);
    }

    public static String getTableName() {
        // The table name is the class name prefixed with class_.
        return "class_ProfileHistory";
    }

    @SuppressWarnings("cast")
    public static ProfileHistory copyOrUpdate(Realm realm, ProfileHistory object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object already managed by the same realm file is returned as is, and one managed on
        // another thread throws IllegalArgumentException; anything else is copied or updated.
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
        // A source object already handled in this operation returns the managed object cached for
        // it.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProfileHistory) cachedRealmObject;
        }

        ProfileHistory realmObject = null;
        boolean canUpdate = update;
        // With update requested, the row is found by dateInMillis; for example, a key of 5000 with
        // no row gives -1, which turns canUpdate off so that a new row is created.
        if (canUpdate) {
            Table table = realm.getTable(ProfileHistory.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, ((ProfileHistoryRealmProxyInterface) object).realmGet$dateInMillis());
            if (rowIndex == -1) {
                canUpdate = false;
            } else {
                try {
                    // Filling the context just around the constructor binds the new proxy to the
                    // found row; acceptDefaultValue false stops construction-time writes, and the
                    // finally block always clears the context.
                    context.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ProfileHistory.class), false, Collections.<String> emptyList());
                    realmObject = new ProfileHistoryRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    context.clear();
                }
            }
        }

        // Both paths return a managed object, either the existing row updated in place or a newly
        // created one.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    public static ProfileHistory copy(Realm realm, ProfileHistory newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProfileHistory) cachedRealmObject;
        }

        // Creating the row with its key up front is why the key setter never writes; setters
        // called during the proxy's construction are dropped because acceptDefaultValue is false.
        ProfileHistory realmObject = realm.createObjectInternal(ProfileHistory.class, ((ProfileHistoryRealmProxyInterface) newObject).realmGet$dateInMillis(), false, Collections.<String>emptyList());
        // The new object is cached before its fields are filled, so a lookup during the copy
        // returns this same object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ProfileHistoryRealmProxyInterface realmObjectSource = (ProfileHistoryRealmProxyInterface) newObject;
        ProfileHistoryRealmProxyInterface realmObjectCopy = (ProfileHistoryRealmProxyInterface) realmObject;

        // Only the four non-key fields are copied, because the key was set at creation.
        realmObjectCopy.realmSet$score(realmObjectSource.realmGet$score());
        realmObjectCopy.realmSet$profileEndDate(realmObjectSource.realmGet$profileEndDate());
        realmObjectCopy.realmSet$distance(realmObjectSource.realmGet$distance());
        realmObjectCopy.realmSet$distanceUnits(realmObjectSource.realmGet$distanceUnits());
        return realmObject;
    }

    public static long insert(Realm realm, ProfileHistory object, Map<RealmModel, Long> cache) {
        // Objects already managed by this realm file return their current row index and cause no
        // writes.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ProfileHistory.class);
        long tableNativePtr = table.getNativePtr();
        ProfileHistoryColumnInfo columnInfo = (ProfileHistoryColumnInfo) realm.getSchema().getColumnInfo(ProfileHistory.class);
        long pkColumnIndex = table.getPrimaryKey();
        ProfileHistoryRealmProxyInterface object_ = (ProfileHistoryRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = Long.valueOf(object_.realmGet$dateInMillis());
        if (primaryKeyValue != null) {
            // Looks up the key in the primary-key column; NO_MATCH means no row uses it.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object_.realmGet$dateInMillis());
        }
        // An existing row with this key is rejected, so a repeated insert with the same key
        // throws instead of changing the stored row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, object_.realmGet$dateInMillis());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the source object's new row index in the caller's cache.
        cache.put(object, rowIndex);
        // Native setters write by table pointer and row index and bypass the proxy accessors
        // entirely.
        Table.nativeSetFloat(tableNativePtr, columnInfo.scoreIndex, rowIndex, object_.realmGet$score(), false);

        java.util.Date realmGet$profileEndDate = object_.realmGet$profileEndDate();
        if (realmGet$profileEndDate != null) {
            // The date is stored as epoch milliseconds from getTime, and a null date becomes an
            // explicit null.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.profileEndDateIndex, rowIndex, realmGet$profileEndDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.profileEndDateIndex, rowIndex, false);
        }
        Table.nativeSetFloat(tableNativePtr, columnInfo.distanceIndex, rowIndex, object_.realmGet$distance(), false);

        String realmGet$distanceUnits = object_.realmGet$distanceUnits();
        if (realmGet$distanceUnits != null) {
            // A non-null unit is stored as is, and a null unit becomes a null cell.
            Table.nativeSetString(tableNativePtr, columnInfo.distanceUnitsIndex, rowIndex, realmGet$distanceUnits, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.distanceUnitsIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static ProfileHistory createDetachedCopy(ProfileHistory realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Stops at the depth limit or on null input; for example, currentDepth 1 with maxDepth 0
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProfileHistory unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ProfileHistory();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ProfileHistory) cachedObject.object;
            }
            // An earlier visit was deeper, so the cached instance is refilled and minDepth
            // lowered; for example, cached at 3 and reached now at 2, minDepth becomes 2.
            unmanagedObject = (ProfileHistory) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ProfileHistoryRealmProxyInterface unmanagedCopy = (ProfileHistoryRealmProxyInterface) unmanagedObject;
        ProfileHistoryRealmProxyInterface realmSource = (ProfileHistoryRealmProxyInterface) realmObject;
        // The key is copied as well, since a detached object carries all of its values itself.
        unmanagedCopy.realmSet$dateInMillis(realmSource.realmGet$dateInMillis());
        unmanagedCopy.realmSet$score(realmSource.realmGet$score());
        unmanagedCopy.realmSet$profileEndDate(realmSource.realmGet$profileEndDate());
        unmanagedCopy.realmSet$distance(realmSource.realmGet$distance());
        unmanagedCopy.realmSet$distanceUnits(realmSource.realmGet$distanceUnits());

        return unmanagedObject;
    }

    /**
     * Refreshes the non-key fields of an existing managed object from newObject; the key is
     * untouched, because the row was matched by it.
     */
    static ProfileHistory update(Realm realm, ProfileHistory realmObject, ProfileHistory newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ProfileHistoryRealmProxyInterface realmObjectTarget = (ProfileHistoryRealmProxyInterface) realmObject;
        ProfileHistoryRealmProxyInterface realmObjectSource = (ProfileHistoryRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$score(realmObjectSource.realmGet$score());
        realmObjectTarget.realmSet$profileEndDate(realmObjectSource.realmGet$profileEndDate());
        realmObjectTarget.realmSet$distance(realmObjectSource.realmGet$distance());
        realmObjectTarget.realmSet$distanceUnits(realmObjectSource.realmGet$distanceUnits());
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns null until the object context has been injected.
        return proxyState;
    }

}
