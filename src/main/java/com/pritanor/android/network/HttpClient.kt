package com.pritanor.android.network

import com.pritanor.android.logger.Logger2
import com.pritanor.android.network.models.HttpRequest
import com.pritanor.android.network.models.HttpResponse2
import com.pritanor.android.network.models.PushAmpResponse
import java.net.HttpURLConnection
import java.net.URL

/**
 * Sends one HttpRequest over HttpURLConnection (base url + path) and reads its answer; a
 * push-amplification answer becomes a PushAmpResponse. Returns null when the server can't be
 * reached.
 */
class HttpClient(private val request: HttpRequest) {

    fun execute(): HttpResponse2? {
        var connection: HttpURLConnection? = null
        return try {
            val base = if (request.url.endsWith("/") || request.path.startsWith("/")) request.url else request.url + "/"
            connection = URL(base + request.path).openConnection() as HttpURLConnection
            connection.requestMethod = request.method.name
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            val code = connection.responseCode
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            val text = stream?.bufferedReader()?.use { it.readText() } ?: ""
            val response = if (request.requestType == HttpRequest.RequestType.PUSH_AMPLIFICATION && code in 200..299)
                PushAmpResponse().also { it.parse(text) } else HttpResponse2().also { it.body = text }
            response.responseCode = code
            response
        } catch (e: Exception) {
            Logger2.error("HttpClient", "request failed: ${e.message}")
            null
        } finally {
            connection?.disconnect()
        }
    }
}
