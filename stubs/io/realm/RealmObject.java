// Stand-in for Realm's RealmObject (io.realm, realm-android-library: its runtime is native code that does not
// run on the JVM). A model class extends it; the in-memory Realm stand-in keeps such objects as they are.
package io.realm;

public abstract class RealmObject {
}
