// Stand-in for Realm (not served in a form that runs here): a query over one stored class. Conditions
// are joined by AND; or() joins the next one by OR (AND binds first); not() negates the next one.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Store store;
    private final Class<?> type;
    /** OR of groups, each an AND of conditions. */
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();
    private boolean negateNext;

    RealmQuery(Store store, Class<?> type) {
        this.store = store;
        this.type = type;
        groups.add(new ArrayList<>());
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> valueTest) {
        Field f = Store.field(type, fieldName);
        Predicate<Object> condition = o -> valueTest.test(Store.read(f, o));
        if (negateNext) condition = condition.negate();
        negateNext = false;
        groups.get(groups.size() - 1).add(condition);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> Store.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> Store.same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return add(fieldName, v -> Store.same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return add(fieldName, v -> !Store.same(v, value));
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, v -> v != null);
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> not() {
        negateNext = true;
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        synchronized (store) {
            for (Object o : store.table(type)) if (matches(o)) found.add((E) o);
        }
        return new RealmResults<>(store, type, found);
    }

    private boolean matches(Object o) {
        for (List<Predicate<Object>> group : groups) {
            boolean all = true;
            for (Predicate<Object> condition : group) all &= condition.test(o);
            if (all) return true;
        }
        return false;
    }

    public E findFirst() {
        List<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sort) {
        Field f = Store.field(type, fieldName);
        RealmResults<E> results = findAll();
        results.sort((a, b) -> Store.compare(Store.read(f, a), Store.read(f, b)) * (sort == Sort.ASCENDING ? 1 : -1));
        return results;
    }

    /** One object (the first found) per value of the field. */
    public RealmResults<E> distinct(String fieldName) {
        Field f = Store.field(type, fieldName);
        Map<Object, E> first = new LinkedHashMap<>();
        for (E o : findAll()) first.putIfAbsent(Store.read(f, o), o);
        return new RealmResults<>(store, type, new ArrayList<>(first.values()));
    }

    public long count() {
        return findAll().size();
    }
}
