/*
 * Fans every remote-management callback out to two lists of listeners, and itself implements the
 * listener interface, so it can be handed over wherever one listener is expected. Each callback
 * walks the primary list in registration order, then the secondary list in registration order,
 * passing its arguments unchanged. Listeners are added through addListener and
 * addOptionalListener, and this class offers no way to remove one. The lists are plain ArrayLists
 * with no locking, so registration should be finished before events start arriving; adding during
 * a dispatch loop would make the ArrayList iterator throw ConcurrentModificationException.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteCommunicationEventListener;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Dispatcher for remote operation events. This class can have two categories of
 * listeners:
 * <ul>
 * <li>primary listeners, added with {@link #addListener};</li>
 * <li>secondary listeners, added with {@link #addOptionalListener}.</li>
 * </ul>
 *
 * When dispatching events, the primary listeners are always notified first.
 */

public final class RemoteEventDispatcher implements RemoteCommunicationEventListener {
    private LogUtils log = LogUtils.getInstance("SDK | " + SecurityServicesImpl.class.getName());

    // Primary listeners
    private List<RemoteCommunicationEventListener> primaryListeners = new ArrayList<RemoteCommunicationEventListener>();

    // Secondary listeners
    private List<RemoteCommunicationEventListener> secondaryListeners = new ArrayList<RemoteCommunicationEventListener>();

