package threat.model;

import java.util.HashMap;

/**
 * The response a knowledge-base assessment asks for (for example "Alert", "Ignore"), registered by
 * name with the id the policy gives it.
 */
public final class Response {

    private static final HashMap<String, Response> registry = new HashMap<String, Response>();

    private final String name;
    private final int id;

    private Response(String name, int id) {
        this.name = name;
        this.id = id;
    }

    /**
     * The first registration of a name wins; a later id for that name is ignored.
     */
    public static synchronized Response getOrCreate(String name, int id) {
        Response response = registry.get(name);
        if (response == null) {
            response = new Response(name, id);
            registry.put(name, response);
        }
        return response;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}
