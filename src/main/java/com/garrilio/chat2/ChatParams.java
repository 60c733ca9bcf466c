/*
 * Wraps one string-keyed map of chat parameters. The setters write chat, account, client, visitor
 * and server-set identifiers into it under keys taken from property descriptor names. The five
 * typed map fields and map all hold the same reference passed to the constructor, so every setter
 * writes into the map that getMap returns.
 */
package com.garrilio.chat2;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.b0.j0;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ChatParams {
    private final Map<String, Object> map;
    private final Map chatMap;

    // Property descriptors whose names serve as the keys in the backing map
    static final KProperty[] properties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ChatParams.class, "chatId", "getChatId()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(ChatParams.class, "accountId", "getAccountId()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(ChatParams.class, "clientId", "getClientId()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(ChatParams.class, "visitorId", "getVisitorId()Ljava/lang/String;", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(ChatParams.class, "serverSet", "getServerSet()Ljava/lang/String;", 0))};
    private final Map clientMap;
    private final Map visitorMap;
    private final Map serverSetMap;
    private final Map accountMap;

    public ChatParams(Map<String, Object> map) {
        // The same reference is stored six times and no copy is made here, so writes through any
        // setter and the caller's own changes to the map are seen alike.
        this.map = map;
        this.chatMap = map;
        this.accountMap = map;
        this.clientMap = map;
        this.visitorMap = map;
        this.serverSetMap = map;
    }

    public final Map<String, Object> getMap() {
        return this.map;
    }

    public final void setAccountId(String value) {
        // Index 1 is the accountId descriptor, so the key is "accountId". The setters index the
        // array in its order: chatId 0, accountId 1, clientId 2, visitorId 3, serverSet 4.
        this.accountMap.put(properties[1].getName(), value);
    }

    public final void setChatId(String value) {
        this.chatMap.put(properties[0].getName(), value);
    }

    public final void setClientId(String value) {
        this.clientMap.put(properties[2].getName(), value);
    }

    public final void setServerSet(String value) {
        this.serverSetMap.put(properties[4].getName(), value);
    }

    public final void setVisitorId(String value) {
        this.visitorMap.put(properties[3].getName(), value);
    }

    public ChatParams() {
        // Passes j0.n five pairs, each mapping one of the descriptor-named keys to an empty
        // string, so each setter overwrites a seeded entry rather than adding a new key.
        this(j0.n(TuplesKt.to("clientId", ""), TuplesKt.to("chatId", ""), TuplesKt.to("accountId", ""), TuplesKt.to("serverSet", ""), TuplesKt.to("visitorId", "")));
    }
}
