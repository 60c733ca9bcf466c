/*
 * Gson serializer that writes whole-valued doubles as integers: each value is compared with its
 * Long conversion, so 3.0 is written 3 and 3.5 stays 3.5.
 */
package com.welrolix.sdkcore.utils

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

internal object ByteArrayDoubleSerializer : JsonSerializer<Double> {
    override fun serialize(src: Double?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(src?.takeIf { it.compareTo(it.toLong()) == 0 }?.toLong() ?: src)
}
