package com.sylatix.upgrade.card;

import com.sylatix.mchipengine.core.data.TlvData;
import com.sylatix.mchipengine.emvtags.ModelRegistry;
import com.sylatix.mchipengine.emvtags.TransactionState;
import com.sylatix.mchipengine.emvtags.tags.AmountAuthorized;
import com.sylatix.mchipengine.emvtags.tags.AmountOtherNumeric;
import com.sylatix.mchipengine.emvtags.tags.TerminalCountryCode;
import com.sylatix.mchipengine.emvtags.tags.TerminalVerificationResultsTag;
import com.sylatix.mchipengine.emvtags.tags.TransactionCurrencyCodeTag;
import com.sylatix.mchipengine.emvtags.tags.TransactionDateTag;
import com.sylatix.mchipengine.emvtags.tags.TransactionTypeTag;
import com.sylatix.mchipengine.emvtags.tags.UnpredictableNumber;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CryptogramDataType;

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

    /**
     * The data a remote (DSRP or QRC) cryptogram covers, in M/Chip order: amount authorized, amount
     * other, terminal country code, TVR, transaction currency code, date and type, unpredictable
     * number, AIP, ATC and CVR. UCAF and DE55 cryptograms cover the same data elements.
     */
    public BinaryValue getValue(final CryptogramDataType type) {
        return BinaryValue.copyOf(terminalTags.getModelOrDefault(AmountAuthorized.class).getRawValue())
                .append(terminalTags.getModelOrDefault(AmountOtherNumeric.class).getRawValue())
                .append(terminalTags.getModelOrDefault(TerminalCountryCode.class).getRawValue())
                .append(terminalTags.getModelOrDefault(TerminalVerificationResultsTag.class).getRawValue())
                .append(terminalTags.getModelOrDefault(TransactionCurrencyCodeTag.class).getRawValue())
                .append(terminalTags.getModelOrDefault(TransactionDateTag.class).getRawValue())
                .append(terminalTags.getModelOrDefault(TransactionTypeTag.class).getRawValue())
                .append(terminalTags.getModelOrDefault(UnpredictableNumber.class).getRawValue())
                .append(cardState.getStatusTlv().getValue())
                .append(cardState.getProcessingTags().getRawBytes())
                .append(cardState.getContext().getCvr());
    }
}
