package com.sylatix.mpsdk.remotemanagement.json.profile;

import com.sylatix.mpsdk.card.profile.AlternateContactlessPaymentDataJson;
import com.sylatix.mpsdk.card.profile.DigitizedCardProfile;
import com.sylatix.mpsdk.card.profile.IccPrivateKeyCrtComponentsJson;
import com.sylatix.mpsdk.card.profile.RecordsJson;
import com.sylatix.mpsdk.card.profile.v1.DigitizedCardProfileV1Json;
import com.sylatix.mpsdk.card.profile.v2.DigitizedCardProfileV2Json;
import com.sylatix.mpsdk.componentinterface.AlternateContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.componentinterface.Records;
import com.sylatix.mpsdk.componentinterface.crypto.RemoteManagementCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.IccKekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.IccKekEncryptedKey;
import com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedData;
import com.sylatix.mpsdk.remotemanagement.json.profile.v1.DomainProfileBuilderV1;
import com.sylatix.mpsdk.remotemanagement.json.profile.v2.DomainProfileBuilderV2;
import com.sylatix.mpsdk.utils.bytes.ByteArray;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

/**
 * Utility class providing services surrounding the different building methods
 * (one for each profile version).
 */
public class DomainProfileBuilder {

    // Cryptographic engine
    private static RemoteManagementCrypto mCryptoEngine;

    // DEK encrypted ICC KEK properties
    private static DekEncryptedData mDekEncryptedIccKek;

    // RM KEK encrypted DEK properties
    private static RMKekEncryptedData mEncryptedDekKey;

    /**
     * Builds a {@link DigitizedCard} from the given profile, using the builder
     * matching the profile version. The keys and crypto engine are stored for
     * later use when the ICC private key components are built.
     *
     * @param profile {@link DigitizedCardProfile} object to build the {@link DigitizedCard}
     *                     object from.
     * @param dekEncryptedKek Dek encrypted ICC kek.
     * @param rmKekEncryptedDekKey Rm kek encrypted dek key.
     * @param crytoEngine Java wrapper for SDK crypto engine
     *
     * @return built {@link DigitizedCard} object, or null if the profile is null
     *         or its version is not supported
     *
     */
    public static DigitizedCard build(final DigitizedCardProfile profile, final DekEncryptedData dekEncryptedKek, final RMKekEncryptedData rmKekEncryptedDekKey, final RemoteManagementCrypto crytoEngine) {
        // A null profile returns before the static keys are touched, so the keys from the previous
        // call stay in place.
        if (profile == null) {
            return null;
        }

        // These keys and the engine are kept in static fields, and buildIccComponents reads them
        // only when a card's getIccPrivateKeyCrtComponents is called. A later build call therefore
        // changes the keys used by cards built earlier.
        mDekEncryptedIccKek = dekEncryptedKek;
        mEncryptedDekKey = rmKekEncryptedDekKey;
        mCryptoEngine = crytoEngine;

        // Each cast assumes the profile's class matches its reported version. A V1 profile that is
        // not a DigitizedCardProfileV1Json throws ClassCastException.
        if (profile.getProfileVersion() == ProfileVersion.V1) {
            DigitizedCardProfileV1Json v1Json = (DigitizedCardProfileV1Json) profile;
            return DomainProfileBuilderV1.buildDigitizedCard(v1Json);
        } else if (profile.getProfileVersion() == ProfileVersion.V2) {
            DigitizedCardProfileV2Json v2Json = (DigitizedCardProfileV2Json) profile;
            return DomainProfileBuilderV2.buildDigitizedCard(v2Json);
        } else {
            // An unsupported version still replaces the stored keys before returning null.
            return null;
        }
    }

