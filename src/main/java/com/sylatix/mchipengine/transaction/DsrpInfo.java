/*
 * DSRP version of the transaction-info handler. The expected user action is fixed, and the
 * conditions of use come from comparing the terminal country code in the tag data with the card
 * country code of the DSRP profile.
 */
package com.sylatix.mchipengine.transaction;

import com.sylatix.mchipengine.emvtags.exceptions.EmptyEmvTagException;
import com.sylatix.mchipengine.emvtags.tags.TerminalCountryCode;
import com.sylatix.mchipengine.credentials.DsrpCredentials;
import com.sylatix.mchipengine.utils.BcdConverter;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ConditionsOfUse;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ExpectedUserActionOnPoi;

public final class DsrpInfo extends TransactionInfoBase {

    private DsrpCredentials credentials;

    public DsrpInfo(DsrpCredentials credentials) {
        super(credentials);
        this.credentials = credentials;
    }

    @Override
    public final ExpectedUserActionOnPoi getExpectedUserAction() {
        // Does not read the credentials or any tag data.
        return ExpectedUserActionOnPoi.forDsrp();
    }

    @Override
    public final ConditionsOfUse getConditionsOfUse() {
        try {
            // A null or empty country code in the DSRP data returns UNKNOWN before any tag is
            // read, even though the comparison below uses the profile's card country code instead.
            if (this.credentials.getDsrpData().getCountryCode() == null || this.credentials.getDsrpData()
                    .getCountryCode().length == 0) {
                return ConditionsOfUse.UNKNOWN;
            } // end if
            TerminalCountryCode _terminalCurrency = this.credentials.getEmvTagData().getChipDataModel();

            long _cardCurrency = BcdConverter.fromBcd(
                    this.credentials.getTransactionRecord().getDsrpProfile().getCardCountryCode().getBytes());

            logger.d("Terminal Currency Code: %s, Card Currency Code: %s", _terminalCurrency.getValue(),
                    _cardCurrency);
            if (((long) _terminalCurrency.getValue()) == _cardCurrency) {
                return ConditionsOfUse.DOMESTIC;
            } else {
                return ConditionsOfUse.INTERNATIONAL;
            }
        } catch (EmptyEmvTagException e) {
            // Unlike the contactless variant, a missing tag is not logged here.
            return ConditionsOfUse.UNKNOWN;
        }
    }
}
