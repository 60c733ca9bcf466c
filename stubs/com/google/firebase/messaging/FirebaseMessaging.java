// Stand-in for Firebase Cloud Messaging's FirebaseMessaging entry class (com.google.firebase:firebase-messaging);
// the push SDK looks it up by name to learn whether FCM is present.
package com.google.firebase.messaging;

public class FirebaseMessaging {
}
