package com.sylatix.upgrade.card;

import com.sylatix.mchipengine.walletinterface.walletprofile.ContactlessPaymentData;
import com.sylatix.mchipengine.walletinterface.walletprofile.MChipEngineProfile;
import com.sylatix.upgrade.api.BlobSet;
import com.sylatix.upgrade.api.BytePayload;
import com.sylatix.upgrade.api.Bundle2;
import com.sylatix.upgrade.api.CardData;
import com.sylatix.upgrade.api.Checksum;
import com.sylatix.upgrade.api.Container;
import com.sylatix.upgrade.api.Packet;
import com.sylatix.upgrade.api.Record2;
import com.sylatix.upgrade.api.TaggedValue;
import com.sylatix.upgrade.impl.PacketImpl;

/**
 *
 * Class used to store card profile.
 *
 */
public final class CardProfile {

    /**
     * All flags start false. The no-argument constructor leaves every flag false. The profile
     * constructor sets a flag only when its source data is present, except transactionIdRequired,
     * which it always reads.
     */
    private boolean hasContactlessProfile;
    private boolean primaryAidValid;
    private boolean alternateAidValid;
    private boolean magstripeDataValid;
    private boolean transitSupported;
    private boolean usAipMaskSupported;
    private boolean hasDsrpProfile;
    private boolean hasQrcProfile;
    private boolean transactionIdRequired;

    public CardProfile() {}

