package com.pritanor.android.network.models

import com.pritanor.android.network.HttpMethod2
import com.pritanor.android.network.NetworkCallback
import org.json.JSONArray

/**
 * One request of the SDK to its servers: method, base url, path (with its query), what it is for,
 * its JSON body (params) and, for a request sent through NetworkService, who hears its answer.
 */
class HttpRequest private constructor(
    val method: HttpMethod2,
    val url: String,
    val path: String,
    val requestType: RequestType,
    val params: JSONArray?,
    val responseListener: NetworkCallback?
) {

    /** What a request is for: it decides how its answer is read. */
    enum class RequestType {
        PUSH_AMPLIFICATION, INBOX_API
    }

    class RequestBuilder {
        private var method = HttpMethod2.GET
        private var url = ""
        private var path = ""
        private var requestType = RequestType.PUSH_AMPLIFICATION
        private var params: JSONArray? = null
        private var responseListener: NetworkCallback? = null

        fun setMethod(method: HttpMethod2) = apply { this.method = method }

        fun setUrl(url: String?) = apply { this.url = url ?: "" }

        fun setPath(path: String) = apply { this.path = path }

        fun setRequestType(type: RequestType) = apply { this.requestType = type }

        fun setParams(params: JSONArray) = apply { this.params = params }

        fun setResponseListener(listener: NetworkCallback) = apply { this.responseListener = listener }

        fun build() = HttpRequest(method, url, path, requestType, params, responseListener)
    }
}
