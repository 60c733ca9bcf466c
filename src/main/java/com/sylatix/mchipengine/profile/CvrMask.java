package com.sylatix.mchipengine.profile;

import com.sylatix.mchipengine.utils.BinaryValue;

/**
 * The Card Verification Results bitmask of one payment application (primary or alternate AID),
 * kept as a copy of the profile's bytes.
 */
public final class CvrMask {
    private final BinaryValue mask;
    private final boolean alternate;

    public CvrMask(final byte[] cvr, final boolean alternate) {
        this.mask = cvr == null ? null : BinaryValue.of(cvr.clone());
        this.alternate = alternate;
    }
}
