/*
 * Pairs one scanned directory path with its security context string.
 */
package com.peltara.rootdetectioncore.internal.slashdevscandetection

internal data class SlashDevScanResult(
    val directoryPath: String,
    val securityContext: String
)
