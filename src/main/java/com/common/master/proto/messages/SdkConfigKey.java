/*
 * Maps the wire numbers 0 through 6 of a protobuf-lite enum to named constants and back. forNumber
 * does all the lookups: the value map given to the protobuf runtime and the verifier both call it.
 * Because of that, any number it returns null for is both unmapped and out of range. UNRECOGNIZED
 * covers numbers outside that set and has no usable number of its own.
 */
package com.common.master.proto.messages;

import com.google.protobuf.Internal;

public enum SdkConfigKey implements Internal.EnumLite {
    REDBUS_SDK_KEY(0),
    REDBUS_SECRET_KEY(1),
    ZENDESK_URL(2),
    ZENDESK_APP_ID(3),
    ZENDESK_OAUTH_CLIENT(4),
    CLEVERTAP_ACCOUNT_ID(5),
    CLEVERTAP_ACCOUNT_TOKEN(6),
    /**
     * getNumber throws for this constant, so its stored -1 is never returned.
     */
    UNRECOGNIZED(-1);
    
    /**
     * These must match the constructor arguments above; keep each pair in step when adding or
     * renumbering a key.
     */
    public static final int CLEVERTAP_ACCOUNT_ID_VALUE = 5;
    public static final int CLEVERTAP_ACCOUNT_TOKEN_VALUE = 6;
    public static final int REDBUS_SDK_KEY_VALUE = 0;
    public static final int REDBUS_SECRET_KEY_VALUE = 1;
    public static final int ZENDESK_APP_ID_VALUE = 3;
    public static final int ZENDESK_OAUTH_CLIENT_VALUE = 4;
    public static final int ZENDESK_URL_VALUE = 2;
    /**
     * A single shared instance, handed to the runtime through internalGetValueMap.
     */
    private static final Internal.EnumLiteMap<SdkConfigKey> internalValueMap = new Internal.EnumLiteMap<SdkConfigKey>() {
        @Override // com.google.protobuf.Internal.EnumLiteMap
        public SdkConfigKey findValueByNumber(int number) {
            return SdkConfigKey.forNumber(number);
        }
    };
    private final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Deprecated
    public static SdkConfigKey valueOf(int number) {
        return forNumber(number);
    }

    /**
     * Returns null, not UNRECOGNIZED, for any other number, e.g. forNumber(7) or forNumber(-1), so
     * callers must check for null.
     */
    public static SdkConfigKey forNumber(int number) {
        if (number == 0) {
            return REDBUS_SDK_KEY;
        }
        if (number == 1) {
            return REDBUS_SECRET_KEY;
        }
        if (number == 2) {
            return ZENDESK_URL;
        }
        if (number == 3) {
            return ZENDESK_APP_ID;
        }
        if (number == 4) {
            return ZENDESK_OAUTH_CLIENT;
        }
        if (number == 5) {
            return CLEVERTAP_ACCOUNT_ID;
        }
        if (number != 6) {
            return null;
        }
        return CLEVERTAP_ACCOUNT_TOKEN;
    }

    public static Internal.EnumLiteMap<SdkConfigKey> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return ValueVerifier.INSTANCE;
    }

    private static final class ValueVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new ValueVerifier();

        private ValueVerifier() {
        }

        @Override // com.google.protobuf.Internal.EnumVerifier
        public boolean isInRange(int number) {
            // A number is in range exactly when forNumber maps it, so 6 passes and 7 fails.
            return SdkConfigKey.forNumber(number) != null;
        }
    }

    private SdkConfigKey(int value) {
        this.value = value;
    }
}
