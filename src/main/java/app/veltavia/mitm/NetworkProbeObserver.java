package app.veltavia.mitm;

import com.peltara.networksecurity.network.NetworkEvent;
import com.peltara.networksecurity.network.NetworkIdentity;

import app.core.logging.api.Logger2;
import app.core.logging.api.LoggerFactory;

/**
 * {@link NetworkEvent} implementation that currently does nothing other than
 * build a message when a Captive Portal scenario has been detected.
 */
public class NetworkProbeObserver implements NetworkEvent {

    private final Logger2 LOG = LoggerFactory.getLogger(NetworkProbeObserver.class);

    /**
     * Only a captive portal with a known network identity is handled. Every other result is
     * ignored.
     */
    @Override
    public void onNetworkStateChanged(int id, ConnectionState connection, NetworkIdentity networkId, ChangeReason reason) {
        if (connection == ConnectionState.CAPTIVE_PORTAL && networkId != null) {
            new StringBuilder("Network Security [safe-wifi] Network Security - captive portal detected: ")
                    .append(networkId.getName());
        }
    }
}
