/*
 * Base conversation statement holding text, a timestamp, a scope and an identifier. A new UUID is
 * generated for every instance it constructs. A Kotlin-style default-arguments constructor fills
 * in the omitted fields. The shorter constructors and Factory.create all pass through it with a
 * bit mask.
 */
package com.welrolix.sdkcore.model;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.welrolix.sdkcore.utils.Clock;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class Statement {


    public static final Factory Companion = new Factory();
    private String sId;
    private long timestamp;

    /**
     * Gson fills text from the JSON field "title", or from "text", "answersCaption" or "content"
     * when those are present instead.
     */
    @SerializedName(alternate = {"text", "answersCaption", "content"}, value = "title")
    private String text;
    @JsonAdapter(ScopeSerializer.class)
    private Scope scope;

    public final String getSId() {
        return this.sId;
    }

    public final Scope getScope() {
        return this.scope;
    }

    public String getText() {
        return this.text;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setSId(String sId) {
        this.sId = sId;
    }

    public final void setScope(Scope scope) {
        this.scope = scope;
    }

    public void setText(String text) {
        this.text = text;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public Statement(String text, long timestamp, Scope scope) {
        super();
        this.text = text;
        this.timestamp = timestamp;
        this.scope = scope;
        // The identifier is always newly generated here, so a statement only keeps an outside
        // identifier if setSId is called afterwards.
        this.sId = Clock.INSTANCE.newUuid();
    }

    // Default-arguments constructor: each set bit of defaultsMask selects that argument's default
    public Statement(String text, long timestamp, Scope scope, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 1 defaults text to "", bit 2 defaults timestamp to Clock's current time, and bit 4
        // defaults scope to UnknownScope.
        this((defaultsMask & 1) != 0 ? "" : text,
                (defaultsMask & 2) != 0 ? Clock.INSTANCE.now() : timestamp,
                (defaultsMask & 4) != 0 ? Scope.UnknownScope : scope);
    }

    public Statement() {
        // Mask 7 applies all three defaults.
        this(null, 0L, null, 7, null);
    }

    public Statement(String text) {
        // Mask 6 keeps the text and defaults the timestamp and scope.
        this(text, 0L, null, 6, null);
    }

    public Statement(String text, long timestamp) {
        // Mask 4 keeps the text and timestamp and defaults only the scope.
        this(text, timestamp, null, 4, null);
    }

    public static final class Factory {
        private Factory() {
        }

        public final Statement create() {
            // Gives the same result as the no-arg constructor.
            return new Statement(null, 0L, null, 7, null);
        }
    }

}
