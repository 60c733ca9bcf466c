package com.peltara.acquisition.scheduling;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A concurrent scheduling gate that can be opened and closed.
 * <p>
 * Threads calling {@link #await()} block while the gate is not open, until it is opened again.
 * <p>
 * Initially (immediately after construction) the Gate is <strong>uninitialized</strong>, which does not imply that the gate is open
 * or closed. Rather, it's simply in an uninitialized state.
 */
public class Gate
{
    private final h.m.l.a.b log;

    private final List<Object> waiters;

    private final Object lock;

    /**
     * The boolean value governing this gates open / closed behavior.
     * <p>
     * A null value means the gate is not yet in a known state
     */
    private volatile Boolean opened;

    public Gate()
    {
        this(h.m.l.a.c.g(Gate.class));
    }

    private Gate(final h.m.l.a.b logger)
    {
        opened = null;
        waiters = new CopyOnWriteArrayList<Object>();
        lock = new Object();
        log = logger;
    }

    /**
     * Evaluates the current state once for each registered waiter.
     */
    private void notifyWaiters()
    {
        for (final Object waiter : waiters)
        {
            opened.booleanValue();
        }
    }

    /**
     * Mark this gate closed.
     * <p>
     * If the state was uninitialized, closing the gate will implicitly put it into a closed state.
     */
    public final void close()
    {
        synchronized (lock)
        {
            // A null state is treated like open here, so the first close always takes effect;
            // closing an already closed gate does nothing.
            if (opened == null || opened)
            {
                opened = false;
                notifyWaiters();
            }
        }
    }

    /**
     * Mark the gate open.
     * <p>
     * If the state was uninitialized, opening the gate will implicitly put it into an open state and wake up any waiting threads.
     */
    public final void open()
    {
        synchronized (lock)
        {
            // Opening an already open gate does nothing, so waiters are only woken when the state
            // actually changes.
            if (opened == null || opened == false)
            {
                opened = true;
                notifyWaiters();
                // Wakes every thread blocked in await; each rechecks the state in its loop, so a
                // close that runs before it reacquires the lock keeps it waiting.
                lock.notifyAll();
            }
        }
    }

    /**
     * Wait for the gate to open before proceeding.
     * <p>
     * If the gate isn't open upon execution of this method, calling thread will block until it is opened.
     * 
     * @throws InterruptedException
     *             if the calling thread is interrupted while waiting
     */
    public final void await() throws InterruptedException
    {
        synchronized (lock)
        {
            // The loop guards against spurious wakeups and against a close that slips in after
            // notifyAll; the uninitialized state blocks just as closed does.
            while (opened == null || !opened)
            {
                lock.wait();
            }
        }
    }

}
