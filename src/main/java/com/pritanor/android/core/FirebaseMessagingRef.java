/*
 * Holds the fully qualified Firebase messaging class name as a string, reachable only through the
 * shared Lookup instance because Lookup's constructor is private.
 */
package com.pritanor.android.core;

public final class FirebaseMessagingRef {

    private static final String firebaseClassName = "com.google.firebase.messaging.FirebaseMessaging";
    public static final Lookup Companion = new Lookup();

    public static final class Lookup {
        private Lookup() {
        }

        public final String getFirebaseClassName() {
            return FirebaseMessagingRef.firebaseClassName;
        }
    }
}
