/*
 * Serializes OperationRequests through one background worker that takes them in order from a
 * blocking deque. submit enqueues requests that are not already pending and starts a worker when
 * the running flag is clear. The worker checks the session, queueing a session request from
 * SessionProvider first when a retryable request finds no valid session, and otherwise hands the
 * request to process. process executes it and, from values read back from the request, records it
 * as completed, holds the permit, retries it at the head, requeues it after clearing the session,
 * or resets the queue. The one-permit semaphore, shared by process, releasePermit and reset,
 * pauses the worker between requests.
 */
package com.sylatix.mpsdk.remotemanagement.queue;

import com.sylatix.mpsdk.remotemanagement.operation.OperationRequest;
import com.sylatix.mpsdk.remotemanagement.session.SessionStore;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.util.LinkedList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class RequestQueue implements RequestQueueManager {

    private final LogUtils logger = LogUtils.getInstance("REMOTE MANAGEMENT | " + RequestQueue.class.getName());
    private final PendingRequests pending;
    /**
     * Finished and cancelled requests are appended here by markCompleted.
     */
    private LinkedList<OperationRequest> completedRequests;

    private OperationRequest currentRequest;
    private SessionProvider sessionProvider;

    /**
     * Upper bound on how long the worker waits for a permit held after a SINGLE request before it
     * carries on.
     */
    private long timeoutMinutes = 30;

    /**
     * Request id of the last request whose processing ended in ProcessState.SECOND.
     */
    private String lastMessage;
    private SessionStore sessionStore;
    private final AtomicBoolean workerRunning = new AtomicBoolean(false);
    /**
     * Single permit: process takes it after a SINGLE request finishes, so the worker's next
     * tryAcquire blocks until releasePermit, reset or the timeout frees it.
     */
    private Semaphore permit;

    public RequestQueue(SessionProvider sessionProvider, SessionStore sessionStore) {
        this.sessionProvider = sessionProvider;
        this.sessionStore = sessionStore;
        pending = new PendingRequests();
        completedRequests = new LinkedList<OperationRequest>();
        permit = new Semaphore(1);
    }

    private synchronized boolean isFinished(OperationRequest request) {
        return request.getState() == RequestStatus.DONE;
    }

    private synchronized void markCompleted(final OperationRequest request) {
        completedRequests.add(request);
    }

    @Override
    public final void cancelPending() {

        pending.size();
        for(Object obj : pending.toArray()){
            OperationRequest request = (OperationRequest) obj;
            request.getPath();
        }
    }

    @Override
    public final int pendingCount() {

        return pending.size();
    }

    @Override
    public final OperationRequest getCurrentRequest() {
        return currentRequest;
    }

    @Override
    public final synchronized void reset() {


        // Locking pending keeps findRequest from scanning while requests are cancelled and moved
        // to completedRequests.
        synchronized (pending) {
            if(currentRequest != null) {
                currentRequest.setResult(0);
                currentRequest.cancel();
                currentRequest = null;
            }

            for (Object obj : pending) {
                OperationRequest completedRequest = (OperationRequest) obj;

                completedRequest.cancel();
                markCompleted(completedRequest);
            }

            pending.clear();
        }

        // Frees a permit held after a SINGLE request so the worker is not left waiting on it.
        if(permit.availablePermits() == 0)
            permit.release();

    }

    @Override
    public final synchronized String submit(OperationRequest request) {

        if (request == null) {
            // A null request is not queued and yields an empty string.
            return "";
        }

        // An equal request already pending is not enqueued again; the caller gets the queued one's
        // URL, and the new duplicate is marked CANCELLED.
        OperationRequest found = findRequest(request);

        if (found != null) {
            return found.getUrl();
        }

        pending.addRequest(request);
        return request.getUrl();
    }

    @Override
    public final boolean isProcessing() {
        // Read once into a local so that currentRequest becoming null between the null check and
        // the state read cannot throw.
        OperationRequest request = currentRequest;
        return request != null && request.getState() == RequestStatus.RUNNING;
    }

    @Override
    public final void releasePermit() {

        permit.availablePermits();
        // Releasing only when no permit is available keeps the count at one; a call while the
        // permit is free has no effect.
        if (permit.availablePermits() == 0) {
            permit.release();
        }
        permit.availablePermits();
    }

    private OperationRequest findRequest(OperationRequest request) {
        synchronized (pending) {
            for (Object obj : pending) {
                OperationRequest cmp = (OperationRequest) obj;

                if (cmp.equals(request)) {

                    request.setState(RequestStatus.CANCELLED);

                    request.getPath();

                    return cmp;
                }
            }
        }

        return null;
    }

    @Override
    public final synchronized String getCurrentStatus() {
        OperationRequest request = currentRequest;
        // Returns the literal NULL while no request is being handled.
        return request != null ? request.getUrl() : "NULL";
    }

    final boolean isSessionValid() {
        // A missing session counts as invalid.
        return sessionStore.getSession() != null && sessionStore.getSession().isValid();
    }

    private synchronized void process(OperationRequest request) {

        if (request == null) {
            return;
        }


        // Execute current request.
        request.execute();

        // If request is done. Then process the response.
        if (isFinished(request)) {

            // getMaxRetries is read as a RequestKind here: SINGLE takes the permit, and any other
            // value records the request as completed.
            int kind = request.getMaxRetries();
            request.getPath();

            switch (kind) {
                case RequestKind.SINGLE:

                    try {
                        permit.availablePermits();

                        // Holds the permit so the worker waits until it is released again.
                        permit.acquire();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    markCompleted(request);
            }

            return;
        }

        // For a request that did not reach DONE, getRetryCount is read as a ProcessState.
        int state = request.getRetryCount();
        request.getPath();

        switch (state) {
            case ProcessState.FIRST:

                try {
                    // The sleep runs inside this synchronized method, so submit, reset and
                    // getCurrentStatus wait on the same monitor for the whole timeout.
                    Thread.sleep(request.getTimeout());
                } catch (InterruptedException ignored) {
                }

                // Put at the head so it is the next request taken, ahead of anything submitted in
                // the meantime.
                pending.addFirstRequest(request);

                return;
            case ProcessState.SECOND:

                lastMessage = request.getRequestId();

                // With the session cleared, isSessionValid is false, so when the requeued request
                // is taken the worker fetches a new session first.
                sessionStore.clear();

                if (!request.isRetryable()) {
                    return;
                }

                pending.addRequest(request);

                return;
            case ProcessState.THIRD:

                // Cancels the current and every pending request; the worker then clears
                // currentRequest and waits for new work.
                reset();
                return;
            default:
                // Any other value, including ones outside ProcessState, ends the request as
                // completed.
                markCompleted(request);
        }
    }

    /**
     * Deque whose insert paths start a worker when none is running; add and addFirst are routed to
     * addRequest and addFirstRequest so that they pass through the same check.
     */
    final class PendingRequests extends LinkedBlockingDeque {

        private RequestQueue owner;

        private PendingRequests(){this.owner = RequestQueue.this;}

        @Override
        public final boolean add(final Object request) {
            return addRequest((OperationRequest) request);
        }

        @Override
        public final void addFirst(Object request) {
            addFirstRequest((OperationRequest) request);
        }


        public final boolean addRequest(final OperationRequest request) {

            if (!workerRunning.get()) {
                // More than one thread can be started here; each run returns at once if it finds
                // the flag already set.
                owner.new WorkerThread().start();
            }

            request.getPath();

            return super.add(request);
        }

        public final void addFirstRequest(final OperationRequest request) {

            if (!workerRunning.get()) {

                owner.new WorkerThread().start();
            }

            request.getPath();

            super.addFirst(request);
        }
    }

    final class WorkerThread extends Thread {

        private RequestQueue owner;

        private WorkerThread() {this.owner = RequestQueue.this;}

        @Override
        public final void run() {
            synchronized (workerRunning) {
                if (workerRunning.get()) {
                    return;
                }
            }

            // Queue has requests pending. Then start processing.
            workerRunning.set(true);

            // Loops until the thread is interrupted; the flag is then cleared, so the next insert
            // starts a new worker.
            while (workerRunning.get()) {

                try {

                    // Waits for the permit, at most timeoutMinutes, then gives it back.
                    permit.availablePermits();
                    // After a SINGLE request, process holds the only permit, so this blocks until
                    // it is freed or timeoutMinutes pass; releasing it afterwards leaves it free
                    // for the next pass.
                    permit.tryAcquire(timeoutMinutes, TimeUnit.MINUTES);
                    permit.release();

                    // Waits until new requests comes. This call is in charge of establishing the order or requests processing.
                    currentRequest = (OperationRequest) pending.take();
                    currentRequest.setState(RequestStatus.RUNNING);

                    currentRequest.getPath();

                    // The session request is queued before the retryable request is re-added at
                    // the tail, so it is taken ahead of it.
                    if (currentRequest.isRetryable() && !isSessionValid()) {

                        // Get session request
                        OperationRequest sessionRequest = sessionProvider.getSession();
                        pending.addRequest(sessionRequest);

                        // Requeue the request that needs the session.
                        currentRequest.setState(RequestStatus.NEW);
                        pending.addRequest(currentRequest);

                    } else {
                        process(currentRequest);
                    }
                    // Cleared after each pass so that isProcessing and getCurrentStatus report
                    // idle while the worker waits in take.
                    currentRequest = null;

                } catch (InterruptedException e) {
                    workerRunning.set(false);
                }
            }
        }
    }
}
