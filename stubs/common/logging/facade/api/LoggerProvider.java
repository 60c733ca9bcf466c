// Stand-in for the app's renamed copy of SLF4J (common.logging.facade.api): hands on to the logger the app binds.
package common.logging.facade.api;

public final class LoggerProvider {
    private LoggerProvider() {
    }

    public static Logger2 forClass(Class<?> clazz) {
        return logging.LoggerProxy.of(Logger2.class, clazz.getName());
    }
}
