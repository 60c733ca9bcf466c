package com.peltara.micropush;

import com.peltara.restclient.LookoutRestException;
import com.peltara.restclient.LookoutRestRequest;
import com.peltara.restclient.LookoutRestResponse;
import com.peltara.restclient.RestClient;
import com.peltara.restclient.loadshed.LoadShedException;
import com.nimbusds.jose.util.Base64URL;
import app.common.codec.digest.Digests;
import app.common.logging.core.Logger2;
import app.common.logging.core.LoggerFactory;

import java.io.IOException;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;

/**
 * Downloads and verifies a certificate from the Micropush server.
 */
public final class CertificateDownloader {
	final Logger2 log = LoggerFactory.getLogger(CertificateDownloader.class);
	final RestClient client;
	final CertificateHelper helper;
	
    public CertificateDownloader(RestClient client) {
        // Supplies a default helper. The private constructor accepts any helper.
        this(client, new CertificateHelper());
    }

	private CertificateDownloader(RestClient client, CertificateHelper helper) {
        this.client = client;
		this.helper = helper;
	}
	
    /**
     * Downloads the certificate referenced by the jws, checks it against the given thumbprint
     * and the trusted certificate, and returns its public key record.
     * throws JwtValidationException
     */
    public final PublicKeyRecord fetch(URL certURL, Base64URL thumbprint, X509Certificate caCertificate) throws JwtValidationException, LookoutRestException, LoadShedException, CertificateException {
    	
    	// Null when the jws carried no x5u header.
    	if (certURL == null) {
    		throw new JwtValidationException("Empty certURL in jws, can't fetch certificate.");
    	}
    	new StringBuilder("retrieving cert for: ").append(certURL);
    	// The thumbprint must be non-null. It is decoded before any network call.
    	byte[] certThumbprint = thumbprint.decode();

        /// retrieve the certificate and perform PEM decoding in one call
        byte[] certbytes = null;
        try {

            // No service name is set, because the absolute URL from the jws is used instead.
            LookoutRestRequest.Builder builder = new LookoutRestRequest.ServiceBuilder(null);
            builder.setUrl(certURL.toString());
            LookoutRestRequest request = builder.build();

            LookoutRestResponse response = client.executeDefault(request);

            byte [] base64CertBytes = response.getBody();

            // Any response body goes to pemToDer. A body without PEM markers or with bad base64
            // throws IllegalArgumentException, which is mapped below.
            certbytes = helper.pemToDer(base64CertBytes);

        } catch (IllegalArgumentException e) {
            throw new JwtValidationException("Fetched certificate not base64 encoded", e);
        }
        // compare the fetched thumbprint to the one in the jws, verifying the certificate wasn't tampered with
        try {
            // The digest is over the DER bytes, not the PEM text. The thumbprint check runs before
            // parsing and the issuer check, so the bytes are tied to the signed jws first.
            if (!Arrays.equals(certThumbprint, Digests.digest(certbytes))) {
                // SecurityException is unchecked and is not wrapped by fetchCertificate, so it
                // reaches the caller of processCommands.
                throw new SecurityException("The retrieved certificate hash doesn't match the one in the jws, means there was a server error.");
            }
        } catch (IOException | NoSuchAlgorithmException e) {
            // A missing digest algorithm is treated as an internal error, not a validation
            // failure.
            throw new IllegalStateException("Couldn't verify that retrieved certificate thumbprint matches the one from the jws", e);
        }

        //parse the der bytes into a certificate object
        X509Certificate certificate = helper.parseCertificate(certbytes);
        

        //verify that the retrieved certificate was issued by the trusted certificate
        if (!helper.isIssuedBy(caCertificate, certificate)) {
        	throw new SecurityException("Couldn't verify fetched certificate. {Domain Name:} "+certificate.getIssuerDN().getName()+" {Issuer Name:} "+certificate.getIssuerX500Principal().getName());        	
        }
        // The cast throws ClassCastException if the certificate key is not RSA.
        byte[] pubkey = helper.getModulusBytes((RSAPublicKey) certificate.getPublicKey());
        
        if (pubkey == null) {
        	throw new SecurityException("Couldn't get public key modulus from fetched certificate.");
        }
        // The stored thumbprint is the one from the jws, and later staleness checks compare
        // against it.
        return new PublicKeyRecord(
        		pubkey, certThumbprint, certbytes);        


    }
    
    
    
}
