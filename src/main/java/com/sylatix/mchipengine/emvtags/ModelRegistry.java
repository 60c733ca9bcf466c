package com.sylatix.mchipengine.emvtags;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.emvtags.exceptions.EmptyEmvTagException;
import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.emvtags.exceptions.InvalidEmvTagException;
import com.sylatix.mchipengine.emvtags.exceptions.MissingEmvTagException;
import com.sylatix.mchipengine.emvtags.tags.AmountAuthorized;
import com.sylatix.mchipengine.emvtags.tags.CvmResults;
import com.sylatix.mchipengine.emvtags.tags.DsOdsCounter;
import com.sylatix.mchipengine.emvtags.tags.EmvTag;
import com.sylatix.mchipengine.emvtags.tags.EmvTagFactory;
import com.sylatix.mchipengine.emvtags.tags.MerchantCategoryCode;
import com.sylatix.mchipengine.emvtags.tags.MerchantNameLocation;
import com.sylatix.mchipengine.emvtags.tags.MobileSupportIndicator;
import com.sylatix.mchipengine.emvtags.tags.TagRegistry;
import com.sylatix.mchipengine.emvtags.tags.TerminalCapabilities;
import com.sylatix.mchipengine.emvtags.tags.TerminalCountryCode;
import com.sylatix.mchipengine.emvtags.tags.TerminalRiskData;
import com.sylatix.mchipengine.emvtags.tags.TransactionCurrencyCodeTag;
import com.sylatix.mchipengine.emvtags.tags.TransactionTypeTag;
import com.sylatix.mchipengine.emvtags.tags.UnpredictableNumber;
import com.sylatix.mchipengine.utils.BinaryValue;

import java.util.LinkedHashMap;

/**
 * Class containing the tags currently available. It assumes the
 * uniqueness of tags in the scope of the transaction.
 *
 */
public final class ModelRegistry {
	/**
	 * Structure containing models indexed by tag.
	 */
	private LinkedHashMap<BinaryValue, EmvTag> models;

	/**
	 * Structure containing raw values for unknown models.
	 */
	private LinkedHashMap<BinaryValue, BinaryValue> rawValues;

	/**
	 * Logger service.
	 */
	private MChipLogger logger;

	public ModelRegistry() {
		super();
		this.models = new LinkedHashMap<>();
		this.rawValues = new LinkedHashMap<>();
		this.logger = ApduContext.getLogger();
	}

	/**
	 * Looks the model up by the tag TagRegistry links to the class. Throws EmptyEmvTagException,
	 * rather than returning null, when no model for that tag was registered or set.
	 */
	private <T extends EmvTag> T findModel(Class<T> theClass) throws EmptyEmvTagException {
		BinaryValue tag = TagRegistry.getTagByClass(theClass);
		if (!models.containsKey(tag)) {
			logger.w("## Model %s with tag %s not found", theClass.getSimpleName(), tag);
			throw new EmptyEmvTagException();
		}
		// The cast is unchecked and holds only while each tag maps to a model of the class
		// TagRegistry links to it.
		return (T) models.get(tag);
	}

	public MerchantCategoryCode getTerminalModel() throws EmptyEmvTagException {
		return findModel(MerchantCategoryCode.class);
	}

	public DsOdsCounter getTransactionModel() throws EmptyEmvTagException {
		return findModel(DsOdsCounter.class);
	}

	public MobileSupportIndicator getApplicationModel() throws EmptyEmvTagException {
		return findModel(MobileSupportIndicator.class);
	}

	/**
	 * Adds an EmvTag to models. Intended to replace default models.
	 *
	 * @param model
	 *            to add.
	 */
	public final void register(EmvTag model) {
		// Models are keyed by the tag they build, so registering a second model with the same tag
		// replaces the first.
		BinaryValue tag = model.buildTag();
		models.put(tag, model);

		logger.d("## Adding new model %s, tag %s, value %s", model.getClass().getSimpleName(), tag, model.getValue());
	}

