/*
 * Chat message type: Gson fills chatData from the "data" key, getData hands it to the shared
 * NotificationMessage getters, and the icon is the default notification icon.
 */
package com.ralnotec.notificationcenter.data.message;

import com.google.gson.annotations.SerializedName;
import com.ralnotec.notificationcenter.utils.CommonUtils;

import java.io.Serializable;

public class ChatNotificationMessage extends NotificationMessage {
  public static class ChatData extends NotificationMessage.NotificationData implements Serializable {
  }

  @SerializedName("data")
  public ChatData chatData;

  @Override
  public ChatData getData() {
    return chatData;
  }

  @Override
  public int iconDrawable() {
    return CommonUtils.getDefaultNotifIcon();
  }
}
