/*
 * Handles the threat_state_change micropush command on the default channel by turning its JSON
 * parameters into a threat payload and passing the threat to the poll manager. The public
 * constructor takes the manager from the registered poll component and pairs it with a new Jackson
 * object mapper.
 */
package com.peltara.sdkcoresecurity.internal.push.command

import com.fasterxml.jackson.databind.ObjectMapper
import com.peltara.commonplatform.Components
import com.peltara.micropush.CertificateKey
import com.peltara.micropushcommandcore.CommandSpec
import com.peltara.threatcore.model.micropush.L4eThreatPayload
import com.peltara.threatsynccore.ThreatPollManager
import com.peltara.threatsynccore.ThreatPollComponent
import java.io.IOException
import org.json.JSONObject

/**
 * Micropush command that reports the threat carried in its payload to the [ThreatPollManager].
 */
class ThreatPollCommandExecutor private constructor(
    private val threatPollManager: ThreatPollManager,
    private val objectMapper: ObjectMapper
) : CommandSpec {

    constructor() : this(Components.get(ThreatPollComponent::class.java).pollManager())

    private constructor(threatPollManager: ThreatPollManager) : this(threatPollManager, ObjectMapper())

    /**
     * Null parameters are ignored. Otherwise the JSON is serialized back to bytes and read by
     * Jackson, whose parse and mapping errors are IOExceptions that are only logged, so a bad
     * payload reports no threat.
     */
    override fun execute(params: JSONObject?) {
        params?.let {
            try {
                objectMapper.readValue(it.toString().toByteArray(), L4eThreatPayload::class.java).apply {
                    logger.debug("[ThreatPollCommandExecutor] Received micropush with threat type: ${this.threat.type}")
                    threatPollManager.reportThreat(this.threat)
                }
            } catch (e: IOException) {
                logger.error("IO Exception parsing threat payload from micropush ${e.message}")
            }
        }
    }

    override fun getChannel(): CertificateKey = CommandSpec.DEFAULT_CHANNEL

    override fun getName(): String = "threat_state_change"

    companion object {
        private val logger = h.m.l.a.c.g(ThreatPollCommandExecutor::class.java)
    }
}
