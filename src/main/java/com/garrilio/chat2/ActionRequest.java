/*
 * Carries a named action request as an Event2. It pairs an action string with optional details of
 * type Data and an optional callback that takes Results. The action, details and callback can all
 * be replaced through setters, so a handler can read the details and later invoke the callback
 * with its outcome.
 */
package com.garrilio.chat2;

import com.welrolix.sdkcore.utils.Event2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ActionRequest<Data, Results> extends Event2 {
    private String action;
    private Data details;
    private Function1<? super Results, Unit> callback;
    public static final ActionRequest.Companion Companion = new ActionRequest.Companion(null);
    /**
     * Action names this class exports; they can be passed as action.
     */
    public static final String FeaturePermissionRequest = "featurePermissionRequest";
    public static final String FetchRecordingsRequest = "fetchRecordingsRequest";

    @NotNull
    public final String getAction() {
        return this.action;
    }

    @Nullable
    public final Function1<Results, Unit> getCallback() {
        // The stored callback accepts any supertype of Results, so exposing it as taking Results
        // is an unchecked cast. It can still consume a Results value.
        return (Function1<Results, Unit>) this.callback;
    }

    @Nullable
    public final Data getDetails() {
        return this.details;
    }

    public final void setAction(@NotNull String action) {
        this.action = action;
    }

    public final void setCallback(@Nullable Function1<? super Results, Unit> callback) {
        this.callback = callback;
    }

    public final void setDetails(@Nullable Data details) {
        this.details = details;
    }

    // Fills in defaults for the arguments flagged in mask
    public ActionRequest(String action, Object details, Function1 callback, int mask, DefaultConstructorMarker marker) {
        // Bit 2 clears details and bit 4 clears callback; action is always kept, so mask 6 gives
        // (action, null, null).
        this(action, (Data) ((mask & 2) != 0 ? null : details), (mask & 4) != 0 ? null : callback);
    }

    public ActionRequest(@NotNull String action, @Nullable Data details, @Nullable Function1<? super Results, Unit> callback) {
        // The base receives null for data and callback; this request's details and callback live
        // in its own fields instead.
        super("actionRequest", null, null);
        this.action = action;
        this.details = details;
        this.callback = callback;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
