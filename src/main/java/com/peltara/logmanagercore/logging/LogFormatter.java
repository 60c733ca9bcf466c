/*
 * Formats java.util.logging records as one line holding a US-locale timestamp, the level name and
 * the formatted message, followed by the stack trace of any attached throwable. It also supplies
 * the configured log header as the head of a handler's output. The package-private constructor
 * reads that header from the LogComponent config once, at construction.
 */
package com.peltara.logmanagercore.logging;

import com.peltara.commonplatform.Components;
import com.peltara.logmanagercore.LogComponent;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

public final class LogFormatter extends Formatter
{
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    private final String header;

    LogFormatter()
    {
        this(Components.get(LogComponent.class).getLogConfig().getLogHeader());
    }

    private LogFormatter(String header)
    {
        this.header = header;
    }

    @Override
    public String format(LogRecord record)
    {
        StringBuilder sb = new StringBuilder();

        // For example, an INFO record with the message "started" becomes "<timestamp> INFO:
        // started" followed by a newline.
        sb.append(dateFormat.format(new Date(record.getMillis())))
            .append(' ')
            .append(record.getLevel().getName())
            .append(": ")
            .append(formatMessage(record))
            .append('\n');

        if (record.getThrown() != null)
        {
            sb.append("Throwable occurred: ");
            Throwable t = record.getThrown();
            PrintWriter pw = null;
            try
            {
                StringWriter sw = new StringWriter();
                pw = new PrintWriter(sw);
                t.printStackTrace(pw);
                sb.append(sw.toString());
            } finally
            {
                if (pw != null)
                {
                    pw.close();
                }
            }
        }

        return sb.toString();
    }

    @Override
    public String getHead(Handler h)
    {
        // The header is used as a format string, so a literal percent sign in it must be written
        // as %%; the two %n add a blank line after it.
        return String.format(header + "%n%n");
    }
}
