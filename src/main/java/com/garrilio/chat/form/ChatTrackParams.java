/*
 * Tracking parameters for a chat event, keyed by trackKey. Three delegate maps from
 * getParamsDelegate back the queueLength, fieldNumber and selectedLanguage properties; only
 * fieldNumber has a setter here.
 */
package com.garrilio.chat.form;

import java.util.Map;

import com.welrolix.sdkcore.model.TrackingParams;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ChatTrackParams extends TrackingParams {
    /**
     * Array order matters: setFieldNumber reads index 1 and uses that property's name as the map
     * key.
     */
    static final KProperty[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ChatTrackParams.class, "queueLength", "getQueueLength()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(ChatTrackParams.class, "fieldNumber", "getFieldNumber()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(ChatTrackParams.class, "selectedLanguage", "getSelectedLanguage()Ljava/lang/String;", 0))};
    private final Map languageParams;
    private final Map queueParams;
    private final Map fieldParams;

    {
        queueParams = getParamsDelegate();
        fieldParams = getParamsDelegate();
        languageParams = getParamsDelegate();
    }

    public ChatTrackParams(String trackKey) {
        super(trackKey);
        Intrinsics.checkNotNullParameter(trackKey, "trackKey");
    }

    public final void setFieldNumber(String str) {
        // Stores str under the key "fieldNumber".
        this.fieldParams.put(delegatedProperties[1].getName(), str);
    }

}
