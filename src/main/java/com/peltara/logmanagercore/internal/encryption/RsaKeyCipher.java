/*
 * Wraps a symmetric key's bytes with RSA under a public key embedded as a Base64 X.509 string.
 * Each call decodes that string, builds the PublicKey through KeyFactory and encrypts with
 * RSA/ECB/PKCS1Padding. The transformation name stays package-visible so LogEncryptor can record
 * it in the file header. Only the holder of the matching private key can recover the wrapped key.
 */
package com.peltara.logmanagercore.internal.encryption;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class RsaKeyCipher {
    private final String algorithm = "RSA";
    final String transformation = "RSA/ECB/PKCS1Padding";


    /**
     * PKCS#1 v1.5 padding accepts at most the modulus length minus 11 bytes, and doFinal throws on
     * longer input; the 16-byte AES key fits well within that for common RSA key sizes.
     */
    public final byte[] encrypt(byte[] secretKey)
            throws InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA"
                + "m4kYJOiBAEZQdTkfmk1ppWUe9449AJLqrnCeFx8OEReoIwcjtjO"
                + "Lzaze0s6fRJtIq3EjpdyQ1ZMAVdaW9gA9U/ksfxS6VnjPNsqxkE"
                + "szemwp3UI8vqvVXHOhZKKrge9GR1kYla5OS2JvySANf6HcfDlEo"
                + "x/Luyw7wNdHz75U7iRjNY2boHf35b9R3ztkEFOn2GJ1cPVcZWQr"
                + "GH/TBwpT4aoipC84/CxjFqnaGAt7Dp++f59XtHGUBbFrwAS/Mn0"
                + "nh05YFxpmpX1vSMeiSBr3W4xx5BrpwhJl767A3l9prgjMOiG57f"
                + "/PhZnyH2KHWntYxgpEoDgKLtOo7wBtNYNk5QIDAQAB";

        X509EncodedKeySpec ks = new X509EncodedKeySpec(
                Base64.decode(publicKey, 0));
        PublicKey pubKey = KeyFactory.getInstance(algorithm)
                .generatePublic(ks);
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, pubKey);
        byte[] encryptedKey = cipher.doFinal(secretKey);
        return encryptedKey;
    }
}
