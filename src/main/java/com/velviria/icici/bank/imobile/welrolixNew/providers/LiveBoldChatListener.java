/*
 * LiveBoldChat delivers agent messages as plain text through this callback and reports a
 * server-ended chat.
 */
package com.velviria.icici.bank.imobile.welrolixNew.providers;

import org.json.JSONObject;

public interface LiveBoldChatListener {

    public void onChatResponse(JSONObject jsonObject , int chatId);

    public void onChatResponse(String msg);

    public void onChatExit(String msg);

    public void onChatExit();
}
