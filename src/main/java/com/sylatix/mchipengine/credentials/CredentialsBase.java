package com.sylatix.mchipengine.credentials;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.TransactionEventListener2;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.assessment.AssessmentChecks;
import com.sylatix.mchipengine.counter.TransactionTracker;
import com.sylatix.mchipengine.emvtags.ModelRegistry;
import com.sylatix.mchipengine.emvtags.TransactionState;
import com.sylatix.mchipengine.emvtags.exceptions.EmptyEmvTagException;
import com.sylatix.mchipengine.emvtags.tags.CvmResults;
import com.sylatix.mchipengine.emvtags.tags.TerminalCapabilities;
import com.sylatix.mchipengine.errors.TransactionException;
import com.sylatix.mchipengine.transactionid.TransactionIdGenerator;
import com.sylatix.mchipengine.profile.ProfileSet;
import com.sylatix.mchipengine.transaction.TransactionInfoBase;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.McbpCrypto2D;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.TransactionCredentialsManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletAdviceManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletCdCvmManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletConsentManager;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;
import com.sylatix.upgrade.card.ProfileConverter;

/**
 * 
 * This class is responsible for bundles, data then let it be accessed via
 * getters.
 */
public abstract class CredentialsBase {

	/**
	 * All collaborators are injected through setters after construction and stay null until set.
	 * getTransactionRange needs emvTagData for every scope other than DSRP and QRC.
	 */
	private TransactionEventListener2 interfaceHandler;
	private TransactionIdGenerator pairHandler;
	private TransactionInfoBase contextHandler;
	private TransactionTracker dataHandler;
	private ProfileSet transactionRecord;
	private ModelRegistry emvTagData;
	private TransactionState emvTagSet;
	private AssessmentChecks assessment;
	private ProfileConverter upgradeState;
	private WalletCdCvmManager cdCvmManager;
	private WalletConsentManager consentManager;
	private McbpCrypto2D crypto2D;
	private WalletAdviceManager adviceManager;
	private TransactionCredentialsManager credentialsManager;
	/**
	 * Goes only from false to true, since no method clears it. It selects which rule set
	 * getTransactionRange applies.
	 */
	private boolean finished = false;
	/**
	 * internally used for Logging.
	 */
	protected MChipLogger logger = ApduContext.getLogger();

	/**
	 * This method return advice manager instance
	 * 
	 */
	public final WalletAdviceManager getAdviceManager() {

		return this.adviceManager;
	}

	/**
	 * 
	 * This method return credentials scope
	 * 
	 */
	public abstract CredentialsScope getCredentialsScope();

	/**
	 * This method return if credentials is finished or not
	 */
	public final boolean isFinished() {

		return finished;
	}

	/**
	 * This method return interface handler
	 * 
	 */
	public final TransactionEventListener2 getInterfaceHandler() {

		return this.interfaceHandler;
	}

	/**
	 * This method return upgrade state
	 * 
	 */
	public final ProfileConverter getUpgradeState() {
		return this.upgradeState;
	}

	/**
	 * This method returns crypto2D instance
	 * 
	 */
	public final McbpCrypto2D getCrypto2D() {

		return this.crypto2D;
	}

	/**
	 * This method returns TransactionCredentialsManager instance
	 * 
	 */
	public final TransactionCredentialsManager getCredentialsManager() {

		return this.credentialsManager;
	}

	/**
	 * This method set finished flag
	 * 
	 */
	public final void markFinished() {

		// One-way switch: from now on getTransactionRange uses the application model and terminal
		// capabilities instead of the CVM results.
		this.finished = true;

	}

	/**
	 * This method set interface handler
	 * 
	 */
	public final void setInterfaceHandler(final TransactionEventListener2 interfaceHandler) {

		this.interfaceHandler = interfaceHandler;

	}

