package com.pritanor.android.network.models

/** The answer to an HttpRequest: its status code and body. */
open class HttpResponse2 {
    var responseCode: Int = 0
    var body: String? = null

    val isSuccess: Boolean
        get() = responseCode in 200..299
}
