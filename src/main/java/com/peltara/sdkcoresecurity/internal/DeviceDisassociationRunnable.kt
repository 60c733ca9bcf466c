/*
 * Wipes local state after the device is disassociated, then reports the outcome to the host app.
 * The run method gathers its collaborators from the component registry or by constructing them,
 * stops the newsroom and enrollment work, and clears push tokens, stored configs, stats, probing
 * data, the threat database, security data, timestamps, the persistent queue and the discovery
 * cache. It then restarts the newsroom and policy initialization on the emptied state, nulls the
 * identity fields on the security component and the shared manager fields, and last notifies
 * either the deactivation listener or the initialization failure listener, chosen by the debug
 * flag.
 */
package com.peltara.sdkcoresecurity.internal

import com.peltara.acquisition.PresenceChecker
import com.peltara.analytics.AnalyticsService
import com.peltara.appssecurity.security.SecurityDataCleaner
import com.peltara.commonplatform.Components
import com.peltara.deviceconfig.storage.EncryptedConfigStore
import com.peltara.enrollment.EnrollmentComponent
import com.peltara.manifestmanagercore.ManifestComponent
import com.peltara.metronclient.MetronComponent
import com.peltara.micropush.storage.PreferencesTokenStore
import com.peltara.networksecurity.internal.ProbingStatsStore
import com.peltara.newsroom.NewsroomStarter
import com.peltara.persistentqueue.QueueStore
import com.peltara.policymanager.PolicyManagerInitializer
import com.peltara.restclient.DiscoveryCacheCleaner
import com.peltara.sdkcoresecurity.SdkCoreSecurityListener
import com.peltara.sdkcoresecurity.SdkCoreComponents
import com.peltara.sdkcoresecurity.SdkErrorCode
import com.peltara.sdkcoresecurity.SdkInitException
import com.peltara.sdkcoresecurity.internal.mainthread.MainThreadDispatcher
import com.peltara.sdkcoresecurity.internal.deactivation.SdkCoreSecurityDeactivationListener
import com.peltara.sdkcoresecurity.internal.push.PushComponents
import com.peltara.sdkcoresecurity.internal.push.PushTokenStore
import com.peltara.threatcore.ThreatDatabaseManager

internal class DeviceDisassociationRunnable(controller: EnrollmentController) : Runnable {

    override fun run() {
        val application = Components.get(SecurityComponent::class.java).application()
        val presenceChecker: PresenceChecker = PresenceChecker(application)
        val securityDataCleaner: SecurityDataCleaner = SecurityDataCleaner()
        val securityComponent = Components.get(SecurityComponent::class.java)
        val timestampStore = TimestampStore(application)
        val enrollmentService = Components.get(EnrollmentComponent::class.java).enrollmentService
        val metronSender = Components.get(MetronComponent::class.java).metronSender()
        val pushComponents = PushComponents()
        val newsroomStarter = NewsroomStarter(application)
        val newsroomManager = Components.get(ManifestComponent::class.java).newsroomManager
        val queueStore: QueueStore =
            QueueStore(application)
        val policyManagerInitializer = PolicyManagerInitializer(application)
        val discoveryCacheCleaner = DiscoveryCacheCleaner(application)
        val stats = Components.get(AnalyticsService::class.java).stats()
        val networkSecurityStore = ProbingStatsStore(application)
        val scanListener = Components.get(SdkCoreComponents::class.java).scanListener
        val retryConfigStore = Components.get(SecurityComponent::class.java).getDefaultConfig()
        val threatDatabaseManager = ThreatDatabaseManager(application)

        scanListener.onScanStarted()
        // The old newsroom manager is destroyed here, but a fresh newsroom is started only after
        // every store below has been wiped, so the restart sees empty state.
        newsroomManager.destroy()
        metronSender.clearStoredHashes()
        enrollmentService.stop()
        // Two push token stores are emptied, the SDK's own preferences and the micropush token
        // store, both opened on the push components' context.
        PushTokenStore(pushComponents.context).preferences.edit().clear().apply()
        PreferencesTokenStore(pushComponents.context).clear()
        retryConfigStore.clear()
        EncryptedConfigStore.clearAll(application)
        stats.clear()
        networkSecurityStore.clear()
        threatDatabaseManager.clearDatabase()
        securityDataCleaner.clearSecurityData()
        timestampStore.prefs.preferences.edit().clear().apply()
        queueStore.deleteDatabase()
        presenceChecker.hasPendingPresence()
        discoveryCacheCleaner.clearDiscoveryCache()
        newsroomStarter.start()
        policyManagerInitializer.runInitialization()

        // EnrollmentController builds its config from these fields, so nulling them keeps a later
        // enrollment from reusing the old device's label, external identifier and extra
        // attributes.
        securityComponent.pushToken = null
        securityComponent.label = null
        securityComponent.externalIdentifier = null
        securityComponent.enrollmentType = null
        securityComponent.extraAttributes = null

        SdkCoreManager.registry = null
        SdkCoreManager.callback = null

        val config: SdkCoreSecurityListener? = SdkCoreManager.config
        // In debug mode the stored config is treated as a deactivation listener and dispatched
        // through the main thread dispatcher; otherwise a newly created listener receives an
        // initialization failure carrying DEVICE_DISASSOCIATED and no cause.
        if (SdkCoreManager.isDebug) {
            MainThreadDispatcher(config as SdkCoreSecurityDeactivationListener).execute()
        } else {
            MainThreadListenerProvider().createListener().onInitializationFailure(
                SdkInitException(
                    SdkErrorCode.DEVICE_DISASSOCIATED, null
                )
            )
        }
    }
}
