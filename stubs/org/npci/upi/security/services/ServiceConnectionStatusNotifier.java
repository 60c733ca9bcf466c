/* Stand-in for the NPCI UPI common library: told when its service connects or goes away. */
package org.npci.upi.security.services;

public interface ServiceConnectionStatusNotifier {
    void serviceConnected(CLServices services);

    void serviceDisconnected();
}
