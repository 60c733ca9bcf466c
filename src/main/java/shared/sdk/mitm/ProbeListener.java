package shared.sdk.mitm;

/** Receives the outcome of each network-security probe. */
public interface ProbeListener {
    void onNetworkProbeComplete(ProbeResult probeResult);
}
