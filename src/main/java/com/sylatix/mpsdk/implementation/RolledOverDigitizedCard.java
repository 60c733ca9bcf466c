/*
 * Wraps a stored digitized card so that it reads like the wrapped card except for one value: the
 * ICC private key CRT components come back as the ciphertext passed in at construction.
 * SecurityServicesImpl builds one per card during a local data encryption key rollover, after
 * re-encrypting that key under the new key. It then passes the wrapper to DigitizedCardJson for
 * serialization, so the stored profile is rewritten with the new ciphertext and every other field
 * is carried over. All other getters forward to the wrapped card at call time, so the wrapper
 * holds no copy of the card's data.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.componentinterface.AlternateContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.CardCvmModel;
import com.sylatix.mpsdk.componentinterface.CardUmdConfig;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.DsrpData;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.componentinterface.Records;
import com.sylatix.mpsdk.componentinterface.TrackConstructionData;
import com.sylatix.mpsdk.componentinterface.WalletData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData;

import java.util.List;

/**
 * A delegating view of a DigitizedCard; the only getter that does not forward is the ICC private
 * key lookup inside the contactless payment data.
 */
final class RolledOverDigitizedCard implements DigitizedCard {
    /**
     * The card as parsed from its stored profile; every forwarded getter reads from it, so it must
     * not be null.
     */
    final DigitizedCard digitizedCard;
    /**
     * The ICC private key CRT components, already re-encrypted under the new local data encryption
     * key; they are returned in place of the wrapped card's value.
     */
    final LocalDekEncryptedData localDekData;
    private SecurityServicesImpl outer;

    /**
     * Takes the card and its rolled ciphertext separately; the caller must pass the ciphertext for
     * this same card, because nothing here checks that the two belong together.
     */
    RolledOverDigitizedCard(SecurityServicesImpl securityServices,
                                   DigitizedCard dc,
                                   LocalDekEncryptedData rolledCard) {
        outer = securityServices;
        digitizedCard = dc;
        localDekData = rolledCard;
    }

    @Override
    public byte[] getCardCountryCode() {
        return digitizedCard.getCardCountryCode();
    }

    @Override
    public ContactlessPaymentData getContactlessPaymentData() {
        // Builds a fresh anonymous view on each call. Every getter except
        // getIccPrivateKeyCrtComponents asks the wrapped card for its contactless payment data
        // again, so a wrapped card that returns null there makes those getters throw
        // NullPointerException.
        return new ContactlessPaymentData() {
            @Override
            public byte[] getAid() {
                return digitizedCard.getContactlessPaymentData().getAid();
            }

            @Override
            public AlternateContactlessPaymentData getAlternateContactlessPaymentData() {
                return digitizedCard.getContactlessPaymentData().getAlternateContactlessPaymentData();
            }

            @Override
            public int getCdol1RelatedDataLength() {
                return digitizedCard.getContactlessPaymentData().getCdol1RelatedDataLength();
            }

            @Override
            public byte[] getCiacDecline() {
                return digitizedCard.getContactlessPaymentData().getCiacDecline();
            }

            @Override
            public byte[] getCiacDeclineOnPpms() {
                return digitizedCard.getContactlessPaymentData().getCiacDeclineOnPpms();
            }

            @Override
            public CardCvmModel getCvmModel() {
                return digitizedCard.getContactlessPaymentData().getCvmModel();
            }

            @Override
            public byte[] getCvrMaskAnd() {
                return digitizedCard.getContactlessPaymentData().getCvrMaskAnd();
            }

            @Override
            public byte[] getGpoResponse() {
                return digitizedCard.getContactlessPaymentData().getGpoResponse();
            }

            // The one substituted value: the serializer reads the rolled ciphertext here instead
            // of the ciphertext under the old key.
            @Override
            public LocalDekEncryptedData getIccPrivateKeyCrtComponents() {
                return localDekData;
            }

            @Override
            public byte[] getIssuerApplicationData() {
                return digitizedCard.getContactlessPaymentData().getIssuerApplicationData();
            }

            @Override
            public byte[] getPaymentFci() {
                return digitizedCard.getContactlessPaymentData().getPaymentFci();
            }

            @Override
            public byte[] getPinIvCvc3Track2() {
                return digitizedCard.getContactlessPaymentData().getPinIvCvc3Track2();
            }

            @Override
            public byte[] getPpseFci() {
                return digitizedCard.getContactlessPaymentData().getPpseFci();
            }

            @Override
            public List<Records> getRecords() {
                return digitizedCard.getContactlessPaymentData().getRecords();
            }

            @Override
            public TrackConstructionData getTrack1ConstructionData() {
                return digitizedCard.getContactlessPaymentData().getTrack1ConstructionData();
            }

            @Override
            public TrackConstructionData getTrack2ConstructionData() {
                return digitizedCard.getContactlessPaymentData().getTrack2ConstructionData();
            }

            @Override
            public CardUmdConfig getUmdGeneration() {
                return digitizedCard.getContactlessPaymentData().getUmdGeneration();
            }

            @Override
            public boolean isTransitSupported() {
                return digitizedCard.getContactlessPaymentData().isTransitSupported();
            }

            @Override
            public boolean isUsAipMaskingSupported() {
                return digitizedCard.getContactlessPaymentData().isUsAipMaskingSupported();
            }
        };
    }

    /**
     * Identity, PAN, remote payment data, version and wallet data are forwarded unchanged; this
     * wrapper alters nothing outside the contactless ICC key.
     */
    @Override
    public byte[] getDigitizedCardId() {
        return digitizedCard.getDigitizedCardId();
    }

    @Override
    public DsrpData getDsrpData() {
        return digitizedCard.getDsrpData();
    }

    @Override
    public byte[] getPan() {
        return digitizedCard.getPan();
    }

    @Override
    public ProfileVersion getVersion() {
        return digitizedCard.getVersion();
    }

    @Override
    public WalletData getWalletData() {
        return digitizedCard.getWalletData();
    }

    @Override
    public boolean isTransactionIdRequired() {
        return digitizedCard.isTransactionIdRequired();
    }
}
