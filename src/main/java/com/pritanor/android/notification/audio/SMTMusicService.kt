/*
 * Plays the audio file of one notification at a time as a started service, driven by intents
 * carrying an SMTNotificationData parcel. onStartCommand compares the parcel's notification id
 * with the current audioData: a new id resets the player and starts the new audio, redrawing the
 * previous notification as stopped, while the same id replaces audioData and dispatches on its
 * action. Each state change redraws the foreground notification through
 * AudioNotification.createNotification. releasePlayer stops and frees the player, deletes the
 * media file and ends the service, and a local dismiss broadcast reaches the same teardown through
 * AudioNotification.
 */
package com.pritanor.android.notification.audio

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaPlayer
import android.os.Build
import android.os.IBinder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pritanor.android.core.CoreUtils
import com.pritanor.android.logger.Logger2
import com.pritanor.android.notification.models.SMTNotificationData
import java.io.File

class SMTMusicService : Service(), MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    private var mediaPlayer: MediaPlayer? = null
    /**
     * The parcel of the audio now owned by the player; its notification id tells whether an
     * incoming command is for the same audio or a new one.
     */
    private var audioData: SMTNotificationData? = null
    private val tag = SMTMusicService::class.java.simpleName
    private val receiver = MessageReceiver()

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * After this the player is null, the media file is deleted and the foreground notification is
     * removed; any failure is logged and stopSelf may not be reached.
     */
    private fun releasePlayer() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer?.stop()
                mediaPlayer?.release()
            }

            audioData?.getMediaPath()?.let {
                CoreUtils.deleteFile(it)
            }

            mediaPlayer = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                stopForeground(true)

            stopSelf()
        } catch (t: Throwable) {
            Logger2.logException(t)
        }
    }

    /**
     * The notification id comes from the parcel, so a null parcel throws on the !! and is only
     * logged, leaving the foreground state unchanged.
     */
    private fun showForeground(audioParcel: SMTNotificationData?) {
        try {
            startForeground(
                audioParcel?.getNotificationId()!!,
                AudioNotification.getOrCreate().createNotification(this, audioParcel, false)
            )
        } catch (e: Throwable) {
            Logger2.error(tag, e.message.toString())
            Logger2.logException(e)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        var data: SMTNotificationData? = null
        var oldAudioIndex: Int
        if (intent != null) {
            val bundle = intent.extras
            if (null != bundle && bundle.containsKey("notificationParcel")) {
                data = bundle.getParcelable("notificationParcel")
            }
            // A command without a parcel skips this block and dispatches on the current
            // audioData's action.
            data?.let { audioParcel ->

                oldAudioIndex = audioParcel.getNotificationId()
                // For a different id with a close or stop action, audioData is left as it is and
                // the dispatch below uses the current audio's action.
                if (audioData == null || oldAudioIndex != audioData?.getNotificationId() || audioData == null) {

                    if (audioParcel.getAction() != "ACTION_CLOSE" &&
                        audioParcel.getAction() != "ACTION_STOP") {

                        // A different notification id means a new audio notification.
                        mediaPlayer?.stop()
                        // reset returns an existing player to its idle state, which setDataSource
                        // in preparePlayer requires.
                        mediaPlayer?.reset()
                        // Runs on the main thread here, unlike the ACTION_INIT path below, and the
                        // !! throws if the new parcel has no media path.
                        preparePlayer(audioParcel.getMediaPath()!!)
                        audioParcel.setAudioPlaying(true)

                        // Show play notification
                        showForeground(audioParcel)

                        // Mark the old audio as not playing and refresh its notification
                        audioData?.apply {
                            setAudioPlaying(false)
                            // The previous audio's notification is redrawn as stopped because only
                            // one notification can own the player.
                            AudioNotification.getOrCreate().refreshNotification(this@SMTMusicService, this)
                        }

                        // Assign received data as the current audio
                        audioData = audioParcel
                        return super.onStartCommand(intent, flags, startId)
                    }
                } else {
                    // Same notification id: the received data replaces the current one.
                    audioData = audioParcel
                }
            }

            // Handle the action of the current audio.
            when (audioData?.getAction()) {
                "ACTION_INIT" -> {
                    // Preparing on a separate thread keeps the main thread free while prepare
                    // blocks; an empty or null path starts nothing.
                    val audioUrl = audioData?.getMediaPath()
                    if (!audioUrl.isNullOrEmpty()) {
                        val audioThread = Thread {
                            preparePlayer(audioUrl)
                        }
                        audioThread.start()
                    }
                }

                "ACTION_PAUSE" -> pause()

                "ACTION_PLAY" -> play()

                "ACTION_PLAY_PAUSE" -> togglePlayPause()

                "ACTION_STOP",
                "ACTION_CLOSE" -> releasePlayer()
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }

    /**
     * A player is created only on first use and reused after that. When the file is missing the
     * notification is redrawn with ACTION_NO_MUSIC and the service stops; otherwise the prepared
     * listener registered here starts playback.
     */
    private fun preparePlayer(audioUrl: String) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
            }

            val tempFile = File(audioUrl)
            Logger2.debug("Path", audioUrl)
            if (tempFile.isFile && tempFile.exists()) {
                mediaPlayer?.setDataSource(audioUrl)
                mediaPlayer?.setOnPreparedListener(this)
                mediaPlayer?.setOnCompletionListener(this)
                mediaPlayer?.prepare()
            } else {
                audioData?.apply {
                    setAudioPlaying(false)
                    setAction("ACTION_NO_MUSIC")
                    showForeground(this)
                }
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    stopForeground(true)

                stopSelf()
            }
        } catch (t: Throwable) {
            Logger2.logException(t)
        }
    }

    /**
     * Chooses pause or play from the player's actual state, not from the parcel's flag, then
     * redraws the notification from audioData.
     */
    private fun togglePlayPause() {
        if (mediaPlayer?.isPlaying == true) {
            pause()
        } else {
            play()
        }
        showForeground(audioData)
    }

    /**
     * Rewinds so the next play starts from the beginning, and redraws the notification as stopped
     * with action ACTION_COMPLETED.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        pause()
        mediaPlayer?.seekTo(0)

        audioData?.apply {
            setAudioPlaying(false)
            setAction("ACTION_COMPLETED")
            showForeground(this)
        }
    }

    override fun onPrepared(mp: MediaPlayer?) {
        startPlayback()
    }

    fun pause() {
        mediaPlayer?.pause()
    }

    fun startPlayback() {
        play()
    }

    fun play() {
        mediaPlayer?.start()
    }

    /**
     * On a dismiss broadcast with extras, calls dismissNotification with isClicked false, which
     * sends ACTION_STOP back to this service.
     */
    private class MessageReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Logger2.debug("receiver", "Got message:")
            val bundle = intent.extras

            bundle?.let {
                AudioNotification.getOrCreate().dismissNotification(it, context, false)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Registered here and unregistered in onDestroy, so the receiver is active for the whole
        // lifetime of the service.
        registerReceiver();
    }

    /**
     * Registers the receiver for audio notification dismiss broadcasts.
     */
    private fun registerReceiver() {
        val filter = IntentFilter("com.smartech.AUDIO_NOTIF_DISMISS")
        // LocalBroadcastManager delivers only broadcasts sent inside this app process.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter)
    }
}
