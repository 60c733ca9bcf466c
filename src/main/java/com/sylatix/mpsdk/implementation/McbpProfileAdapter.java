/*
 * Presents a stored DigitizedCard to the transaction engine as an MChipEngineProfile, choosing
 * values by the card's profile version. For V1 cards some values are fixed (transaction id
 * required, valid UMD generation, CDCVM always) and the rest come from the supplied mapping
 * defaults. For other versions they are read from the card's own wallet, contactless and DSRP
 * data. Nothing is cached: every getter, and every method of the returned CommonData, reads the
 * card again on each call.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AccountType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ProductType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;
import com.sylatix.mchipengine.walletinterface.walletprofile.CommonData;
import com.sylatix.mchipengine.walletinterface.walletprofile.ContactlessPaymentData;
import com.sylatix.mchipengine.walletinterface.walletprofile.DsrpData;
import com.sylatix.mchipengine.walletinterface.walletprofile.MChipEngineProfile;
import com.sylatix.mchipengine.walletinterface.walletprofile.QrcData;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.interfaces.McbpV1ToMcbpV2ProfileMappingDefaults;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.log.LogUtils;

/**
 * A {@link MChipEngineProfile} implementation that can be provided to the
 * Transaction Engine that leverages data provided with card data.
 */
public class McbpProfileAdapter implements MChipEngineProfile {
    private LogUtils log = LogUtils.getInstance("SDK | " + McbpProfileAdapter.class.getName());

    /**
     * Card whose data backs every profile getter; read live, never copied.
     */
    private DigitizedCard card;
    /**
     * Supplies V1 account type, product type, transit support and UCAF version; only read on the
     * V1 branches.
     */
    private McbpV1ToMcbpV2ProfileMappingDefaults defaults;
    /**
     * Passed unchanged to both contactless branches, whatever the profile version.
     */
    private boolean validUmdRequired;

    public McbpProfileAdapter(final DigitizedCard card,
                              final McbpV1ToMcbpV2ProfileMappingDefaults defaults,
                              final boolean validUmdRequired) {
        this.card = card;
        this.defaults = defaults;
        this.validUmdRequired = validUmdRequired;
    }

    @Override
    public CommonData getCommonData() {
        // The anonymous CommonData holds no fields of its own; it reads the enclosing adapter's
        // card and defaults each time one of its methods is called.
        return new CommonData() {

            @Override
            public boolean isTransactionIdRequired() {
                // A V1 card always reports that a transaction id is required; other versions use
                // the card's own flag.
                if (card.getVersion() == ProfileVersion.V1) {
                    return true;
                } else {
                    return card.isTransactionIdRequired();
                }
            }

            @Override
            public byte[] getPan() {
                return card.getPan();
            }

            @Override
            public byte[] getCardCountryCode() {
                return card.getCardCountryCode();
            }

            @Override
            public AccountType getAccountType() {
                if (card.getVersion() == ProfileVersion.V1) {
                    return defaults.getAccountType();
                } else {
                    // Maps the wallet's account type onto the engine's enum; any value other than
                    // CREDIT or DEBIT becomes UNKNOWN.
                    switch (card.getWalletData().getAccountType()) {
                        case CREDIT:
                            return AccountType.CREDIT;
                        case DEBIT:
                            return AccountType.DEBIT;
                        default:
                            return AccountType.UNKNOWN;
                    }
                }
            }

            @Override
            public ProductType getProductType() {
                if (card.getVersion() == ProfileVersion.V1) {
                    return defaults.getProductType();
                } else {
                    // COMMERCIAL, CREDIT, DEBIT and PREPAID map one to one; any other wallet value
                    // becomes UNKNOWN.
                    switch (card.getWalletData().getProductType()) {
                        case COMMERCIAL:
                            return ProductType.COMMERCIAL;
                        case CREDIT:
                            return ProductType.CREDIT;
                        case DEBIT:
                            return ProductType.DEBIT;
                        case PREPAID:
                            return ProductType.PREPAID;
                        default:
                            return ProductType.UNKNOWN;
                    }
                }
            }
        };
    }

    @Override
    public ContactlessPaymentData getContactlessProfileData() {
        if (card.getVersion() == ProfileVersion.V1) {
            // For V1 the UMD and CVM settings are fixed rather than taken from the card, and
            // transit support comes from the defaults.
            return ContactlessPaymentDataFactory.fromComponentDataWithOptions(card.getContactlessPaymentData(),
                    UmdGeneration.ALWAYS_GENERATE_VALID_UMD,
                    CvmModel.CDCVM_ALWAYS,
                    defaults.isTransitSupported(),
                    this.validUmdRequired);
        } else {
            // For other versions the factory derives the options from the card's contactless data,
            // with only validUmdRequired supplied here.
            return ContactlessPaymentDataFactory.fromComponentData(card.getContactlessPaymentData(), this.validUmdRequired);
        }
    }

    @Override
    public DsrpData getDsrpProfileData() {
        if (card.getVersion() == ProfileVersion.V1) {
            // For V1 the UMD and CVM settings are fixed and the UCAF version comes from the
            // defaults; both mapper overloads return null when the card has no DSRP data.
            return DsrpDataMapper.map(card.getDsrpData(),
                    UmdGeneration.ALWAYS_GENERATE_VALID_UMD,
                    CvmModel.CDCVM_ALWAYS,
                    defaults.getUcafVersion());
        } else {
            // The single-argument overload derives UMD, CVM model and UCAF version from the card's
            // own DSRP data.
            return DsrpDataMapper.map(card.getDsrpData());
        }
    }

    @Override
    public QrcData getQrcProfileData() {
        // QRC data always uses CDCVM_ALWAYS for every version; the card id is passed as the hex
        // string produced by ByteArray, and the version goes to the factory to decide.
        return QrcDataFactory.createQrcData(ByteArray.of(card.getDigitizedCardId()).toHexString(),
                card.getContactlessPaymentData(),
                card.getVersion(),
                CvmModel.CDCVM_ALWAYS);
    }
}