    /**
     * Builds {@link AlternateContactlessPaymentData} from {@link AlternateContactlessPaymentDataJson}.
     * @param values The values used when constructing the {@link AlternateContactlessPaymentData}
     * @return The {@link AlternateContactlessPaymentData}.
     */
    public static AlternateContactlessPaymentData buildAlternateContactlessPaymentData(final AlternateContactlessPaymentDataJson values) {
        if (values == null) {
            return null;
        }

        // The getters read the JSON fields on every call, so later changes to the JSON object show
        // up in the returned data.
        return new AlternateContactlessPaymentData() {
            @Override
            public byte[] getAid() {
                return ByteArray.of(values.aid).getBytes();
            }

            @Override
            public byte[] getCiacDecline() {
                // Only ciacDecline is optional here. Null gives null, while the other fields go
                // straight to ByteArray.of.
                return values.ciacDecline != null ? ByteArray.of(values.ciacDecline).getBytes() : null;
            }

            @Override
            public byte[] getCvrMaskAnd() {
                return ByteArray.of(values.cvrMaskAnd).getBytes();
            }

            @Override
            public byte[] getPaymentFci() {
                return ByteArray.of(values.paymentFci).getBytes();
            }

            @Override
            public byte[] getgpoResponse() {
                return ByteArray.of(values.gpoResponse).getBytes();
            }
        };
    }

    /**
     * Builds {@link LocalDekEncryptedData} from {@link IccPrivateKeyCrtComponentsJson}.
     * The {@link IccPrivateKeyCrtComponentsJson} is converted to {@link IccKekEncryptedKey},
     * which is then converted by the crypto engine to {@link LocalDekEncryptedData}.
     * @param values The values used when constructing the {@link LocalDekEncryptedData}
     * @return The {@link LocalDekEncryptedData}.
     */
    public static LocalDekEncryptedData buildIccComponents(final IccPrivateKeyCrtComponentsJson values) {
        // values is not null-checked. A null argument fails only when the crypto engine calls one
        // of these getters, and the NullPointerException is not caught below.
        IccKekEncryptedKey mEncrptedIccKey = new IccKekEncryptedKey() {
            @Override
            public IccKekEncryptedData getDp() {
                return new IccKekEncryptedData(ByteArray.of(values.dp).getBytes());
            }

            @Override
            public IccKekEncryptedData getDq() {
                return new IccKekEncryptedData(ByteArray.of(values.dq).getBytes());
            }

            @Override
            public IccKekEncryptedData getP() { return new IccKekEncryptedData(ByteArray.of(values.p).getBytes());
            }

            @Override
            public IccKekEncryptedData getQ() { return new IccKekEncryptedData(ByteArray.of(values.q).getBytes());
            }

            @Override
            public IccKekEncryptedData getU() { return new IccKekEncryptedData(ByteArray.of(values.u).getBytes());
            }
        };

        // This needs build to have run at least once. Otherwise mCryptoEngine is null and the call
        // throws NullPointerException.
        try {
            return mCryptoEngine.exchangeIccKekForLocalDek(mDekEncryptedIccKek, mEncryptedDekKey, mEncrptedIccKey);
        } catch (GeneralSecurityException e) {
            // A GeneralSecurityException is not passed on. The caller gets a LocalDekEncryptedData
            // built from ByteArray.of(""), so a failure can only be seen in the result.
            return new LocalDekEncryptedData(ByteArray.of("").getBytes());
        }
    }

    /**
     * A null array throws NullPointerException, and an empty array gives an empty list. Each
     * record is wrapped without copying, so its fields are converted on every getter call.
     */
    public static List<Records> buildRecords(final RecordsJson[] records) {
        List<Records> recordsList = new ArrayList<>();
        for (final RecordsJson record : records) {
            recordsList.add(new Records() {
                @Override
                public byte getRecordNumber() {
                    // This is a narrowing cast to a signed byte. For example, 200 becomes -56,
                    // which keeps the bit pattern 0xC8.
                    return (byte) record.recordNumber;
                }

                @Override
                public byte[] getRecordValue() {
                    byte[] result = ByteArray.of(record.recordValue).getBytes();

                    // If the conversion yields null, this getter returns the ByteArray.of("")
                    // bytes instead of null.
                    if (result == null) {
                        return ByteArray.of("").getBytes();
                    }

                    return result;
                }

                @Override
                public byte[] getSfi() {
                    return ByteArray.of(record.sfi).getBytes();
                }
            });
        }

        return recordsList;
    }
}
