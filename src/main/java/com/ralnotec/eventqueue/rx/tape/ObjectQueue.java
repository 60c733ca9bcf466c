/*
 * Queue contract implemented by InMemoryObjectQueue; a Listener is handed the queue on each add
 * and removal.
 */
package com.ralnotec.eventqueue.rx.tape;

public interface ObjectQueue<T> {

    void add(T instance);

    T peek();

    void remove();

    void setListener(Listener<T> listener);

    int size();

    interface Listener<T> {

        void onAdd(ObjectQueue<T> queue, T entry);

        void onRemove(ObjectQueue<T> queue);

    }
}
