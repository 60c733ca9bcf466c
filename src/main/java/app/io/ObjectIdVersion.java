/*
 * Enumerates three object ID versions: two IPA variants, one APK.
 */
package app.io;

public enum ObjectIdVersion {
    IPA_OBJECT_ID_V1,
    IPA_OBJECT_ID_V2,
    APK_OBJECT_ID_V2
}
