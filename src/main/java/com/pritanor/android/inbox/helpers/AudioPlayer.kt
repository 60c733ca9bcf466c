/*
 * Plays the audio of one inbox notification at a time with MediaPlayer, under audio focus, and
 * reports its state as local broadcasts whose action is the notification's id. A call to play asks
 * for focus, then creates a player and prepares it asynchronously. When onPrepared fires, it
 * re-enters play with the same notification, which starts the audio. Focus changes, completion and
 * errors arrive through the listener callbacks this class implements, and they all share the
 * prepared, hasFocus and focusDelayed flags and the current notificationData. A 100 ms progress
 * loop on handler reports position while playing, and releasePlayer ends a session by cancelling
 * that loop, giving up focus and clearing the notification.
 */
package com.pritanor.android.inbox.helpers

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pritanor.android.logger.Logger2
import com.pritanor.android.notification.models.SMTNotificationData
import java.io.IOException

/**
 * Used as the log tag for the MediaPlayer error messages in onError.
 */
private const val Error = "SMTInboxAudioPlayerService"

class AudioPlayer(private val context: Context) : MediaPlayer.OnCompletionListener,
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener,
    AudioManager.OnAudioFocusChangeListener {
    /**
     * Assigned on each focus request and read by abandonAudioFocus, so focus must have been
     * requested at least once before it is abandoned.
     */
    private lateinit var audioManager: AudioManager
    /**
     * True from onPrepared until the next error, completion or release; pause and seek act on the
     * player only while it is true, and resumePlayer starts a new preparation when it is false.
     */
    private var prepared = false
    private val tag = AudioPlayer::class.java.simpleName
    /**
     * The notification being played; its id, as a string, is the action of every broadcast, so no
     * broadcast is sent while it is null.
     */
    private var notificationData: SMTNotificationData? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Created with no Looper argument, so the progress loop runs on the thread that constructs
     * this player.
     */
    val handler = Handler()
    /**
     * Built and used only on API 26 and above.
     */
    private lateinit var audioFocusRequest: AudioFocusRequest
    /**
     * Guards writes to hasFocus and focusDelayed in the focus request and in the delayed-gain
     * callback.
     */
    private val focusLock = Any()
    /**
     * Set when the system answers a focus request with a delayed grant; while it is set,
     * requestFocusAndPlay does not ask again, and the later AUDIOFOCUS_GAIN starts playback.
     */
    private var focusDelayed = false
    private var hasFocus = false

    /**
     * Runnable which fetches the status data of current media
     * It executes after each 100 milliseconds , sending Broadcast back to interested listener
     */
    private val progressRunnable: Runnable = object : Runnable {
        // Reposts itself every 100 ms while a player exists but broadcasts position only while it
        // is playing; once mediaPlayer is null nothing is reposted and the loop ends.
        override fun run() {
            val progressRunnable = this
            try {
                mediaPlayer?.apply {
                    if (isPlaying) {
                        broadcastProgress(currentPosition, duration)
                        handler.postDelayed(progressRunnable, 100)
                    } else {
                        handler.postDelayed(progressRunnable, 100)
                    }
                }

            } catch (e: Throwable) {
                Logger2.printStackTrace(e)
            }
        }
    }

    /**
     * Send broadcast of audio playing status
     */
    private fun broadcastProgress(currentDuration: Int, maxDuration: Int) {
        // Receivers register for the notification id as the action; for example, id 42 gives
        // action "42" with the status action, position and duration as extras.
        notificationData?.notificationId?.let { action ->
            sendBroadcast(Intent(action.toString()).apply {
                putExtra(SMTInboxAudioPlayerService.actionKey, SMTInboxAudioPlayerService.statusAction)
                putExtra(SMTInboxAudioPlayerService.progressKey, currentDuration)
                putExtra(SMTInboxAudioPlayerService.durationKey, maxDuration)
            })
        }
    }

    /**
     * Sends the intent as a local broadcast
     */
    private fun sendBroadcast(intent: Intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    /**
     * Creates a fresh player, sets this class as every listener and starts asynchronous
     * preparation; the audio itself starts only after onPrepared. An IOException from
     * setDataSource is turned into an error broadcast instead of being thrown.
     */
    private fun startPlayback(notification: SMTNotificationData) {
        try {
            mediaPlayer = MediaPlayer()
            mediaPlayer!!.apply {
                setOnCompletionListener(this@AudioPlayer)
                setOnErrorListener(this@AudioPlayer)
                setOnPreparedListener(this@AudioPlayer)
                setOnSeekCompleteListener(this@AudioPlayer)
                reset()
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        .build()
                )
                setDataSource(notification.mediaUrl)
                prepareAsync()
                // Starts the progress loop right away; it sends nothing until the player reports
                // isPlaying.
                handler.postDelayed(progressRunnable, 100)
            }
        } catch (e: IOException) {
            Logger2.printStackTrace(e)
            Logger2.error(tag, e.message.toString())
            broadcastError(notification)
        }
    }

    /**
     * Broadcast ready status with the current position and duration
     */
    private fun broadcastStatus() {
        // Reads mediaPlayer with !!, which holds because its only caller, resumePlayer, runs
        // inside mediaPlayer?.apply.
        notificationData?.notificationId?.let { action ->
            sendBroadcast(Intent(action.toString()).apply {
                putExtra(SMTInboxAudioPlayerService.actionKey, SMTInboxAudioPlayerService.readyAction)
                putExtra(SMTInboxAudioPlayerService.progressKey, mediaPlayer!!.currentPosition)
                putExtra(SMTInboxAudioPlayerService.durationKey, mediaPlayer!!.duration)
            })
        }

    }

    /**
     * Starts playback only once focus is held. Otherwise it requests focus, and a grant calls back
     * here; while a delayed grant is pending it does nothing, so the request is not repeated.
     */
    private fun requestFocusAndPlay(notification: SMTNotificationData) {
        if (hasFocus) {
            startPlayback(notification)
        } else {
            if (!focusDelayed)
                requestAudioFocus2()
        }
    }

    /**
     * Broadcast stopped playing
     */
    private fun broadcastStopped() {
        // Sends the idle action with no position or duration extras.
        notificationData?.notificationId?.let { action ->
            sendBroadcast(Intent(action.toString()).apply {
                putExtra(SMTInboxAudioPlayerService.actionKey, SMTInboxAudioPlayerService.idleAction)
            })
        }
    }

    /**
     * Takes the notification as a parameter so startPlayback can report a failure for the
     * notification it was given.
     */
    private fun broadcastError(notificationData: SMTNotificationData?) {
        notificationData?.notificationId?.let { action ->
            sendBroadcast(Intent(action.toString()).apply {
                putExtra(SMTInboxAudioPlayerService.actionKey, SMTInboxAudioPlayerService.errorAction)
            })
        }
    }

    /**
     * Pauses only a player that is both prepared and playing; the progress loop keeps reposting
     * but stops broadcasting.
     */
    private fun pausePlayer() {
        try {
            if (prepared && mediaPlayer!!.isPlaying) {
                mediaPlayer!!.pause()
            }
        } catch (e: Throwable) {
            Logger2.printStackTrace(e)
        }
    }

    /**
     * Does nothing when no player exists. A prepared, paused player is restarted and a ready
     * broadcast is sent. An unprepared one is rebuilt through startPlayback, which needs
     * notificationData to be set. A prepared player that is already playing is left as it is.
     */
    private fun resumePlayer() {

        mediaPlayer?.apply {
            when {
                prepared && !isPlaying -> {
                    start()
                    broadcastStatus()
                }
                else -> {
                    if (!prepared) {
                        startPlayback(notificationData!!)
                    }
                }
            }
        }
    }

    /**
     * Clears both focus flags, so the next play requests focus again.
     */
    private fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= 26) {
            audioManager.abandonAudioFocusRequest(audioFocusRequest)
        } else {
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(this)
        }
        hasFocus = false
        focusDelayed = false
    }

    /**
     * Requests full media focus. On API 26 and above it uses an AudioFocusRequest that accepts a
     * delayed gain, and below that the stream-based call. A grant goes back through
     * requestFocusAndPlay to start playback, a delayed grant waits for onAudioFocusChange, and a
     * refusal broadcasts an error. notificationData must be set.
     */
    private fun requestAudioFocus2() {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= 26) {
            val playbackAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
            audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(playbackAttributes)
                .setAcceptsDelayedFocusGain(true)
                .setOnAudioFocusChangeListener(this, Handler())
                .build()

            val res = audioManager.requestAudioFocus(audioFocusRequest)
            synchronized(focusLock) {
                when (res) {
                    AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> {
                        hasFocus = true
                    }

                    AudioManager.AUDIOFOCUS_REQUEST_DELAYED -> {
                        hasFocus = false
                        focusDelayed = true
                    }

                    else -> {
                        hasFocus = false
                    }
                }
            }
            // With a delayed grant this still calls requestFocusAndPlay, which does nothing
            // because focusDelayed is set.
            if (hasFocus || focusDelayed) {
                requestFocusAndPlay(notificationData!!)
            } else {
                // Focus was refused: report an error instead of requesting it again
                broadcastError(notificationData)
            }
        } else {
            @Suppress("DEPRECATION")
            (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).apply {
                hasFocus = requestAudioFocus(
                    this@AudioPlayer,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
                ) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
                if (hasFocus) {
                    requestFocusAndPlay(notificationData!!)
                } else {
                    broadcastError(notificationData)
                }
            }
        }
    }

    /**
     * Ignored until the player is prepared; progress is in milliseconds, as MediaPlayer.seekTo
     * expects.
     */
    fun seekTo(progress: Int) {
        try {
            mediaPlayer?.apply {
                if (prepared) {
                    seekTo(progress)
                }
            }
        } catch (e: Throwable) {
            Logger2.printStackTrace(e)
        }
    }

    /**
     * Ignores requests for any notification other than the one loaded.
     */
    fun pauseIfCurrent(notification: SMTNotificationData) {
        notificationData?.apply {
            if (notificationId == notification.notificationId) {
                pausePlayer()
            }
        }
    }

    /**
     * Handles three cases. A notification different from the loaded one is released and replaced,
     * and focus is requested anew. The same notification is resumed. When nothing is loaded or no
     * player exists, the notification is stored and focus is requested. onPrepared calls this
     * again with the same notification, which takes the resume case and starts the audio.
     */
    fun play(notification: SMTNotificationData) {
        val current = notificationData
        if (current != null && mediaPlayer != null) {
            if (current.notificationId != notification.notificationId) {
                releasePlayer()
                // Releasing clears the notification data, so it is set again here
                notificationData = notification
                requestFocusAndPlay(notification)

            } else {
                resumePlayer()
            }
        } else {
            notificationData = notification
            requestFocusAndPlay(notification)
        }

    }

    /**
     * The delayed-gain and loss cases read notificationData with !!, so a notification must be
     * loaded when they arrive.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        when (focusChange) {
            // We have gained focus:
            AudioManager.AUDIOFOCUS_GAIN -> {
                if (focusDelayed) {
                    synchronized(focusLock) {
                        focusDelayed = false
                    }
                    startPlayback(notificationData!!)
                } else if (prepared) {
                    mediaPlayer?.apply {
                        if (!isPlaying) {
                            start()
                            setVolume(1.0f, 1.0f)
                        }
                    }
                }
            }
            // A permanent loss releases the player through stopIfCurrent, which also abandons
            // focus and clears the notification.
            AudioManager.AUDIOFOCUS_LOSS -> {
                focusDelayed = false
                stopIfCurrent(notificationData!!)
                hasFocus = false
                focusDelayed = false
                broadcastStopped()
            }
            // A short loss only pauses, and the next AUDIOFOCUS_GAIN restarts the player.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                focusDelayed = false
                mediaPlayer?.apply {
                    if (isPlaying) {
                        pauseIfCurrent(notificationData!!)
                    }
                }
            }

            // Ducking lowers the volume to 10 percent while playing, and AUDIOFOCUS_GAIN sets it
            // back to full.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                mediaPlayer?.apply {
                    if (isPlaying) setVolume(0.1f, 0.1f)
                }
            }
        }
    }

    /**
     * Ends the session through releasePlayer, which cancels the progress loop, gives up focus,
     * broadcasts idle and clears the notification.
     */
    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        prepared = false
        releasePlayer()
    }

    /**
     * Broadcasts an error only for the three codes matched here; any other code is neither logged
     * nor broadcast. Returning true marks the error as handled, so MediaPlayer does not follow it
     * with onCompletion.
     */
    override fun onError(mediaPlayer: MediaPlayer?, what: Int, extra: Int): Boolean {
        prepared = false
        when (what) {
            MediaPlayer.MEDIA_ERROR_UNKNOWN -> {
                Logger2.info(Error, "MEDIA ERROR UNKNOWN $extra")
                broadcastError(notificationData)
            }
            MediaPlayer.MEDIA_ERROR_SERVER_DIED -> {
                Logger2.info(Error, "MEDIA ERROR SERVER DIED $extra")
                broadcastError(notificationData)
            }
            MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK -> {
                Logger2.info(
                    Error,
                    "MEDIA ERROR NOT VALID FOR PROGRESSIVE PLAYBACK $extra"
                )
                broadcastError(notificationData)
            }
        }
        return true
    }

    /**
     * Marks the player ready and re-enters play with the same notification, which takes the resume
     * path and starts playback with a ready broadcast.
     */
    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        prepared = true
        notificationData?.apply {
            play(this)
        }
    }

    override fun onSeekComplete(mp: MediaPlayer) {
    }

    /**
     * Stop only if media currently releasing is same as current reference
     * else continue
     */
    fun stopIfCurrent(notification: SMTNotificationData) {
        notificationData?.apply {
            if (notificationId == notification.notificationId) {
                releasePlayer()
            }
        }
    }

    /**
     * Stops and frees the player only when it is prepared and playing; in any other case
     * mediaPlayer is kept. The idle broadcast must be sent before notificationData is cleared,
     * because the broadcast uses its id as the action.
     */
    fun releasePlayer() {
        try {
            if (mediaPlayer != null && prepared) {
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.apply {
                        stop()
                        release()
                        mediaPlayer = null
                        prepared = false
                    }
                }
            }
            handler.removeCallbacks(progressRunnable)
            abandonAudioFocus()
            broadcastStopped()
            notificationData = null

        } catch (e: Throwable) {
            // A failure at any step is logged, and the steps after it are skipped.
            Logger2.printStackTrace(e)
        }
    }
}
