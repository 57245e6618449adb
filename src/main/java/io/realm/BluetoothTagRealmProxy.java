/*
 * Maps the BluetoothTag model onto a Realm table with a string key column tagId, a string name and
 * two integer columns, lastSeen and batteryLevelPercentage. The schema description and the
 * column-index holder are built once for each schema. An instance gets its column info and
 * ProxyState from the context held in BaseRealm.f when p_ runs, and its getters and setters then
 * address cells by the cached indices. The static copyOrUpdate, copy, update and insert helpers
 * move plain objects into a Realm, keeping identity maps so that a source met twice maps to one
 * result. createDetachedCopy goes the other way, into a new BluetoothTag.
 */
package io.realm;

import com.zennevel.drivekit.user.BluetoothTag;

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

/**
 * Managed Realm proxy for {@link BluetoothTag}.
 */
public class BluetoothTagRealmProxy extends BluetoothTag
    implements BluetoothTagRealmProxyInterface, RealmObjectProxy {

  /**
   * This is built during class initialisation, ahead of the static block, and its column names
   * must match the names BluetoothTagColumnInfo looks up.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
  private static final List<String> FIELD_NAMES;

  static {
    List<String> fieldNames = new ArrayList<>();
    fieldNames.add("tagId");
    fieldNames.add("name");
    fieldNames.add("lastSeen");
    fieldNames.add("batteryLevelPercentage");
    // Wrapping the list makes any add or remove on FIELD_NAMES throw
    // UnsupportedOperationException; the order matches the schema builder below.
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * Holds the column index of each of the four fields for one schema, so the accessors never look
   * up a column by name on a read or write.
   */
  static final class BluetoothTagColumnInfo extends ColumnInfo {

    long tagIdIndex;
    long nameIndex;
    long lastSeenIndex;
    long batteryLevelPercentageIndex;

    BluetoothTagColumnInfo(OsSchemaInfo schemaInfo) {
      // The 4 equals the count of columns resolved below.
      super(4);
      // Each index comes from the field's name and the "BluetoothTag" object schema, not from a
      // fixed position.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("BluetoothTag");
      tagIdIndex = a("tagId", objectSchemaInfo);
      nameIndex = a("name", objectSchemaInfo);
      lastSeenIndex = a("lastSeen", objectSchemaInfo);
      batteryLevelPercentageIndex = a("batteryLevelPercentage", objectSchemaInfo);
    }

    @Override
    protected final void a(ColumnInfo src, ColumnInfo dest) {
      final BluetoothTagRealmProxy.BluetoothTagColumnInfo srcInfo = (BluetoothTagRealmProxy.BluetoothTagColumnInfo) src;
      final BluetoothTagRealmProxy.BluetoothTagColumnInfo dstInfo = (BluetoothTagRealmProxy.BluetoothTagColumnInfo) dest;
      dstInfo.tagIdIndex = srcInfo.tagIdIndex;
      dstInfo.nameIndex = srcInfo.nameIndex;
      dstInfo.lastSeenIndex = srcInfo.lastSeenIndex;
      dstInfo.batteryLevelPercentageIndex = srcInfo.batteryLevelPercentageIndex;
    }
  }

  /**
   * columnInfo and proxyState stay null until p_ runs, and every accessor dereferences both.
   */
  private BluetoothTagRealmProxy.BluetoothTagColumnInfo columnInfo;
  private ProxyState<BluetoothTag> proxyState;

  BluetoothTagRealmProxy() {
    proxyState.f();
  }

  @Override
  public void p_() {
    // Returns at once once proxyState is set, so repeated calls keep the first column info and
    // ProxyState.
    if (proxyState != null) {
      return;
    }
    // This is the same context object that copyOrUpdate hands the realm, table lookup result and
    // column info to, right before it constructs a proxy.
    final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
    // The cast fails with ClassCastException if the context holds column info of another class.
    columnInfo = (BluetoothTagColumnInfo) context.c();
    proxyState = new ProxyState<>(this);
    proxyState.a(context.a());
    proxyState.a(context.b());
    proxyState.a(context.d());
    proxyState.a(context.e());
  }

  @Override
  public String getTagId() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.tagIdIndex);
  }

  @Override
  public void setTagId(String value) {
    // When proxyState.e() is false, this always throws RealmException. When it is true, the method
    // returns without writing. The key is only set as the row is made, in copy and insert.
    if (!proxyState.e()) {
      // Primary Key cannot be changed after object was created.
      proxyState.a().e();
      throw new RealmException("Primary key field 'tagId' cannot be changed after object was created.");
    }
  }

  @Override
  public String getName() {
    proxyState.a().e();
    return proxyState.b().k(columnInfo.nameIndex);
  }

  @Override
  public void setName(String value) {
    // There are three outcomes. If e() is true and c() is false, the value is dropped. If both are
    // true, the value goes through the row's table at row.c() with a true flag. Otherwise, the row
    // is written directly.
    if (proxyState.e()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      if (value == null) {
        row.b().a(columnInfo.nameIndex, row.c(), true);
      } else {
        row.b().a(columnInfo.nameIndex, row.c(), value, true);
      }
    } else {
      proxyState.a().e();
      if (value == null) {
        proxyState.b().c(columnInfo.nameIndex);
      } else {
        proxyState.b().a(columnInfo.nameIndex, value);
      }
    }
  }

  @Override
  public long getLastSeen() {
    proxyState.a().e();
    return proxyState.b().f(columnInfo.lastSeenIndex);
  }

  @Override
  public void setLastSeen(long value) {
    // The dispatch is the same as in setName, with no null branch because a long cannot be null.
    if (proxyState.e()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      row.b().a(columnInfo.lastSeenIndex, row.c(), value, true);
    } else {
      proxyState.a().e();
      proxyState.b().a(columnInfo.lastSeenIndex, value);
    }
  }

  @Override
  public int getBatteryLevelPercentage() {
    proxyState.a().e();
    // The INTEGER column is read as a long, and the cast keeps the low 32 bits. A value written
    // through the int setter reads back unchanged; for example, 87 is stored as 87L and returned
    // as 87.
    return (int) proxyState.b().f(columnInfo.batteryLevelPercentageIndex);
  }

  @Override
  public void setBatteryLevelPercentage(int value) {
    if (proxyState.e()) {
      if (!proxyState.c()) {
        return;
      }
      final Row row = proxyState.b();
      // The int widens to long for the INTEGER column.
      row.b().a(columnInfo.batteryLevelPercentageIndex, row.c(), value, true);
    } else {
      proxyState.a().e();
      proxyState.b().a(columnInfo.batteryLevelPercentageIndex, value);
    }
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BluetoothTag");
    // tagId is the only column given the two extra true flags, and it is the column that
    // copyOrUpdate and insert search by as the key.
    builder.a("tagId", RealmFieldType.STRING, true, true, false);
    builder.a("name", RealmFieldType.STRING, false, false, false);
    builder.a("lastSeen", RealmFieldType.INTEGER, false, false, true);
    builder.a("batteryLevelPercentage", RealmFieldType.INTEGER, false, false, true);
    return builder.a();
  }

  /**
   * Returns the single instance built at class load, so every caller shares one object.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  public static BluetoothTagRealmProxy.BluetoothTagColumnInfo createColumnInfo(
      OsSchemaInfo osSchemaInfo) {
    return new BluetoothTagRealmProxy.BluetoothTagColumnInfo(osSchemaInfo);
  }

  public static BluetoothTag copyOrUpdate(Realm realm, BluetoothTag object, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    // A source that already has a realm in its proxy state is rejected or returned as is before
    // any cache lookup or copying happens.
    if (object instanceof RealmObjectProxy) {
      final RealmObjectProxy target = (RealmObjectProxy) object;
      final ProxyState<?> proxyState = target.q_();
      if (proxyState.a() != null) {
        final BaseRealm otherRealm = proxyState.a();
        // A mismatch in the c field is reported as a realm from another thread. This check runs
        // before the h() comparison, so such an object is never returned unchanged.
        if (otherRealm.c != realm.c) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other"
              + " threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.h().equals(realm.h())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.f.get();
    // The cache is keyed by the source object, so a source reached twice while copying a graph
    // yields the same managed object instead of a second row.
    final RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (BluetoothTag)cachedRealmObject;
    }

    BluetoothTag realmObject = null;
    boolean canUpdate = update;
    // The table is searched for a row with the same tagId only when update is set. A null key
    // takes its own search call because the string search needs a value.
    if (canUpdate) {
      final Table table = realm.b(BluetoothTag.class);
      final long pkColumnIndex = table.d();
      final String value = ((BluetoothTagRealmProxyInterface)object).getTagId();
      long rowIndex;
      if (value == null) {
        rowIndex = table.l(pkColumnIndex);
      } else {
        rowIndex = table.b(pkColumnIndex, value);
      }
      // With no match this becomes a plain copy. For example, update=true with tagId "A1" absent
      // ends in copy, which creates the row.
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // The context is filled only around the constructor, whose p_ reads it. context.f() sits
          // in finally, so it runs even if construction throws.
          context.a(realm, table.f(rowIndex), realm.k().c(BluetoothTag.class), false, Collections.<String> emptyList());
          realmObject = new BluetoothTagRealmProxy();
          // The proxy is cached before update copies fields into it, matching the cache-first
          // order in copy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          context.f();
        }
      }
    }

    return canUpdate ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
  }

  public static BluetoothTag copy(Realm realm, BluetoothTag newObject, boolean update,
      Map<RealmModel, RealmObjectProxy> cache) {
    final RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (BluetoothTag) cachedRealmObject;
    }

    // The row is created with the source's tagId already given, because setTagId on the managed
    // object does not store a key. The other three fields are then copied through the new object's
    // setters.
    BluetoothTag realmObject = realm.a(BluetoothTag.class, ((BluetoothTagRealmProxyInterface) newObject).getTagId(), false,
        Collections.<String>emptyList());
    // The cache entry is added before the fields are copied, so any re-entry for the same source
    // finds this object.
    cache.put(newObject, (RealmObjectProxy) realmObject);

    BluetoothTagRealmProxyInterface realmObjectSource = (BluetoothTagRealmProxyInterface) newObject;
    BluetoothTagRealmProxyInterface realmObjectCopy = (BluetoothTagRealmProxyInterface) realmObject;

    realmObjectCopy.setName(realmObjectSource.getName());
    realmObjectCopy.setLastSeen(realmObjectSource.getLastSeen());
    realmObjectCopy.setBatteryLevelPercentage(realmObjectSource.getBatteryLevelPercentage());
    return realmObject;
  }

  public static long insert(Realm realm, BluetoothTag object, Map<RealmModel, Long> cache) {
    // An object already bound to a realm with the same h() is not written again. Its proxy row's
    // c() value is returned.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).q_().a() != null && ((RealmObjectProxy)object).q_().a().h().equals(realm.h())) {
      return ((RealmObjectProxy)object).q_().b().c();
    }
    final Table table = realm.b(BluetoothTag.class);
    final long tableNativePtr = table.getNativePtr();
    final BluetoothTagRealmProxy.BluetoothTagColumnInfo columnInfo = (BluetoothTagRealmProxy.BluetoothTagColumnInfo) realm.k().c(
        BluetoothTag.class);
    final long pkColumnIndex = table.d();
    final String value = ((BluetoothTagRealmProxyInterface)object).getTagId();
    long rowIndex;
    if (value == null) {
      rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
    } else {
      rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, value);
    }
    // An existing row with the same tagId is reused and overwritten. For example, inserting two
    // objects with tagId "A1" leaves one row holding the second object's values.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, value);
    }
    // This cache maps each source to a row index rather than to a managed object.
    cache.put(object, rowIndex);

    final String realmGet$name = ((BluetoothTagRealmProxyInterface)object).getName();
    if (realmGet$name != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.lastSeenIndex, rowIndex, ((BluetoothTagRealmProxyInterface)object).getLastSeen(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.batteryLevelPercentageIndex, rowIndex, ((BluetoothTagRealmProxyInterface)object).getBatteryLevelPercentage(), false);
    return rowIndex;
  }

  public static BluetoothTag createDetachedCopy(BluetoothTag realmObject, int currentDepth, int maxDepth,
      Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // A null source, or a depth past maxDepth (for example currentDepth 3 with maxDepth 2), yields
    // null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    BluetoothTag unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new BluetoothTag();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // When currentDepth is not below cachedObject.a, the cached copy is returned unfilled again.
      // Otherwise, that same copy is refilled below and cachedObject.a is lowered to currentDepth.
      if (currentDepth >= cachedObject.a) {
        return (BluetoothTag) cachedObject.b;
      } else {
        unmanagedObject = (BluetoothTag) cachedObject.b;
        cachedObject.a = currentDepth;
      }
    }
    BluetoothTagRealmProxyInterface unmanagedCopy = (BluetoothTagRealmProxyInterface) unmanagedObject;
    BluetoothTagRealmProxyInterface realmSource = (BluetoothTagRealmProxyInterface) realmObject;
    // Unlike copy and update, this method also passes tagId on, through setTagId on the new
    // object.
    unmanagedCopy.setTagId(realmSource.getTagId());
    unmanagedCopy.setName(realmSource.getName());
    unmanagedCopy.setLastSeen(realmSource.getLastSeen());
    unmanagedCopy.setBatteryLevelPercentage(realmSource.getBatteryLevelPercentage());
    return unmanagedObject;
  }

  static BluetoothTag update(Realm realm, BluetoothTag realmObject, BluetoothTag newObject,
      Map<RealmModel, RealmObjectProxy> cache) {
    // Only name, lastSeen and batteryLevelPercentage are overwritten; tagId is left alone, since
    // it is the value that matched the row.
    BluetoothTagRealmProxyInterface realmObjectTarget = (BluetoothTagRealmProxyInterface) realmObject;
    BluetoothTagRealmProxyInterface realmObjectSource = (BluetoothTagRealmProxyInterface) newObject;
    realmObjectTarget.setName(realmObjectSource.getName());
    realmObjectTarget.setLastSeen(realmObjectSource.getLastSeen());
    realmObjectTarget.setBatteryLevelPercentage(realmObjectSource.getBatteryLevelPercentage());
    return realmObject;
  }

  @Override
  public ProxyState<?> q_() {
    return proxyState;
  }

  public static String getTableName() {
    // The table name adds the class_ prefix to the "BluetoothTag" name used by the schema and the
    // column info.
    return "class_BluetoothTag";
  }
}
