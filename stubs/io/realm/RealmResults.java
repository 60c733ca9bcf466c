// Stand-in for Realm's RealmResults (shrunk member names): the objects a query found.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {
    private final Realm realm;
    private final Class<E> clazz;

    RealmResults(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** deleteAllFromRealm(): removes the found objects from their Realm. */
    public boolean a() {
        realm.checkWrite();
        if (isEmpty()) {
            return false;
        }
        synchronized (realm.store) {
            List<Object> objects = realm.store.get(clazz);
            for (E e : this) {
                for (int i = 0; i < objects.size(); i++) {
                    if (objects.get(i) == e) {
                        objects.remove(i);
                        break;
                    }
                }
            }
        }
        clear();
        return true;
    }
}
