/*
 * Static fan-out of session events to registered listeners, filled by constructing instances and
 * emptied by clearListeners. dispatchSessionEvent calls onSessionTimeout on each listener for the
 * exact string timeout and onSessionUpdate for any other string. A null type throws once a
 * listener exists.
 */
package com.lanvavan;

import java.util.ArrayList;

public class SessionEventDispatcher {
    public static interface SessionListener {
        void onSessionTimeout();
        void onSessionUpdate();
    }

    static ArrayList<SessionListener> listeners = new ArrayList<SessionListener>(10);

    public SessionEventDispatcher(SessionListener listener) {
        listeners.add(listener);
    }

    public static void clearListeners() {
        listeners.clear();
    }

    public static void dispatchSessionEvent(String eventType) {
        for (int i=0; i<listeners.size(); i++) {
            if (eventType.equals("timeout"))
                listeners.get(i).onSessionTimeout();
            else
                listeners.get(i).onSessionUpdate();
        }
    }

}
