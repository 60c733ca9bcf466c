/*
 * Keeps queue entries in a LinkedList in memory and reports each add and remove to at most one
 * listener.
 */
package com.ralnotec.eventqueue.rx.tape;

import java.util.LinkedList;
import java.util.Queue;

public class InMemoryObjectQueue<T> implements ObjectQueue<T> {

    private final Queue<T> tasks = new LinkedList<>();
    private Listener<T> listener;

    @Override
    public void add(T task) {
        tasks.add(task);
        if (listener != null) {
            listener.onAdd(this, task);
        }
    }

    @Override
    public T peek() {
        return tasks.peek();
    }

    @Override
    public void remove() {
        tasks.remove();
        if (listener != null) {
            listener.onRemove(this);
        }
    }

    /**
     * A new listener first gets onAdd for every entry already queued, oldest first, as if it had
     * been set from the start.
     */
    @Override
    public void setListener(Listener<T> listener) {
        if (listener != null) {
            for (T task : tasks) {
                listener.onAdd(this, task);
            }
        }

        this.listener = listener;
    }

    @Override
    public int size() {
        return tasks.size();
    }


}
