/*
 * Reads a fixed list of prop files in order and merges them into one map using the rule in
 * mergeProperties. Files that are missing or unreadable contribute nothing.
 */
package com.peltara.newsroom.telemetry.sysprops;

import com.peltara.newsroom.util.FileFactory;
import com.peltara.os.file.FileStreams;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PropFileSource extends PropertySource
{
    /**
     * Order matters: a key starting with "ro." takes its value from the last file that has it,
     * while any other key keeps the value from the first file, e.g. a non-"ro." key found in both
     * /default.prop and /system/build.prop keeps the /default.prop value.
     */
    static final String[] PROP_FILES = new String[]{"/default.prop", "/data/local.prop", "/system/default.prop", "/system/build.prop", "/vendor/build.prop", "/factory/factory.prop"};

    public PropFileSource(FileFactory fileFactory, FileStreams fs)
    {
        super(fs);

    }

    private Map<String, String> readPropFile(String path)
    {
        File file = FileFactory.toFile(path);
        Map<String, String> props;
        // A missing file and a read error both give an empty map, so one bad file does not stop
        // the rest from being read.
        if (!file.exists())
        {
            props = Collections.emptyMap();
        }
        else
        {
            try
            {
                return this.readProperties(file);
            }
            catch (IOException e)
            {
                props = Collections.emptyMap();
            }
        }

        return props;
    }

    @Override
    public final Map<String, String> getProperties()
    {
        LinkedHashMap<String, String> props = new LinkedHashMap<>();
        String[] files = PROP_FILES;
        int count = files.length;

        for (int i = 0; i < count; ++i)
        {
            String path2 = files[i];
            mergeProperties(props, this.readPropFile(path2));
        }

        return props;
    }
}
