/*
 * Maps an HTTP status of 400 or above, or a thrown exception, to an ErrorInfo whose errorCode
 * separates server, client, connection and general failures.
 */
package com.welrolix.sdkcore.utils

import java.io.IOException
import java.net.HttpURLConnection

/**
 * Turns a connection's HTTP status or a thrown exception into an [ErrorInfo].
 */
object NetworkErrors {
    const val CONNECTION_EXCEPTION = "Connection_exception"

    /** null while the status is below 400. */
    @JvmStatic
    fun getConnectionError(connection: HttpURLConnection): ErrorInfo? {
        val code = connection.responseCode
        if (code < HttpURLConnection.HTTP_BAD_REQUEST) return null
        val body = connection.errorStream?.use { String(it.readBytes()) }
        // From 400 to 499 the code is "client_error", from 500 up "server_error"; e.g. 404 gives
        // reason "404", the status message as description and the error body text as data.
        return ErrorInfo(if (code >= HttpURLConnection.HTTP_INTERNAL_ERROR) "server_error" else "client_error",
            code.toString(), connection.responseMessage, body)
    }

    @JvmStatic
    fun fromConnection(connection: HttpURLConnection): ErrorInfo? = getConnectionError(connection)

    /**
     * A NetworkException passes its own ErrorInfo through unchanged; any other IOException counts
     * as connection unavailable.
     */
    @JvmStatic
    fun fromException(e: Throwable): ErrorInfo = when (e) {
        is NetworkException -> e.errorInfo
        is IOException -> ErrorInfo(CONNECTION_EXCEPTION, e.javaClass.simpleName, e.message, e)
        else -> ErrorInfo("general_error", e.javaClass.simpleName, e.message, e)
    }
}
