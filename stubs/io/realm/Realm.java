// Stand-in for Realm (io.realm.Realm, shrunk member names): Realm's runtime is native code that does not run on
// the JVM. This keeps the objects of each named Realm in memory, per class, for the life of the process;
// writes happen inside a transaction, which is undone when it throws.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Differs from Realm, whose getDefaultInstance hands out a reference-counted instance per thread
 * that close releases: here each call makes a new instance over the one shared store for the
 * configuration's name, and close only stops that instance.
 */
public class Realm implements Closeable {
    /** Realm.Transaction. */
    public interface a {
        void execute(Realm realm);
    }

    private static final Map<String, Map<Class<?>, List<Object>>> STORES = new HashMap<>();
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    final Map<Class<?>, List<Object>> store;
    private boolean inTransaction;
    private boolean closed;

    private Realm(Map<Class<?>, List<Object>> store) {
        this.store = store;
    }

    /** init(Context). */
    public static synchronized void x0(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().b();
        }
    }

    /** setDefaultConfiguration(RealmConfiguration). */
    public static synchronized void A0(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /** getDefaultConfiguration(). */
    public static synchronized RealmConfiguration t0() {
        return defaultConfiguration;
    }

    /** getDefaultInstance(). */
    public static synchronized Realm u0() {
        if (applicationContext == null || defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Map<Class<?>, List<Object>> store = STORES.get(defaultConfiguration.name);
        if (store == null) {
            store = new HashMap<>();
            STORES.put(defaultConfiguration.name, store);
        }
        return new Realm(store);
    }

    /** executeTransaction(Transaction): the changes stay only if the transaction returns normally. */
    public void s0(a transaction) {
        checkOpen();
        synchronized (store) {
            // The snapshot copies the lists, not the objects, so fields changed on a stored object
            // stay changed after a rollback, unlike a cancelled Realm transaction, which undoes
            // them.
            Map<Class<?>, List<Object>> before = new HashMap<>();
            for (Map.Entry<Class<?>, List<Object>> e : store.entrySet()) {
                before.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
            inTransaction = true;
            try {
                transaction.execute(this);
            } catch (RuntimeException | Error e) {
                store.clear();
                store.putAll(before);
                throw e;
            } finally {
                inTransaction = false;
            }
        }
    }

    /** insertOrUpdate(RealmModel): keeps the object and the Realm objects it holds. */
    public void z0(RealmObject object) {
        checkWrite();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        insert(object, Collections.newSetFromMap(new IdentityHashMap<>()));
    }

    private void insert(Object object, Set<Object> seen) {
        if (!seen.add(object)) {
            return;
        }
        List<Object> objects = store.get(object.getClass());
        if (objects == null) {
            objects = new ArrayList<>();
            store.put(object.getClass(), objects);
        }
        boolean stored = false;
        // Objects match by identity only: Realm would update the stored object with the same
        // primary key, while here a second object with that key is kept beside the first.
        for (Object o : objects) {
            if (o == object) {
                stored = true;
                break;
            }
        }
        if (!stored) {
            objects.add(object);
        }
        for (Class<?> c = object.getClass(); c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                f.setAccessible(true);
                Object value;
                try {
                    value = f.get(object);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                if (value instanceof RealmObject) {
                    insert(value, seen);
                } else if (value instanceof Collection) {
                    for (Object item : (Collection<?>) value) {
                        if (item instanceof RealmObject) {
                            insert(item, seen);
                        }
                    }
                }
            }
        }
    }

    /** where(Class). */
    public <E extends RealmObject> RealmQuery<E> B0(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkWrite() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    @Override
    public void close() {
        closed = true;
    }
}
