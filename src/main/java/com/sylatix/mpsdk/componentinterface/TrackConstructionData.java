package com.sylatix.mpsdk.componentinterface;

/**
 * The data a track is built from.
 */
public interface TrackConstructionData {
    byte[] getNAtc();

    byte[] getPCvc3();

    byte[] getPUnAtc();

    byte[] getTrackData();
}
