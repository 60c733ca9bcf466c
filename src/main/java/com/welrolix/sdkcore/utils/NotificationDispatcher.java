package com.welrolix.sdkcore.utils;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A {@link NoticeDispatcher} implementation for transmitting notifications to their {@link Notifiable} receivers.
 */
public final class NotificationDispatcher implements NoticeDispatcher {

    /**
     * Internal data structure for the mapping of the notifications to their notifiable's collectors.
     */
    private final ConcurrentHashMap<String, CopyOnWriteArrayList<WeakReference<Notifiable>>> notificators = new ConcurrentHashMap<>();

    /**
     * Unregisters a {@link Notifiable} from it's notifiers.
     *
     * @param notifiable the {@link Notifiable} to unregister.
     */
    @Override
    public void unregister(@NonNull Notifiable notifiable) {
        String unregisterMessage = "Dispatcher: unregister " + notifiable;
        List<Map.Entry<String, CopyOnWriteArrayList<WeakReference<Notifiable>>>> entries = new ArrayList<>();
        for(var entry : notificators.entrySet()) {

            WeakReference<Notifiable> found = null;
            Iterator<WeakReference<Notifiable>> iterator = entry.getValue().iterator();
            while (iterator.hasNext()) {
                WeakReference<Notifiable> ref = iterator.next();
                if (Objects.equals(ref.get(), notifiable)) {
                    found = ref;
                    break;
                }
            }
            if (found != null) {
                String removingMessage = "Dispatcher:removing notifiable " + found + " from " + entry.getKey() + " notification";
                CopyOnWriteArrayList<WeakReference<Notifiable>> list = entry.getValue();
                list.remove(found);
                entries.add(entry);
            }

        }

        for (var entry:entries){
            if(entry.getValue().isEmpty()) {
                notificators.entrySet().remove(entry);
                String removingMessage = "Dispatcher:removing entry " + entry.getKey() + " from structure";
            }
        }
    }

    public final void clear() {
        notificators.clear();
    }

    /**
     *  internal call to register the notifiable to the specific notification.
     * @param notifiable The {@link Notifiable} subscriber
     */
    public final void register(@NonNull Notifiable notifiable) {
        registerTo(notifiable, notifiable.notifications());
    }

    /**
     * Registers a {@link Notifiable} to these notifications.
     *
     * @param notifiable    the {@link Notifiable} to register.
     * @param notifications the notification ids to be notified by.
     */
    public final void registerTo(@NonNull Notifiable notifiable, @NonNull ArrayList<String> notifications) {
        String registerMessage = "register " + notifiable + " to notifications";
        for (var noteID : notifications) {
            var notifactorsSubset = notificators.get(noteID);
            if (notifactorsSubset != null) {
                notifactorsSubset.add(UtilityMethodsKt.weakReference(notifiable));
            } else {
                notificators.put(noteID, new CopyOnWriteArrayList<>(new WeakReference[]{UtilityMethodsKt.weakReference(notifiable)}));
            }
        }
    }

    /**
     * {@link Notification2} dispatch call.
     *
     * @param notification the {@link Notification2} to transmit.
     */
    @Override
    public void notify(@NonNull Notification2 notification) {
        String notifyMessage = "Dispatcher:notify " + notification.getNotification();
        var notifactorsSubset = notificators.get(notification.getNotification());
        if (notifactorsSubset != null) {
            for (var ref : notifactorsSubset) {
                String notifyingMessage = "Dispatcher: notifying " + ref.get();
                Notifiable n = ref.get();
                if (n != null)
                    n.onNotify(notification, this);
            }
        }
    }
}
