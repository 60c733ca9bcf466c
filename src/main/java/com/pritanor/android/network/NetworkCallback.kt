package com.pritanor.android.network

import com.pritanor.android.network.models.HttpResponse2

/** Hears the answer to a request sent through NetworkService. */
interface NetworkCallback {
    fun onSuccess(response: HttpResponse2)
    fun onFailure(response: HttpResponse2)
}
