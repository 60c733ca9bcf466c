package threat.model;

import java.util.HashMap;

/**
 * The response a knowledge-base assessment asks for (for example "Alert", "Ignore"), registered by
 * name with the id the policy gives it.
 */
public final class Response {

    private static final HashMap<String, Response> registry = new HashMap<String, Response>();

    // The responses the SDK's own code names; the ids are those of the wire protocol's Response.
    public static final Response DEFAULT = getOrCreate("None", 0);
    public static final Response NONE = DEFAULT;
    public static final Response ALERT = getOrCreate("Alert", 1);
    public static final Response IGNORE = getOrCreate("Ignore", 2);
    public static final Response UNIGNORE = getOrCreate("Unignore", 3);
    public static final Response MONITOR = getOrCreate("Monitor", 4);
    public static final Response QUARANTINE = getOrCreate("Quarantine", 5);
    public static final Response REMOVE = getOrCreate("Remove", 6);
    public static final Response UPDATE = getOrCreate("Update", 7);
    public static final Response IGNORED_SCAN = getOrCreate("IgnoredScan", 8);
    public static final Response NO_ASSESSMENT = getOrCreate("NoAssessment", 9);
    public static final Response ALLOW = getOrCreate("Allow", 10);
    public static final Response ALLOWED = ALLOW;
    public static final Response IGNORED = IGNORE;
    public static final Response DISMISSED = getOrCreate("Dismissed", 11);
    public static final Response DELETE = getOrCreate("Delete", 12);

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

    /**
     * The response registered with this id, whatever its name; a new one under the name when none is.
     */
    public static synchronized Response of(String name, int id) {
        for (Response response : registry.values()) {
            if (response.id == id) {
                return response;
            }
        }
        return getOrCreate(name, id);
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

    /** The wire code of this response (its id), as the root-detection store keeps it. */
    public int getCode() {
        return id;
    }

    /** The response registered with this code, or DEFAULT when none is. */
    public static synchronized Response fromCode(int code) {
        for (Response response : registry.values()) {
            if (response.id == code) {
                return response;
            }
        }
        return DEFAULT;
    }
}
