/*
 * Creates an empty typed ArrayList; the SearchDataOrBuilder receiver is never read.
 */
package com.welrolix.sdkcore.utils

object ListUtils {
    @JvmStatic
    inline fun <reified T> SearchDataOrBuilder.newArrayList(): ArrayList<T> {
        return ArrayList()
    }
}
