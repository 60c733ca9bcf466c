package com.pritanor.android.network.models

import com.pritanor.android.network.HttpMethod2

/** One request of the SDK to its servers: method, base url, path (with its query) and what it is for. */
class HttpRequest private constructor(
    val method: HttpMethod2,
    val url: String,
    val path: String,
    val requestType: RequestType
) {

    /** What a request is for: it decides how its answer is read. */
    enum class RequestType {
        PUSH_AMPLIFICATION
    }

    class RequestBuilder {
        private var method = HttpMethod2.GET
        private var url = ""
        private var path = ""
        private var requestType = RequestType.PUSH_AMPLIFICATION

        fun setMethod(method: HttpMethod2) = apply { this.method = method }

        fun setUrl(url: String?) = apply { this.url = url ?: "" }

        fun setPath(path: String) = apply { this.path = path }

        fun setRequestType(type: RequestType) = apply { this.requestType = type }

        fun build() = HttpRequest(method, url, path, requestType)
    }
}
