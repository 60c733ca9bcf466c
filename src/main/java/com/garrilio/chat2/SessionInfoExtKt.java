/*
 * Extension-style accessors over a SessionInfo. Application id, last received message id, sender
 * id and the new-chat flag are kept as configuration entries, and user details as extra data.
 * Getters cast the stored value to the expected type, so a value of another type under the same
 * key throws ClassCastException.
 */
package com.garrilio.chat2;

import com.garrilio.chat.protocol.UserInfo;
import com.welrolix.nanoengine.model.conversation.SessionInfo;

import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SessionInfoExtKt {
    public static final String getApplicationId(@NotNull SessionInfo sessionInfo) {
        String applicationId = (String) sessionInfo.getConfiguration("applicationId");
        // A missing or null application id reads as an empty string, so callers never see null
        // here.
        if (applicationId == null) {
            applicationId = "";
        }

        return applicationId;
    }

    public static final void setApplicationId(@NotNull SessionInfo sessionInfo, @NotNull String value) {
        // Writes through addConfigurations under the same key the getter reads.
        sessionInfo.addConfigurations(TuplesKt.to("applicationId", value));
    }

    @Nullable
    public static final String getLastReceivedMessageId(@NotNull SessionInfo sessionInfo) {
        return (String) sessionInfo.getConfiguration("lastReceivedMessageId");
    }

    public static final void setLastReceivedMessageId(@NotNull SessionInfo sessionInfo, @Nullable String lastReceivedMessageId) {
        sessionInfo.addConfigurations(TuplesKt.to("lastReceivedMessageId", lastReceivedMessageId));
    }

    @Nullable
    public static final Long getSenderId(@NotNull SessionInfo sessionInfo) {
        return (Long) sessionInfo.getConfiguration("senderId");
    }

    public static final void setSenderId(@NotNull SessionInfo sessionInfo, @Nullable Long senderId) {
        sessionInfo.addConfigurations(TuplesKt.to("senderId", senderId));
    }

    @NotNull
    public static final UserInfo getUserInfo(@NotNull SessionInfo sessionInfo) {
        // Builds a fresh UserInfo from the session id and six extra-data entries. Each field uses
        // the same key that setUserInfo writes for it, so the two methods stay paired key for key.
        UserInfo userInfo = new UserInfo(sessionInfo.getId());
        userInfo.setFirstName((String) sessionInfo.getExtraData("first_name"));
        userInfo.setLastName((String) sessionInfo.getExtraData("last_name"));
        userInfo.setCompany((String) sessionInfo.getExtraData("email"));
        userInfo.setPhone((String) sessionInfo.getExtraData("phone"));
        userInfo.setEmail((String) sessionInfo.getExtraData("countryAbbrev"));
        userInfo.setDepartment((String) sessionInfo.getExtraData("profilePic"));
        return userInfo;
    }

    public static final void setUserInfo(@NotNull SessionInfo sessionInfo, @NotNull UserInfo value) {
        // Replaces the session id with the user's id first, then adds all six extra-data pairs in
        // one call.
        sessionInfo.setId(value.getUserId());
        sessionInfo.addExtraData(TuplesKt.to("first_name", value.getFirstName()), TuplesKt.to("last_name", value.getLastName()), TuplesKt.to("email", value.getCompany()), TuplesKt.to("phone", value.getPhone()), TuplesKt.to("countryAbbrev", value.getEmail()), TuplesKt.to("profilePic", value.getDepartment()));
    }

    @Nullable
    public static final Boolean getShouldStartNewChat(@NotNull SessionInfo sessionInfo) {
        // Read-only here; the result is a nullable Boolean, so callers must handle null.
        return (Boolean) sessionInfo.getConfiguration("shouldStartNewChat");
    }
}
