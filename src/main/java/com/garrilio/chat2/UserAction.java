/*
 * A "user_action" event naming what the user did, passing optional data and a callback to Event2.
 * It also holds a mutable Scope that starts as UnknownScope. Every constructor reaches the
 * three-argument constructor, either directly or through a mask form that nulls omitted arguments.
 */
package com.garrilio.chat2;

import com.welrolix.sdkcore.model.Scope;
import com.welrolix.sdkcore.utils.Event2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UserAction extends Event2 {
    @NotNull
    private final String action;
    @NotNull
    private Scope scope;
    public static final UserAction.Companion Companion = new UserAction.Companion(null);
    /**
     * These strings are passed as action; the values mix camel case and snake case, so compare
     * against the constant rather than retyping the text.
     */
    public static final String ActionTyping = "userTyping";
    public static final String ActionInputStart = "inputStart";
    public static final String ActionInputEnd = "inputEnd";
    public static final String ActionPhone = "phone_number_clicked";
    public static final String ActionLink = "link_clicked";
    public static final String ActionLinkedArticle = "linked_article";
    public static final String ActionArticle = "open_article";
    public static final String ActionFileUpload = "file_upload";
    public static final String ActionEndChat = "endChat";
    public static final String ActionOptionSelection = "option_selection";
    public static final String ActionFeedback = "feedback";
    public static final String ActionSpeechStart = "speech_start";
    public static final String ActionSpeechRequest = "speech_request";
    public static final String ActionSpeechEnd = "speech_end";
    public static final String QuickOptionSelection = "quick_option_selection";

    @NotNull
    public final String getAction() {
        return this.action;
    }

    @NotNull
    public final Scope getScope() {
        return this.scope;
    }

    public final void setScope(@NotNull Scope scope) {
        this.scope = scope;
    }

    public UserAction(@NotNull String action, @Nullable Object data, @Nullable Function0<Unit> callback) {
        super("user_action", data, callback);
        this.action = action;
        // Every construction path starts here with UnknownScope; only the Scope overload and
        // setScope change it afterwards.
        this.scope = Scope.UnknownScope;
    }

    // Fills in defaults for the arguments flagged in mask
    public UserAction(String action, Object data, Function0 callback, int mask, DefaultConstructorMarker marker) {
        // Bit 2 nulls data and bit 4 nulls callback; action is always kept.
        this(action, (mask & 2) != 0 ? null : data, (mask & 4) != 0 ? null : callback);
    }

    public UserAction(@NotNull String action, @Nullable Object data, @NotNull Scope scope) {
        this(action, data, (Function0) null, 4, (DefaultConstructorMarker) null);
        // Overwrites the UnknownScope set by the delegated constructor.
        this.scope = scope;
    }

    // Fills in defaults for the arguments flagged in mask
    public UserAction(String action, Object data, Scope scope, int mask, DefaultConstructorMarker marker) {
        // Only bit 2 is checked here, and callback is null on this path, so mask 2 gives (action,
        // null, scope).
        this(action, (mask & 2) != 0 ? null : data, scope);
    }

    public UserAction(@NotNull String action) {
        // Mask 6 nulls both data and callback.
        this(action, (Object) null, (Function0) null, 6, (DefaultConstructorMarker) null);
    }

    public UserAction(@NotNull String action, @Nullable Object data) {
        // Mask 4 keeps data and nulls callback.
        this(action, data, (Function0) null, 4, (DefaultConstructorMarker) null);
    }

    /**
     * Holds no state; the public marker constructor just calls the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
