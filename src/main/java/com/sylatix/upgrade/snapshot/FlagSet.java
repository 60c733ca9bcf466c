/*
 * Serializable copy of a Flags value, which TableDescriptor uses for the extra flags. Like
 * FeatureFlags, it reads the eight booleans once and returns each one through the getter of the
 * same name.
 */
package com.sylatix.upgrade.snapshot;

import com.sylatix.upgrade.api.Flags;

import java.io.Serializable;

public class FlagSet implements Flags, Serializable
{
    private boolean expiredFlag;
    private boolean readOnlyFlag;
    private boolean visibleFlag;
    private boolean deletedFlag;
    private boolean activeFlag;
    private boolean invalidFlag;
    private boolean pinnedFlag;
    private boolean hiddenFlag;

    /**
     * Here too the pairing follows the getters, not the field names: expiredFlag holds isVisible,
     * visibleFlag holds isValid, deletedFlag holds isExpired, invalidFlag holds isLocked,
     * pinnedFlag holds isEnabled and hiddenFlag holds isDeleted.
     */
    public FlagSet(final Flags flags)
    {
        this.expiredFlag = flags.isVisible();
        this.readOnlyFlag = flags.isReadOnly();
        this.visibleFlag = flags.isValid();
        this.deletedFlag = flags.isExpired();
        this.activeFlag = flags.isActive();
        this.invalidFlag = flags.isLocked();
        this.pinnedFlag = flags.isEnabled();
        this.hiddenFlag = flags.isDeleted();
    }

    @Override
    public final boolean isLocked()
    {

        return this.invalidFlag;
    }

    @Override
    public final boolean isEnabled()
    {

        return this.pinnedFlag;
    }

    @Override
    public final boolean isVisible()
    {

        return this.expiredFlag;
    }

    @Override
    public final boolean isExpired()
    {

        return this.deletedFlag;
    }

    @Override
    public final boolean isValid()
    {

        return this.visibleFlag;
    }

    @Override
    public final boolean isActive()
    {

        return this.activeFlag;
    }

    @Override
    public final boolean isDeleted()
    {

        return this.hiddenFlag;
    }

    @Override
    public final boolean isReadOnly()
    {

        return this.readOnlyFlag;
    }
}
