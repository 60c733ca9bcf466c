// Stand-in for the app's renamed copy of SLF4J (lib.logging): hands on to the logger the app binds.
package lib.logging;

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
