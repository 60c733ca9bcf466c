/*
 * Lazily created singleton that holds the Gson instance used to parse notification messages. Its
 * Gson reads a JSON "notificationType" field to choose which NotificationMessage subclass to
 * create. It can also write NaN and Infinity values. refresh swaps in a newly built instance.
 */
package com.ralnotec.notificationcenter.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralnotec.notificationcenter.Logger;
import com.ralnotec.notificationcenter.data.message.EmojiNotificationMessage;
import com.ralnotec.notificationcenter.data.message.ImageCtaNotificationMessage;
import com.ralnotec.notificationcenter.data.message.ImageNotificationMessage;
import com.ralnotec.notificationcenter.data.message.NotificationMessage;
import com.ralnotec.notificationcenter.data.message.TextCtaNotificationMessage;
import com.ralnotec.notificationcenter.data.message.TextNotificationMessage;

import com.google.gson.typeadapters.RuntimeTypeAdapterFactory;

import java.lang.reflect.Type;

public class GsonUtil {

  private static GsonUtil gsonUtils;
  private final Gson gson;

  private static String TAG = "GsonUtil";

  private static String FIELD_NAME = "notificationType";

  /**
   * The type adapter factory must be registered before create, because the Gson object cannot be
   * changed afterwards.
   */
  private GsonUtil() {
    Logger.log(TAG,"Inside Gsonutil1");
    GsonBuilder builder = new GsonBuilder();
    builder.registerTypeAdapterFactory(getNotificationMessageFactory());
    builder.serializeSpecialFloatingPointValues();
    gson = builder.create();
  }

  /**
   * Synchronization makes sure only one instance is created even when first calls happen on
   * several threads.
   */
  public static synchronized GsonUtil getInstance() {

    if(gsonUtils == null) {
      gsonUtils = new GsonUtil();
    }
    return gsonUtils;
  }

  /**
   * For example, parsing {"notificationType":"TEXT",...} as NotificationMessage yields a
   * TextNotificationMessage. A label that is not registered makes the library raise a
   * JsonParseException.
   */
  private RuntimeTypeAdapterFactory<NotificationMessage> getNotificationMessageFactory() {
    return RuntimeTypeAdapterFactory.of(NotificationMessage.class, FIELD_NAME)
        .registerSubtype(ImageNotificationMessage.class, "IMAGE")
        .registerSubtype(TextNotificationMessage.class, "TEXT")
        .registerSubtype(TextCtaNotificationMessage.class, "TEXT_CTA")
        .registerSubtype(EmojiNotificationMessage.class, "EMOJI")
        .registerSubtype(
            ImageCtaNotificationMessage.class, "IMAGE_CTA");
  }

  public <T> T fromJson(String json, Class<T> modelClass) {
    return gson.fromJson(json, modelClass);
  }

  public Gson getGson() {
    return gson;
  }

  /**
   * Only the shared reference is replaced, so callers still holding the old instance or its Gson
   * keep using the old configuration.
   */
  public synchronized void refresh() {
    gsonUtils = new GsonUtil();
  }

  public <T> T fromJson(String json, Type type) {
    return gson.fromJson(json, type);
  }
}
