/*
 * Publisher definition for firmware files: it pairs FirmwareSource.INSTANCE as the data source
 * with the FirmwareDataType listener, and hands the caller's transformer, such as
 * FilesystemManifestConverter, to the base class to turn collected files into the output type P.
 */
package com.peltara.newsroom.telemetry.firmware;

import com.peltara.newsroom.telemetry.publish.Transformer;
import com.peltara.newsroom.telemetry.publish.base.AbstractPublisher;
import com.peltara.newsroom.telemetry.publish.base.ChangeListener;
import com.peltara.newsroom.telemetry.publish.base.UriMapSource;

import java.util.Collection;

public final class FirmwareSpec<P> extends AbstractPublisher<FirmwareFile, P>
{
    public FirmwareSpec(Transformer<Collection<FirmwareFile>, P> transformer)
    {
        super(transformer);
    }

    @Override
    public final UriMapSource<FirmwareFile> createSource()
    {
        return FirmwareSource.INSTANCE;
    }

    @Override
    public final ChangeListener createListener()
    {
        return FirmwareDataType.INSTANCE;
    }

    @Override
    public final String name()
    {
        return "firmware";
    }
}
