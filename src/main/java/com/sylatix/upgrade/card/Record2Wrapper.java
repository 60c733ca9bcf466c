package com.sylatix.upgrade.card;

import com.sylatix.upgrade.api.Flags;
import com.sylatix.upgrade.api.Record2;

/**
 * Wraps a Record2 and serves as its own extra Flags, which read the wrapped record's extra flags.
 *
 */
final class Record2Wrapper implements Record2, Flags {
    /**
     * The record is not copied. Every accessor reads it again, so the wrapper follows later
     * changes to the wrapped record.
     */
    private Record2 record;

    Record2Wrapper(Record2 record) {
        this.record = record;
    }

    @Override
    public final String[] getTags() {
        return record.getTags();
    }

    @Override
    public final boolean isLocked() {
        // The wrapper's own Flags methods read the record's extra flags, not getFlags(). This is
        // what lets getExtraFlags() return this.
        return record.getExtraFlags().isLocked();
    }

    @Override
    public final Flags getFlags() {
        // A fresh Flags object is returned per call. Each of its methods looks up
        // record.getFlags() again rather than holding one Flags instance.
        return new Flags() {
            @Override
            public final boolean isLocked() {
                return record.getFlags().isLocked();
            }

            @Override
            public final boolean isEnabled() {
                return record.getFlags().isEnabled();
            }

            @Override
            public final boolean isVisible() {
                return record.getFlags().isVisible();
            }

            @Override
            public final boolean isExpired() {
                return record.getFlags().isExpired();
            }

            @Override
            public final boolean isValid() {
                return record.getFlags().isValid();
            }

            @Override
            public final boolean isActive() {
                return record.getFlags().isActive();
            }

            @Override
            public final boolean isDeleted() {
                return record.getFlags().isDeleted();
            }

            @Override
            public final boolean isReadOnly() {
                return record.getFlags().isReadOnly();
            }
        };
    }

    @Override
    public final byte[] getPayload() {
        return record.getPayload();
    }

    @Override
    public final boolean isEnabled() {
        return record.getExtraFlags().isEnabled();
    }

    @Override
    public final int getCount() {
        return record.getCount();
    }

    @Override
    public final boolean isVisible() {
        return record.getExtraFlags().isVisible();
    }

    @Override
    public final int getLength() {
        return record.getLength();
    }

    @Override
    public final byte[] getHash() {
        return record.getHash();
    }

    @Override
    public final boolean isExpired() {
        return record.getExtraFlags().isExpired();
    }

    @Override
    public final boolean isValid() {
        return record.getExtraFlags().isValid();
    }

    @Override
    public final byte[] getSignature() {
        return record.getSignature();
    }

    @Override
    public final boolean isActive() {
        return record.getExtraFlags().isActive();
    }

    @Override
    public final boolean isDeleted() {
        return record.getExtraFlags().isDeleted();
    }

    @Override
    public final boolean isReadOnly() {
        return record.getExtraFlags().isReadOnly();
    }

    @Override
    public final Flags getExtraFlags() {
        // Returning this gives the same results as record.getExtraFlags(), because every Flags
        // method above forwards there.
        return this;
    }
}
