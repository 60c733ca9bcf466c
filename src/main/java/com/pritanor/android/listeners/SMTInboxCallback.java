package com.pritanor.android.listeners;

import com.pritanor.android.notification.models.SMTNotificationData;

import java.util.List;

/** The app's callback for an inbox fetch (InboxManager.fetchInbox). */
public interface SMTInboxCallback {

    void onInboxProgress();

    void onInboxSuccess(List<SMTNotificationData> messages);

    void onInboxFail();
}
