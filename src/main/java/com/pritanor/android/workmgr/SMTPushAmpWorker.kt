/*
 * Periodically fetches push-amplification notifications from the server and shows the ones the
 * device has not displayed yet. doWork checks the enabled setting, issues a GET built from stored
 * preferences and device parameters, and passes a successful response to handleResponse.
 * handleResponse saves the server's enable flag and interval. If the user is opted in, it stores a
 * new request time and runs the tracked ids through processNotifications, which records, tracks
 * and shows new entries. Finally it sorts the notification list by display time and hands it to
 * NotificationHandler. Every payload here is parsed with source type 3.
 */
package com.pritanor.android.workmgr

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.pritanor.android.Smartech
import com.pritanor.android.core.CoreUtils
import com.pritanor.android.database.DatabaseHelper
import com.pritanor.android.event.DeviceInfo2
import com.pritanor.android.event.EventTracker
import com.pritanor.android.frequencycap.CommonPreferences
import com.pritanor.android.frequencycap.PreferenceHelper
import com.pritanor.android.logger.Logger2
import com.pritanor.android.network.HttpClient
import com.pritanor.android.network.HttpMethod2
import com.pritanor.android.network.models.HttpRequest
import com.pritanor.android.network.models.HttpResponse2
import com.pritanor.android.network.models.PushAmpResponse
import com.pritanor.android.notification.NotificationDataParser
import com.pritanor.android.notification.NotificationHandler
import com.pritanor.android.notification.NotificationHelper
import com.pritanor.android.notification.NotificationProcessor
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.TimeUnit

