package com.sylatix.upgrade.card;

import com.sylatix.mchipengine.core.data.TlvData;
import com.sylatix.mchipengine.emvtags.ModelRegistry;
import com.sylatix.mchipengine.emvtags.TransactionState;
import com.sylatix.mchipengine.utils.BinaryValue;

/**
 * Ties a transaction's terminal tags (ModelRegistry) to its card-side state (TransactionState), and
 * builds the Issuer Application Data of a transaction from the profile's template.
 */
public final class ProfileConverter {
    /** In the M/Chip IAD the CVR follows the key derivation index and the cryptogram version. */
    private static final int CVR_OFFSET = 2;

    private final ModelRegistry terminalTags;
    private final TransactionState cardState;

    public ProfileConverter(final ModelRegistry terminalTags, final TransactionState cardState) {
        this.terminalTags = terminalTags;
        this.cardState = cardState;
    }

    /**
     * The profile's IAD with this transaction's CVR written into it. The cryptogram itself travels
     * in its own tag (9F26), so it does not change the IAD.
     */
    public static TlvData convert(final byte[] iccData, final byte[] contextData, final byte[] cryptogram) {
        final byte[] iad = iccData.clone();
        final int length = Math.min(contextData.length, iad.length - CVR_OFFSET);
        if (length > 0) {
            System.arraycopy(contextData, 0, iad, CVR_OFFSET, length);
        }
        return new TlvData(BinaryValue.of(iad));
    }
}
