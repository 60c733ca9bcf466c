/*
 * Runs the system getprop tool and turns its output into a property map, splitting each line at
 * the first colon.
 */
package com.peltara.newsroom.telemetry.sysprops;

import app.io.StreamUtils;
import com.peltara.os.file.FileStreams;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GetPropSource extends PropertySource
{
    public GetPropSource(SysPropsConfig config, FileStreams fs)
    {
        super(fs);
    }

    @Override
    public final Map<String, String> getProperties()
    {
        LinkedHashMap<String, String> props = new LinkedHashMap<>();
        BufferedReader reader = null;
        Process process = null;

        try
        {
            // Error output is merged into the same stream, so error lines are parsed like any
            // other line and are kept only if they contain a colon.
            process = (new ProcessBuilder()).command("/system/bin/getprop").redirectErrorStream(true).start();
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            Map<String, String> props1 = parseProperties(reader, ':');
            // Merging into the still-empty map copies every parsed entry.
            mergeProperties(props, props1);
        }
        catch (IOException e)
        {
            // Parsing finishes before anything is merged, so a read failure returns an empty map.
            LOG.error("Unable to getprop");
        }
        finally
        {
            // Runs on both paths, so the reader is closed and the child process is stopped even
            // after a read error.
            StreamUtils.closeQuietly(reader);

            if (null != process)
            {
                process.destroy();
            }

        }

        return props;
    }
}