internal class SMTPushAmpWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    /**
     * Orders raw payloads by displayTime, earliest first. Each string is parsed with source type 3
     * and the two parsed dates are compared. The result is -1 only when the first date is strictly
     * before the second, and 1 otherwise, so equal times give 1.
     */
    class SchedulingTimeComparator : Comparator<String> {
        private val notificationDataParser = NotificationDataParser()
        override fun compare(o1: String?, o2: String?): Int {
            val smtNotificationData = notificationDataParser.parse(o1!!, 3)
            val smtNotificationData1 = notificationDataParser.parse(o2!!, 3)

            val d1 = CoreUtils.parseDate(smtNotificationData?.displayTime.toString())
            val d2 = CoreUtils.parseDate(smtNotificationData1?.displayTime.toString())
            val time = d1?.before(d2)
            return if (time!!) -1 else 1
        }
    }

    private val logTag: String = SMTPushAmpWorker::class.java.simpleName

    /**
     * A disabled setting cancels the scheduled work and returns failure. Every other path returns
     * success, including a failed request or a thrown error.
     */
    override fun doWork(): Result {
        try {
            val isPushAmpEnabled = WorkScheduler.getInstance().isPushAmpEnabled(applicationContext)
            if (!isPushAmpEnabled) {
                Logger2.info(logTag, "Pushamp is disabled : " + isPushAmpEnabled)
                WorkScheduler.getInstance().cancelPushAmp(applicationContext)
                return Result.failure()
            }
            Logger2.verbose(logTag, "PushAmp is running")
            val httpResponse = fetchPushAmp(applicationContext)
            // If WorkManager stopped the worker during the request, the response is discarded.
            if (isStopped) return Result.success()
            val isSuccess = httpResponse != null && httpResponse.isSuccess
            if (isSuccess) handleResponse(applicationContext, httpResponse)
        } catch (e: Throwable) {
            Logger2.logException(e)
        }
        return Result.success()
    }

    /**
     * requestTime is the last saved smt_pa_request_time in epoch seconds, or the current time in
     * seconds if none is saved. The path also carries the device parameters, the stored guid, the
     * OS name and the app bundle id.
     */
    private fun buildRequestUrl(context: Context): String {
        val preferenceHelper = PreferenceHelper.getInstance(context, null)
        val lastKnownTime= preferenceHelper.getString("smt_pa_request_time", (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())).toString())
        val guid = CommonPreferences.getInstance(
            context,
            null
        ).getStringValue("smt_guid")
        val appDeviceParams = DeviceInfo2(context)
        return "app/v1/pushamp?" + appDeviceParams.getDeviceParams()+"&guid="+guid+"&requestTime="+lastKnownTime+"&osName="+"android"+"&appBundleId="+appDeviceParams.getAppBundleId()
    }

    private fun handleResponse(mContext: Context, fetchPushAmpResponse: HttpResponse2?) {
        try {
            val preferenceHelper = PreferenceHelper.getInstance(mContext, null)
            val pushAmpResponseData =
                fetchPushAmpResponse as PushAmpResponse
            Logger2.info(logTag, "PushAmp: " + pushAmpResponseData.getConfig()?.toString())
            // A config that reports itself disabled cancels future runs. A missing config leaves
            // scheduling alone and stores the defaults: enabled, with an interval of 15.
            if (pushAmpResponseData.getConfig() != null && !pushAmpResponseData.getConfig()!!.isEnabled)
                WorkScheduler.getInstance().cancelPushAmp(mContext)
            preferenceHelper.putBoolean("paEnabled", pushAmpResponseData.getConfig()?.isEnabled ?: true)
            preferenceHelper.putInt("paInterval", pushAmpResponseData.getConfig()?.interval ?: 15)

            val isOptedIn = CoreUtils.isOptedIn(mContext)
            val isOptedInOutPn = preferenceHelper.getBoolean("opt_in_out_pn", true)
            val isNotificationListenerEnabled = preferenceHelper.getInt("is_notification_listener_enabled", 0)


            // Opted-out users stop here, before the request time is updated, so the next fetch
            // reuses the previous requestTime.
            if (!isOptedIn || !isOptedInOutPn) {
                return
            } else {
                PreferenceHelper.getInstance(mContext, null).putString("smt_pa_request_time", (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())).toString())

                val notificationsForTracking =
                    pushAmpResponseData.getConfig()?.notificationIds

                // The notificationIds list holds raw payload strings, and these are recorded and
                // shown before the notifications list is handled.
                if (notificationsForTracking == null || notificationsForTracking.isEmpty()) {
                } else {
                    processNotifications(
                        mContext,
                        notificationsForTracking,
                        isNotificationListenerEnabled
                    )
                }



                val mPushAmpNotificationList =
                    pushAmpResponseData.getConfig()?.notifications

                if (mPushAmpNotificationList == null || mPushAmpNotificationList.isEmpty()) return
                // After sorting, NotificationHandler receives the notifications list earliest
                // display time first.
                Collections.sort(mPushAmpNotificationList, SchedulingTimeComparator())
                NotificationHandler().handleNotifications(mContext, mPushAmpNotificationList, 3, false)
            }

        } catch (e: Throwable) {
            Logger2.logException(e)
        }
    }

    /**
     * Handles each payload that has a trId. When the listener flag is 1, the listener hears about
     * every such payload, including ones already displayed; displayed trIds are then skipped.
     * Payloads without a collapse key or display time are inserted and shown at once. Collapsible
     * ones are inserted with a collapse id and shown after the loop. Only a successful insert is
     * tracked, so a failed insert is neither tracked nor shown.
     */
    private fun processNotifications(
        mContext: Context,
        mPushAmpNotificationList: java.util.ArrayList<String>,
        isNotificationListenerEnabled: Int
    ) {

        try {
            val notificationDataParser = NotificationDataParser()
            val databaseHelper =
                DatabaseHelper.getInstance(WeakReference(mContext))

            // Holds the collapse keys whose insert succeeded; as a set, it lets each key be
            // fetched once.
            val collapseIds = HashSet<String>()

            for (payload in mPushAmpNotificationList) {
                val notificationData =
                    notificationDataParser.parse(payload, 3)

                // Payloads without a trId are skipped before the listener is notified.
                if (notificationData?.trId == null) continue
                // skip the already displayed trids
                val isAlreadyDisplayed =
                    notificationData.let {
                        databaseHelper.isAlreadyDisplayed(
                            it.trId,
                            notificationData.sourceType
                        )
                    }


                if (isNotificationListenerEnabled == 1) {
                    val listener = Smartech.getInstance(WeakReference(mContext))
                        .notificationListener
                    listener?.onNotificationReceived(payload, 3)
                }

                if (isAlreadyDisplayed == true) {
                    Logger2.info(
                        logTag,
                        "Notification already displayed to user for trId : " + notificationData.trId
                    )
                    continue
                } else {
                    Logger2.info(
                        logTag,
                        "Notification already not displayed to the user, "
                                + "so processing notification via pushamp for trid : "
                                + notificationData.trId
                    )


                    val collapseKey = notificationData.collapseKey
                    val displayTime = notificationData.displayTime
                    var insertEntryToDb = false

                    // For example, a payload with collapseKey "offers" but no displayTime still
                    // takes this immediate path.
                    if (collapseKey.isNullOrEmpty() || displayTime == null) {
                        insertEntryToDb =
                            databaseHelper.insertNotification(
                                notificationData.trId,
                                payload,
                                3
                            )

                        Logger2.verbose(
                            logTag,
                            "Notification inserted into database - $insertEntryToDb"
                        )
                        if (insertEntryToDb) {
                            NotificationProcessor(NotificationHelper()).processNotification(mContext, payload, 3)
                        }
                    } else {
                        // Insert notification to db with collapse Id
                        notificationData.collapseId = CoreUtils.getCollapseId(mContext, collapseKey)
                        insertEntryToDb =
                            databaseHelper.insertCollapseNotification(
                                notificationData.trId,
                                payload,
                                3,
                                notificationData
                            )

                        Logger2.verbose(
                            logTag,
                            "Collapase Notification inserted into database - $insertEntryToDb"
                        )

                        if (insertEntryToDb) {
                            if (collapseKey != null) {
                                collapseIds.add(collapseKey)
                            }
                        }
                    }

                    if (insertEntryToDb) {
                        EventTracker.getInstance(mContext).trackNotification(
                            notificationData.trId,
                            payload,
                            3,
                            notificationData
                        )
                    }
                }
            }

            // After all inserts, the stored notifications for the collected keys are loaded in one
            // query and each stored payload is shown.
            if (collapseIds.size > 0) {
                val collapseNotifications =
                    databaseHelper.getNotificationsByIds(CoreUtils.toIdString(collapseIds))

                if (collapseNotifications != null) {
                    for (smtNotificationData in collapseNotifications) {
                        //show the notification
                        val notificationProcessor = NotificationProcessor(NotificationHelper())
                        val payload = smtNotificationData.payload
                        notificationProcessor.processNotification(
                            mContext,
                            payload!!,
                            3
                        )
                    }
                }
            }
        } catch (th: Throwable) {

            Logger2.logException(th)
        }
    }


    /**
     * The base URL comes from the SMT_BASE_URL_PUSHAMP preference, and the path with its query
     * string comes from buildRequestUrl. execute returns its result directly on the worker thread
     * to doWork.
     */
    private fun fetchPushAmp(context: Context): HttpResponse2? {
        val builder = HttpRequest.RequestBuilder()
        builder.setMethod(HttpMethod2.GET)
        builder.setUrl(PreferenceHelper.getInstance(context, null).getRawString("SMT_BASE_URL_PUSHAMP"))
        builder.setPath(buildRequestUrl(context))
        builder.setRequestType(HttpRequest.RequestType.PUSH_AMPLIFICATION)
        val request: HttpRequest = builder.build()
        return HttpClient(request).execute()
    }

    override fun onStopped() {
        super.onStopped()
        Logger2.verbose(logTag, "PushAmp worker is stopped.")
    }
}
