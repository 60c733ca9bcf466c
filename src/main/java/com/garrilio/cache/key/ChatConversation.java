/*
 * Holds one chat's data: the account and stream timeout are fixed when it is built, while the ids,
 * language and branding stay unset until the setters fill them in. ChatSession fills them from the
 * createChat reply and later updates the language.
 */
package com.garrilio.cache.key;

/**
 * One live chat of an account (written from its callers): its ids, language and branding, and how long, in
 * seconds, its event stream may stay silent.
 */
public class ChatConversation {

    private final Chat account;
    /**
     * ChatSession's start always passes 60 here. This class stores the value and hands it back,
     * with no unit of its own.
     */
    private final int streamTimeout;

    public ChatConversation(Chat account, int streamTimeout) {
        this.account = account;
        this.streamTimeout = streamTimeout;
    }

    private long chatId;
    /**
     * ChatSession sets this to the chat id, so the two are equal there.
     */
    private long clientId;
    /**
     * When no visitor id was given to ChatSession, this falls back to the chat id.
     */
    private long visitorId;
    /**
     * Null until set. ChatSession's changeLanguage stores the server's answer here and passes it
     * as the current language on the next change.
     */
    private String language;
    private com.garrilio.chat.form.BrandingBundle brandingBundle;

    public long getChatId() {
        return chatId;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public long getClientId() {
        return clientId;
    }

    public void setClientId(long clientId) {
        this.clientId = clientId;
    }

    public long getVisitorId() {
        return visitorId;
    }

    public void setVisitorId(long visitorId) {
        this.visitorId = visitorId;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public com.garrilio.chat.form.BrandingBundle getBrandingBundle() {
        return brandingBundle;
    }

    public void setBrandingBundle(com.garrilio.chat.form.BrandingBundle brandingBundle) {
        this.brandingBundle = brandingBundle;
    }

    public Chat getAccount() {
        return account;
    }

    public int getStreamTimeout() {
        return streamTimeout;
    }
}
