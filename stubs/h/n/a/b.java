// Stand-in for Otto's Bus (shrunk name h.n.a.b; com.squareup:otto is not on the build path): posts an event to
// the handlers registered for its class, on the thread its ThreadEnforcer allows; an event nobody handles is
// kept as a dead event.
package h.n.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class b {
    private final i_2 enforcer;
    private final String identifier;
    private final Map<Class<?>, List<Consumer<Object>>> handlers = new ConcurrentHashMap<>();
    private final List<Object> deadEvents = new CopyOnWriteArrayList<>();

    public b(i_2 enforcer) {
        this(enforcer, "default");
    }

    public b(i_2 enforcer, String identifier) {
        this.enforcer = enforcer;
        this.identifier = identifier;
    }

    /** Registers a handler for events of a class (Otto finds @Subscribe methods; callers here pass the handler). */
    public <T> void j(Class<T> eventClass, Consumer<? super T> handler) {
        enforcer.c(this);
        handlers.computeIfAbsent(eventClass, k -> new CopyOnWriteArrayList<>()).add(e -> handler.accept(eventClass.cast(e)));
    }

    /** register(Object): Otto subscribes the object's @Subscribe methods; its callers here have none. */
    public void register(Object subscriber) {
        enforcer.c(this);
    }

    /** post(Object). */
    public void h(Object event) {
        if (event == null) {
            throw new NullPointerException("Event to post must not be null.");
        }
        enforcer.c(this);
        boolean delivered = false;
        for (Map.Entry<Class<?>, List<Consumer<Object>>> e : handlers.entrySet()) {
            if (e.getKey().isInstance(event)) {
                for (Consumer<Object> handler : e.getValue()) {
                    handler.accept(event);
                    delivered = true;
                }
            }
        }
        if (!delivered) {
            deadEvents.add(event);
        }
    }

    /** The events posted that no handler took. */
    public List<Object> k() {
        return new ArrayList<>(deadEvents);
    }

    @Override
    public String toString() {
        return "[Bus \"" + identifier + "\"]";
    }
}
