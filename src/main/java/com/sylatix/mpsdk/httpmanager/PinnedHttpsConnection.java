/*
 * Builds an HTTPS connection whose TLS trust can be narrowed to one supplied certificate and whose
 * host check compares the peer certificate's common name against the configured hosts. The
 * constructor stores the certificate bytes and protocol names, then calls openHttpsConnection.
 * That method gets an SSLContext from createSslContext, opens the URL, optionally wraps the socket
 * factory to restrict protocols, and installs a verifier that delegates to verifyPeerCertificates.
 * It then hands the connection to the base class's configure step. A null or empty hosts list
 * makes opening fail with HttpException.
 */
package com.sylatix.mpsdk.httpmanager;

import com.sylatix.mpsdk.componentinterface.http.HttpException;
import com.sylatix.mpsdk.componentinterface.http.HttpMethod;

import monitoring.network.connection.tracking.ClickTracker;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;

public final class PinnedHttpsConnection extends HttpConnectionBase {

    /**
     * Certificate bytes parsed as one X.509 certificate; null or zero length means
     * createSslContext uses the context's default key and trust managers instead.
     */
    private final byte[] certificateBytes;
    /**
     * Protocol names passed to TlsProtocolSocketFactory; null or empty leaves the context's socket
     * factory unwrapped.
     */
    private final String[] protocols;

    public PinnedHttpsConnection(URL url, HttpMethod httpMethod, int i, byte[] bArr, List<String> list, String[] strArr, HashMap<String, String> hashMap) throws HttpException {
        super(url, httpMethod, i, list, hashMap);
        this.certificateBytes = bArr;
        this.protocols = strArr;
        // Must run after both field assignments, because openHttpsConnection reads
        // certificateBytes and protocols; called earlier it would see nulls and build an
        // unrestricted context.
        this.connection = openHttpsConnection(url);
    }

