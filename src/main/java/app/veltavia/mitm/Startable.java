package app.veltavia.mitm;

/**
 * Components that are started by one call with no arguments.
 */
public interface Startable {

    /**
     * Starts this component.
     */
    void activate();

}
