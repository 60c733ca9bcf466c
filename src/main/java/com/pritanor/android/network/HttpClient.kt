/*
 * execute joins and escapes the address and writes a JSON body only when params is set. The status
 * code and requestType then pick the answer's type. escape leaves "%" as it is, so sequences that
 * are already encoded pass through unchanged.
 */
package com.pritanor.android.network

import com.pritanor.android.logger.Logger2
import com.pritanor.android.network.models.HttpRequest
import com.pritanor.android.network.models.HttpResponse2
import com.pritanor.android.network.models.InboxResponse
import com.pritanor.android.network.models.PushAmpResponse
import java.net.HttpURLConnection
import java.net.URL

/**
 * Sends one HttpRequest over HttpURLConnection (base url + path) and reads its answer; a
 * push-amplification answer becomes a PushAmpResponse, an inbox answer an InboxResponse. Returns null when the server can't be
 * reached.
 */
class HttpClient(private val request: HttpRequest) {

    /** Percent-encodes the characters that may not stand in a URL as they are (a path's "{", "}", spaces...). */
    private fun escape(url: String): String {
        val out = StringBuilder()
        for (c in url) {
            // Only ASCII letters and digits and URL delimiters are kept. Any other character is
            // written as the percent-encoded UTF-8 bytes of that character, so "é" becomes
            // "%C3%A9".
            if (c.isLetterOrDigit() && c.code < 128 || c in "-._~:/?#[]@!$&'()*+,;=%") out.append(c)
            else c.toString().toByteArray().forEach { out.append('%').append(String.format("%02X", it.toInt() and 0xff)) }
        }
        return out.toString()
    }

    fun execute(): HttpResponse2? {
        var connection: HttpURLConnection? = null
        return try {
            val base = if (request.url.endsWith("/") || request.path.startsWith("/")) request.url else request.url + "/"
            connection = URL(escape(base + request.path)).openConnection() as HttpURLConnection
            connection.requestMethod = request.method.name
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            // Writing the body sends the request, so it must come before responseCode is read.
            request.params?.let { params ->
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(params.toString().toByteArray()) }
            }
            val code = connection.responseCode
            // A non-2xx answer is read from errorStream, which can be null and then gives an empty
            // body.
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            val text = stream?.bufferedReader()?.use { it.readText() } ?: ""
            val response = when {
                // Error answers are not parsed; their raw text is kept as the body.
                code !in 200..299 -> HttpResponse2().also { it.body = text }
                request.requestType == HttpRequest.RequestType.PUSH_AMPLIFICATION -> PushAmpResponse().also { it.parse(text) }
                else -> InboxResponse().also { it.parse(text) }
            }
            response.responseCode = code
            response
        } catch (e: Exception) {
            // Any failure, such as a malformed URL or a 15-second connect or read timeout, ends in
            // null instead of a thrown exception.
            Logger2.error("HttpClient", "request failed: ${e.message}")
            null
        } finally {
            // This runs on success and failure alike. connection is still null if the URL could
            // not be built or opened.
            connection?.disconnect()
        }
    }
}
