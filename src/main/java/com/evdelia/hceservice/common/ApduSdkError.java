package com.evdelia.hceservice.common;

/**
 * SDK error carrying an error code and a message.
 */
public final class ApduSdkError implements SdkError {

    /**
     * Both fields are set only in the constructor and there are no setters, so an instance never
     * changes after create.
     */
    private int errorCode;
    private String message;

    /**
     * Private so instances come only from create.
     */
    private ApduSdkError(final int errorCode, final String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * Factory method to create ApduSdkError instance.
     * @param errorCode error code
     * @param message error message
     * @return SdkError instance.
     */
    public static SdkError create(final int errorCode, final String message) {
        SdkError se = new ApduSdkError(errorCode, message);
        return se;
    }

    /**
     * @return error code
     */
    @Override
    public int getErrorCode() {
        int code = this.errorCode;
        return code;
    }

    /**
     * @return message
     */
    @Override
    public String getMessage() {
        String str = message;

        return str;
    }
}
