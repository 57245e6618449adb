// Stand-in for Realm (not served in a form that runs here): the in-memory object store behind Realm.
// One store per realm file (the files folder given to Realm.init plus the configuration's name).
package io.realm;

import io.realm.exceptions.RealmFileException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

final class Store {
    /** One lock for all stores: a transaction holds it, as Realm allows one writer. */
    static final ReentrantLock LOCK = new ReentrantLock();
    private static final Map<String, Store> STORES = new HashMap<>();

    /** Primary keys of the models (Realm's @PrimaryKey annotations did not survive). */
    private static final Map<String, String> PRIMARY_KEYS = new HashMap<>();
    /** Query names that differ from the model's field name (the schema's names). */
    private static final Map<String, String> ALIASES = new HashMap<>();
    /** Fields the schema leaves out (Realm's @Ignore). */
    private static final List<String> IGNORED = Arrays.asList("Trip.route", "Trip.tripLocations", "EventBasedMessage.geometryPoints");

    static {
        PRIMARY_KEYS.put("Trip", "deviceTripId");
        PRIMARY_KEYS.put("TripLocation", "locationId");
        PRIMARY_KEYS.put("HiddenTrip", "id");
        PRIMARY_KEYS.put("TripImpact", "uniqueId");
        PRIMARY_KEYS.put("User", "subscriptionId");
        PRIMARY_KEYS.put("BluetoothTag", "tagId");
        ALIASES.put("TripLocation.id", "locationId");
        ALIASES.put("NotRecordedTrip.startDate", "startTime");
        ALIASES.put("NotRecordedTrip.endDate", "endTime");
    }

    final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();
    private Map<Class<?>, List<Object>> snapshot;
    /** The key the realm was created with; a realm opens only with its own key. */
    private byte[] encryptionKey;

    static Store open(String key, byte[] encryptionKey) {
        synchronized (STORES) {
            Store store = STORES.computeIfAbsent(key, k -> new Store());
            if (store.encryptionKey == null) store.encryptionKey = encryptionKey;
            if (encryptionKey != null && !Arrays.equals(store.encryptionKey, encryptionKey)) throw new RealmFileException();
            return store;
        }
    }

    static void delete(String key) {
        synchronized (STORES) {
            STORES.remove(key);
        }
    }

    List<Object> table(Class<?> type) {
        return tables.computeIfAbsent(type, k -> new ArrayList<>());
    }

    void begin() {
        LOCK.lock();
        if (LOCK.getHoldCount() == 1) {
            // readers and copies outside transactions hold the store's monitor
            synchronized (this) {
                snapshot = new HashMap<>();
                for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) snapshot.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
        }
    }

    void commit() {
        if (LOCK.getHoldCount() == 1) snapshot = null;
        LOCK.unlock();
    }

    /** Undoes the rows added and removed since begin. */
    void cancel() {
        if (LOCK.getHoldCount() == 1 && snapshot != null) {
            synchronized (this) {
                tables.clear();
                tables.putAll(snapshot);
            }
            snapshot = null;
        }
        LOCK.unlock();
    }

    // ---- copies ----

    /** Copies a model into the store; a model with a primary key updates the stored one in place. */
    @SuppressWarnings("unchecked")
    <E> E upsert(E source, IdentityHashMap<Object, Object> done) {
        if (source == null) return null;
        if (source instanceof RealmObject && ((RealmObject) source).store == this) return source;
        Object copied = done.get(source);
        if (copied != null) return (E) copied;
        Class<?> type = source.getClass();
        Field pk = field(type, PRIMARY_KEYS.get(type.getSimpleName()));
        E target = pk == null ? null : (E) findBy(type, pk, read(pk, source));
        if (target == null) {
            target = (E) newInstance(type);
            if (target instanceof RealmObject) ((RealmObject) target).store = this;
            if (pk != null || done.isEmpty()) table(type).add(target);
        }
        done.put(source, target);
        copyFields(source, target, done, this);
        return target;
    }

    /** A detached deep copy of a stored model. */
    @SuppressWarnings("unchecked")
    static <E> E detach(E source, IdentityHashMap<Object, Object> done) {
        if (source == null) return null;
        Object copied = done.get(source);
        if (copied != null) return (E) copied;
        E target = (E) newInstance(source.getClass());
        done.put(source, target);
        copyFields(source, target, done, null);
        return target;
    }

    /** Copies the stored fields; links go into the store given, or are detached when it is null. */
    private static void copyFields(Object from, Object to, IdentityHashMap<Object, Object> done, Store store) {
        for (Field f : fields(from.getClass())) {
            Object v = read(f, from);
            if (v instanceof RealmModel) {
                v = store != null ? store.upsert(v, done) : detach(v, done);
            } else if (v instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object o : (List<?>) v) {
                    list.add(o instanceof RealmModel ? (store != null ? store.upsert(o, done) : detach(o, done)) : o);
                }
                v = list;
            } else if (v instanceof Date) {
                v = new Date(((Date) v).getTime());
            }
            write(f, to, v);
        }
    }

    /** Removes the stored object itself (models compare equal by value, so not by equals). */
    void remove(Object object) {
        table(object.getClass()).removeIf(o -> o == object);
        ((RealmObject) object).store = null;
    }

    Object findBy(Class<?> type, Field f, Object value) {
        for (Object o : table(type)) if (same(read(f, o), value)) return o;
        return null;
    }

    // ---- reflection ----

    static List<Field> fields(Class<?> type) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || IGNORED.contains(c.getSimpleName() + "." + f.getName())) continue;
                f.setAccessible(true);
                result.add(f);
            }
        }
        return result;
    }

    /** The field behind a query name, or null. */
    static Field field(Class<?> type, String name) {
        if (name == null) return null;
        String alias = ALIASES.get(type.getSimpleName() + "." + name);
        String fieldName = alias == null ? name : alias;
        for (Field f : fields(type)) if (f.getName().equals(fieldName)) return f;
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + type.getSimpleName());
    }

    static Object read(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field f, Object o, Object v) {
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> type) {
        try {
            Constructor<?> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        if (a instanceof Date && b instanceof Date) return ((Date) a).getTime() == ((Date) b).getTime();
        return Objects.equals(a, b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return ((Comparable) a).compareTo(b);
    }
}
