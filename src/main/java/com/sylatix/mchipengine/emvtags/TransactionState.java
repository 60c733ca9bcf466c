/*
 * Holds the state of one transaction: the counter, cryptogram data, advice indicators,
 * verification results and raw TLVs keyed by tag. Each object stays null until its setter, create
 * or init method is called, and those methods replace any earlier object. Each applyAdvice call
 * builds a fresh PosCii, so earlier indicators are lost. TLVs saved with storeRawValue are read
 * back by tag, as getStatusTlv does for the AIP tag.
 */
package com.sylatix.mchipengine.emvtags;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.apduprocessing.responses.GetProcessingOptionsResponseApdu;
import com.sylatix.mchipengine.assessment.ReasonCode2;
import com.sylatix.mchipengine.assessment.MchipAdviceAndReasons;
import com.sylatix.mchipengine.emvtags.model.ApplicationTransactionCounter;
import com.sylatix.mchipengine.emvtags.model.CardVerificationResults;
import com.sylatix.mchipengine.emvtags.model.CryptogramInformationData;
import com.sylatix.mchipengine.emvtags.model.PosCii;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Entity containing the transaction state that is modified through the entire
 * processing of a transaction.
 */
public final class TransactionState {

	private ApplicationTransactionCounter processingTags;

	private CryptogramInformationData cardData;

	private PosCii adviceState;

	private CardVerificationResults context;

	private MChipLogger logger = ApduContext.getLogger();

	/**
	 * A second TLV with the same tag replaces the first, keeping the first one's insertion
	 * position.
	 */
	private LinkedHashMap<BinaryValue, TlvObject> rawTags = new LinkedHashMap<>();

	public PosCii getAdviceState() {
		return adviceState;
	}

	public ApplicationTransactionCounter getProcessingTags() {
		return processingTags;
	}

	public void storeRawValue(TlvObject tlv) {
		logger.d("##O# Setting raw value, tlv=%s", tlv);
		rawTags.put(tlv.getTag(), tlv);
	}

	public void createCardData() {
		this.cardData = new CryptogramInformationData();
	}

	public CryptogramInformationData getCardData() {
		return cardData;
	}

	/**
	 * getAdviceState returns null after this until applyAdvice runs again.
	 */
	public void clearAdviceState() {
		adviceState = null;
	}

	public void initContext(BinaryValue preContext) {
		context = new CardVerificationResults(preContext);
	}

	/**
	 * Only PROCEED reads execAdvice and only DECLINE reads rawReason, which must then be non-null.
	 * Any other Advice value leaves a PosCii with no indicator set.
	 */
	public void applyAdvice(int execAdvice, Advice reason, MchipAdviceAndReasons rawReason) {
		adviceState = new PosCii();
		switch (reason) {
		case DECLINE:
			List<Reason> reasons = rawReason.getReasons();
			if (reasons != null && reasons.contains(Reason.CONTEXT_NOT_MATCHING)) {
				adviceState.indicateContextIsConflicting();
			}
			break;
		case PROCEED:
			if (execAdvice == ReasonCode2.CDCVM_COMPLETED || execAdvice == ReasonCode2.CDCVM_REQUIRED) {
				adviceState.indicateOfflinePinVerificationSuccessful();
			}
			break;
		case TRY_AGAIN:
			adviceState.indicateCdCvmRequired();
			break;
		default:
			break;
		}
	}

	public CardVerificationResults getContext() {
		return context;
	}

	/**
	 * Returns null if no TLV was stored under the AIP tag.
	 */
	public TlvObject getStatusTlv() {
		BinaryValue aipTag = GetProcessingOptionsResponseApdu.AIP_TAG;
		return rawTags.get(aipTag);
	}

	public void setProcessingTags(ApplicationTransactionCounter currentAtc) {
		this.processingTags = currentAtc;
	}
}
