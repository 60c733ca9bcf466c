package com.sylatix.upgrade.card;

import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.walletinterface.walletprofile.TrackConstructionData;

/**
 * The track construction data of one track (PCVC3, PUNATC, NATC) as the track builder reads it:
 * the bitmaps of the CVC3 and of the UN/ATC digit positions, and the number of ATC digits.
 */
public final class DigitizedCardFactory {
    private final BinaryValue cvc3Positions;
    private final BinaryValue unAtcPositions;
    private final BinaryValue atcDigitCount;

    public DigitizedCardFactory(final TrackConstructionData data) {
        this.cvc3Positions = BinaryValue.of(data.getPCvc3());
        this.unAtcPositions = BinaryValue.of(data.getPUnAtc());
        this.atcDigitCount = BinaryValue.of(data.getNAtc());
    }

    public BinaryValue getCvc3TrackData() {
        return cvc3Positions;
    }

    public BinaryValue getAtcTrackData() {
        return unAtcPositions;
    }

    public BinaryValue getAtcDigitCount() {
        return atcDigitCount;
    }
}
