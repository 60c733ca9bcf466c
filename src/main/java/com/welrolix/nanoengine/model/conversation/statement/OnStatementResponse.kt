package com.welrolix.nanoengine.model.conversation.statement

import com.welrolix.nanoengine.model.deserializers.StatementResponseAdapter
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.response.HttpResponse2
import com.welrolix.sdkcore.utils.response.ResponseCallback
import java.lang.reflect.Type

interface OnStatementResponse : ResponseCallback {

    /**
     * The type and adapter used to parse the body into a StatementResponse.
     */
    override val type: Type get() = StatementResponse::class.java

    override val typeAdapter: Any get() = StatementResponseAdapter()

    override fun onError(error: ErrorInfo) = ResponseCallback.CallbackHelpers.dispatchError(this, error)

    fun onResponse(response: StatementResponse) {}

    fun onResponse(response: HttpResponse2<StatementResponse>)  {}

    /**
     * The only abstract member, so implementers must route the raw response to the typed
     * overloads, which do nothing by default.
     */
    override fun onResponse(response: Any)

    abstract class Defaults : OnStatementResponse
}
