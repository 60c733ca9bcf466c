/*
 * Android service that owns one AudioPlayer and forwards commands to it. Each start intent carries
 * an int Action extra, plus either a Notification parcelable or a Progress value. Its companion
 * exposes the broadcast keys and action values that AudioPlayer puts on its local broadcasts. A
 * stop command releases the matching notification and then stops the service, and onDestroy
 * releases the player again.
 */
package com.pritanor.android.inbox.helpers

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.pritanor.android.logger.Logger2
import com.pritanor.android.notification.models.SMTNotificationData

class SMTInboxAudioPlayerService : Service() {

    /**
     * Read-only views of the private file constants below, used by AudioPlayer to build its
     * broadcasts.
     */
    companion object {
        val actionKey get() = ActionKey
        val errorAction get() = ErrorAction
        val durationKey get() = MaxDurationKey
        val readyAction get() = ReadyAction
        val statusAction get() = StatusAction
        val progressKey get() = ProgressRateKey
        val idleAction get() = IdleAction
    }

    private var audioPlayer: AudioPlayer? = null

    /**
     * Returns null, so the service cannot be bound and is driven only by start intents.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun stopSelfService() {
        stopSelf()
    }

    fun seekPlayer(progress: Int) {
        audioPlayer?.seekTo(progress)
    }

    fun pauseNotification(notification: SMTNotificationData) {
        audioPlayer?.pauseIfCurrent(notification)
    }

    fun playNotification(notification: SMTNotificationData) {
        audioPlayer?.play(notification)
    }

    /**
     * Stops the service even when the notification given is not the one loaded.
     */
    fun stopNotification(notification: SMTNotificationData) {
        audioPlayer?.stopIfCurrent(notification)
        stopSelfService()
    }

    override fun onCreate() {
        super.onCreate()
        if (audioPlayer == null) {
            audioPlayer = AudioPlayer(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            audioPlayer?.releasePlayer()
        } catch (e: Throwable) {
            Logger2.printStackTrace(e)
        }
        stopSelf()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Intents without an Action extra match no branch and are ignored, and so does the null
        // intent a sticky restart delivers. Play, pause and stop throw on !! when the Notification
        // extra is absent, and seek defaults to position 0.
        when (intent?.getIntExtra(Action, IdleAction)) {
            PlayAction -> {
                playNotification(intent.getParcelableExtra(Notification)!!)
            }

            PauseAction -> {
                pauseNotification(intent.getParcelableExtra(Notification)!!)
            }
            SeekAction -> {
                seekPlayer(intent.getIntExtra(Progress, 0))
            }
            StopAction -> {
                stopNotification(intent.getParcelableExtra(Notification)!!)
            }

        }
        // Asks the system to recreate the service after it is killed.
        return START_STICKY
    }
}

/**
 * Extra names read from incoming command intents.
 */
private const val Action = "Action"
private const val Notification = "Notification"
private const val Progress = "Progress"
/**
 * Extra names written onto outgoing broadcasts.
 */
private const val ActionKey = "AudioAction"
private const val MaxDurationKey = "AudioMaxDuration"
private const val ProgressRateKey = "AudioProgressRate"
/**
 * Values 0 to 3 are states sent in broadcasts, and IdleAction is also the default command value;
 * values 4 to 7 are commands received in onStartCommand.
 */
private const val IdleAction = 0
private const val ReadyAction = 1
private const val ErrorAction = 2
private const val StatusAction = 3
private const val PlayAction = 4
private const val PauseAction = 5
private const val StopAction = 6
private const val SeekAction = 7
