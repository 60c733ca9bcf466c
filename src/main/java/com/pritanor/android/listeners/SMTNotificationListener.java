package com.pritanor.android.listeners;

/** The app's listener for Smartech payloads as they arrive (payload, source type). */
public interface SMTNotificationListener {

    void onNotificationReceived(String payload, int sourceType);
}
