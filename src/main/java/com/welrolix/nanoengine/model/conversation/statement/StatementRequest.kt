package com.welrolix.nanoengine.model.conversation.statement

import android.net.Uri
import com.welrolix.nanoengine.StatementTokenizer
import com.welrolix.sdkcore.model.Scope
import com.welrolix.sdkcore.utils.Clock

/**
 * This class represents a request to the nRWebService to process a given statement
 */
open class StatementRequest : OutgoingStatement {
    @Transient
    var conversationId: String? = null
        private set

    @Transient
    var queries: HashMap<String, String> = HashMap()
        protected set

    @Transient
    open var encodedPath: String = "api/conversation/v1/statement"

    @Transient
    protected var baseUri: Uri? = null

    @Transient
    var callback: OnStatementResponse? = null
        private set

    /**
     * Constructs a StatementRequest with optional Uri base
     *
     * @param base the base Uri for the nRWebService
     */
    @JvmOverloads
    constructor(base: Uri? = null) : super() {
        baseUri = base
    }

    /**
     * Constructs a StatementRequest based on an {@link OutgoingStatement} object
     *
     * @param outgoingStatement The OutgoingStatement to be used for creating the StatementRequest
     */
    constructor(outgoingStatement: OutgoingStatement) : super(outgoingStatement.text, outgoingStatement.timestamp, outgoingStatement.scope, outgoingStatement.source) {
        // The outgoing source is forwarded as the "src" query parameter. A null source adds
        // nothing.
        source?.also {
            appendQuery("src", it)
        }
        sId = outgoingStatement.sId
    }

    @JvmOverloads
    constructor(text: String, timestamp: Long = Clock.now(), scope: Scope = Scope.UnknownScope) : super(text, timestamp, scope) {}

    /**
     * Copies sId, callback and base Uri only. The new request starts with no queries and no
     * conversationId.
     */
    constructor(statementRequest: StatementRequest) : super(statementRequest.text, statementRequest.timestamp, statementRequest.scope) {
        this.sId = statementRequest.sId
        this.callback = statementRequest.callback
        this.baseUri = statementRequest.baseUri
    }

    @Suppress("unused")
    fun conversationId(conversationId: String): StatementRequest {
        this.conversationId = conversationId
        return this
    }

    /**
     * Method for adding  a query value, e.g. "buttonName": "feedback-yes"
     *
     * @param key The query key
     * @param value The query value for key
     * @return The StatementRequest (builder-pattern)
     */
    fun appendQuery(key: String, value: String): StatementRequest {
        // A repeated key replaces the earlier value, so each key appears once in queries.
        queries[key] = value
        return this
    }

    /**
     * Method for setting the base Uri for the nRWebService
     *
     * @param baseUri The base Uri of the nRWebService
     * @return The StatementRequest (builder-pattern)
     */
    fun baseUri(baseUri: Uri?): StatementRequest {
        this.baseUri = baseUri
        return this
    }

    /**
     * Method for setting a callback function for when the nRWebService responds to this StatementRequest
     *
     * @param callback The callback function
     * @return The StatementRequest (builder-pattern)
     */
    fun callback(callback: OnStatementResponse?): StatementRequest {
        this.callback = callback
        return this
    }

    /**
     * Method for setting the entities for the statement of the given StatementRequest
     *
     * @param entities A string representation of the entities, e.g. {"type": "drawer", "name": "Reds"}
     * @return The StatementRequest (builder-pattern)
     */
    fun entities(entities: String?): StatementRequest {
        setEntities(entities)
        return this
    }

    /**
     * Method for getting the entities for the statement of the given StatementRequest
     *
     * @return the entities string
     */
    fun getEntities() = queries["entities"]

     fun referer(referer: String?): StatementRequest {
         setReferer(referer)
         return this
     }

     /**
      * A null referer keeps any earlier value instead of removing it.
      */
     private fun setReferer(value: String?){
         value?.also {
             queries["referer"] = it
         }
     }

     private fun getReferer() = queries["referer"] ?:"MISSING"

     private fun setEntities(value: String?) {
        value?.also {
            queries["entities"] = it
        }
    }

    /**
     * Method for setting the statement string for the given StatementRequest
     *
     * @param statement The statement string
     * @return The StatementRequest (builder-pattern)
     */
    fun statement(statement: String): StatementRequest {
        this.text = statement
        return this
    }

    /**
     * Method for getting the statement string for the given StatementRequest
     *
     * @return the statement
     */
    fun getStatement() = text

    open fun encode(statementTokenizer: StatementTokenizer): StatementRequest {
        // Changes this request in place and returns the same object.
        this.text = statementTokenizer.encode(text)
        val message = "encodedStatement = $text"
        return this
    }

    protected open val postValue: String get() = text
    protected open val postKey: String get() = "statement"

    /**
     * Starts from the base Uri with its query cleared, so only the parameters set here appear. The
     * order is the path, then the statement or postback (skipped when blank), then queries, then
     * "id". appendQueryParameter always adds and never replaces, so a queries key equal to postKey
     * appears twice.
     */
    open fun buildUri(): Uri.Builder {
        (if (baseUri != null) baseUri!!.buildUpon().clearQuery() else Uri.Builder())
                .apply {

                    // appendEncodedPath does not escape, so encodedPath must already be
                    // URI-encoded.
                    appendEncodedPath(encodedPath)
                    postValue.takeIf { !it.isNullOrBlank() }?.also {
                        appendQueryParameter(postKey, it)
                    }

                    // HashMap iteration has no fixed order, so the order of these parameters can
                    // change from one request to the next.
                    queries.entries.forEach {
                        appendQueryParameter(it.key, it.value)
                    }

                    appendQueryParameter("id", conversationId)
                }.also { return it }
    }
}
