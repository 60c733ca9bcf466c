// Stand-in for the app's renamed copy of SLF4J (shared.platform.logging.api): hands on to the logger the app binds.
package shared.platform.logging.api;

public final class PlatformLoggerFactory {
    private PlatformLoggerFactory() {
    }

    public static PlatformLogger getLogger(Class<?> clazz) {
        return logging.LoggerProxy.of(PlatformLogger.class, clazz.getName());
    }
}
