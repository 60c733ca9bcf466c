package com.sylatix.mchipengine.transaction;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.credentials.QrcCredentials;
import com.sylatix.mchipengine.emvtags.exceptions.EmptyEmvTagException;
import com.sylatix.mchipengine.emvtags.tags.EmvTag;
import com.sylatix.mchipengine.utils.BcdConverter;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ConditionsOfUse;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ExpectedUserActionOnPoi;

/** Class to resolve the conditions (DOMESTIC/INTERNATIONAL) of use for a transaction */
public final class ConditionsResolver extends TransactionInfoBase {

    /**
     * This is the same object that is passed to the superclass, kept here as QrcCredentials so
     * getQrcData can be reached without a cast.
     */
    private QrcCredentials cardContext;
    private final MChipLogger logger8;

    /** Constructor
     * @param qrcCredentials The QrcCredentials containing all the necessary information to resolve the conditions of use
     */
    public ConditionsResolver(QrcCredentials qrcCredentials) {
        super(qrcCredentials);
        cardContext = qrcCredentials;
        // Only the empty-tag error path logs through this field.
        logger8 = ApduContext.getLogger();
    }

    /**
     * Returns the user action expected on the POI for a QRC transaction
     *
     * @return ExpectedUserActionOnPoi enum
     */
    @Override
    public ExpectedUserActionOnPoi getExpectedUserAction() {
        // The QRC action is always returned, whatever the credentials hold.
        return ExpectedUserActionOnPoi.forQrc();
    }

    /**
     * Returns UNKNOWN if no country code is given, DOMESTIC
     * if the terminal currency code matches the card's currency code,
     * INTERNATIONAL otherwise.
     *
     * @return ConditionsOfUse enum
     */
    @Override
    public ConditionsOfUse getConditionsOfUse() {
        try {
            // A null or zero-length country code returns UNKNOWN before any tag is read.
            if (cardContext.getQrcData().getCountryCode() == null || cardContext.getQrcData().getCountryCode().length == 0) {
                return ConditionsOfUse.UNKNOWN;
            } else {
                EmvTag terminalCurrencyCode = cardContext.getEmvTagData().getChipDataModel();
                // The card currency code is BCD-decoded to a long so it can be compared with the
                // terminal tag's value; for example, bytes 0x09 0x78 decode to 978.
                long cardCurrencyCode = BcdConverter.fromBcd(cardContext.getTransactionRecord().getQrcProfile().
                        getCardCountryCode().getBytes());
                logger.d("Terminal Currency Code: %s, Card Currency Code: %s", terminalCurrencyCode.getValue(),
                        cardCurrencyCode);
                // The cast requires the tag value to be a Long. Any difference between the two
                // codes gives INTERNATIONAL.
                if (((Long) terminalCurrencyCode.getValue()).longValue() != cardCurrencyCode) {
                    return ConditionsOfUse.INTERNATIONAL;
                } else {
                    return ConditionsOfUse.DOMESTIC;
                }
            }
        } catch (EmptyEmvTagException e) {
            // An empty tag makes the conditions UNKNOWN instead of passing the exception to the
            // caller.
            logger8.e(e, "Country code not provided in Input Data");
            return ConditionsOfUse.UNKNOWN;
        }
    }
}