    private HttpsURLConnection openHttpsConnection(URL url) throws HttpException {
        SSLContext sslContext;
        try {

            sslContext = this.createSslContext();
            URLConnection urlConnection = url.openConnection();
            ClickTracker.trackConnection(urlConnection);
            // A URL that does not yield an HttpsURLConnection makes this cast throw
            // ClassCastException, which is not among the caught types.
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) urlConnection;


            if (this.protocols != null && this.protocols.length != 0) {
                String s = Arrays.toString(this.protocols);
                // The wrapper receives the same context factory plus the protocol list, so pinning
                // and protocol restriction both apply.
                httpsURLConnection.setSSLSocketFactory(new TlsProtocolSocketFactory(sslContext.getSocketFactory(), this.protocols));
            } else {
                httpsURLConnection.setSSLSocketFactory(sslContext.getSocketFactory());
            }

            // HttpException thrown here is not in the multi-catch below, so it reaches the caller
            // with this message unchanged.
            if (this.hosts == null || this.hosts.size() == 0) {
                throw new HttpException("NO HOST NAME FOUND");
            } else {

                httpsURLConnection.setHostnameVerifier(new HostnameVerifier() {

                    @Override
                    public final boolean verify(String s, SSLSession sslSession) {
                        // The host name argument s is not consulted; acceptance rests only on the
                        // session's certificates and this.hosts.
                        return PinnedHttpsConnection.this.verifyPeerCertificates(sslSession);
                    }
                });
            }

            // configure is the base-class step shared with PlainHttpConnection; its result is cast
            // back to HttpsURLConnection for the return type.
            return (HttpsURLConnection) configure(httpsURLConnection);
        } catch (NoSuchAlgorithmException | IOException | KeyManagementException e) {
            // The message joins getMessage() with the exception's toString(), e.g. "timeout"
            // followed by "java.net.SocketTimeoutException: timeout".
            throw new HttpException(e.getMessage() + e);
        }

    }

    /**
     * With certificate bytes, the certificate goes into an empty in-memory keystore under alias
     * "ca", which feeds both a KeyStoreTrustManager and a KeyManagerFactory with a null password.
     * A CertificateException becomes "Error in Certificate"; any other exception inside the try is
     * wrapped with "ERROR IN SSL CONTEXT PREPARATION".
     */
    private SSLContext createSslContext() throws NoSuchAlgorithmException, KeyManagementException, IOException, HttpException {
        TrustManager[] trustManagerArr;
        SSLContext sslContext;
        // Outside the try, so a missing "TLS" algorithm propagates as NoSuchAlgorithmException
        // rather than HttpException.
        SSLContext instance = SSLContext.getInstance("TLS");
        try {
            boolean certificateFileSpecified = this.certificateBytes != null && this.certificateBytes.length > 0;
            KeyManager[] keyManagers = null;
            if (certificateFileSpecified) {

                KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("X509");
                Certificate generateCertificate = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(this.certificateBytes));


                KeyStore instance2 = KeyStore.getInstance(KeyStore.getDefaultType());
                // Loading with null stream and password creates an empty keystore;
                // setCertificateEntry requires the store to be loaded first.
                instance2.load(null, null);
                instance2.setCertificateEntry("ca", generateCertificate);
                TrustManager[] trustManagerArr2 = {new KeyStoreTrustManager(instance2)};
                keyManagerFactory.init(instance2, null);
                keyManagers = keyManagerFactory.getKeyManagers();
                trustManagerArr = trustManagerArr2;
                sslContext = instance;
            } else {
                trustManagerArr = null;
                sslContext = instance;
            }
            // Null key or trust manager arrays tell JSSE to use its installed defaults.
            sslContext.init(keyManagers, trustManagerArr, new SecureRandom());
            return instance;
        } catch (CertificateException e) {
            throw new HttpException("Error in Certificate");
        } catch (Exception e) {
            throw new HttpException("ERROR IN SSL CONTEXT PREPARATION" + e);
        }
    }

    @Override
    final HttpURLConnection openConnection(URL url) throws HttpException {
        return (HttpURLConnection) openHttpsConnection(url);
    }

    /*
     * Verifies the host name against the peer certificate of the TLS session
     */
    private boolean verifyPeerCertificates(SSLSession session) {
        X509Certificate[] peerCertificates;
        int i = 0;
        try {
            peerCertificates = (X509Certificate[]) session.getPeerCertificates();

            if (peerCertificates == null) {

                return false;
            }
        }

        /* throws SSLPeerUnverifiedException if no certificate is found.
         */
        catch (SSLPeerUnverifiedException e) {

            return false;
        }

        /*
         *  check Expiration for the certificate(s) with ascending order of Server's certificate (peer
         * certificates)
         */
        while (i < peerCertificates.length) {
            X509Certificate x509Certificate = peerCertificates[i];

            try {
                // Checks against the current time; a single expired or not-yet-valid certificate
                // anywhere in the chain rejects the session.
                x509Certificate.checkValidity();
                i++;
            } catch (CertificateExpiredException | CertificateNotYetValidException e) {
                return false;
            }
        }

        // Check the Host name
        // Retrieve a DN (Distinct Name) from the server certificate
        String dn = peerCertificates[0].getSubjectDN().getName();

        // parse to get the CN (Common Name).
        // We are assuming just one CN is present so all the location has to be followed by a comma as a separator.
        int indexCN = dn.indexOf("CN=");
        if (indexCN < 0) {
            return false;
        }

        // Example: dn "CN=host1, O=Org" gives indexCN 0 and comma at 8, so "CN=host1" is taken and
        // becomes "host1" after the prefix is cut; with no later comma the rest of dn is used.
        int offset = dn.indexOf(',', indexCN);
        String commonName = offset == -1 ? dn.substring(indexCN) : dn.substring(indexCN, offset);

        // skip CN=
        commonName = commonName.substring(3);


        // Check the host name is present in the certificate
        for (String hostName : this.hosts) {

            // Host entries are trimmed but the common name is not, and equals is case-sensitive: "
            // host1 " matches "host1", "HOST1" does not.
            if (commonName.equals(hostName.trim())) {
                return true;
            }
        }

        return false;
    }

}
