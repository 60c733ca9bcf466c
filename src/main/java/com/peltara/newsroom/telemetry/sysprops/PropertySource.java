/*
 * Base for the property sources: subclasses gather key/value pairs and build their result with the
 * shared helpers here. parseProperties turns lines into an ordered map, readProperties applies it
 * to a file opened through the injected FileStreams with '=' as separator, and mergeProperties
 * combines maps from several inputs.
 */
package com.peltara.newsroom.telemetry.sysprops;

import app.io.StreamUtils;
import app.core.util.tuple.Pair;
import app.common.logging.api.Logger;
import app.common.logging.api.LoggerFactory;
import com.peltara.os.file.FileStreams;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class PropertySource
{
    protected static final Logger LOG = LoggerFactory.getLogger(PropertySource.class);
    private final FileStreams fileSystem;

    PropertySource(FileStreams fs)
    {
        this.fileSystem = fs;
    }

    abstract public Map<String, String> getProperties();

    /**
     * Returns the text strictly between the first occurrence of one marker character and the last
     * occurrence of another; if either is absent, or s is null, the input comes back unchanged.
     */
    private static String stripBrackets(String s)
    {
        if (s == null)
        {
            return s;
        }
        int start = s.indexOf(91);
        int end = s.lastIndexOf(93);
        return start >= 0 && end >= 0 ? s.substring(start + 1, end) : s;
    }

    protected static Map<String, String> parseProperties(BufferedReader r, char sep) throws IOException {
        Map<String, String> props = new LinkedHashMap<>();

        String line;
        Pair<String, String> pair;
        while (null != (line = r.readLine()))
        {
            // Lines are trimmed first, so an indented "#" line is still a comment, and a blank
            // line, having no separator, is skipped.
            line = line.trim();
            if (line.startsWith("#"))
            {
                continue;
            }

            // Splits at the first separator only, so "a=b=c" gives key "a" and value "b=c"; the
            // halves are not trimmed, so "a = b" yields "a " and " b".
            int sepIdx = line.indexOf(sep);
            if (sepIdx < 0)
            {
                pair = null;
            }
            else
            {
                String key = stripBrackets(line.substring(0, sepIdx));
                String value = stripBrackets(line.substring(sepIdx + 1));
                pair = new Pair<>(key, value);
            }

            if (null != pair)
            {
                // A repeated key keeps the value from its last line.
                props.put(pair.key, pair.value);
            }
        }

        return props;
    }

    protected final Map<String, String> readProperties(File propFile) throws IOException
    {
        BufferedReader reader = null;

        Map<String, String> props;
        try
        {
            // Exceptions from opening or reading propagate to the caller, while the finally block
            // still closes the reader.
            reader = new BufferedReader(this.fileSystem.openReader(propFile));
            props = parseProperties(reader, '=');
        }
        finally
        {
            StreamUtils.closeQuietly(reader);
        }

        return props;
    }

    // "ro." properties always overwrite; other properties only fill in missing keys
    protected static void mergeProperties(Map<String, String> dest, Map<String, String> src)
    {
        Iterator<Map.Entry<String, String>> iterator = src.entrySet().iterator();

        while(iterator.hasNext())
        {
            Map.Entry<String, String> entry = iterator.next();
            // For example, merging "ro.a"="2" into a map holding "ro.a"="1" replaces the value,
            // while "b"="2" leaves an existing "b"="1" alone.
            if (entry.getKey().startsWith("ro.") || !dest.containsKey(entry.getKey()))
            {
                dest.put(entry.getKey(), entry.getValue());
            }
        }
    }
}
