/*
 * Models one selectable option in a conversation statement: a URL, postback, call, welcome or
 * feedback button, or a channel entry. Options are built with text, type and kind, or with a
 * channel. Other values, such as the postback, are read lazily. The postback string does double
 * duty: it yields the postback kind, the article id and, for channel options, the deserialised
 * channel. The internalData field is shared between the feedback state and the cached postback
 * kind. getText falls back to the channel's text, and isEnabled filters channel options against
 * per-channel-type rules.
 */
package com.welrolix.nanoengine.model.conversation.statement;

import android.text.TextUtils;

import androidx.annotation.StringDef;

import com.welrolix.nanoengine.model.Channels;
import com.welrolix.nanoengine.model.NRChannel;
import com.welrolix.nanoengine.model.coremodel.ChannelsBase;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

public class QuickOption extends ChannelsBase {

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            OptionType.TypeUrl,
            OptionType.TypePostback,
            OptionType.TypePhoneNumber,
            OptionType.TypeWelcome,
            OptionType.TypeFeedback})
    public @interface OptionType {
        String TypeUrl = "url";
        String TypePostback = "postback";
        String TypePhoneNumber = "clickToCall";
        String TypeWelcome = "welcome";
        String TypeFeedback = "feedback_state";
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            OptionKind.None, OptionKind.KindPersistent, OptionKind.KindQuickOption,
            OptionKind.KindFeedback, OptionKind.KindInlineChoice, OptionKind.KindChannel
    })
    public @interface OptionKind {
        String None = "none";
        // KindPersistent and KindQuickOption share the string "other", so comparing a kind to
        // either one matches both.
        String KindPersistent = "other";
        String KindQuickOption = "other";
        String KindFeedback = "feedback";
        String KindInlineChoice = "inlineChoice";
        String KindChannel = "channel";
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            StateKind.StateFeedback
    })
    public @interface StateKind {
        String StateFeedback = "feedback";
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            DataKey.PostbackKind, DataKey.State
    })
    public @interface DataKey {
        String PostbackKind = "postback";
        String State = "state";
    }


    /**
     * Holds caller-supplied state for feedback options, or caches the postback kind once
     * getPostbackKind derives it.
     */
    private String internalData;
    /**
     * Starts as an empty string, so options built from a channel take their text from that channel
     * in getText.
     */
    private String text = "";
    private String url;
    private String postback;
    private String type;
    private String phoneNumber;

    private String kind;
    private NRChannel nrChannel;
    
    public QuickOption() {
    }

    public QuickOption(String text, @OptionType String type, @OptionKind String kind) {
        this(text, type, kind, null);
    }

    public QuickOption(String text, @OptionType String type, @OptionKind String kind, String internalData) {
        this.text = text;
        this.type = type;
        this.kind = kind;
        this.internalData = internalData;
    }

    /**
     * Text stays empty here, so getText returns the channel's own text.
     */
    public QuickOption(NRChannel channel, @OptionType String type) {
        this.nrChannel = channel;
        this.kind = OptionKind.KindChannel;
        this.type = type;
    }

    /**
     * Returns null when there is no postback. Otherwise it derives the kind from the postback once
     * and keeps it in internalData. A value already in internalData is returned as is, without
     * being derived again.
     */
    private String getPostbackKind() {

        if (postback == null) return null;

        if (internalData == null) {
            internalData = PostbackKt.postbackKind(postback);
        }
        return internalData;
    }

    /**
     * Exposes internalData as state only for options of type feedback_state. Other types return
     * null.
     */
    private String getState() {
        return type.equals(OptionType.TypeFeedback) ? internalData : null;
    }

    public long getArticleId() {
        return PostbackKt.getArticleId(postback);
    }

    /**
     * Keys other than "state" and "postback" return null.
     */
    public String getData(String key){
        switch (key){
            case DataKey.State:  return getState();
            case DataKey.PostbackKind: return getPostbackKind();
            default: return null;
        }
    }

    public
    @OptionKind
    String getKind() {
        return kind;
    }

    /**
     * A channel is returned only for options whose kind is "channel". Any other kind gives null,
     * even if nrChannel is set.
     */
    public NRChannel getNRchannel() {
        String kind = getKind();
        return (kind != null && kind.equals(OptionKind.KindChannel)) ? getChannel() : null;
    }

    /**
     * Deserialises the postback the first time it is needed and caches the result. Any exception
     * gives null and leaves the cache empty, so the next call tries again.
     */
    private NRChannel getChannel() {
        try {
            if (nrChannel == null) {
                nrChannel = Channels.deserialize(getPostback());
            }
            return nrChannel;
        } catch (Exception e) {
            return null;
        }
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPostback() {
        return postback;
    }

    @Override
    public String getText() {
        // Non-empty text wins. Null or empty text falls back to the channel's text when a channel
        // resolves, and otherwise returns the text unchanged.
        return TextUtils.isEmpty(text) ? getNRchannel() == null ? text : getNRchannel().getText() : text;
    }

    public
    @OptionType
    String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean isEnabled(Map<Integer, Boolean> channelRules) {

        String kind = getKind();
        if (kind.equals(QuickOption.OptionKind.KindChannel)) {
            int channelType = getNRchannel().getChannelType();

            if (channelType == 0) {
                return true;
            }

            if (channelRules.containsKey(channelType)) {
                return channelRules.get(channelType);
            }
        }

        return true;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setPostback(String postback) {
        this.postback = postback;
    }

    public void setText(String text) {
        this.text = text;
    }

}
