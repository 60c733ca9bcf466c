package com.welrolix.sdkcore.utils

import java.net.HttpURLConnection

/**
 * An error of a request or an operation: errorCode names its kind ("server_error", "upload_error", ...),
 * reason the cause within it, description a readable text, data what came with it. Attributes of the
 * request it belongs to (its tag among them) are added by [addAttributes].
 */
open class ErrorInfo @JvmOverloads constructor(
    var errorCode: String?,
    var reason: String? = null,
    var description: String? = null,
    var data: Any? = null
) {
    /** The third argument is what came with the error; its text is the description. */
    constructor(errorCode: String?, reason: String?, data: Any?) : this(errorCode, reason, data?.toString(), data)

    /** The request that failed with this error, where there is one. */
    var statement: Any? = null

    val attributes: MutableMap<String, Any?> = mutableMapOf()

    val tag: Any? get() = attributes["tag"]

    /** The request was given up before it finished (a cancellation, not a failure). */
    val isCanceled: Boolean get() = errorCode == "canceled"

    val isConnectionUnavailable: Boolean get() = errorCode == NetworkErrors.CONNECTION_EXCEPTION

    val isConversationNotFound: Boolean get() = reason == HttpURLConnection.HTTP_NOT_FOUND.toString()

    fun addAttributes(attributes: Map<String, Any?>?) {
        attributes?.let { this.attributes.putAll(it) }
    }

    override fun toString(): String = "ErrorInfo(errorCode=$errorCode, reason=$reason, description=$description)"

    companion object {
        @JvmStatic
        fun empty() = ErrorInfo("empty_response_error")

        @JvmStatic
        fun unknown() = ErrorInfo("general_error", "unknown_error")
    }
}

/** An [ErrorInfo] thrown through code that reports by exceptions. */
class NetworkException(val errorInfo: ErrorInfo) : java.io.IOException(errorInfo.description ?: errorInfo.reason)

fun errorInfoOf(e: Throwable): ErrorInfo = NetworkErrors.fromException(e)
