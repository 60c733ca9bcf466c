// Stand-in for the app's renamed copy of SLF4J (platform.shared.logging.api): hands on to the logger the app binds.
package platform.shared.logging.api;

public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger getLogger(Class<?> clazz) {
        return getLogger(clazz.getName());
    }

    public static Logger getLogger(String name) {
        return logging.LoggerProxy.of(Logger.class, name);
    }
}