    /**
     * Wraps a {@link PacketImpl} in a {@link Packet}; the nested data objects are wrapped as well.
     *
     * @param cardType The {@link PacketImpl} object to wrap
     * @return The wrapping {@link Packet} object
     */
    public static Packet adapt(final PacketImpl cardType) {
        // Every getter delegates on each call instead of caching, so the wrapper shows the current
        // state of cardType. Nested getters build a new wrapper object on each call, so compare
        // results by content, not identity.
        return new Packet() {
            @Override
            public final Record2 getRecord() {
                // The record is wrapped in Record2Wrapper, whose own flag methods expose the
                // record's extra flags.
                final Record2 record = cardType.getRecord();
                return new Record2Wrapper(record);
            }

            @Override
            public final int getVersion() {
                return cardType.getVersion();
            }

            @Override
            public final Bundle2 getBundle() {
                final Bundle2 bundle = cardType.getBundle();
                // The bundle is fetched once per getBundle call. Wrappers made from it keep
                // delegating to that bundle even if cardType later returns a different one.
                return new Bundle2() {
                    @Override
                    public final Container getContainer() {
                        final Container container = bundle.getContainer();
                        // A Container wrapper is returned even when bundle.getContainer() gave
                        // null. The null only shows up as a NullPointerException when one of its
                        // methods is called.
                        return new Container() {
                            @Override
                            public final byte[] getNonce() {
                                // Byte arrays are returned as the same references the container
                                // hands back; this wrapper makes no copy of its own.
                                return container.getNonce();
                            }

                            @Override
                            public final CardData getCard() {
                                final CardData card = container.getCard();
                                // As with the container, a null card still yields a wrapper, and
                                // the null only fails on use.
                                return new CardData() {
                                    @Override
                                    public final byte[] getPan() {
                                        return card.getPan();
                                    }

                                    @Override
                                    public final byte[] getExpiry() {
                                        return card.getExpiry();
                                    }

                                    @Override
                                    public final byte[] getCvv() {
                                        return card.getCvv();
                                    }

                                    @Override
                                    public final byte[] getToken() {
                                        return card.getToken();
                                    }

                                    @Override
                                    public final byte[] getHolder() {
                                        return card.getHolder();
                                    }
                                };
                            }

                            @Override
                            public final byte[] getIssuer() {
                                return container.getIssuer();
                            }

                            @Override
                            public final byte[] getPublicKey() {
                                return container.getPublicKey();
                            }

                            @Override
                            public final TaggedValue[] getTaggedValues() {
                                // The result length is fixed when this method is called, while
                                // each element wrapper still reads its TaggedValue lazily. A null
                                // array from the container throws NullPointerException here, and
                                // an empty one yields an empty array.
                                final TaggedValue[] values = container.getTaggedValues();
                                final TaggedValue[] copy = new TaggedValue[values.length];

                                int i = 0;
                                for (final TaggedValue value : values) {
                                    // Order is preserved: copy[i] wraps values[i].
                                    copy[i++] = new TaggedValue() {
                                        @Override
                                        public final byte getTagId() {
                                            return value.getTagId();
                                        }

                                        @Override
                                        public final byte getTagType() {
                                            return value.getTagType();
                                        }

                                        @Override
                                        public final byte[] getValue() {
                                            return value.getValue();
                                        }
                                    };
                                }
                                return copy;
                            }

                            @Override
                            public final byte[] getSecret() {
                                return container.getSecret();
                            }

                            @Override
                            public final byte[] getSeal() {
                                return container.getSeal();
                            }

                            @Override
                            public final byte[] getEncrypted() {
                                return container.getEncrypted();
                            }

                            @Override
                            public final byte[] getChallenge() {
                                return container.getChallenge();
                            }

                            @Override
                            public final BytePayload getKeys() {
                                final BytePayload keys = container.getKeys();
                                // A missing key payload stays null instead of being wrapped, so
                                // callers must null-check getKeys().
                                if (keys == null) {
                                    return null;
                                }

                                return new BytePayload() {
                                    @Override
                                    public final byte[] getKey() {
                                        return keys.getKey();
                                    }

                                    @Override
                                    public final byte[] getIv() {
                                        return keys.getIv();
                                    }

                                    @Override
                                    public final byte[] getTag() {
                                        return keys.getTag();
                                    }

                                    @Override
                                    public final byte[] getSalt() {
                                        return keys.getSalt();
                                    }

                                    @Override
                                    public final byte[] getBody() {
                                        return keys.getBody();
                                    }
                                };
                            }

                            @Override
                            public final byte[] getHeader() {
                                return container.getHeader();
                            }

                            @Override
                            public final byte[] getTrailer() {
                                return container.getTrailer();
                            }

                            @Override
                            public final byte[] getAux() {
                                return container.getAux();
                            }
                        };
                    }

                    @Override
                    public final BlobSet getBlobs() {
                        final BlobSet blobs = bundle.getBlobs();
                        // Like getKeys, a missing blob set is returned as null rather than
                        // wrapped.
                        if (blobs == null) {
                            return null;
                        }

                        return new BlobSet() {
                            @Override
                            public final byte[] getHeader() {
                                return blobs.getHeader();
                            }

                            @Override
                            public final byte[] getFooter() {
                                return blobs.getFooter();
                            }

                            @Override
                            public final byte[] getPadding() {
                                return blobs.getPadding();
                            }

                            @Override
                            public final byte[] getKeyBlob() {
                                return blobs.getKeyBlob();
                            }

                            @Override
                            public final byte[] getIvBlob() {
                                return blobs.getIvBlob();
                            }

                            @Override
                            public final byte[] getCipherBlob() {
                                return blobs.getCipherBlob();
                            }

                            @Override
                            public final byte[] getMacBlob() {
                                return blobs.getMacBlob();
                            }

                            @Override
                            public final byte[] getMetaBlob() {
                                return blobs.getMetaBlob();
                            }
                        };
                    }

                    @Override
                    public final Checksum getChecksum() {
                        final Checksum checksum = bundle.getChecksum();
                        // No null check here, unlike getBlobs: a null checksum still yields a
                        // wrapper, and the null only fails when getCrc or getDigest is called.
                        return new Checksum() {
                            @Override
                            public final byte[] getCrc() {
                                return checksum.getCrc();
                            }

                            @Override
                            public final byte[] getDigest() {
                                return checksum.getDigest();
                            }
                        };
                    }
                };
            }

            @Override
            public final String getLabel() {
                return cardType.getLabel();
            }
        };
    }