    /**
     * Constructor.
     */
    public RemoteEventDispatcher() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onCardPinReset(final String sessionId) {
        // An exception thrown by any primary listener leaves this method at once, so the primary
        // listeners after it and every secondary listener miss the event.
        for (RemoteCommunicationEventListener listener : primaryListeners) {
            listener.onCardPinReset(sessionId);
        }
        // The secondary loop starts only after every primary listener has returned normally.
        for (RemoteCommunicationEventListener listener : secondaryListeners) {
            listener.onCardPinReset(sessionId);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onChangeCardMobilePinStarted(final String panPrefix, final String credential) {
        // The same credential string goes to every registered listener, primary and secondary,
        // with no filtering by this dispatcher.
        for (RemoteCommunicationEventListener listener : primaryListeners) {
            listener.onChangeCardMobilePinStarted(panPrefix, credential);
        }
        for (RemoteCommunicationEventListener listener : secondaryListeners) {
            listener.onChangeCardMobilePinStarted(panPrefix, credential);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onChangeCardPinFailed(final String sessionId, final int tryLeft, final String error,
            final String reference, final Exception exception) {
        // tryLeft is forwarded as received; zero or negative values are not checked here, and each
        // listener decides what they mean.
        for (RemoteCommunicationEventListener listener : primaryListeners) {
            listener.onChangeCardPinFailed(sessionId, tryLeft, error, reference, exception);
        }
        for (RemoteCommunicationEventListener listener : secondaryListeners) {
            listener.onChangeCardPinFailed(sessionId, tryLeft, error, reference, exception);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onChangeCardPinSucceeded(final String sessionId) {
        // Forwards the session id as received, with no null or empty check.
        for (RemoteCommunicationEventListener listener : primaryListeners) {
            listener.onChangeCardPinSucceeded(sessionId);
        }
        for (RemoteCommunicationEventListener listener : secondaryListeners) {
            listener.onChangeCardPinSucceeded(sessionId);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onChangeWalletMobilePinStarted(final String digitizedCardId) {
        // Each listener receives the same digitized card id string.
        for (RemoteCommunicationEventListener listener : primaryListeners) {
            listener.onChangeWalletMobilePinStarted(digitizedCardId);
        }
        for (RemoteCommunicationEventListener listener : secondaryListeners) {
            listener.onChangeWalletMobilePinStarted(digitizedCardId);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onChangeWalletPinFailed(final int remainingTries, final String error, final String debug,
            final Exception exception) {
        // remainingTries is passed through untouched, exactly like tryLeft in the card PIN
        // variant.
        for (RemoteCommunicationEventListener listener : primaryListeners) {
            listener.onChangeWalletPinFailed(remainingTries, error, debug, exception);
        }
        for (RemoteCommunicationEventListener listener : secondaryListeners) {
            listener.onChangeWalletPinFailed(remainingTries, error, debug, exception);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onChangeWalletPinSucceeded() {
        // Events without arguments are still delivered to both lists in the same
        // primary-then-secondary order.
        for (RemoteCommunicationEventListener listener : primaryListeners) {
            listener.onChangeWalletPinSucceeded();
        }
        for (RemoteCommunicationEventListener listener : secondaryListeners) {
            listener.onChangeWalletPinSucceeded();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onDeleteCardFailed(final String error, final String requestedLuks, final String userActionUri,
            final String referenceId, final Exception exception) {
        // All five values are forwarded in the order they were received, including a possibly null
        // exception, which the dispatcher never inspects.
        for (RemoteCommunicationEventListener listener : primaryListeners) {
            listener.onDeleteCardFailed(error, requestedLuks, userActionUri, referenceId, exception);
        }
        for (RemoteCommunicationEventListener listener : secondaryListeners) {
            listener.onDeleteCardFailed(error, requestedLuks, userActionUri, referenceId, exception);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onDeleteCardSuccess(final String panPrefix, final String credential) {
        // The same pan prefix and credential reach both lists in turn.
        for (RemoteCommunicationEventListener listener : primaryListeners) {
            listener.onDeleteCardSuccess(panPrefix, credential);
        }
        for (RemoteCommunicationEventListener listener : secondaryListeners) {
            listener.onDeleteCardSuccess(panPrefix, credential);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onProvisionFailure(final String error, final String userActionUri,
            final String referenceId, final Exception exception) {
        // The dispatcher does not react to the failure itself; it only relays it, and any recovery
        // is left to the listeners.
        for (RemoteCommunicationEventListener listener : primaryListeners) {
            listener.onProvisionFailure(error, userActionUri, referenceId, exception);
        }
        for (RemoteCommunicationEventListener listener : secondaryListeners) {
            listener.onProvisionFailure(error, userActionUri, referenceId, exception);
        }
    }

    /**
     * Every listener gets the same DigitizedCard instance, so any change one listener makes to it
     * is seen by the listeners called after it.
     */
    @Override
    public final void onProvisionSucceeded(final DigitizedCard dc, final String referenceId) {
        for (RemoteCommunicationEventListener listener : primaryListeners) {
            listener.onProvisionSucceeded(dc, referenceId);
        }
        for (RemoteCommunicationEventListener listener : secondaryListeners) {
            listener.onProvisionSucceeded(dc, referenceId);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onReplenishFailed(final String error, final String requestedLuks, final String userActionUri,
            final String referenceId, final Exception exception) {
        // Forwards the error, requested key count, user action link and reference exactly as
        // received.
        for (RemoteCommunicationEventListener listener : primaryListeners) {
            listener.onReplenishFailed(error, requestedLuks, userActionUri, referenceId, exception);
        }
        for (RemoteCommunicationEventListener listener : secondaryListeners) {
            listener.onReplenishFailed(error, requestedLuks, userActionUri, referenceId, exception);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onReplenishSucceeded(final String digitizedCardId, final String uuid, final List<SingleUseKey> suks) {
        // The suks list is passed by reference, not copied, so a listener that changes the list
        // changes what later listeners receive.
        for (RemoteCommunicationEventListener listener : primaryListeners) {
            listener.onReplenishSucceeded(digitizedCardId, uuid, suks);
        }
        for (RemoteCommunicationEventListener listener : secondaryListeners) {
            listener.onReplenishSucceeded(digitizedCardId, uuid, suks);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onRequestSessionFailure(final String digitizedCardId, final String action,
            final Exception exception) {
        // The action string naming the failed session request is relayed without interpretation.
        for (RemoteCommunicationEventListener listener : primaryListeners) {
            listener.onRequestSessionFailure(digitizedCardId, action, exception);
        }
        for (RemoteCommunicationEventListener listener : secondaryListeners) {
            listener.onRequestSessionFailure(digitizedCardId, action, exception);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onRequestSessionSuccess() {
        // Delivered to primary listeners first, then secondary ones.
        for (RemoteCommunicationEventListener listener : primaryListeners) {
            listener.onRequestSessionSuccess();
        }
        for (RemoteCommunicationEventListener listener : secondaryListeners) {
            listener.onRequestSessionSuccess();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onSetCardPinFailed(final String panPrefix, final int remainingTries, final String error,
            final String debug, final Exception exception) {
        // Same five-argument relay as the other failure events; nothing is logged or retried here.
        for (RemoteCommunicationEventListener listener : primaryListeners) {
            listener.onSetCardPinFailed(panPrefix, remainingTries, error, debug, exception);
        }
        for (RemoteCommunicationEventListener listener : secondaryListeners) {
            listener.onSetCardPinFailed(panPrefix, remainingTries, error, debug, exception);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onSetCardPinSucceeded(final String panPrefix) {
        // Only the pan prefix is forwarded; no other card data is attached by the dispatcher.
        for (RemoteCommunicationEventListener listener : primaryListeners) {
            listener.onSetCardPinSucceeded(panPrefix);
        }
        for (RemoteCommunicationEventListener listener : secondaryListeners) {
            listener.onSetCardPinSucceeded(panPrefix);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onSetWalletPinFailed(final int remainingTries, final String error, final String debug,
            final Exception exception) {
        // Arguments go to both lists unchanged and in their original order.
        for (RemoteCommunicationEventListener listener : primaryListeners) {
            listener.onSetWalletPinFailed(remainingTries, error, debug, exception);
        }
        for (RemoteCommunicationEventListener listener : secondaryListeners) {
            listener.onSetWalletPinFailed(remainingTries, error, debug, exception);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onSetWalletPinSucceeded() {
        // Notifies primary listeners, then secondary ones.
        for (RemoteCommunicationEventListener listener : primaryListeners) {
            listener.onSetWalletPinSucceeded();
        }
        for (RemoteCommunicationEventListener listener : secondaryListeners) {
            listener.onSetWalletPinSucceeded();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onSystemHealthCompleted() {
        // Completion carries no data, so listeners only learn that the health check ended.
        for (RemoteCommunicationEventListener listener : primaryListeners) {
            listener.onSystemHealthCompleted();
        }
        for (RemoteCommunicationEventListener listener : secondaryListeners) {
            listener.onSystemHealthCompleted();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onSystemHealthFailure(final String error, final String debug, final Exception exception) {
        // Error, debug text and exception are forwarded together; a null exception is passed on as
        // is.
        for (RemoteCommunicationEventListener listener : primaryListeners) {
            listener.onSystemHealthFailure(error, debug, exception);
        }
        for (RemoteCommunicationEventListener listener : secondaryListeners) {
            listener.onSystemHealthFailure(error, debug, exception);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onTaskStatusReceived(final String taskId) {
        // The task id is relayed unchanged to every listener.
        for (RemoteCommunicationEventListener listener : primaryListeners) {
            listener.onTaskStatusReceived(taskId);
        }
        for (RemoteCommunicationEventListener listener : secondaryListeners) {
            listener.onTaskStatusReceived(taskId);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onTaskStatusReceivedFailure(final String error, final String debug, final Exception exception) {
        // Same ordering guarantee as every other event: all primary listeners, then all secondary
        // ones.
        for (RemoteCommunicationEventListener listener : primaryListeners) {
            listener.onTaskStatusReceivedFailure(error, debug, exception);
        }
        for (RemoteCommunicationEventListener listener : secondaryListeners) {
            listener.onTaskStatusReceivedFailure(error, debug, exception);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onWalletPinReset() {
        // Last of the relayed events; it follows the same two-loop pattern.
        for (RemoteCommunicationEventListener listener : primaryListeners) {
            listener.onWalletPinReset();
        }
        for (RemoteCommunicationEventListener listener : secondaryListeners) {
            listener.onWalletPinReset();
        }
    }

    /**
     * Add a primary listener.
     *
     * @param listener the listener.
     */
    public final void addListener(final RemoteCommunicationEventListener listener) {
        // Unlike addOptionalListener there is no null check, so the caller must pass a real
        // listener, since a null entry makes every later dispatch throw NullPointerException in
        // the primary loop. Adding the same listener twice makes it receive each event twice.
        primaryListeners.add(listener);
    }

    /**
     * Add a secondary listener that can be optional.
     *
     * @param listener the listener
     */
    public final void addOptionalListener(final RemoteCommunicationEventListener listener) {
        // Null is ignored, so a caller can pass a listener that may not exist without checking;
        // duplicates are not filtered.
        if (listener != null) {
            secondaryListeners.add(listener);
        }
    }
}
