/*
 * Treats a library URI as the app's own when its path contains the context's package name. Two
 * such URIs match when their paths are equal after the package directory, and matchesAny runs both
 * checks against a list.
 */
package com.peltara.newsroom.telemetry.library

import android.content.Context
import java.net.URI

class LibraryPathMatcher(private val context: Context) : UriMatcher {

    private val packageName: String
        get() = context.packageName
    override fun matches(libraryUri: URI): Boolean =
        libraryUri.path.contains(packageName)

    override fun matchesPair(uri1: URI, uri2: URI): Boolean {
        val path1 = uri1.path
        val path2 = uri2.path
        return path1.contains(packageName) &&
                path2.contains(packageName) &&
                trimToPackagePath(path1) == trimToPackagePath(path2)
    }

    override fun matchesAny(libraryUri: URI, librariesList: List<URI>): Boolean =
        matches(libraryUri) && librariesList.any { matchesPair(it, libraryUri) }

    /**
     * Keeps the text from the first slash at or after the package name, so
     * "/data/app/com.example-1/lib/libfoo.so" gives "/lib/libfoo.so" and install folders can
     * differ. With no such slash, it keeps the last path segment.
     */
    private fun trimToPackagePath(url: String): String {
        val finalPathIndex = url.lastIndexOf("/")
        val packageIndex = url.indexOf("/", url.indexOf(packageName))

        return when {
            packageIndex >= 0 -> url.substring(packageIndex)
            finalPathIndex >= 0 -> url.substring(finalPathIndex)
            else -> url
        }
    }
}
