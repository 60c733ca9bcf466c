package com.sylatix.mchipengine.transaction.type;

import com.sylatix.mchipengine.credentials.CredentialsBase;
import com.sylatix.mchipengine.credentials.DsrpCredentials;
import com.sylatix.mchipengine.emvtags.exceptions.EmptyEmvTagException;
import com.sylatix.mchipengine.emvtags.tags.MerchantCategoryCode;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.RichTransactionType;

/** Class to aid in the determination of the transaction type */
public final class TransactionTypeResolver {

    private CredentialsBase cardContext;

    /** Constructor
     * @param credentials The CredentialsBase object to which takes into account the EMVTagData
     */
    public TransactionTypeResolver(CredentialsBase credentials) {
        this.cardContext = credentials;
    }

    /**
     * Returns the transactionType enum of the input information
     *
     * @return RichTransactionType enum
     */
    public RichTransactionType resolveTransactionType() throws EmptyEmvTagException {
        // 0x00 maps to PURCHASE. Any path that never sets this value resolves to PURCHASE: other
        // scopes, and DSRP data with a null type.
        byte dsrpTransactionType = 0;
        RichTransactionType richTransactionType;

        if (this.cardContext.getCredentialsScope() == CredentialsScope.CONTACTLESS) {
            // This read sits outside the try, so an empty transaction-type tag throws to the
            // caller. Only missing merchant-category or amount tags are tolerated.
            dsrpTransactionType = this.cardContext.getEmvTagData().getRecordModel().getValue();
            try {
                MerchantCategoryCode merchantCategoryCode = this.cardContext.getEmvTagData().getTerminalModel();
                long txnAmount = this.cardContext.getEmvTagData().getCardDataModel().getValue();

                // A zero amount in a special merchant category is a transit transaction
                if (txnAmount == 0 && merchantCategoryCode.isSpecialCategory()) {
                    richTransactionType = RichTransactionType.TRANSIT;
                    return richTransactionType;
                }
            } catch (EmptyEmvTagException e) {
                // Missing tag: the type is resolved from the transaction type byte alone
            }
        } else if (this.cardContext.getCredentialsScope() == CredentialsScope.DSRP
                            && ((DsrpCredentials)this.cardContext).getDsrpData().getTransactionType() != null) {
            // The null check above comes first because this value is unboxed to a byte here.
            dsrpTransactionType = ((DsrpCredentials)this.cardContext).getDsrpData().getTransactionType();
        }

        // Each known transaction-type byte maps to its type; for example, 0x09 gives
        // PURCHASE_WITH_CASHBACK. Any byte not listed gives UNKNOWN.
        switch (dsrpTransactionType) {
            case 0x00:
                richTransactionType = RichTransactionType.PURCHASE;
                break;
            case 0x01:
                richTransactionType = RichTransactionType.CASH;
                break;
            case 0x20:
                richTransactionType = RichTransactionType.REFUND;
                break;
            case 0x09:
                richTransactionType = RichTransactionType.PURCHASE_WITH_CASHBACK;
                break;
            default:
                richTransactionType = RichTransactionType.UNKNOWN;
        }
        return richTransactionType;
    }
}
