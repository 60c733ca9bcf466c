// Stand-in for the app's renamed copy of SLF4J (logging.shaded.core.api): hands on to the logger the app binds.
package logging.shaded.core.api;

public final class LogFactory {
    private LogFactory() {
    }

    public static Logger2 create(Class<?> clazz) {
        return logging.LoggerProxy.of(Logger2.class, clazz.getName());
    }
}
