/*
 * Wraps a Parser2 so that text for speech can be replaced before it is read. parse turns the data
 * into a readout message and, when a readAlter function is set and the text is not empty, gives it
 * a ReadRequest tagged with a fresh id, then waits in a coroutine for an answer. lastId holds the
 * id of the one request still pending: an answer is used only while its id still matches, and
 * after alterWaitTimeout the original text is read instead. Each new parse cancels any pending
 * request first, so only the latest text can reach its callback.
 */
package com.welrolix.convesationui.structure.components

import androidx.annotation.Keep
import com.welrolix.accessibility.speech.TextParser
import com.welrolix.convesationui.bot.ReadoutMessage
import com.welrolix.sdkcore.model.Parser2
import com.welrolix.sdkcore.utils.Clock
import com.welrolix.sdkcore.utils.scopeOf
import kotlin.g0.c.l_2
import kotlin.z
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Keep
class TTSReadParser : TextParser {

    /**
     * Turns the incoming data into a readout message; when null, or when it returns null, parse
     * never invokes its callback.
     */
    var parser: Parser2<Any, ReadoutMessage>? = null
    /**
     * Given a request and a completion, it answers with an altered request, or with null to leave
     * the original text in place; a null answer is ignored and the timeout then falls back to the
     * original.
     */
    var readAlter : ((ReadRequest, (ReadRequest?) -> Unit) -> Unit)? = null

    /**
     * Milliseconds to wait for readAlter before reading the original text.
     */
    private var alterWaitTimeout : Long = 20000

    private val coroutineScope: CoroutineScope = scopeOf()
    /**
     * Id of the pending request; blank means nothing is pending, so any late answer or timeout is
     * dropped.
     */
    private var lastId = ""

    /**
     * Cancels work running in the scope's context and clears lastId so that callbacks already
     * under way no longer match.
     */
    private fun cancelJob(){
        coroutineScope.coroutineContext.cancel()
        lastId = ""
    }

    /**
     * A blank id never matches, so clearing lastId rejects every pending answer. For example, with
     * lastId "101" an answer for id "100" from an earlier parse is dropped.
     */
    private fun String.isSame(id: String) = isNotBlank() and (this == id)

    /**
     * Ends in exactly one callback per accepted request: the altered result, the original after
     * the timeout, or the original at once when no alteration applies.
     */
    override fun parse(data: Any, callback: l_2<in String, z>) {
        parser?.parse(data)?.let { parsedText ->

            cancelJob()
            // Empty text skips alteration and falls through to the direct callback below.
            readAlter
                ?.run { if (parsedText.isEmpty()) null else this }
                ?.let { alterProvider ->

                    lastId = Clock.uniqueTimestamp().toString()

                    coroutineScope.launch {

                        val readRequest = ReadRequest(readoutMessage = parsedText, readReqId = lastId)
                        // The completion can run before or after the delay; whichever path finds
                        // lastId still matching wins, and it clears lastId so the other path does
                        // nothing.
                        alterProvider.invoke(readRequest) { alteredRequest ->
                            alteredRequest?.let {
                                if (lastId.isSame(alteredRequest.readReqId)) {
                                    cancelJob()
                                    // Requires the altered request to carry a readoutResult; the
                                    // !! throws if it is null.
                                    callback(alteredRequest.readoutResult!!)
                                }
                            }
                        }

                        // falls back to the original text if no altered request arrived in time
                        delay(alterWaitTimeout)
                        // Timeout path: only runs the fallback if no altered answer was accepted
                        // and no newer parse replaced the id.
                        readRequest.let { currentRequest ->
                            if (lastId.isSame(currentRequest.readReqId)) {

                                // Clearing the id first makes a late altered answer fail isSame
                                // and be dropped.
                                lastId = ""
                                callback(parsedText.toReadout())
                            }
                        }
                    }
                    // Leaves parse so the direct callback below is not also made.
                    return

                }

            // Used when there is no readAlter or the parsed text is empty.
            callback(parsedText.toReadout())
        }
    }

    /**
     * Returns whatever TextParserDefaults builds for this parser and data.
     */
    override fun parse(data: Any): l_2<in String, out z> = TextParser.TextParserDefaults.createCallback(this, data)

    /**
     * Drops the pending request, if any, without reading anything.
     */
    fun cancel() { cancelJob() }

    fun release() {
        // Cancels the whole scope, unlike cancel, which only drops the pending request.
        coroutineScope.cancel()
    }
}
