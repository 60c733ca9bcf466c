/*
 * Helpers for TLS on an OkHttp client. defaultTrustManager fetches the platform's single X509
 * trust manager. enableModernTls limits a client builder to one connection spec based on
 * MODERN_TLS but restricted to CIPHER_SUITES. Tls12SocketFactory wraps a default TLS socket
 * factory so every socket it creates has exactly the given protocols enabled, such as
 * TLS_VERSIONS. The static helpers use no instance state.
 */
package com.peltara.restclient.transport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.peltara.androidcommons.util.VersionChecks;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

/**
 * TLS configuration helpers: default trust manager, restricted cipher suites
 * and a socket factory that enables a fixed set of protocols.
 **/

public class TlsConfig
{
   public static final Logger  LOG = LoggerFactory.getLogger(TlsConfig.class);

   /**
    * Protocol names in the form SSLSocket.setEnabledProtocols expects; passing this array to
    * Tls12SocketFactory enables TLS 1.0, 1.1 and 1.2.
    */
   public static final String[] TLS_VERSIONS =
                                        { "TLSv1", "TLSv1.1", "TLSv1.2" };

   /**
    * Ordered list: ECDHE suites with GCM or ChaCha20 first, then ECDHE with CBC, then plain RSA
    * key exchange. OkHttp intersects this list with what each socket supports.
    */
   static final CipherSuite[] CIPHER_SUITES = { CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256,
            CipherSuite.TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA, CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA, CipherSuite.TLS_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_RSA_WITH_AES_256_GCM_SHA384, CipherSuite.TLS_RSA_WITH_AES_128_CBC_SHA, CipherSuite.TLS_RSA_WITH_AES_256_CBC_SHA };

   public final VersionChecks networkProvider;

   public TlsConfig()
   {
      this(new VersionChecks());
   }

   private TlsConfig(VersionChecks networkProvider)
   {
      this.networkProvider = networkProvider;
   }

   /**
    * Gets the platform default X509 trust manager. This can be used to specify
    * trusted CAs when creating your client.
    */
   public static X509TrustManager defaultTrustManager()
            throws KeyStoreException, NoSuchAlgorithmException
   {
      TrustManagerFactory trustManagerFactory = TrustManagerFactory
               .getInstance(TrustManagerFactory.getDefaultAlgorithm());
      // A null KeyStore makes the factory use the platform's default CA store.
      trustManagerFactory.init((KeyStore) null);
      TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
      // Fails fast unless exactly one trust manager comes back and it is an X509TrustManager,
      // which the cast below requires.
      if (trustManagers.length != 1
               || !(trustManagers[0] instanceof X509TrustManager))
      {
         throw new IllegalStateException(
                  "Unexpected default trust managers:"
                           + Arrays.toString(trustManagers));
      }
      return (X509TrustManager) trustManagers[0];
   }

   /**
    * Restricts the client to a single connection spec limited to
    * {@link #CIPHER_SUITES}.
    */
   public static void enableModernTls(OkHttpClient.Builder builder)
   {
	   // Starting from MODERN_TLS keeps its TLS versions and extension setting; only the cipher
	   // suites are replaced.
	   ConnectionSpec.Builder configBuilder = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS);
	   configBuilder.cipherSuites(CIPHER_SUITES);
	   ConnectionSpec cipherSuites = configBuilder.build();
	   // A single-element list replaces the client's default specs, so plain HTTP URLs are no
	   // longer permitted and no fallback spec is tried.
	   builder.connectionSpecs( Collections.singletonList(cipherSuites) );
   }

   /**
    * SSL socket factory that enables the given protocols on every socket it
    * creates.
    */
   public static final class Tls12SocketFactory extends SSLSocketFactory
   {

      private final SSLSocketFactory delegate;
      private final String[] protocols;

      public Tls12SocketFactory(String[] protocols)
               throws KeyManagementException, NoSuchAlgorithmException
      {
         // Setup with default certificate, etc
         SSLContext sc = SSLContext.getInstance("TLS");
         // Null key managers, trust managers and random source make the context use the platform
         // defaults.
         sc.init(null, null, null);
         delegate = sc.getSocketFactory();
         this.protocols = protocols;
      }

      /**
       * Non-SSL sockets pass through unchanged. For an SSLSocket the enabled set becomes exactly
       * protocols, and setEnabledProtocols throws IllegalArgumentException if any name is
       * unsupported.
       */
      private Socket enableProtocols(Socket socket) 
      {
		 Socket result = socket;

         if (socket instanceof SSLSocket) 
		 {
			 SSLSocket ssl = ((SSLSocket) socket);
            ssl.setEnabledProtocols(protocols);
			result = ssl;
         }

         return result;
      }

      /**
       * Delegate functions below are filtered so that the configured protocols
       * will always be used
       */
      @Override
      public final Socket createSocket(String host, int port) throws IOException
      {
         return enableProtocols(delegate.createSocket(host, port));
      }

      @Override
      public final Socket createSocket(String host, int port, InetAddress localHost,
               int localPort) throws IOException
      {
         return enableProtocols(delegate
                  .createSocket(host, port, localHost, localPort));
      }

      @Override
      public final Socket createSocket(InetAddress host, int port) throws IOException
      {
         return enableProtocols(delegate.createSocket(host, port));
      }

      @Override
      public final Socket createSocket(InetAddress address, int port,
               InetAddress localAddress, int localPort) throws IOException
      {
         return enableProtocols(
                  delegate.createSocket(address, port, localAddress, localPort));
      }

      @Override
      public final Socket createSocket(Socket s, String host, int port,
               boolean autoClose) throws IOException
      {
         // Also covers sockets layered over an existing connection, so proxied or tunnelled
         // sockets get the same protocols.
         return enableProtocols(delegate.createSocket(s, host, port, autoClose));
      }

      @Override
      public final String[] getDefaultCipherSuites()
      {
         // Cipher suites are passed through from the delegate; only protocols are changed by this
         // factory.
         return delegate.getDefaultCipherSuites();
      }

      @Override
      public final String[] getSupportedCipherSuites()
      {
         return delegate.getSupportedCipherSuites();
      }
   }
}
