/*
 * Socket factory that builds a TLS SSLContext from the platform's default X509 trust manager and
 * delegates every socket creation to it. Each createSocket overload passes the new socket through
 * enableTls, which limits SSL sockets to TLSv1.2 and TLSv1.1. Cipher suites are reported unchanged
 * from the inner factory. The trustManager delegate is declared above the init block so that it
 * exists when init reads it.
 */
package com.welrolix.sdkcore.utils.response

import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

internal class TlsSocketFactory() : SSLSocketFactory() {

    companion object {
        init {
            TlsSocketFactory()
        }
    }

    /**
     * Initializing the factory with a null KeyStore loads the system's default trust store, and
     * the first X509TrustManager it offers is used.
     */
    val trustManager: X509TrustManager by lazy {
        val trustManagerFactory = TrustManagerFactory
            .getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .also { it.init(null as KeyStore?) }

        (trustManagerFactory.trustManagers.firstOrNull { it is X509TrustManager }
            ?: HttpUtilsKt.getTrustNoneManager()) as X509TrustManager
    }

    /**
     * Set once in init from the TLS context; every delegated call goes to it.
     */
    private var socketFactory: SSLSocketFactory

    init {
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf(trustManager), null)
        socketFactory = sslContext.socketFactory
    }

    /**
     * Non-SSL sockets are returned untouched. For SSL sockets the enabled list is replaced, so
     * older protocols such as TLSv1 are switched off even where supported.
     */
    private fun enableTls(socket: Socket): Socket {
        if (socket is SSLSocket) {
            socket.enabledProtocols = arrayOf("TLSv1.2", "TLSv1.1")
            "supported protocols = ${
                socket.supportedProtocols.joinToString {
                    it
                }
            }, enabled protocols: ${
                socket.enabledProtocols.joinToString {
                    it
                }
            }"

        }

        return socket

    }

    override fun createSocket(): Socket = enableTls(socketFactory.createSocket())

    override fun getDefaultCipherSuites(): Array<String> = socketFactory.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> =
        socketFactory.supportedCipherSuites

    /**
     * Layers TLS over the already connected socket s. With autoClose set, closing the returned
     * socket also closes s.
     */
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket {
        val socket = socketFactory.createSocket(s, host, port, autoClose)
        return enableTls(socket)
    }

    override fun createSocket(host: String, port: Int): Socket {
        val socket = socketFactory.createSocket(host, port)
        return enableTls(socket)
    }

    override fun createSocket(
        host: String,
        port: Int,
        localHost: InetAddress?,
        localPort: Int
    ): Socket {
        val socket = socketFactory.createSocket(host, port, localHost, localPort)
        return enableTls(socket)
    }

    override fun createSocket(host: InetAddress, port: Int): Socket {
        val socket = socketFactory.createSocket(host, port)
        return enableTls(socket)
    }

    override fun createSocket(
        address: InetAddress,
        port: Int,
        localAddress: InetAddress,
        localPort: Int
    ): Socket {
        val socket = socketFactory.createSocket(address, port, localAddress, localPort)
        return enableTls(socket)
    }

}
