package com.pritanor.android.notification.gif

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Movie

/**
 * Plays a downloaded GIF for a notification: decodes the file (platform Movie) and hands its
 * frames, one each FRAME_MS of the GIF's time, to the listener from a worker thread, until the
 * last frame or cancel().
 */
class GifDownloader {

    interface Listener {
        fun onBitmapLoaded(bitmap: Bitmap?)
    }

    private var listener: Listener? = null
    private var source: String? = null
    @Volatile private var running = false

    /** Whether a frame has been decoded. */
    @Volatile var isReady = false
        private set
    @Volatile var currentFrame = 0
        private set
    var frameCount = 0
        private set

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setSource(path: String?) {
        source = path
    }

    fun start() {
        val movie = source?.let { Movie.decodeFile(it) } ?: return
        if (movie.width() <= 0 || movie.height() <= 0) return
        frameCount = maxOf(1, movie.duration() / FRAME_MS)
        running = true
        Thread {
            var frame = 0
            while (running && frame < frameCount) {
                movie.setTime(frame * FRAME_MS)
                val bitmap = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888)
                movie.draw(Canvas(bitmap), 0f, 0f)
                currentFrame = frame
                isReady = true
                listener?.onBitmapLoaded(bitmap)
                frame++
                try {
                    Thread.sleep(FRAME_MS.toLong())
                } catch (e: InterruptedException) {
                    break
                }
            }
        }.start()
    }

    fun cancel() {
        running = false
    }

    companion object {
        private const val FRAME_MS = 100
    }
}
