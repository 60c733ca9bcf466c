// Stand-in for the app's renamed copy of SLF4J (shaded.log.api.core): hands on to the logger the app binds.
package shaded.log.api.core;

public final class AppLoggerFactory {
    private AppLoggerFactory() {
    }

    public static AppLogger getLogger(Class<?> clazz) {
        return getLogger(clazz.getName());
    }

    public static AppLogger getLogger(String name) {
        return logging.LoggerProxy.of(AppLogger.class, name);
    }

    public static AppLogger forClass(Class<?> clazz) {
        return logging.LoggerProxy.of(AppLogger.class, clazz.getName());
    }
}
