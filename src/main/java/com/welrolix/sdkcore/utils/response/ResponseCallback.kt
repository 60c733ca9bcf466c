/*
 * Callback for typed HTTP responses that finds its response type by reflection on the implementing
 * class.
 */
package com.welrolix.sdkcore.utils.response

import com.welrolix.sdkcore.utils.ErrorInfo
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

interface ResponseCallback<T> : ResponseListener2<HttpResponse2<T>> {
    val type: Type
        get() {
            val aClass: java.lang.Class<*> = javaClass
            // the type argument is read from the generic superclass of the implementing class
            val p = aClass.genericSuperclass as ParameterizedType
            // For object : CallbackAdapter<String>() this yields String. An implementation whose
            // superclass is not parameterized makes the cast throw ClassCastException.
            return p.actualTypeArguments[0]
        }

    val typeAdapter: Any?
        get() = null

    open class CallbackAdapter<T> : ResponseCallback<T> {

        // noop
        override fun onResponse(data: HttpResponse2<T>) {}

        override fun onError(error: ErrorInfo) {}
    }

}
