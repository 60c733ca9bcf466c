package com.garrilio.cache.key

class CacheKey protected constructor(val key: String) {
    val timestamp: Long
    var suffix: String? = null
        private set

    init {
        val parsedKey = parse(key)
        timestamp = parsedKey.first
        suffix = parsedKey.second
    }

    companion object {

        /** Reads the timestamp from the first ':' part and the suffix from the fourth one. */
        fun parse(key: String): Pair<Long, String?> {
            // Trailing empty parts are dropped first, so "1:a:b:" has three parts and no suffix.
            val parts = key.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            // A first part that isn't a number gives timestamp 0.
            val timestamp = parts[0].toLongOrNull() ?: 0
            // "123:a:b:c" gives suffix "-c".
            val finalPart = if (parts.size >= 4) "-${parts[3]}" else null

            return Pair(timestamp, finalPart)
        }
    }
}