    /**
     * Is a transaction identifier required by the profile's common data?
     *
     * @return <code>true</code> if a transaction identifier is required,
     *         <code>false</code> otherwise
     */
    public final boolean isTransactionIdRequired2() {
        // This is false for an instance built with the no-argument constructor.
        return transactionIdRequired;
    }

    /**
     * Is the contactless magstripe data valid?
     *
     * @return <code>true</code> if the contactless magstripe data is valid
     *         <code>false</code> otherwise
     */
    public final boolean isMagstripeDataValid() {
        return magstripeDataValid;
    }

    /**
     * Is transit supported by the contactless profile?
     *
     * @return <code>true</code> if transit is supported
     *         <code>false</code> otherwise
     */
    public final boolean isTransitSupported() {
        return transitSupported;
    }

    /**
     * Is remote payment (DSRP) data available?
     *
     * @return <code>true</code> if remote payment data is available
     *         <code>false</code> otherwise
     */
    public final boolean isDsrpProfileAvailable() {
        return hasDsrpProfile;
    }

    /**
     * Determines whether the QR Code profile is available on the card.
     *
     * @return true if the QR Code profile for this card is available and false otherwise
     */
    public final boolean isQrcProfileAvailable() {
        return hasQrcProfile;
    }

    /**
     * Is the associated alternate AID valid?
     *
     * @return <code>true</code> the associated alternate AID is valid
     *         <code>false</code> otherwise
     */
    public final boolean isAlternateAidValid() {
        return alternateAidValid;
    }

    /**
     * Is the associated primary AID valid?
     *
     * @return <code>true</code> the associated primary AID is valid
     *         <code>false</code> otherwise
     */
    public final boolean isPrimaryAidValid() {
        return primaryAidValid;
    }

    /**
     * Is the US AIP mask supported by the contactless profile?
     *
     * @return true if the card supports the US AIP mask
     */
    public final boolean isUsAipMaskSupported() {
        return usAipMaskSupported;
    }

    /*
     * Marks the QRC profile of this card as unavailable.
     */
    public final void disableQrcProfile() {
        // Disabling is one-way. No method sets the flag back to true; only constructing a new
        // CardProfile can.
        hasQrcProfile = false;
    }

    /**
     * Creates an instance of Card Profile
     *
     * @param mchipEngineProfile Profile data retrieved from MChip Engine
     */
    public CardProfile(MChipEngineProfile mchipEngineProfile) {

        // The contactless sub-flags are read only when contactless data exists. Without it they
        // stay false along with hasContactlessProfile, so a false AID, magstripe or transit flag
        // may only mean there is no contactless profile.
        if (mchipEngineProfile.getContactlessProfileData() != null) {
            final ContactlessPaymentData paymentData = mchipEngineProfile.getContactlessProfileData();
            this.hasContactlessProfile = true;
            this.primaryAidValid = paymentData.isPrimaryAidMchipDataValid();
            this.alternateAidValid = paymentData.isAlternateAidMchipDataValid();
            this.magstripeDataValid = paymentData.isMagstripeDataValid();
            this.transitSupported = paymentData.isTransitSupported();
            this.usAipMaskSupported = paymentData.isUsAipMaskSupported();
        }

        // Only the presence of DSRP data is recorded; the data itself is not kept.
        if (mchipEngineProfile.getDsrpProfileData() != null) {
            this.hasDsrpProfile = true;
        }

        // Only the presence of QRC data is recorded. The flag can later be cleared by
        // disableQrcProfile.
        if (mchipEngineProfile.getQrcProfileData() != null) {
            this.hasQrcProfile = true;
        }

        // Common data is read unconditionally, so the engine profile must supply it; if it is
        // null, a NullPointerException is thrown here.
        this.transactionIdRequired = mchipEngineProfile.getCommonData().isTransactionIdRequired();
    }

    /**
     * Checks if the profile has a contactless profile.
     *
     * @return <code>true</code> if this profile has a contactless profile.
     */
    public final boolean hasContactlessProfile() {
        return hasContactlessProfile;
    }
}
