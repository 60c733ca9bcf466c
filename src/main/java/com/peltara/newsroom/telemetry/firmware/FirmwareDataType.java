/*
 * Singleton change listener for firmware data; the private constructor leaves INSTANCE as the only
 * object, and its scheme name is "firmware".
 */
package com.peltara.newsroom.telemetry.firmware;

import com.peltara.newsroom.telemetry.publish.base.ChangeListener;

public class FirmwareDataType extends ChangeListener
{
    public static final ChangeListener INSTANCE = new FirmwareDataType();

    private FirmwareDataType()
    {
    }

    @Override
    public String schemeName()
    {
        return "firmware";
    }
}
