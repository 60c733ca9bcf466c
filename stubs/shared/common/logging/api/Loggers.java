// Stand-in for the app's renamed copy of SLF4J (shared.common.logging.api): hands on to the logger the app binds.
package shared.common.logging.api;

public final class Loggers {
    private Loggers() {
    }

    public static Logger2 forClass(Class<?> clazz) {
        return logging.LoggerProxy.of(Logger2.class, clazz.getName());
    }
}
