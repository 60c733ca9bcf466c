/*
 * Typed accessors over SessionInfo for a numeric visitor id kept as the session id, a chat id,
 * language, secured info and a skip-prechat flag.
 */
package com.garrilio.chat2;

import com.welrolix.nanoengine.model.conversation.SessionInfo;

import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SessionInfoPropertiesKt {
    /**
     * An empty session id reads as 0; any other id goes through Long.parseLong. So "42" gives 42,
     * while a non-numeric id such as "abc" throws NumberFormatException.
     */
    public static final long getVisitorId(@NotNull SessionInfo sessionInfo) {
        String id = sessionInfo.getId();
        boolean isEmpty = true;
        if ((id.length() != 0)) {
            isEmpty = false;
        }

        String nonEmptyId = isEmpty ? null : id;
        return nonEmptyId != null ? Long.parseLong(nonEmptyId) : 0L;
    }

    public static final void setVisitorId(@NotNull SessionInfo sessionInfo, long value) {
        // Stores the number as its decimal string, which getVisitorId parses back; setting 0
        // stores "0".
        sessionInfo.setId(String.valueOf(value));
    }

    public static final void setChatId(@NotNull SessionInfo sessionInfo, long value) {
        // The long is added under "chatId" in the configurations.
        sessionInfo.addConfigurations(TuplesKt.to("chatId", value));
    }

    @NotNull
    public static final String getLanguage(@NotNull SessionInfo sessionInfo) {
        return (String) sessionInfo.getExtraData("language");
    }

    @Nullable
    public static final String getSecuredInfo(@NotNull SessionInfo sessionInfo) {
        return (String) sessionInfo.getConfiguration("Secured");
    }

    public static final boolean isSkipPrechat(@NotNull SessionInfo sessionInfo) {
        Boolean skipPrechat = (Boolean) sessionInfo.getConfiguration("skipPrechat");
        // A null flag counts as false.
        boolean result = skipPrechat != null ? skipPrechat : false;
        return result;
    }

    public static final void setSkipPrechat(@NotNull SessionInfo sessionInfo, boolean value) {
        sessionInfo.addConfigurations(TuplesKt.to("skipPrechat", value));
    }
}
