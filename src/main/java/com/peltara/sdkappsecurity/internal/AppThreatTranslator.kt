/*
 * Converts scan results (AppIntel records carrying a list of Assessment entries) into the SDK's
 * public status objects for apps and files. The resourceData* entry points gather fields from the
 * AppIntel and, for apps, from its ScannableApplication (version, APK path, encoded signing
 * hashes), then pass them to the construct* builders. Each builder maps every assessment to a
 * Classification, folds those into a single highest Severity, and takes the ResponseKind from the
 * first assessment only. The object holds no state besides its logger, so calls can come in any
 * order.
 */
package com.peltara.sdkappsecurity.internal

import android.content.pm.PackageManager
import com.peltara.appssecurity.scan.ScannableApplication
import com.peltara.appssecurity.security.AppIntel
import com.peltara.appssecurity.support.ThreatHelper.ThreatCategory
import com.peltara.sdkappsecurity.SdkAppSecurityStatus
import lib.core.logging.api.LoggerFactory
import threat.model.Assessment
import threat.model.Classification as ThreatClassification
import threat.model.Response as ThreatResponse
import com.peltara.androidcommons.device.ByteEncoder

internal object AppThreatTranslator {
    private val logger = LoggerFactory.getLogger(AppThreatTranslator::class.java)

    /**
     * Severity reflects every assessment, but the response kind comes from assessments[0] alone,
     * so the caller's ordering decides it; the list must hold at least one entry for that index to
     * succeed.
     */
    fun constructMaliciousApp(
        packageName: String?,
        appName: String?,
        uri: String?,
        signer: String?,
        path: String?,
        version: String?,
        guid: String?,
        detectedAt: Long,
        assessments: List<Assessment>,
        isKnown: Boolean
    ): SdkAppSecurityStatus.App {
        // An empty list still gives one UNKNOWN_RISKWARE classification here, which folds to
        // Severity.LOW.
        val classifications = assessments.toClassifications()
        return SdkAppSecurityStatusImpl.MaliciousApp(
            packageName,
            appName,
            uri,
            signer,
            path,
            version,
            classifications,
            guid,
            detectedAt,
            0,
            getSeverityForClassifications(classifications),
            getResponseKindForAssessment(assessments[0]),
            isKnown)
    }

    fun constructMaliciousFile(
        path: String?,
        fileName: String?,
        guid: String?,
        detectedAt: Long,
        assessments: List<Assessment>,
        isKnown: Boolean
    ): SdkAppSecurityStatus.File {
        val classifications = assessments.toClassifications()
        return SdkAppSecurityStatusImpl.MaliciousFile(
            path,
            fileName,
            classifications,
            getSeverityForClassifications(classifications),
            guid,
            detectedAt,
            0,
            getResponseKindForAssessment(assessments[0]),
            isKnown)
    }

    /**
     * A null classification, or one that ThreatCategory.from cannot resolve, becomes
     * UNKNOWN_RISKWARE; each listed category maps one-to-one, with TC_SURVEILLANCE renamed to
     * SURVEILLANCEWARE.
     */
    internal fun getClassificationForThreatClassification(threatClassification: ThreatClassification?): SdkAppSecurityStatus.Classification {
        threatClassification ?: return SdkAppSecurityStatus.Classification.UNKNOWN_RISKWARE

        val threatCategory = ThreatCategory.from(threatClassification) ?: return SdkAppSecurityStatus.Classification.UNKNOWN_RISKWARE
        return when(threatCategory) {
            ThreatCategory.TC_ADWARE -> SdkAppSecurityStatus.Classification.ADWARE
            ThreatCategory.TC_APP_DROPPER -> SdkAppSecurityStatus.Classification.APP_DROPPER
            ThreatCategory.TC_BACKDOOR -> SdkAppSecurityStatus.Classification.BACKDOOR
            ThreatCategory.TC_BOT -> SdkAppSecurityStatus.Classification.BOT
            ThreatCategory.TC_CHARGEWARE -> SdkAppSecurityStatus.Classification.CHARGEWARE
            ThreatCategory.TC_CLICK_FRAUD -> SdkAppSecurityStatus.Classification.CLICK_FRAUD
            ThreatCategory.TC_DATA_LEAK -> SdkAppSecurityStatus.Classification.DATA_LEAK
            ThreatCategory.TC_EXPLOIT -> SdkAppSecurityStatus.Classification.EXPLOIT
            ThreatCategory.TC_RISKWARE -> SdkAppSecurityStatus.Classification.RISKWARE
            ThreatCategory.TC_ROOT_ENABLER -> SdkAppSecurityStatus.Classification.ROOT_ENABLER
            ThreatCategory.TC_SPAM -> SdkAppSecurityStatus.Classification.SPAM
            ThreatCategory.TC_SPYWARE -> SdkAppSecurityStatus.Classification.SPYWARE
            ThreatCategory.TC_SURVEILLANCE -> SdkAppSecurityStatus.Classification.SURVEILLANCEWARE
            ThreatCategory.TC_TOLL_FRAUD -> SdkAppSecurityStatus.Classification.TOLL_FRAUD
            ThreatCategory.TC_TROJAN -> SdkAppSecurityStatus.Classification.TROJAN
            ThreatCategory.TC_VULNERABILITY -> SdkAppSecurityStatus.Classification.VULNERABILITY
            ThreatCategory.TC_VIRUS -> SdkAppSecurityStatus.Classification.VIRUS
            ThreatCategory.TC_WORM -> SdkAppSecurityStatus.Classification.WORM
            else -> SdkAppSecurityStatus.Classification.UNKNOWN_RISKWARE
        }
    }

