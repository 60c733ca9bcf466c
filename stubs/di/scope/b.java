// Stand-in for the app's shrunk copy of Dagger's dagger.internal.Preconditions; hands on to the served Dagger 2.28.3.
package di.scope;

public final class b {
    private b() {}

    /** checkNotNull(reference, errorMessage) */
    public static <T> T c(T reference, String errorMessage) {
        return dagger.internal.Preconditions.checkNotNull(reference, errorMessage);
    }
}
