/*
 * Turns a classification's state change into threat reports for a risky-configuration listener.
 * handleClassification looks for a ConfigThreat with the same classification in the supplied list.
 * For ACTIVE it builds, stores and reports a new threat only when none is found. For RESOLVED it
 * reloads a found threat from the repository, but only if the store marks its URI as ignored.
 */
package com.peltara.riskyconfig.internal

import com.peltara.change.events.threat.Classification
import com.peltara.riskyconfig.RiskyConfigListener
import com.peltara.threatcore.IThreatData
import com.peltara.threatcore.L4eThreat
import com.peltara.threatcore.ThreatRepository
import com.peltara.threatcore.ThreatStore
import com.peltara.threatcore.model.ConfigThreat
import conversion.lib.logging.api.Logger2
import conversion.lib.logging.api.LoggerFactory
import java.util.Date

internal class RiskyConfigThreatDetector private constructor(
    @JvmField val threatLoader: ThreatRepository,
    private val threatDataStore: ThreatStore,
    private val listener: RiskyConfigListener,
    private val logger: Logger2
) {

    constructor(
        threatLoader: ThreatRepository,
        threatDataStore: ThreatStore,
        riskyConfigListener: RiskyConfigListener
    ) : this(
        threatLoader = threatLoader,
        threatDataStore = threatDataStore,
        listener = riskyConfigListener,
        logger = LoggerFactory.getLogger(RiskyConfigThreatDetector::class.java)
    )

    fun handleClassification(
        classification: Classification,
        threatState: ThreatState,
        threatList: List<IThreatData>
    ) {
        // look up an existing threat for this classification
        val existingRiskyConfigThreat = threatList
            .map { it as ConfigThreat }
            .firstOrNull { it.classification == classification }

        // The two enum values cover every case. An ACTIVE state with an existing threat adds
        // nothing, which avoids reporting the same threat twice.
        when (threatState) {
            ThreatState.ACTIVE -> {
                // create a new threat with a fixed severity if none exists yet
                if (existingRiskyConfigThreat == null) {
                    // Uses the current time, the classification name in two positions, the NOTIFY
                    // action, LOCAL scope and the fixed severity "medium".
                    val riskyConfigThreat = ConfigThreat(
                        classification.name,
                        Date(System.currentTimeMillis()),
                        false,
                        null,
                        null,
                        classification.name,
                        null,
                        L4eThreat.ActionType.NOTIFY.numberVal,
                        IThreatData.DetectionScope.LOCAL.value,
                        "medium"
                    )
                    // Set data to the threat-data store so it can be retrieved later
                    threatDataStore.getThreatSummaryKey(riskyConfigThreat)

                    listener.onThreatData(riskyConfigThreat)
                }
            }

            // A resolved threat is reported only when it was found in the list and its URI is
            // marked as ignored.
            ThreatState.RESOLVED -> {
                // found a resolved risky config
                if (existingRiskyConfigThreat != null
                    && threatDataStore.isThreatIgnored(existingRiskyConfigThreat.uri)
                ) {
                    // reload the stored threat and pass it to the listener
                    val resolvedThreat = threatLoader.getThreatById(existingRiskyConfigThreat.uri)
                    // If the repository returns null, nothing is reported.
                    resolvedThreat?.let { listener.onThreatData(it) }
                }
            }
        }
    }

    internal enum class ThreatState {
        ACTIVE,
        RESOLVED
    }
}
