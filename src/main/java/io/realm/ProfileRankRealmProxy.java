/*
 * Binds ProfileRank model objects to rows of a Realm table with five columns: the integer
 * dateInMillis and the optional customerGroup, type, value and date. Column indices are resolved
 * by name into ProfileRankColumnInfo, and every accessor reads or writes the row held by
 * proxyState at those indices, so p_() must set both fields before any getter or setter runs. The
 * static helpers move data between plain and stored objects. copyOrUpdate either overwrites an
 * existing row with the same key through updateValues or makes a new row through copy, insert
 * writes columns directly with native Table calls, and createDetachedCopy builds a plain object
 * from a stored one.
 */
package io.realm;

import com.zennevel.sdk.ProfileRank;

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
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The getters and setters with a 2 suffix, together with the plain setters, are the accessors
 * through which the static helpers and toString reach every field, whether the object is stored or
 * plain.
 */
@SuppressWarnings("all")
public class ProfileRankRealmProxy extends ProfileRank
        implements RealmObjectProxy, ProfileRankRealmProxyInterface {

    /**
     * Holds the column index of each ProfileRank property for one schema, so accessors do not look
     * up columns by name on every call.
     */
    static final class ProfileRankColumnInfo extends ColumnInfo {
        long dateInMillisIndex;
        long customerGroupIndex;
        long typeIndex;
        long valueIndex;
        long dateIndex;

        ProfileRankColumnInfo(OsSchemaInfo schemaInfo) {
            // The count passed here matches the five index fields assigned below.
            super(5);
            // Every index is resolved against the ProfileRank entry of the given schema, so the
            // indices stay valid only for tables that follow that schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ProfileRank");
            this.dateInMillisIndex = a("dateInMillis", objectSchemaInfo);
            this.customerGroupIndex = a("customerGroup", objectSchemaInfo);
            this.typeIndex = a("type", objectSchemaInfo);
            this.valueIndex = a("value", objectSchemaInfo);
            this.dateIndex = a("date", objectSchemaInfo);
        }

        /**
         * Copies all five indices field by field, so a new property needs a line here as well as
         * in the constructor, or the destination keeps a stale index.
         */
        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final ProfileRankColumnInfo srcInfo = (ProfileRankColumnInfo) src;
            final ProfileRankColumnInfo dstInfo = (ProfileRankColumnInfo) dst;
            dstInfo.dateInMillisIndex = srcInfo.dateInMillisIndex;
            dstInfo.customerGroupIndex = srcInfo.customerGroupIndex;
            dstInfo.typeIndex = srcInfo.typeIndex;
            dstInfo.valueIndex = srcInfo.valueIndex;
            dstInfo.dateIndex = srcInfo.dateIndex;
        }
    }

    /**
     * Both fields stay null until p_() runs, and every accessor dereferences them, so an accessor
     * called before p_() fails with a NullPointerException.
     */
    private ProfileRankColumnInfo columnInfo;
    private ProxyState<ProfileRank> proxyState;

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Lists the five property names in the same order as the schema and column info, wrapped so
     * callers cannot change the list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<>();
        fieldNames.add("dateInMillis");
        fieldNames.add("customerGroup");
        fieldNames.add("type");
        fieldNames.add("value");
        fieldNames.add("date");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    ProfileRankRealmProxy() {
        proxyState.f();
    }

    /**
     * Initialises the proxy at most once, because a second call returns at once and keeps the
     * first state. Otherwise it takes the column info and four further values from the context
     * object that BaseRealm.f supplies, so it must run while that context holds this object's
     * data, as copyOrUpdate arranges before creating a proxy.
     */
    @SuppressWarnings("cast")
    @Override
    public void p_() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
        this.columnInfo = (ProfileRankColumnInfo) context.c();
        this.proxyState = new ProxyState<ProfileRank>(this);
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    /**
     * Reads the dateInMillis column as a long, so the key is always present and never null.
     */
    @SuppressWarnings("cast")
    @Override
    public long getRowKey2() {
        proxyState.a().e();
        return (long) proxyState.b().f(columnInfo.dateInMillisIndex);
    }

    /**
     * When proxyState.e() is true the new key is dropped without error. Otherwise the method
     * always throws, so a stored key can only be set once, when its row is created in copy or
     * insert.
     */
    @Override
    public void setRowKey2(long value) {
        if (proxyState.e()) {
            // Ignoring silently.
            return;
        }

        proxyState.a().e();
        throw new RealmException("Primary key field 'dateInMillis' cannot be changed after object was created.");
    }

    /**
     * Returns the string stored in the customerGroup column. The getType2 and getValue2 getters
     * below follow the same pattern for their own columns.
     */
    @SuppressWarnings("cast")
    @Override
    public String getCustomerGroup2() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.customerGroupIndex);
    }

    /**
     * There are three paths. When proxyState.e() is true and proxyState.c() is false, the call
     * does nothing. When both are true, the method writes through the row's b() object, passing
     * the row's c() value and true. In all other cases it writes to the row directly. On the last
     * two paths, null goes through the overload or method that takes no value.
     */
    @Override
    public void setCustomerGroup(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.customerGroupIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.customerGroupIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.customerGroupIndex);
            return;
        }
        proxyState.b().a(columnInfo.customerGroupIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String getType2() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.typeIndex);
    }

    /**
     * Uses the same three paths as setCustomerGroup, applied to the type column.
     */
    @Override
    public void setType(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.typeIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.typeIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.typeIndex);
            return;
        }
        proxyState.b().a(columnInfo.typeIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String getValue2() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().k(columnInfo.valueIndex);
    }

    /**
     * Uses the same three paths as setCustomerGroup, applied to the value column.
     */
    @Override
    public void setValue(String value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.valueIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.valueIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.valueIndex);
            return;
        }
        proxyState.b().a(columnInfo.valueIndex, value);
    }

    /**
     * The date column is checked first, and when that check is true the getter returns null
     * instead of reading it, so a stored null date comes back as null.
     */
    @SuppressWarnings("cast")
    @Override
    public Date getDate2() {
        proxyState.a().e();
        if (proxyState.b().b(columnInfo.dateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.b().j(columnInfo.dateIndex);
    }

    /**
     * Uses the same three paths as the string setters, passing a Date to the non-null overloads.
     */
    @Override
    public void setDate2(Date value) {
        if (proxyState.e()) {
            if (!proxyState.c()) {
                return;
            }
            Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.dateIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.dateIndex, row.c(), value, true);
            return;
        }
        proxyState.a().e();
        if (value == null) {
            proxyState.b().c(columnInfo.dateIndex);
            return;
        }
        proxyState.b().a(columnInfo.dateIndex, value);
    }

    /**
     * dateInMillis is the only INTEGER property and the only one with all three flags true. Each
     * of the other four properties has all three flags false.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ProfileRank");
        builder.a("dateInMillis", RealmFieldType.INTEGER, true, true, true);
        builder.a("customerGroup", RealmFieldType.STRING, false, false, false);
        builder.a("type", RealmFieldType.STRING, false, false, false);
        builder.a("value", RealmFieldType.STRING, false, false, false);
        builder.a("date", RealmFieldType.DATE, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static ProfileRankColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ProfileRankColumnInfo(schemaInfo);
    }

    /**
     * The name is the class name with a class_ prefix, which gives "class_ProfileRank".
     */
    public static String getTableName() {
        return "class_ProfileRank";
    }

    /**
     * An object already stored in a Realm with the same h() value is returned unchanged, and one
     * stored on another thread is rejected. A cache hit returns the earlier result. With update
     * true, the key is searched in the column that table.d() returns. For example, if key 1700 is
     * found at index 3, a proxy is bound to row 3 and updateValues overwrites its four fields. If
     * the key is not found, the result is -1, realmIsChanged becomes false, and copy creates a new
     * row.
     */
    public static ProfileRank copyOrUpdate(Realm realm, ProfileRank object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        boolean realmIsChanged = update;
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy)object;
            if (realmObjectProxy.q_().a() != null) {
                BaseRealm otherRealm = realmObjectProxy.q_().a();
                if (otherRealm.c != realm.c) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.h().equals(realm.h())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.f.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ProfileRank) cachedRealmObject;
        }

        ProfileRank realmObject = null;

        if (update) {
            Table table = realm.b(ProfileRank.class);
            long rowKey2 = ((ProfileRankRealmProxyInterface) object).getRowKey2();
            long index = table.b(table.d(), rowKey2);
            if (index == -1L) {
                realmIsChanged = false;
            } else {
                // The context is filled only for the proxy constructor below, and the finally
                // block clears it even if construction throws.
                try {
                    objectContext.a(realm, table.f(index), realm.k().c(ProfileRank.class), false, Collections.<String> emptyList());
                    realmObject = new ProfileRankRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            }
        }

        return (realmIsChanged ? updateValues(realm, realmObject, object, cache) : copy(realm, object, update, cache));
    }

    /**
     * The new row is created with the source key, and the result is cached before the four other
     * fields are set. A cache hit returns the earlier copy without writing anything.
     */
    public static ProfileRank copy(Realm realm, ProfileRank newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ProfileRank) cachedRealmObject;
        }

        ProfileRankRealmProxyInterface unmanagedSource = (ProfileRankRealmProxyInterface) newObject;

        ProfileRank realmObject = realm.a(ProfileRank.class, unmanagedSource.getRowKey2(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);

        ProfileRankRealmProxyInterface managedCopy = (ProfileRankRealmProxyInterface) realmObject;

        managedCopy.setCustomerGroup(unmanagedSource.getCustomerGroup2());
        managedCopy.setType(unmanagedSource.getType2());
        managedCopy.setValue(unmanagedSource.getValue2());
        managedCopy.setDate2(unmanagedSource.getDate2());

        return realmObject;
    }

    /**
     * An object already stored in this Realm is not written again, and its existing row index is
     * returned. Otherwise a row is created for the key. The four fields are then written with the
     * native setters, null values become explicit nulls, and a date is stored as getTime()
     * milliseconds. The result is the row index, which is also recorded in the cache.
     */
    public static long insert(Realm realm, ProfileRank object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).q_().a() != null && ((RealmObjectProxy)object).q_().a().h().equals(realm.h())) {
            return ((RealmObjectProxy)object).q_().b().c();
        }
        Table table = realm.b(ProfileRank.class);
        long tableNativePtr = table.getNativePtr();
        ProfileRankColumnInfo columnInfo = (ProfileRankColumnInfo) realm.k().c(ProfileRank.class);
        long pkColumnIndex = table.d();
        ProfileRankRealmProxyInterface profileRankRealmProxyInterface = (ProfileRankRealmProxyInterface) object;
        Long primitiveKey = Long.valueOf(profileRankRealmProxyInterface.getRowKey2());

        // An existing row with the same key is rejected, so insert throws instead of changing
        // that row.
        long rowIndex = primitiveKey != null ? Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, profileRankRealmProxyInterface.getRowKey2()) : -1;
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, profileRankRealmProxyInterface.getRowKey2());
        } else {
            Table.throwDuplicatePrimaryKeyException(primitiveKey);
        }
        cache.put(object, rowIndex);
        String realmGet$customerGroup = profileRankRealmProxyInterface.getCustomerGroup2();
        if (realmGet$customerGroup != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerGroupIndex, rowIndex, realmGet$customerGroup, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerGroupIndex, rowIndex, false);
        }
        String realmGet$type = profileRankRealmProxyInterface.getType2();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$value = profileRankRealmProxyInterface.getValue2();
        if (realmGet$value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valueIndex, rowIndex, realmGet$value, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valueIndex, rowIndex, false);
        }
        Date realmGet$date = profileRankRealmProxyInterface.getDate2();
        if (realmGet$date != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateIndex, rowIndex, realmGet$date.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Returns null once currentDepth exceeds maxDepth, so with maxDepth 0 a call at depth 1 yields
     * null. A cached object first reached at depth 2 and met again at depth 3 is returned as it
     * is. If it is met again at depth 1, it is refilled and its depth lowered to 1.
     */
    public static ProfileRank createDetachedCopy(ProfileRank realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached and update if needed
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ProfileRank unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ProfileRank();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth
            if (currentDepth >= cachedObject.a) {
                return (ProfileRank) cachedObject.b;
            } else {
                unmanagedObject = (ProfileRank) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        // All five fields are copied, including the key. On the plain object this setter is the
        // ProfileRank one, not the proxy override that throws.
        ProfileRankRealmProxyInterface unmanagedCopy = (ProfileRankRealmProxyInterface) unmanagedObject;
        ProfileRankRealmProxyInterface realmSource = (ProfileRankRealmProxyInterface) realmObject;

        // Deep copy of rowKey2
        unmanagedCopy.setRowKey2(realmSource.getRowKey2());

        // Deep copy of customerGroup
        unmanagedCopy.setCustomerGroup(realmSource.getCustomerGroup2());

        // Deep copy of type
        unmanagedCopy.setType(realmSource.getType2());

        // Deep copy of value
        unmanagedCopy.setValue(realmSource.getValue2());

        // Deep copy of date
        unmanagedCopy.setDate2(realmSource.getDate2());

        return unmanagedObject;
    }

    /**
     * Overwrites only the four non-key fields of the stored object with the source values. The key
     * is left as it is, because it already matches.
     */
    static ProfileRank updateValues(Realm realm, ProfileRank realmObject, ProfileRank newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ProfileRankRealmProxyInterface realmObjectCopy = (ProfileRankRealmProxyInterface) realmObject;
        ProfileRankRealmProxyInterface newObjectCopy = (ProfileRankRealmProxyInterface) newObject;

        realmObjectCopy.setCustomerGroup(newObjectCopy.getCustomerGroup2());
        realmObjectCopy.setType(newObjectCopy.getType2());
        realmObjectCopy.setValue(newObjectCopy.getValue2());
        realmObjectCopy.setDate2(newObjectCopy.getDate2());
        return realmObject;
    }

    /**
     * Reports "Invalid object" when RealmObject.b(this) is false. Otherwise it gives, for example,
     * "ProfileRank = proxy[{dateInMillis:5},{customerGroup:null},{type:a},{value:b},{date:null}]".
     * Each non-null string or date is read twice, once for the check and once to append it.
     */
    @Override
    public String toString() {
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProfileRank = proxy[");
        stringBuilder.append("{dateInMillis:");
        stringBuilder.append(getRowKey2());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerGroup:");
        stringBuilder.append(getCustomerGroup2() != null ? getCustomerGroup2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(getType2() != null ? getType2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(getValue2() != null ? getValue2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date:");
        stringBuilder.append(getDate2() != null ? getDate2() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state created by p_(), which is null before that call. copyOrUpdate and insert
     * use it to find which Realm holds an object.
     */
    @Override
    public ProxyState<?> q_() {
        return proxyState;
    }
}
