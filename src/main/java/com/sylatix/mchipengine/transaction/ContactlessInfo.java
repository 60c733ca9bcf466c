/*
 * Contactless version of the transaction-info handler. It derives the expected cardholder action
 * and the domestic or international result from the tag data held by its ContactlessCredentials.
 * It also carries a CDCVM flag that TransactionInfoBase.buildTransactionInformation reads back,
 * through the credentials' context handler, as the two-tap value. Missing tag data is logged and
 * turned into UNKNOWN instead of an exception.
 */
package com.sylatix.mchipengine.transaction;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.emvtags.exceptions.EmptyEmvTagException;
import com.sylatix.mchipengine.emvtags.tags.MobileSupportIndicator;
import com.sylatix.mchipengine.emvtags.tags.TerminalCountryCode;
import com.sylatix.mchipengine.credentials.ContactlessCredentials;
import com.sylatix.mchipengine.utils.BcdConverter;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ConditionsOfUse;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ExpectedUserActionOnPoi;

public final class ContactlessInfo extends TransactionInfoBase {

    private boolean cdCvm;

    private final MChipLogger errorLogger = ApduContext.getLogger();

    /**
     * This is the same object handed to the superclass, kept here with its contactless type so the
     * contactless-only getters can be reached without a cast.
     */
    private ContactlessCredentials source;

    public ContactlessInfo(final ContactlessCredentials source) {
        super(source);
        this.source = source;
    }

    /**
     * @return the CDCVM flag last set through {@link #setCdCvm(boolean)}.
     */
    public final boolean isCdCvm() {
        return this.cdCvm;
    }

    /**
     * Sets the result of {@link #isCdCvm()}.
     */
    public final void setCdCvm(boolean value) {
        this.cdCvm = value;
    }

    @Override
    public final ExpectedUserActionOnPoi getExpectedUserAction() {
        try {
            // The application model is fetched before the branch, so if it is absent the result is
            // UNKNOWN even on the M/Chip path, which does not use it.
            final MobileSupportIndicator msi = this.source.getEmvTagData().getApplicationModel();

            if (this.source.isFinished()) {
                return ExpectedUserActionOnPoi.forMagstripe(msi, this.source.getEmvTagData().getAidModel());
            } else {
                return ExpectedUserActionOnPoi.forMChip(this.source.getEmvTagData().getResultModel());
            }
        } catch (EmptyEmvTagException e) {
            errorLogger.e(e, "Error retrieving ExpectedUserActionOnPoi. Model not found");
            return ExpectedUserActionOnPoi.UNKNOWN;
        }
    }


    @Override
    public final ConditionsOfUse getConditionsOfUse() {
        try {
            TerminalCountryCode _terminalCurrency = this.source.getEmvTagData().getChipDataModel();

            // This is the card country code decoded from BCD; for example, bytes 0x08 0x40 become
            // 840. The result is DOMESTIC only when this equals the terminal's code exactly.
            long _cardCurrency = BcdConverter.fromBcd(
                    this.source.getTransactionRecord().getContactlessProfile().getCardCountryCode().getBytes());

            logger.d("Terminal Currency Code: %s, Card Currency Code: %s", _terminalCurrency.getValue(),
                    _cardCurrency);

            if (((long) _terminalCurrency.getValue()) == _cardCurrency) {
                return ConditionsOfUse.DOMESTIC;
            } else {
                return ConditionsOfUse.INTERNATIONAL;
            }
        } catch (EmptyEmvTagException e) {
            errorLogger.e(e, "Terminal country code not provided in C-APDU");
            return ConditionsOfUse.UNKNOWN;
        }
    }
}
