package shared.sdk.mitm;

/** The MITM (network-security) service of products that don't drive the network-security module themselves. */
public interface MitmService {
    void addProbeListener(ProbeListener listener);

    void removeProbeListener(ProbeListener listener);

    void triggerPeriodicProbe();

    String getConfigVersion();

    void start();

    void stop();
}
