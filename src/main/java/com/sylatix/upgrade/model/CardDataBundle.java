package com.sylatix.upgrade.model;

/**
 * Track, CVV and PIN bytes are held by reference: the caller and every getter see one shared
 * array, so clearing it anywhere clears it here.
 */
public final class CardDataBundle {

    private final String bundleId;
    private final byte[] track1;
    private final byte[] track2;
    private final byte[] cvv;
    private final byte[] expiry;
    private final byte[] pin;
    private final byte[] atc;
    private final byte[] counter;
    private final byte[] cryptogram;
    private final String label;

    /**
     * Several adjacent parameters are byte arrays, so swapped arguments still compile; keep call
     * sites in this order.
     */
    public CardDataBundle(String bundleId, byte[] track1, byte[] track2,
                          byte[] cvv, byte[] expiry, byte[] pin,
                          byte[] atc, byte[] counter, byte[] cryptogram, String label) {
        this.bundleId = bundleId;
        this.track1 = track1;
        this.track2 = track2;
        this.cvv = cvv;
        this.expiry = expiry;
        this.pin = pin;
        this.atc = atc;
        this.counter = counter;
        this.cryptogram = cryptogram;
        this.label = label;
    }

    public final byte[] getCryptogram() { return cryptogram; }
    public final String getLabel() { return label; }
    public final byte[] getTrack1() { return track1; }
    public final byte[] getTrack2() { return track2; }
    public final byte[] getCvv() { return cvv; }
    public final byte[] getPin() { return pin; }
    public final byte[] getExpiry() { return expiry; }
    public final byte[] getCounter() { return counter; }
    public final byte[] getAtc() { return atc; }
}
