/*
 * Describes one HTTP request and runs it through requestAction. The shared interceptor may answer
 * first. Otherwise the request's cached connection gets its timeout, method and headers, the body
 * is written, and either the read bytes or the connection's error info go into an HttpResponse2.
 * Exceptions and OutOfMemoryError raised on the network path become a response that carries
 * ErrorInfo and no data. Loading the class on API levels below 21 installs TlsSocketFactory as the
 * default HTTPS socket factory.
 */
package com.welrolix.sdkcore.utils.response

import android.os.Build
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.NetworkErrors
import com.welrolix.sdkcore.utils.NetworkException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import javax.net.ssl.HttpsURLConnection

typealias Interceptor = HttpRequest.() -> HttpResponse2<ByteArray>?

open class HttpRequest @JvmOverloads constructor(
    tag: String? = null,
    url: String,
    var headers: Map<String, String>? = mutableMapOf(),
    cacheable: Boolean = false
): RequestInfo(tag, url, cacheable) {

    // Copied from defaultTimeout when the request is built, so changing the default later affects
    // only new requests. It is used in milliseconds for both the connect and read timeouts, so
    // 30000 means 30 s.
    val timeout: Long = defaultTimeout

    companion object {
        var defaultTimeout: Long = 30000

        /**
         * Shared by every request. A non-null result is used as the response and skips the
         * network, while null lets the request go out normally.
         */
        var interceptor: Interceptor? = null

        init {
            if (Build.VERSION.SDK_INT < 21) {
                HttpsURLConnection.setDefaultSSLSocketFactory(TlsSocketFactory())
            }
        }
    }

    var method: String = "GET"

    var body: ByteArray? = null

    open val requestAction: () -> HttpResponse2<out ByteArray> = {

            var jResult: HttpResponse2<ByteArray>? = null

            interceptor?.invoke(this)?.let {
                jResult = it
            } ?: run {
                try {
                    jResult = getConnection()?.let {
                        it.connectTimeout = timeout.toInt()
                        it.readTimeout = timeout.toInt()
                        it.requestMethod = method

                        // The method and headers are set before write, because HttpURLConnection
                        // refuses request properties once its output stream has been opened.
                        headers?.entries?.forEach { (k, v) ->
                            it.setRequestProperty(k, v)
                        }
                        it.write(body)

                        val errorInfo = NetworkErrors.fromConnection(it)

                        // When the connection reports an error, the body is not read and the
                        // response holds only the error info.
                        val data = (if (errorInfo != null) null else HttpUtilsKt.read(it))
                        if (errorInfo != null) {  "[${Thread.currentThread()}]: got error on request: $errorInfo, body = $body" }
                        HttpResponse2(this, data, errorInfo)

                    } ?: HttpResponse2(this, null, null)

                } catch (exception: NetworkException) {
                    val errorInfo: ErrorInfo = exception.errorInfo
                    "failed on request: $url, error: $errorInfo"

                    jResult = HttpResponse2(this, null, errorInfo)

                } catch (e: Exception) {
                    val errorInfo = NetworkErrors.fromException(e)
                    "failed on request: $url, error: $errorInfo"

                    jResult = HttpResponse2(this, null, errorInfo)

                } catch (e: OutOfMemoryError) {
                    val errorInfo = NetworkErrors.fromException(e)
                    "failed on request: $url, error: $errorInfo"

                    jResult = HttpResponse2(this, null, errorInfo)

                }
            }

            jResult!!
        }

    private var connection: HttpURLConnection? = null

    /**
     * Opens the connection to the url.
     *
     * @return the opened connection
     */
    @Throws(IOException::class)
     open fun getConnection(): HttpURLConnection? {
        // The first call opens the connection and keeps it, so later calls on the same request
        // return that one connection.
        if (connection == null) {
            val urlConnection: URLConnection = URL(url).openConnection()
            h.f.a.a.a.v(urlConnection)
            connection = urlConnection as HttpURLConnection
        }

        return connection
    }

    @Throws(Exception::class)
    open fun HttpURLConnection.write(body: ByteArray?) {
        // A null body adds no Content-Length and opens no output stream. A 5-byte body sends
        // Content-Length 5.
        if (body === null) return

        val längd = body.size
        setRequestProperty("Content-Length", "$längd")
        doInput = true
        val outputStream = h.f.a.a.a.c(this)
        HttpUtilsKt.write(body, outputStream)
    }

    override fun toString(): String = "url:$url, bodySize:${body?.size ?: 0}"
}