    /**
     * Both REMOVE and DELETE collapse to ResponseKind.REMOVE; any other response, including null
     * (which falls to else), gives NONE.
     */
    internal fun getResponseKindForAssessment(assessment: Assessment): SdkAppSecurityStatus.ResponseKind =
        when (assessment.response) {
            ThreatResponse.REMOVE -> SdkAppSecurityStatus.ResponseKind.REMOVE
            ThreatResponse.DELETE -> SdkAppSecurityStatus.ResponseKind.REMOVE
            ThreatResponse.UPDATE -> SdkAppSecurityStatus.ResponseKind.UPDATE
            else -> SdkAppSecurityStatus.ResponseKind.NONE
        }

    /**
     * Starts at LOW and keeps the larger value at each step, with enum comparison using Severity's
     * declaration order; e.g. [SPAM, TROJAN, ADWARE] goes LOW→MEDIUM→HIGH→HIGH, and an empty list
     * yields LOW.
     */
    fun getSeverityForClassifications(classifications: List<SdkAppSecurityStatus.Classification>): SdkAppSecurityStatus.Severity =
        classifications.fold(SdkAppSecurityStatus.Severity.LOW) { curSeverity, classification ->
            val newSeverity = when(classification) {
                // These six classifications rate HIGH; no classification rates higher.
                SdkAppSecurityStatus.Classification.BACKDOOR,
                SdkAppSecurityStatus.Classification.BOT,
                SdkAppSecurityStatus.Classification.EXPLOIT,
                SdkAppSecurityStatus.Classification.SURVEILLANCEWARE,
                SdkAppSecurityStatus.Classification.TROJAN,
                SdkAppSecurityStatus.Classification.WORM -> SdkAppSecurityStatus.Severity.HIGH

                // These four rate MEDIUM; all others, including ADWARE and UNKNOWN_RISKWARE, fall
                // to LOW.
                SdkAppSecurityStatus.Classification.ROOT_ENABLER,
                SdkAppSecurityStatus.Classification.SPAM,
                SdkAppSecurityStatus.Classification.SPYWARE,
                SdkAppSecurityStatus.Classification.APP_DROPPER -> SdkAppSecurityStatus.Severity.MEDIUM

                else -> SdkAppSecurityStatus.Severity.LOW
            }

            if (newSeverity > curSeverity) {
                newSeverity
            } else {
                curSeverity
            }
        }

    /**
     * Keeps one entry per assessment in the same order, duplicates included; a null or empty
     * receiver yields a single UNKNOWN_RISKWARE, so the result is never empty.
     */
    private fun List<Assessment>?.toClassifications(): List<SdkAppSecurityStatus.Classification> {
        val classifications = mutableListOf<SdkAppSecurityStatus.Classification>()

        if (this.isNullOrEmpty()) {
            classifications.add(SdkAppSecurityStatus.Classification.UNKNOWN_RISKWARE)
        } else {
            this.forEach {
                classifications.add(getClassificationForThreatClassification(it.classification))
            }
        }

        return classifications
    }

    /**
     * Signing hash, version and path start as empty strings and stay empty when there is no scan
     * resource; the malicious-app object is built either way.
     */
    fun resourceDataToMaliciousApp(resourceData: AppIntel, isKnown: Boolean): SdkAppSecurityStatus.App {

        var signingHash = ""
        var version = ""
        var path = ""

        // The nullable cast sends a null resource to the empty branch, but a non-null resource of
        // another type throws ClassCastException here.
        val scannableApplication = resourceData.scanResource as ScannableApplication?
        if (scannableApplication == null) {
            // didn't find the application
            signingHash = ""
            path = ""
            version = ""
        } else {
            var foundApp = false
            // If NameNotFoundException is thrown partway through, version and path keep whatever
            // was already assigned, and only signingHash is reset below.
            try {
                version = scannableApplication.versionName
                path = scannableApplication.apkPath

                // Each signature hash is encoded by ByteEncoder and joined with ';' and no
                // trailing separator, e.g. two hashes give "A;B" and none give an empty string.
                val builder = StringBuilder()
                var first = true
                for (hash in scannableApplication.signatureHashes) {
                    if (!first) {
                        builder.append(";")
                    }
                    first = false
                    builder.append(ByteEncoder().encode(hash))
                }
                signingHash = builder.toString()
                foundApp = true
            } catch (cnf: PackageManager.NameNotFoundException) {
                //ignore
            }
            // foundApp stays false only when the catch ran, so this logs the failure and clears
            // any partial hash.
            if (!foundApp) {
                logger.error("Couldn't find app from resource data")
                signingHash = ""
            }
        }

        // The Date is passed as epoch milliseconds through date.time.
        return constructMaliciousApp(
            resourceData.fileName,
            resourceData.packageName,
            resourceData.uri,
            signingHash,
            path,
            version,
            resourceData.guid,
            resourceData.date.time,
            resourceData.assessments,
            isKnown)
    }

    /**
     * Unlike the app path, this never reads scanResource; the file's uri is passed in as its path.
     */
    fun resourceDataToMaliciousFile(resourceData: AppIntel, isKnown: Boolean): SdkAppSecurityStatus.File =
        constructMaliciousFile(
            resourceData.uri,
            resourceData.fileName,
            resourceData.guid,
            resourceData.date.time,
            resourceData.assessments,
            isKnown)
}
