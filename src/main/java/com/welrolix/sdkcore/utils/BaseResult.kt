package com.welrolix.sdkcore.utils

/**
 * The outcome of an operation: its data, or the error that kept it from coming.
 */
open class BaseResult<T> @JvmOverloads constructor(open var data: T? = null, open var error: ErrorInfo? = null)

/** Receives the result of a fetch or a look-up. */
interface EntitiesCallback<T> {
    fun onComplete(result: T)
}
