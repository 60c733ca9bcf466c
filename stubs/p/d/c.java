// Stand-in for another shrunk copy of SLF4J's LoggerFactory: hands on to the logger the app binds (h.m.l.a.c).
package p.d;

public final class c {
    private c() {
    }

    public static b f(Class<?> clazz) {
        return g(clazz.getName());
    }

    public static b g(String name) {
        return logging.LoggerProxy.of(b.class, name);
    }
}
