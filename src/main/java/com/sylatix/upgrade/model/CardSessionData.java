package com.sylatix.upgrade.model;

/**
 * Every key, IV and ciphertext array is shared with the caller and with getter users; none is
 * copied.
 */
public final class CardSessionData {

    private final byte[] sessionKey;
    private final String sessionId;
    private final byte[] challenge;
    private final byte[] response;
    private final byte[] macKey;
    private final byte[] iv;
    private final byte[] ciphertext;
    private final byte[] signature;
    private final String merchant;
    private final String terminal;

    /**
     * sessionKey precedes sessionId, and byte-array parameters sit side by side, so a swapped
     * argument compiles silently.
     */
    public CardSessionData(byte[] sessionKey, String sessionId,
                           byte[] challenge, byte[] response,
                           byte[] macKey, byte[] iv,
                           byte[] ciphertext, byte[] signature,
                           String merchant, String terminal) {
        this.sessionKey = sessionKey;
        this.sessionId = sessionId;
        this.challenge = challenge;
        this.response = response;
        this.macKey = macKey;
        this.iv = iv;
        this.ciphertext = ciphertext;
        this.signature = signature;
        this.merchant = merchant;
        this.terminal = terminal;
    }

    public final String getMerchant() { return merchant; }
    public final byte[] getSignature() { return signature; }
    public final byte[] getIv() { return iv; }
    public final String getSessionId() { return sessionId; }
    public final byte[] getSessionKey() { return sessionKey; }
    public final byte[] getChallenge() { return challenge; }
    public final byte[] getMacKey() { return macKey; }
    public final byte[] getResponse() { return response; }
    public final byte[] getCiphertext() { return ciphertext; }
    public final String getTerminal() { return terminal; }
}
