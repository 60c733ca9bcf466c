/*
 * Records the authorized amount, the transaction currency code tag and the contactless flag of an
 * earlier tap. All three are set once by the constructor and read back unchanged through the
 * getters.
 */
package com.sylatix.mchipengine.dsrp;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.emvtags.tags.AmountAuthorized;
import com.sylatix.mchipengine.emvtags.tags.TransactionCurrencyCodeTag;

public final class PreviousTapContext {
    private AmountAuthorized previousTap;
    private TransactionCurrencyCodeTag transactionInfo;
    private boolean contactless;

    public PreviousTapContext(AmountAuthorized previousTap, TransactionCurrencyCodeTag transactionInfo, boolean contactless) {
        this.previousTap = previousTap;
        this.transactionInfo = transactionInfo;
        this.contactless = contactless;
    }

    @Override
    public final String toString() {
        // Logs each tag's own toString and then the flag on separate lines, and returns a fixed
        // label; both tags must be non-null here.
        MChipLogger logger = ApduContext.getLogger();
        logger.d(this.previousTap.toString());
        logger.d(this.transactionInfo.toString());
        logger.d(String.valueOf(this.contactless));
        return "PreviousTapContext";
    }

    public final TransactionCurrencyCodeTag getTransactionInfo() {
        return this.transactionInfo;
    }

    public final AmountAuthorized getPreviousTap() {
        return this.previousTap;
    }

    public final boolean isContactless() {
        return this.contactless;
    }
}
