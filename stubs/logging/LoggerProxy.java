// Helper of the logging-facade stand-ins (the app's renamed copies of SLF4J): a logger of a facade's own
// interfaces that hands every call on to the logger the app binds (h.m.l.a.c, the shrunk SLF4J LoggerFactory).
package logging;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

public final class LoggerProxy {
    private LoggerProxy() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T of(Class<T> type, String name) {
        final h.m.l.a.b target = h.m.l.a.c.h(name);
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals": return proxy == args[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    default: return "Logger[" + target.getName() + "]";
                }
            }
            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }
}
