/*
 * Serializes a value to UTF-8 JSON through a Gson TypeAdapter, collects the bytes in an in-memory
 * f_2, and passes them with a fixed JSON media type to d0.create to form the request body Retrofit
 * sends.
 */
package com.ralnotec.fasm;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import n.d0;
import n.x;

import o.f_2;

import retrofit2.Converter;

final class GsonRequestBodyConverter<T> implements Converter<T, d0> {
  private static final x MEDIA_TYPE = x.c("application/json; charset=UTF-8");


  private final TypeAdapter<T> adapter;

  GsonRequestBodyConverter(TypeAdapter<T> adapter) {
    this.adapter = adapter;
  }

  @SuppressWarnings("unchecked") @Override public d0 convert(T value) throws IOException {


    f_2 buffer = new f_2();
    Writer writer = new OutputStreamWriter(buffer.n0(), StandardCharsets.UTF_8);
    JsonWriter jsonWriter = new JsonWriter(writer);
    adapter.write(jsonWriter, value);
    // Closing the JsonWriter also closes and flushes the OutputStreamWriter, so every encoded byte
    // is in the buffer before buffer.g0() is taken.
    jsonWriter.close();
    return d0.create(MEDIA_TYPE, buffer.g0());

  }
}
