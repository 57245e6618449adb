// Stand-in for Realm (not served in a form that runs here): the result of a query, as a list of the
// stored objects.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends ArrayList<E> {
    private final Store store;
    private final Class<?> type;

    RealmResults(Store store, Class<?> type, List<E> objects) {
        super(objects);
        this.store = store;
        this.type = type;
    }

    /** The greatest value of the field, or null when there are no results. */
    public Number max(String fieldName) {
        Field f = Store.field(type, fieldName);
        Number max = null;
        for (E o : this) {
            Number v = (Number) Store.read(f, o);
            if (v != null && (max == null || Store.compare(v, max) > 0)) max = v;
        }
        return max;
    }

    public boolean deleteAllFromRealm() {
        synchronized (store) {
            for (E o : this) store.remove(o);
        }
        boolean any = !isEmpty();
        clear();
        return any;
    }
}
