package com.peltara.networksecurity.connector;

import android.net.TrafficStats;

import com.peltara.networksecurity.support.ListMerger;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Creates sockets that invalidate any session created by the underlying socket factory.
 * <p>
 * To prevent session resumption a HandshakeCompletedListener is added that invalidates the session after the
 * completion of the handshake.
 * </p>
 */
final class SessionInvalidatingSocketFactory extends SSLSocketFactory {

    final SSLSocketFactory delegate;

    final HandshakeCompletedListener listener;

    final SessionInvalidator sessionInvalidator;

    final List<String> protocols;

    final List<String> cipherSuites;

    /**
     * Create an instance for the given factory. When a listener is given, a {@link HandshakeCompletedListener}
     * will be registered on every SSLSocket created.
     *
     * @param delegate the factory
     * @param listener the listener
     * @param protocols preferred protocols
     * @param cipherSuites preferred cipher suites
     */
    SessionInvalidatingSocketFactory(SSLSocketFactory delegate, HandshakeCompletedListener listener,
            List<String> protocols, List<String> cipherSuites) {
        // Each factory gets its own SessionInvalidator instance.
        this(delegate, listener, new SessionInvalidator(), protocols, cipherSuites, new ListMerger());
    }

    private SessionInvalidatingSocketFactory(
            SSLSocketFactory delegate,
            HandshakeCompletedListener listener,
            SessionInvalidator sessionInvalidator,
            List<String> protocols,
            List<String> cipherSuites,
            ListMerger listMerger) {
        this.delegate = delegate;
        this.listener = listener;
        this.sessionInvalidator = sessionInvalidator;
        // These are read-only views, so writes through these fields throw. Later changes the
        // caller makes to its own lists still show through.
        this.protocols = Collections.unmodifiableList(protocols);
        this.cipherSuites = Collections.unmodifiableList(cipherSuites);
    }

    /**
     * The four plain overloads pass straight to the delegate. No tagging, listeners or cipher and
     * protocol settings are applied to these sockets.
     */
    @Override
    public final Socket createSocket(String host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public final Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return delegate.createSocket(host, port, localHost, localPort);
    }

    @Override
    public final Socket createSocket(InetAddress host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException {
        return delegate.createSocket(address, port, localAddress, localPort);
    }

    /**
     * Create a socket and register a HandshakeCompletedListeners.
     * <p>
     * A listener is added to invalidate the session once the connection has been successfully completed to
     * prevent reuse of the session on the next socket connection to this host.
     * </p>
     *
     */
    @Override
    public final Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // The tag is set before the delegate opens anything, so traffic from this thread is
        // counted under it. It stays set on the thread after this method returns.
        attemptToTagNetworkTrafficForStrictMode();
        SSLSocket sslSocket = (SSLSocket) delegate.createSocket(s, host, port, autoClose);

        // Both listeners are added only when a listener was given. The caller's listener is
        // registered before the invalidator.
        if (null != listener) {
            sslSocket.addHandshakeCompletedListener(listener);
            sslSocket.addHandshakeCompletedListener(sessionInvalidator);
        }
        // Re-enforce the supported and preferred ciphers and protocols defined by this context
        sslSocket.setEnabledCipherSuites(ListMerger.merge(cipherSuites, sslSocket.getSupportedCipherSuites()));

        sslSocket.setEnabledProtocols(ListMerger.merge(protocols, sslSocket.getSupportedProtocols()));

        return sslSocket;
    }

    private void attemptToTagNetworkTrafficForStrictMode() {
        // This is a fixed tag value. setThreadStatsTag applies to all sockets the current thread
        // opens afterwards.
        int threadTagValue = 98877002;
        TrafficStats.setThreadStatsTag(threadTagValue);
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    /**
     * Invalidates the session once the HandshakeCompletedEvent is received.
     */
    static final class SessionInvalidator implements HandshakeCompletedListener {

        @Override
        public final void handshakeCompleted(final HandshakeCompletedEvent event) {
            // Invalidating after the handshake means a later connection to the same host cannot
            // resume this session and must do a full handshake.
            event.getSocket().getSession().invalidate();
        }
    }
}