	/**
	 * Updates a value for the given tlv.
	 *
	 * @param tlv
	 *            from which value needs to be set.
	 * @throws EmvTagParseException
	 *             whenever the tag cannot be updated.
	 */
	public final void setValue(TlvObject tlv) throws EmvTagParseException {
		// A model already present, whether registered or created by an earlier call, is reused,
		// and only its value is reloaded below.
		if (!models.containsKey(tlv.getTag())) {
			// If the model isn't registered, register it with default value.
			EmvTagFactory factory = TagRegistry.findFactoryByTag(tlv.getTag());
			if (factory != null) {
				// The new model is stored before load runs, so if load throws, the model stays
				// registered holding its factory default value.
				EmvTag model = factory.create();
				models.put(tlv.getTag(), model);
			} else {
				// Store values of unknown objects.
				rawValues.put(tlv.getTag(), tlv.getValue());
				logger.d("## Setting raw value, tlv=%s", String.format("%s|%s|%s", tlv.getTag().toHex(), tlv.getLength().toHex(), tlv.getValue().toHex()));
			}
		}

		// Check existence after registrations. We might store a raw value but
		// not a model.
		if (!models.containsKey(tlv.getTag())) {
			return;
		}

		// Set value on the model.
		EmvTag emvTag = models.get(tlv.getTag());
		logger.d("## Setting value for model %s, tlv=%s", emvTag.getClass().getSimpleName(), String.format("%s|%s|%s", tlv.getTag().toHex(), tlv.getLength().toHex(), tlv.getValue().toHex()));
		emvTag.load(tlv.getValue());
	}

	/**
	 * Returns an object with the specified class. The default value of the
	 * model if the tag is not present.
	 *
	 * @param theClass
	 *            of the model.
	 * @return object containing the model.
	 */
	public final <T extends EmvTag> T getModelOrDefault(Class<T> theClass) {
		// Unlike findModel, this does not throw EmptyEmvTagException for a missing model.
		BinaryValue tag = TagRegistry.getTagByClass(theClass);
		if (models.containsKey(tag)) {
			return (T) models.get(tag);
		}
		logger.w("## Model %s with tag %s not found. Returning default model.", theClass.getSimpleName(), tag);
		// The default is built fresh on every call and is not registered. Changes to it are not
		// kept, and each later call gets a new instance.
		return (T) TagRegistry.findFactoryByTag(tag).create();
	}

	public MerchantNameLocation getIssuerModel() throws EmptyEmvTagException {
		return findModel(MerchantNameLocation.class);
	}

	public TerminalCapabilities getAidModel() throws EmptyEmvTagException {
		return findModel(TerminalCapabilities.class);
	}


	public TerminalRiskData getCryptogramModel() throws EmptyEmvTagException {
		return findModel(TerminalRiskData.class);
	}

	public UnpredictableNumber getCardholderModel() throws EmptyEmvTagException {
		return findModel(UnpredictableNumber.class);
	}

	public CvmResults getResultModel() throws EmptyEmvTagException {
		return findModel(CvmResults.class);
	}

	/**
	 * Converts a model back to its tlv representation based on the
	 * current value of the object.
	 *
	 * @param theClass
	 *            of the object to convert.
	 * @return tlv object containing the tag and raw value.
	 * @throws EmptyEmvTagException
	 *             if the model doesn't have a value.
	 * @throws EmvTagParseException
	 *             if the tlv cannot be created.
	 */
	public TlvObject toTlv(Class<? extends EmvTag> theClass) throws EmptyEmvTagException, EmvTagParseException,
			InvalidEmvTagException, MissingEmvTagException {
		BinaryValue tag = TagRegistry.getTagByClass(theClass);
		// Same lookup rule as findModel: a class whose tag has no model fails with
		// EmptyEmvTagException.
		if (!models.containsKey(tag)) {
			logger.w("## Model %s with tag %s not found", theClass.getSimpleName(), tag);
			throw new EmptyEmvTagException();
		}
		// The TLV is built from the model's raw value at call time, so it reflects the last value
		// loaded into that model.
		return new TlvObject(tag, models.get(tag).getRawValue());
	}

	public TransactionCurrencyCodeTag getFileModel() throws EmptyEmvTagException {
		return findModel(TransactionCurrencyCodeTag.class);
	}

	public TerminalCountryCode getChipDataModel() throws EmptyEmvTagException {
		return findModel(TerminalCountryCode.class);
	}

	public TransactionTypeTag getRecordModel() throws EmptyEmvTagException {
		return findModel(TransactionTypeTag.class);
	}

	public AmountAuthorized getCardDataModel() throws EmptyEmvTagException {
		return findModel(AmountAuthorized.class);
	}
}
