package com.pritanor.android.network

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The SDK's process-wide state for its network work: the thread its requests run on. */
class SdkInstance private constructor() {

    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    companion object {
        private val instance = SdkInstance()

        fun getInstance(): SdkInstance = instance
    }
}
