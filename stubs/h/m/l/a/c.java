// Stand-in for the app's shrunk copy of SLF4J's LoggerFactory: loggers come from the factory that the app binds
// (app.logging.LoggerBinder, the shrunk StaticLoggerBinder).
package h.m.l.a;

public final class c {
    private c() {
    }

    public static a f() {
        return app.logging.LoggerBinder.getInstance().getFactory();
    }

    public static b g(Class<?> clazz) {
        return h(clazz.getName());
    }

    public static b h(String name) {
        return f().getLogger(name);
    }
}
