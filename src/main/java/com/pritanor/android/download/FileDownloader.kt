/*
 * Downloads the content at a URL into a local file and returns the value produced by
 * FileStorage.writeToFile, or null. The connection is registered with ClickTracker and read
 * through it. FileStorage picks the target file from the context, URL, type and overwrite flag.
 * Any failure is logged and swallowed, so callers only ever see null.
 */
package com.pritanor.android.download

import com.pritanor.android.logger.Logger2
import android.content.Context
import instrumentation.network.http.connection.ClickTracker
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class FileDownloader(
    private val context: Context,
    private val url: String?
    ,
    private var type: String,
    private val overwrite: Boolean
) {


    private val tag = FileDownloader::class.java.simpleName

    fun  download() : String? {
        var fileStore: String? = null
        // A null URL skips all work and returns null.
        if (url != null) {
            var connection : HttpURLConnection? = null
            var stream: InputStream? = null

            try {
                val urlConnection = URL(url).openConnection()
                ClickTracker.trackConnection(urlConnection)
                connection = urlConnection as HttpURLConnection
                stream = ClickTracker.getInputStream(connection)
                val outputFile: File = FileStorage.getFile(context, url, type, overwrite)
                if (stream != null) {
                    fileStore = FileStorage.writeToFile(stream, outputFile)
                }

            } catch (e: Throwable) {
                Logger2.error(tag, e.message.toString())
                Logger2.printStackTrace(e)
            }

            // This cleanup runs whether or not the download failed, because the first catch
            // swallows every error.
            try {
                connection?.disconnect()
                stream?.close()
            } catch (e: Throwable) {
                Logger2.error(tag, e.message.toString())
                Logger2.printStackTrace(e)
            }
        }

        return fileStore
    }


}
