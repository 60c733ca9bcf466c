package com.sylatix.mchipengine.walletinterface.walletprofile;

/**
 * The data the engine builds a track from.
 */
public interface TrackConstructionData {
    byte[] getPCvc3();

    byte[] getPUnAtc();

    byte[] getNAtc();
}
