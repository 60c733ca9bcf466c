package app.logging;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class TaggedLoggerFactory implements h.m.l.a.a {

    private final ConcurrentMap<String, h.m.l.a.b> loggers = new ConcurrentHashMap();

    @Override
    public h.m.l.a.b getLogger(String name) {

        // Null and empty names all share the single "none" logger.
        if (name == null || name.isEmpty()) {
            name = "none";
        } else {
            // For dotted names with more than two parts, use the second-to-last part.
            String[] parts = name.split("\\.");

            int size = parts.length;

            // For example, "a.b.Widget" becomes "b", while "b.Widget" stays whole.
            if (parts.length > 2) {
                name = parts[size - 2];
            }
        }

        // Shortened names may clash; loggers with the same derived name are shared.

        String logger_name = "Acme_" + name;

        if (loggers.containsKey(logger_name)) {
            return loggers.get(logger_name);
        }

        TaggedLogger logger = new TaggedLogger(logger_name);

        loggers.put(logger_name, logger);

        return logger;
    }
}
