/*
 * Checked exception carrying a PushErrorType; its message is the constant's name, such as
 * BAD_TOKEN_FORMAT, and getReason returns the constant itself.
 */
package com.peltara.micropushmanagercore;

public class TokenException extends Exception {
    public static final long serialVersionUID = 1;
    private final MicropushResult.PushErrorType reason;

    public TokenException(MicropushResult.PushErrorType reason) {
        super(reason.toString());
        this.reason = reason;
    }

    public MicropushResult.PushErrorType getReason() {
        return this.reason;
    }
}
