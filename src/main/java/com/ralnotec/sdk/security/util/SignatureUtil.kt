/*
 * Computes an HMAC-SHA256 of a string under a string key, both encoded with Kotlin's default
 * UTF-8, and returns the digest as lowercase hex.
 */
package com.ralnotec.sdk.security.util

import com.google.android.gms.common.util.Hex
import java.security.SignatureException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class SignatureUtil private constructor() {
    companion object {
        private const val hmacSHA256 = "HmacSHA256"

        @Throws(SignatureException::class)
        fun calculateRFC2104HMAC(data: String, secret: String): String {
            try {
                val signingKey = SecretKeySpec(secret.toByteArray(), hmacSHA256)
                val mac: Mac = Mac.getInstance(hmacSHA256)
                mac.init(signingKey)
                return Hex.bytesToStringLowercase(mac.doFinal(data.toByteArray()))
            } catch (e: Exception) {
                // Any failure, such as an empty key rejected by SecretKeySpec, reaches callers
                // only as a SignatureException carrying the cause's message.
                throw SignatureException("Failed to generate HMAC : " + e.message)
            }
        }
    }
}
