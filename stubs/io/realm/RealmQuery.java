// Stand-in for Realm's RealmQuery (shrunk member names): conditions on a class's fields, matched against the
// objects that the in-memory Realm stand-in holds.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /** equalTo(String, Integer). */
    public RealmQuery<E> c(String field, Integer value) {
        // A field of another type is not refused here, and equality with the Integer simply fails,
        // whereas Realm throws on the type mismatch.
        Field f = field(field);
        conditions.add(o -> Objects.equals(read(f, o), value));
        return this;
    }

    /** notEqualTo(String, Integer). */
    public RealmQuery<E> j(String field, Integer value) {
        Field f = field(field);
        conditions.add(o -> !Objects.equals(read(f, o), value));
        return this;
    }

    /** findFirst(). */
    public E f() {
        List<E> found = e();
        return found.isEmpty() ? null : found.get(0);
    }

    /** findAll(). */
    public RealmResults<E> e() {
        // Differs from Realm's live, auto-updating results: this fills a plain list once, so
        // objects stored or removed later do not show in it.
        realm.checkOpen();
        RealmResults<E> results = new RealmResults<>(realm, clazz);
        synchronized (realm.store) {
            List<Object> objects = realm.store.get(clazz);
            if (objects != null) {
                for (Object o : objects) {
                    boolean match = true;
                    for (Predicate<Object> p : conditions) {
                        if (!p.test(o)) {
                            match = false;
                            break;
                        }
                    }
                    if (match) {
                        results.add(clazz.cast(o));
                    }
                }
            }
        }
        return results;
    }

    private Field field(String name) {
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    private static Object read(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
