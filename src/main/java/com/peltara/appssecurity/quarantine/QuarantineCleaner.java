package com.peltara.appssecurity.quarantine;

import com.peltara.appssecurity.quarantine.QuarantineDatabase.QuarantineEntry;
import com.peltara.appssecurity.support.LogRedactor;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class QuarantineCleaner
{

    private static final h.m.l.a.b log = h.m.l.a.c.g(QuarantineCleaner.class);

    protected QuarantineCleaner()
    {
    }

    /**
     * Get the singleton instance of the QuarantineCleaner
     */
    public static QuarantineCleaner getInstance()
    {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Five days, which is 432,000,000 ms.
     */
    private static final long QUARANTINE_PERIOD_MILLIS = TimeUnit.DAYS.toMillis(5);

    /**
     * Remove entries older than the quarantine period returning true if any were remove otherwise false.
     */
    public static boolean purgeOldEntries()
    {
        boolean entriesWereRemoved = false;

        QuarantineDatabase db = QuarantineDatabase.getInstance();

        List<QuarantineEntry> entries = db.loadEntries();
        for (QuarantineEntry entry : entries)
        {
            // Only entries strictly older than the period go; an entry exactly five days old is
            // kept. The current time is read again for each entry.
            if (System.currentTimeMillis() - entry.timestamp > QUARANTINE_PERIOD_MILLIS)
            {
                // Remove quarantined APKs that have been quarantined longer than QUARANTINE_PERIOD_MILLIS.
                LogRedactor.describeDbEntry(entry);

                // Set before deleting, whether or not the row or file deletion succeeds; neither
                // result is checked.
                entriesWereRemoved = true;
                // Remove quarantined file
                db.deleteEntry(entry.packageName, entry.fileHash);
                new File(entry.filePath).delete();
            }
        }

        return entriesWereRemoved;
    }

    /**
     * Class initialisation creates INSTANCE once, on first access through getInstance.
     */
    static final class SingletonHolder
    {
        private static final QuarantineCleaner INSTANCE = new QuarantineCleaner();
    }
}
