/*
 * Static fan-out of analytics events to every registered EventListener. Constructing an
 * EventDispatcher only adds its listener to the shared static list. The dispatch methods call each
 * listener in registration order on the calling thread, until clearListeners empties the list.
 */
package com.lanvavan;

import android.os.Bundle;

import java.util.ArrayList;

import org.json.JSONObject;

public class EventDispatcher {
    public static interface EventListener {
        void onCleverTapEvent(JSONObject data);
        void onGtmEvent(String eventType, Bundle bundle);
    }

    static ArrayList<EventListener> listeners = new ArrayList<EventListener>(10);

    /**
     * Registering the same listener twice makes it receive every event twice.
     */
    public EventDispatcher(EventListener listener) {
        listeners.add(listener);
    }

    public static void clearListeners() {
        listeners.clear();
    }

    public static void dispatchCleverTapEvent(JSONObject event) {
        for (int i=0; i<listeners.size(); i++) {
            listeners.get(i).onCleverTapEvent(event);
        }
    }

    public static void dispatchGtmEvent(String eventType, Bundle bundle) {
        for (int i=0; i<listeners.size(); i++) {
            listeners.get(i).onGtmEvent(eventType,bundle);
        }
    }

}
