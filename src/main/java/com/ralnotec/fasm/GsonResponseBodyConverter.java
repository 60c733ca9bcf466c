/*
 * Reads a Retrofit response body of type f0 as JSON through a Gson TypeAdapter and returns the
 * decoded value, rejecting a body that has content left after that value.
 */
package com.ralnotec.fasm;

import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import n.f0;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<f0, T> {
  private final TypeAdapter<T> adapter;
  GsonResponseBodyConverter(TypeAdapter<T> adapter) {
    this.adapter = adapter;
  }

  @Override public T convert(f0 value) throws IOException {
    JsonReader jsonReader = new JsonReader(value.charStream());
    try {
      T result = adapter.read(jsonReader);
      // Any token after the decoded value makes this an error instead of being ignored; the
      // finally block closes the body on success and on every exception.
      if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
        throw new JsonIOException("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      value.close();
    }
  }
}
