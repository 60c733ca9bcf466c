package com.pritanor.android.network

/** The HTTP methods of the SDK's requests. */
enum class HttpMethod2 {
    GET, POST
}
