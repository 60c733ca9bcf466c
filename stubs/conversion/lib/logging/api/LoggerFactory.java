// Stand-in for the app's renamed copy of SLF4J (conversion.lib.logging.api): hands on to the logger the app binds.
package conversion.lib.logging.api;

public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger2 getLogger(Class<?> clazz) {
        return getLogger(clazz.getName());
    }

    public static Logger2 getLogger(String name) {
        return logging.LoggerProxy.of(Logger2.class, name);
    }
}
