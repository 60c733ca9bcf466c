package com.sylatix.mchipengine.transaction;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ConditionsOfUse;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ExpectedUserActionOnPoi;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ExtendedBool;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Purpose;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.RichTransactionType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TransactionInformation;

/** Implementation of the {@link TransactionInformation} interface. */
public final class TransactionInformationImpl implements TransactionInformation {

    /**
     * The constructor stores every argument as given and checks none for null. getAuthorizedAmount
     * and getOtherAmount call getBytes on their fields directly, so those two amounts must be
     * non-null before either getter is used.
     */
    private BinaryValue currencyCode;
    private BinaryValue authorizedAmount;
    private BinaryValue otherAmount;
    private TransactionRange transactionRange;
    private RichTransactionType richTransactionType;
    private ExpectedUserActionOnPoi expectedUserActionOnPoi;
    private Purpose purpose;
    private ConditionsOfUse conditionsOfUse;
    private ExtendedBool terminalRequestedCdCvm;
    private ExtendedBool alternateAidUsed;

    /** Constructor
     * @param currencyCode The currency code of the transaction
     * @param authorizedAmount The amount of the transaction
     * @param otherAmount Any additional amounts used for the transaction
     * @param transactionRange The range of the transaction
     * @param richTransactionType The type of the transaction
     * @param expectedUserActionOnPoi Any user actions required by the POI device
     * @param purpose The purpose of the transaction
     * @param conditionsOfUse The conditions of use for this transaction
     * @param terminalRequestedCdCvm If the terminal requested CDCVM
     * @param alternateAidUsed If an alternate AID is being used for the transaction
     */
    public TransactionInformationImpl(BinaryValue currencyCode,
                                      BinaryValue authorizedAmount,
                                      BinaryValue otherAmount,
                                      TransactionRange transactionRange,
                                      RichTransactionType richTransactionType,
                                      ExpectedUserActionOnPoi expectedUserActionOnPoi,
                                      Purpose purpose,
                                      ConditionsOfUse conditionsOfUse,
                                      ExtendedBool terminalRequestedCdCvm,
                                      ExtendedBool alternateAidUsed) {
        this.currencyCode = currencyCode;
        this.authorizedAmount = authorizedAmount;
        this.otherAmount = otherAmount;
        this.transactionRange = transactionRange;
        this.richTransactionType = richTransactionType;
        this.expectedUserActionOnPoi = expectedUserActionOnPoi;
        this.purpose = purpose;
        this.conditionsOfUse = conditionsOfUse;
        this.terminalRequestedCdCvm = terminalRequestedCdCvm;
        this.alternateAidUsed = alternateAidUsed;
    }

    /**
     * Returns the amount the user authorizes for this transaction as a byte array.
     *
     * @return authorizedAmount  as a byte array
     */
    @Override
    public byte[] getAuthorizedAmount() {
        return authorizedAmount.getBytes();
    }

    /**
     * Returns the domestic or international conditions of use.
     *
     * @return ConditionsOfUse enum
     */
    @Override
    public ConditionsOfUse getConditionsOfUse() {
        return this.conditionsOfUse;
    }

    /**
     * Returns the value of the transaction currency code as a byte array.
     *
     * @return currencyCode  as a byte array
     */
    @Override
    public byte[] getCurrencyCode() {
        // Unlike the two amount getters, this one passes the field through BinaryValue.of before
        // taking its bytes.
        return BinaryValue.of(this.currencyCode).getBytes();
    }

    /**
     * Returns the actions, if any, to be carried out on the POI by the end user.
     *
     * @return ExpectedUserActionOnPoi  enum
     */
    @Override
    public ExpectedUserActionOnPoi getExpectedUserActionOnPoi() {
        return expectedUserActionOnPoi;
    }

    /**
     * Returns the value of the other amount as a byte array.
     *
     * @return otherAmount as a byte array
     */
    @Override
    public byte[] getOtherAmount() {
        return otherAmount.getBytes();
    }

    /**
     * Returns the purpose of a transaction.
     *
     * @return Purpose enum
     */
    @Override
    public Purpose getPurpose() {
        return purpose;
    }

    /**
     * Returns the type of transaction being performed as an enum.
     *
     * @return transactionType  as a RichTransactionType enum
     */
    @Override
    public RichTransactionType getRichTransactionType() {
        return richTransactionType;
    }

    /**
     * Returns the range within which the requested transaction falls.
     *
     * @return TransactionRange enum
     */
    @Override
    public TransactionRange getTransactionRange() {
        return transactionRange;
    }

    /**
     * Returns whether the terminal requested CDCVM.
     *
     * @return boolean - true if the terminal requested CDCVM
     * false otherwise
     */
    @Override
    public boolean hasTerminalRequestedCdCvm() {
        // Only YES gives true; any other value, including null, gives false.
        return terminalRequestedCdCvm == ExtendedBool.YES;
    }

    /**
     * Returns whether the alternate AID is used for the current
     * transaction.
     *
     * @return boolean - true if alternate AID is used
     * false if alternate AID is not used
     */
    @Override
    public boolean isAlternateAidUsed() {
        // Same rule as hasTerminalRequestedCdCvm: only YES counts, and null gives false.
        return alternateAidUsed == ExtendedBool.YES;
    }

    /**
     * Logs the fields of the object and returns its name
     */
    @Override
    public String toString() {
        // This method logs the fields at debug level as a side effect. The returned string is the
        // fixed type name, not the field values.
        MChipLogger logger = ApduContext.getLogger();
        logger.d("TransactionInformation");
        // The "[" opened here and the "]" logged at the end wrap the field lines, so they read as
        // one record. A null field is logged as an empty string rather than failing.
        logger.d("[mCurrencyCode=%s", currencyCode != null ? currencyCode.toHexString() : "");
        logger.d("mAuthorizedAmount=%s", authorizedAmount != null ? authorizedAmount.toHexString() : "");
        logger.d("mOtherAmount=%s", otherAmount != null ? otherAmount.toHexString() : "");
        // Enum fields are logged through their own toString; byte fields are logged as hex.
        logger.d("mTransactionRange=%s", transactionRange != null ? transactionRange : "");
        logger.d("mTransactionType=%s", richTransactionType != null ? richTransactionType : "");
        logger.d("mExpectedUserActionOnPoi=%s", expectedUserActionOnPoi != null ? expectedUserActionOnPoi : "");
        logger.d("mPurpose=%s", purpose != null ? purpose : "");
        logger.d("mConditionsOfUse=%s", conditionsOfUse != null ? conditionsOfUse : "");
        logger.d("mHasTerminalRequestedCdCvm=%s", terminalRequestedCdCvm != null ? terminalRequestedCdCvm : "");
        logger.d("mIsAlternateAidUsed=%s", alternateAidUsed != null ? alternateAidUsed : "");
        logger.d("]");
        return "TransactionInformation";
    }
}
