/*
 * Provides a static log method whose body is empty, so messages passed to it are discarded.
 */
package storage.prefs;

public class TraceLogger {
    public static void log(String message) {
    }
}
