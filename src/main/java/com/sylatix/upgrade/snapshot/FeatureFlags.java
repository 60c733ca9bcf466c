/*
 * Serializable copy of a Flags value. The constructor reads all eight booleans once, and each is*
 * getter returns what the source's getter of the same name returned.
 */
package com.sylatix.upgrade.snapshot;

import com.sylatix.upgrade.api.Flags;

import java.io.Serializable;

public class FeatureFlags implements Flags, Serializable
{
    private boolean expiredFlag;
    private boolean adminFlag;
    private boolean archivedFlag;
    private boolean visibleFlag;
    private boolean enabledFlag;
    private boolean doubleFlag;
    private boolean trustedFlag;
    private boolean lockedFlag;

    /**
     * Field names do not match the getters they serve: expiredFlag stores isVisible, visibleFlag
     * stores isExpired, doubleFlag stores isLocked and lockedFlag stores isDeleted. The getters
     * read the same fields, so values round-trip, but any change must keep both ends paired.
     */
    public FeatureFlags(final Flags flags)
    {

        this.expiredFlag = flags.isVisible();
        this.adminFlag = flags.isReadOnly();
        this.archivedFlag = flags.isValid();
        this.visibleFlag = flags.isExpired();
        this.enabledFlag = flags.isActive();
        this.doubleFlag = flags.isLocked();
        this.trustedFlag = flags.isEnabled();
        this.lockedFlag = flags.isDeleted();
    }

    @Override
    public final boolean isLocked()
    {
        return this.doubleFlag;
    }

    @Override
    public final boolean isEnabled()
    {

        return this.trustedFlag;
    }

    @Override
    public final boolean isVisible()
    {

        return this.expiredFlag;
    }

    @Override
    public final boolean isExpired()
    {

        return this.visibleFlag;
    }

    @Override
    public final boolean isValid()
    {

        return this.archivedFlag;
    }

    @Override
    public final boolean isActive()
    {

        return this.enabledFlag;
    }

    @Override
    public final boolean isDeleted()
    {

        return this.lockedFlag;
    }

    @Override
    public final boolean isReadOnly()
    {

        return this.adminFlag;
    }
}
