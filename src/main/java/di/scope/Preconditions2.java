/*
 * Static argument checks: requireSet throws IllegalStateException naming the class, e.g.
 * "java.lang.String must be set"; the other two throw NullPointerException through
 * Objects.requireNonNull, or else return the argument.
 */
package di.scope;

import java.util.Objects;

public final class Preconditions2 {
    public static <T> void requireSet(T object, Class<T> clazz) {
        if (object == null) {
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }
    
    public static <T> T requireNotNull(T object) {
        return Objects.<T>requireNonNull(object);
    }
    
    public static <T> T requireNotNullWithMessage(T object, String message) {
        return Objects.<T>requireNonNull(object, message);
    }
}
