/*
 * Statement-response callback whose members all have defaults: the StatementResponse type and
 * adapter used for parsing, error handling delegated to the shared default, and empty response
 * handlers.
 */
package com.welrolix.nanoengine.model.conversation.statement

import com.welrolix.nanoengine.model.deserializers.StatementResponseAdapter
import com.welrolix.sdkcore.utils.ErrorInfo
import com.welrolix.sdkcore.utils.response.HttpResponse2
import com.welrolix.sdkcore.utils.response.ResponseCallback
import com.welrolix.sdkcore.utils.response.ResponseListener2
import java.lang.reflect.Type

interface OnStatementResponse : ResponseCallback<StatementResponse> {

    override val type: Type get() = StatementResponse::class.java

    /**
     * A getter, so each access creates a new adapter.
     */
    override val typeAdapter: Any get() = StatementResponseAdapter()

    override fun onError(error: ErrorInfo) = ResponseListener2.Defaults.onErrorDefault(this, error)

    fun onResponse(response: StatementResponse) {}

    override fun onResponse(response: HttpResponse2<StatementResponse>)  {}

    abstract class Defaults : OnStatementResponse
}
