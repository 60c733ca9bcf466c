/*
 * Gives Kotlin callers receiver-style accessors for a SessionInfo's chat values. Each one only
 * forwards to a static function of SessionInfoExtKt or SessionInfoPropertiesKt, passing the
 * receiver as the first argument. The JvmName makes Java see these as static methods of
 * SessionInfoExtensions.
 */
@file:JvmName("SessionInfoExtensions")
package com.garrilio.chat2

import com.garrilio.chat.protocol.UserInfo
import com.welrolix.nanoengine.model.conversation.SessionInfo

// The live chat's session values, as the Kotlin callers read them (receiver form of SessionInfoExtKt and
// SessionInfoPropertiesKt).
fun SessionInfo.getApplicationId(): String = SessionInfoExtKt.getApplicationId(this)
fun SessionInfo.getLastReceivedMessageId(): String? = SessionInfoExtKt.getLastReceivedMessageId(this)
fun SessionInfo.setLastReceivedMessageId(id: String?) = SessionInfoExtKt.setLastReceivedMessageId(this, id)
fun SessionInfo.getSenderId(): Long? = SessionInfoExtKt.getSenderId(this)
fun SessionInfo.setSenderId(id: Long?) = SessionInfoExtKt.setSenderId(this, id)
fun SessionInfo.getUserInfo(): UserInfo = SessionInfoExtKt.getUserInfo(this)
fun SessionInfo.setUserInfo(value: UserInfo) = SessionInfoExtKt.setUserInfo(this, value)
fun SessionInfo.getShouldStartNewChat(): Boolean? = SessionInfoExtKt.getShouldStartNewChat(this)
/**
 * Visitor id, chat id, language, secured info and the skip-prechat flag come from
 * SessionInfoPropertiesKt. The functions above come from SessionInfoExtKt.
 */
fun SessionInfo.getVisitorId(): Long = SessionInfoPropertiesKt.getVisitorId(this)
fun SessionInfo.setVisitorId(value: Long) = SessionInfoPropertiesKt.setVisitorId(this, value)
fun SessionInfo.setChatId(value: Long) = SessionInfoPropertiesKt.setChatId(this, value)
fun SessionInfo.getLanguage(): String? = SessionInfoPropertiesKt.getLanguage(this)
fun SessionInfo.getSecuredInfo(): String? = SessionInfoPropertiesKt.getSecuredInfo(this)
fun SessionInfo.isSkipPrechat(): Boolean = SessionInfoPropertiesKt.isSkipPrechat(this)
fun SessionInfo.setSkipPrechat(value: Boolean) = SessionInfoPropertiesKt.setSkipPrechat(this, value)
