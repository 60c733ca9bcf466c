package com.peltara.appssecurity.scanstate;

import com.peltara.androidcommons.ProtectionStatus;

/**
 * Class for holding the current protection state
 *
 */
public class ProtectionState
{

    private float score = 0.0f;

    /**
     * The constructor calls overridable methods, so a subclass's overrides run here before that
     * subclass's own field initializers. ScanController's resetScore runs at this point.
     */
    public ProtectionState()
    {
        setMode(ProtectionMode.Disabled);
        resetScore();
        setColor(ProtectionStatus.GREEN);
    }

    /**
     * @return The current protection score for the device.
     */
    public float getScore() {
        return score;
    }

    /**
     * Sets the protection score
     *
     * @param score protection score
     */
    public void setScore(float score) {
        this.score = score;
    }

    /**
     * Subclasses may extend this to reset their own state too. It is also called from the
     * constructor.
     */
    public void resetScore() {
        setScore(0);
    }

    /**
     * @param color current protection color.
     */
    public void setColor(ProtectionStatus color) {
        //No op
    }

    /**
     * @param summary Current summary for the device protection status.
     */
    public void setSummary(String summary) {
        //No op
    }

    /**
     * @param mode the new protection mode.
     */
    public void notifyStateChanged() {
        //No op
    }

    public void setMode(ProtectionMode mode) {
        //No op
    }

    /**
     * Clear the protection state
     */
    public void clear()
    {
        //No op

    }

    /**
     * The protection mode
     */
    public static enum ProtectionMode {
        Enabled,
        Disabled,
        Hidden,
        Premium
    }

}
