/*
 * Gives the current wall-clock time in milliseconds through an overridable instance method.
 */
package app.time;

public class Clock {
    public long currentMillis() {
        return System.currentTimeMillis();
    }
}
