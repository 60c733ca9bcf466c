/*
 * Pins HTTPS connections to a fixed set of expected server public keys. pinConnection gives an
 * HTTPS connection an SSLContext whose only trust manager is a PinningTrustManager built for the
 * URL's host. A server check first runs the platform trust store, with host-aware chain
 * verification on API 17 and up. It then checks the leaf's validity dates and finally requires the
 * leaf's encoded public key, in Base64, to equal one of the pins. Setup failures reach the caller
 * as an IOException.
 */
package in.dortarix.mpin;

import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.util.Base64;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslPinning {

    public static class PinningTrustManager implements X509TrustManager {

        /**
         * Each pin is the Base64 text, without line wraps, of a full encoded public key, compared
         * as an exact string.
         */
        private String[] pins;
        private TrustManager[] trustManagers;
        private String host;

        PinningTrustManager(String[] pins, String host)
                throws NoSuchAlgorithmException, KeyStoreException {
            this.pins = pins;
            this.host = host;
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            tmf.init((KeyStore) null);
            this.trustManagers = tmf.getTrustManagers();
        }

        // Builds the verified chain for the host with the platform trust manager
        private X509Certificate[] checkWithAndroidTrust(X509Certificate[] chain, String authType)
                throws CertificateException {
            X509TrustManagerExtensions x509TrustManagerExtensions = null;
            // Only the first X509TrustManager found is used.
            for (TrustManager trustManager : trustManagers) {
                if (trustManager instanceof X509TrustManager) {
                    x509TrustManagerExtensions
                            = new X509TrustManagerExtensions((X509TrustManager) trustManager);
                    break;
                }
            }
            // With no X509 manager available, the chain is returned unverified and unchanged.
            if (x509TrustManagerExtensions == null) return chain;
            try {
                List<X509Certificate> list
                        = x509TrustManagerExtensions.checkServerTrusted(chain, authType, host);
                // The verified chain replaces the server's chain in checkServerTrusted, so its
                // first entry becomes the leaf that is pinned.
                return list.toArray(new X509Certificate[list.size()]);
            } catch (Exception ex) {
                throw new CertificateException(ex);
            }
        }

        public void checkClientTrusted(X509Certificate[] xcs, String string)
                throws CertificateException {
            TrustManager[] trustManagers;
            try {
                TrustManagerFactory factory
                        = TrustManagerFactory.getInstance("X509");
                // Any failure to get trust managers becomes a CertificateException; otherwise
                // every manager checks the client chain.
                trustManagers = factory.getTrustManagers();
            } catch (Exception e) {
                throw new CertificateException("Failed to get X509 " +
                        "TrustManagerFactory instance");
            }
            for (TrustManager trustManager : trustManagers) {
                ((X509TrustManager) trustManager).checkClientTrusted(xcs, string);
            }
        }

        public void checkServerTrusted(X509Certificate[] xcs, String string)
                throws CertificateException {
            // Null or empty chains raise IllegalArgumentException rather than
            // CertificateException.
            if (xcs == null) {
                throw new IllegalArgumentException("No certificates passed");
            }
            if (!(xcs.length > 0)) {
                throw new IllegalArgumentException("No certificates passed");
            }
            // authType must contain "RSA": "ECDHE_RSA" passes, "ECDHE_ECDSA" is rejected.
            if (!string.contains("RSA")) {
                throw new CertificateException("authType not RSA");
            }

            try {
                if (Build.VERSION.SDK_INT >= 17) xcs = checkWithAndroidTrust(xcs, string);
                xcs[0].checkValidity();
                // After that, every default manager checks the chain again, with authType "RSA".
                for (TrustManager trustManager : trustManagers){
                    ((X509TrustManager)trustManager).checkServerTrusted(xcs, "RSA");
                }
            } catch (Exception ex) {
                // Any trust or validity failure is wrapped, so callers see only
                // CertificateException.
                throw new CertificateException(ex);
            }

            // The leaf certificate's Base64-encoded public key must be one of the pins
            String pubHash = Base64.encodeToString(
                    ((RSAPublicKey) (xcs[0].getPublicKey())).getEncoded(), Base64.NO_WRAP);
            List<String> expectedPinList = Arrays.asList(pins);
            // A chain that passed every platform check is still rejected when its leaf key matches
            // no pin.
            if (!expectedPinList.contains(pubHash)) {
                throw new CertificateException("SSL Pinning failed");
            }
        }

        public X509Certificate[] getAcceptedIssuers() {
            // Reports no accepted issuers.
            return new X509Certificate[0];
        }
    }

    public static void pinConnection(HttpURLConnection urlConnection, String[] sslPins)
            throws IOException {
        try {
            // Plain HTTP connections are left unchanged.
            if (urlConnection instanceof HttpsURLConnection) {
                SSLContext sslcontext = SSLContext.getInstance("TLS");
                // Null key managers and null randomness let the context use its defaults; a new
                // trust manager is built for each connection.
                sslcontext.init(null, new TrustManager[]{
                        new PinningTrustManager(sslPins, urlConnection.getURL().getHost())
                }, null);
                ((HttpsURLConnection) urlConnection).setSSLSocketFactory(sslcontext.getSocketFactory());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any setup exception is printed and rethrown as an IOException carrying its text.
            throw new IOException("SSL Pinning error: " + ex.toString());
        }
    }

}
