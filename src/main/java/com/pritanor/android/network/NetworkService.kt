package com.pritanor.android.network

import com.pritanor.android.logger.Logger2
import com.pritanor.android.network.models.HttpRequest
import com.pritanor.android.network.models.HttpResponse2

/**
 * Sends requests off the caller's thread (the SDK's network thread) and hands each answer to the
 * request's listener: onSuccess for a 2xx answer, onFailure otherwise (no answer counts as
 * failure, with code 0).
 */
class NetworkService private constructor(private val sdk: SdkInstance) {

    fun execute(request: HttpRequest) {
        sdk.executor.execute {
            val response = HttpClient(request).execute() ?: HttpResponse2()
            val listener = request.responseListener ?: return@execute
            try {
                if (response.isSuccess) listener.onSuccess(response) else listener.onFailure(response)
            } catch (e: Throwable) {
                Logger2.logException(e)
            }
        }
    }

    companion object {
        fun getInstance(sdk: SdkInstance): NetworkService = NetworkService(sdk)
    }
}
