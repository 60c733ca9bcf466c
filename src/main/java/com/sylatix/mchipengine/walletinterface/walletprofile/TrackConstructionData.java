package com.sylatix.mchipengine.walletinterface.walletprofile;

/**
 * The data the engine builds a track from.
 */
public interface TrackConstructionData {

}
