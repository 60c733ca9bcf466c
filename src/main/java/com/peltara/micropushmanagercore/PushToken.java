/*
 * Pairs a push token string with a flag saying whether it changed; MicropushTokenScheduler
 * registers a token only when the flag is set. Equality and hashing use both fields, so the same
 * string with different flags gives unequal objects. The hash is 31 times the string's hash, plus
 * 1 when changed.
 */
package com.peltara.micropushmanagercore;

public class PushToken {
    private final boolean changed;
    private final String tokenValue;

    public PushToken(String token, boolean changed) {
        this.tokenValue = token;
        this.changed = changed;
    }

    public String getTokenValue() {
        return this.tokenValue;
    }

    public boolean isChanged() {
        return this.changed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || PushToken.class != o.getClass()) {
            return false;
        }
        PushToken that = (PushToken) o;
        if (this.changed != that.changed) {
            return false;
        }
        return this.tokenValue.equals(that.tokenValue);
    }

    @Override
    public int hashCode() {
        return (this.tokenValue.hashCode() * 31) + (this.changed ? 1 : 0);
    }
}