	/**
	 * 
	 * This method determine that transaction range
	 */
	public final TransactionRange getTransactionRange() throws TransactionException {

		// DSRP and QRC are always high value, whatever the tag data or finished state holds.
		if (getCredentialsScope() == CredentialsScope.DSRP || getCredentialsScope() == CredentialsScope.QRC) {
			return TransactionRange.HIGH_VALUE;
		}
		// Before finishing, the range follows the CVM results and then the terminal capabilities.
		if (!this.finished) {
			CvmResults result;
			try {
				result = emvTagData.getResultModel();
			} catch (final EmptyEmvTagException e) {

				// Without CVM results the range cannot be decided yet.
				return TransactionRange.UNKNOWN;
			}
			// A PIN CVM is high value only when terminal capabilities are present, non-empty and
			// lack capability 8. Every other PIN case is low value, and any non-PIN CVM is high
			// value.
			if (result.isPinCvm()) {
				TerminalCapabilities aidModel;
				try {
					aidModel = emvTagData.getAidModel();
				} catch (final EmptyEmvTagException e) {

					// Missing terminal capabilities count as low value here, whereas on the
					// finished path they give UNKNOWN.
					return TransactionRange.LOW_VALUE;
				}
				if (!aidModel.isNonEmpty()) {

					return TransactionRange.LOW_VALUE;
				}

				if (aidModel.hasCapability8()) {

					return TransactionRange.LOW_VALUE;
				}
			}

			return TransactionRange.HIGH_VALUE;
		}
		// After finishing, the application model decides first when it reports capability 2040:
		// capability 64 then means high, otherwise low. An EmptyEmvTagException from either lookup
		// falls through to the terminal capabilities.
		try {
			if (emvTagData.getAidModel().hasCapability2040()) {
				if (emvTagData.getAidModel().hasCapability64()) {

					return TransactionRange.HIGH_VALUE;
				}

				return TransactionRange.LOW_VALUE;
			}
		} catch (final EmptyEmvTagException e) {
			// no application model: fall back to the terminal capabilities
		}
		// Terminal capabilities that are missing or empty give UNKNOWN, capability 8 gives
		// LOW_VALUE, and anything else gives HIGH_VALUE.
		try {
			if (!emvTagData.getAidModel().isNonEmpty()) {

				return TransactionRange.UNKNOWN;
			}
			if (emvTagData.getAidModel().hasCapability8()) {

				return TransactionRange.LOW_VALUE;
			}
		} catch (final EmptyEmvTagException e) {

			return TransactionRange.UNKNOWN;
		}

		return TransactionRange.HIGH_VALUE;

	}

	/**
	 * This method return pair handler
	 * 
	 */
	public final TransactionIdGenerator getPairHandler() {

		return this.pairHandler;
	}

	/**
	 * This method returns context handler
	 * 
	 */
	public final TransactionInfoBase getContextHandler() {
		return this.contextHandler;
	}

	/**
	 * This method sets context handler
	 * 
	 */
	public final void setContextHandler(final TransactionInfoBase contextHandler) {

		this.contextHandler = contextHandler;

	}

	/**
	 * This method returns data handler
	 * 
	 */
	public final TransactionTracker getDataHandler() {

		return this.dataHandler;
	}

	/**
	 * This method set data handler
	 * 
	 */
	public final void setDataHandler(final TransactionTracker dataHandler) {

		this.dataHandler = dataHandler;

	}

	/**
	 * This method set emv data
	 * 
	 */
	public final void setEmvTagData(final ModelRegistry emvTagData) {
		this.emvTagData = emvTagData;
	}

	/**
	 * This method return emv data
	 * 
	 */
	public final ModelRegistry getEmvTagData() {
		return this.emvTagData;
	}

	/**
	 * This method return emv tag
	 * 
	 */
	public final TransactionState getEmvTagSet() {
		return this.emvTagSet;
	}

	/**
	 * This method set emv Tag Set
	 * 
	 */
	public final void setEmvTagSet(final TransactionState emvTagSet) {

		this.emvTagSet = emvTagSet;

	}

	/**
	 * This method return assessment
	 * 
	 */
	public final AssessmentChecks getAssessment() {

		return this.assessment;
	}

	/**
	 * This method set assessment
	 * 
	 */
	public final void setAssessment(final AssessmentChecks assessment) {

		this.assessment = assessment;
	}

	/**
	 * This method return CDCVM instance
	 * 
	 */
	public final WalletCdCvmManager getCdCvmManager() {

		return this.cdCvmManager;
	}

	/**
	 * This method return consent manager instance
	 * 
	 */
	public final WalletConsentManager getConsentManager() {

		return this.consentManager;
	}

	/**
	 * This method set consent manager
	 * 
	 */
	public final void setConsentManager(final WalletConsentManager consentManager) {

		this.consentManager = consentManager;

	}

	/**
	 * This method return transaction record
	 * 
	 */
	public final ProfileSet getTransactionRecord() {

		return this.transactionRecord;
	}

	/**
	 * This method set upgrade state
	 * 
	 */
	public final void setUpgradeState(final ProfileConverter upgradeState) {
		this.upgradeState = upgradeState;
	}

	/**
	 * This method set Transaction Record
	 * 
	 */
	public final void setTransactionRecord(final ProfileSet transactionRecord) {
		this.transactionRecord = transactionRecord;
	}

	/**
	 * This method set pair handler
	 * 
	 */
	public final void setPairHandler(final TransactionIdGenerator paireHandler) {

		this.pairHandler = paireHandler;

	}

	/**
	 * This method set CDCVM Manager
	 * 
	 */
	public final void setCdCvmManager(final WalletCdCvmManager cdCvmManager) {
		this.cdCvmManager = cdCvmManager;
	}

	/**
	 * This method set crypto 2D
	 * 
	 */
	public final void setCrypto2D(final McbpCrypto2D crypto2D) {
		this.crypto2D = crypto2D;
	}

	/**
	 * This method sets advice manager
	 * 
	 */
	public final void setAdviceManager(final WalletAdviceManager adviceManager) {
		this.adviceManager = adviceManager;
	}

	/**
	 * This method sets TransactionCredentialsManager
	 * 
	 */
	public final void setCredentialsManager(final TransactionCredentialsManager credentialsManager) {
		this.credentialsManager = credentialsManager;
	}

}
