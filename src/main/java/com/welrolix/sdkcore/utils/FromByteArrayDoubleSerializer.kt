/*
 * Writes doubles for Gson, turning any value equal to its Long conversion into that Long, so 7.0
 * serializes as 7 and 7.25 is unchanged.
 */
package com.welrolix.sdkcore.utils

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

object FromByteArrayDoubleSerializer : JsonSerializer<Double> {
    override fun serialize(src: Double?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(src?.takeIf { it.compareTo(it.toLong()) == 0 }?.toLong() ?: src)
}
