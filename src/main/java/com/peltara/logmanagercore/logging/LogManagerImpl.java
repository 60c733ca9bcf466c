/*
 * Implements LogManager by switching log targets on the shared LogDispatcher, packing the log
 * directory into a zip, and sending log content as a device-log event. enable and disable flip
 * per-target flags, and enable also starts periodic log encryption when remote logging is on.
 * createLogArchive deletes earlier zips, then writes a new one named from package, version and
 * time. submitDeviceLog builds such an archive, extracts it back into the log directory, reads one
 * extracted file, trims it and sends it through the event sender.
 */
package com.peltara.logmanagercore.logging;

import android.content.Context;
import android.content.pm.PackageManager;

import com.peltara.androidcommons.util.FileHelper;
import com.peltara.androidcommons.util.IoCloser;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.customer_support.device_log.DeviceLog;
import com.peltara.logmanagercore.EncryptionScheduler;
import com.peltara.logmanagercore.LogManager;
import com.peltara.logmanagercore.internal.encryption.PeriodicEncryptionSchedulerFactory;
import com.peltara.metronclient.MetronComponent;
import com.peltara.metronclient.MetronEventSender;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.EnumSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * This class provides control and configuration over the way logs are
 * written to various destinations. To start logging to a location you must enable that
 * location using the enable() interface. To stop logging to a location you must call the disable()
 * interface.
 *
 */
public class LogManagerImpl
    implements LogManager
{
    private static final h.m.l.a.b logger = h.m.l.a.c.g(LogManagerImpl.class);
    private EncryptionScheduler encryptionScheduler;
    private MetronEventSender metronClient;
    private Context context;

    /**
     * Pulls the application context and the event sender from the component registry, so both
     * components must be registered before a LogManagerImpl is created.
     */
    public LogManagerImpl()
    {
        this(Components.get(Component.class).application(),
                Components.get(MetronComponent.class).metronSender());
    }

    private LogManagerImpl(Context context, MetronEventSender metronClient)
    {
        this.context = context;
        this.metronClient = metronClient;
    }

    /**
     * Extracts every entry into outputDir and returns the File of the last entry, or null for an
     * archive with no entries.
     */
    private static File unzip(File fromZip, File outputDir) throws IOException
    {
        ZipInputStream zip = new ZipInputStream(new BufferedInputStream(new FileInputStream(fromZip)));
        File genFile = null;
        try
        {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; )
            {
                int bytesRead;
                genFile = new File(outputDir, entry.getName());

                String canonicalPath = genFile.getCanonicalPath();
                // An entry whose canonical path does not start with outputDir's canonical path,
                // such as one named with ../, stops extraction with a SecurityException.
                if (!canonicalPath.startsWith(outputDir.getCanonicalPath()))
                {
                    throw new SecurityException("Bad unzipped file path: " + canonicalPath);
                }

                // Directory entries are created as directories; file entries get their parent
                // directory created, and a failed mkdirs becomes a FileNotFoundException.
                File dir = entry.isDirectory() ? genFile : genFile.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs())
                {
                    throw new FileNotFoundException("Failed to ensure directory: " +
                            dir.getAbsolutePath());
                }
                if (!entry.isDirectory())
                {
                    byte[] buffer = new byte[8192];
                    FileOutputStream fos = new FileOutputStream(genFile);
                    try
                    {
                        while ((bytesRead = zip.read(buffer)) != -1)
                        {
                            fos.write(buffer, 0, bytesRead);
                        }
                    } finally
                    {
                        IoCloser.closeQuietly(fos);
                    }
                }
            }
        } finally
        {
            IoCloser.closeQuietly(zip);
        }

        return genFile;
    }

    private String readAppendedLogs()
    {
        String result;
        LogSettings settings = new LogSettings();
        File zipFile = createLogArchive();

        try
        {
            File unzippedDir = new File(settings.logDirectory);
            // Extraction goes into the log directory itself, and only the file from the archive's
            // last entry is read.
            File toRead = unzip(zipFile, unzippedDir);
            result = FileHelper.readFile(toRead);
        } catch (IOException | SecurityException e)
        {
            logger.error("Unable to create appended file from log files", e);
            // Null tells submitDeviceLog that no content could be read.
            result = null;
        }

        return result;
    }

    private static String buildZipName(Context context)
    {
        String versionName;
        String packageName = context.getPackageName();

        try
        {
            versionName =
                context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e)
        {
            logger.error("Unable to retrieve package info for " + packageName);
            versionName = "unknown";
        }

        // Gives <package>_<version>_<millis>_log.zip; the millisecond time keeps successive
        // archives apart, and missing package info yields the version unknown.
        return String.format("%s_%s_%s_log.zip",
                packageName, versionName, System.currentTimeMillis());
    }

    private static void deleteOldZips(String dir)
    {
        File directory = new File(dir);
        // listFiles returns null when the directory does not exist or cannot be read, and then
        // nothing is deleted; failed deletes are ignored.
        File[] files = directory.listFiles();
        if (files != null)
        {
            for (File f : files)
            {
                if (f.isFile() && f.getPath().endsWith(".zip"))
                {
                    f.delete();
                }
            }
        }
    }

    @Override
    public File createLogArchive()
    {
        LogSettings settings = new LogSettings();
        // The name is built before old zips are removed, but the file itself is created only
        // afterwards, so the new archive is not among those deleted.
        File zipFile = new File(settings.logDirectory, buildZipName(context));

        // Cleanup zip files in log directory
        deleteOldZips(settings.logDirectory);

        ZipOutputStream dest = null;
        FileOutputStream fos = null;
        // Whether entries are encrypted follows the dispatcher's internal-logging flag.
        boolean encrypt = LogDispatcher.isInternalLogging();

        try
        {
            fos = new FileOutputStream(zipFile);
            dest = new ZipOutputStream(fos);

            LogArchiver archiver = new LogArchiver(new File(settings.logDirectory), dest, encrypt);
            archiver.archive();
        } catch (IOException e)
        {
            logger.error("Unable to create zip file from log files", e);
            // On any IOException while writing, the method returns null.
            zipFile = null;
        } finally
        {
            // Closing the ZipOutputStream writes the zip's central directory, and it closes before
            // fos so that data still reaches the file.
            IoCloser.closeQuietly(dest);
            IoCloser.closeQuietly(fos);
        }
        return zipFile;
    }

    @Override
    public Boolean submitDeviceLog(int bytesToSend)
    {
        String logContent = readAppendedLogs();
        if (logContent == null)
        {
            // The event is still sent, without log content
            logger.warn("Attempt to retrieve logs from device failed");
        }
        // Truncation counts characters, not bytes: with 5000 characters and bytesToSend of 1024,
        // the first 1024 are kept; null content stays null.
        logContent = logContent != null && logContent.length() > bytesToSend ? logContent.substring(0, bytesToSend) : logContent;

        DeviceLog deviceLog = new DeviceLog.Builder()
                .device_log(logContent)
                .build();
        // Returns the sender's result for this event.
        return metronClient.send(deviceLog);
    }

    @Override
    public void enable(EnumSet<LogTarget> targets)
    {
        if (targets.contains(LogTarget.LOGCAT))
        {
            LogDispatcher.setLogcatEnabled(true);
        }

        if (targets.contains(LogTarget.FILE))
        {
            LogDispatcher.setFileLoggingEnabled(true);
        }

        if (targets.contains(LogTarget.CRASHLYTICS))
        {
            LogDispatcher.setCrashReportingEnabled(true);
        }

        // Each enable call made while remote logging is on creates and starts a new scheduler,
        // replacing the stored one.
        if (LogDispatcher.isRemoteLogging())
        {
            // Start the periodic encryption of logs
            encryptionScheduler = PeriodicEncryptionSchedulerFactory.createScheduler();
            encryptionScheduler.start();
        }
    }

    @Override
    public void setLimit(LogTarget target, int logLevel)
    {
        // Only LOGCAT and FILE have levels; a CRASHLYTICS limit is ignored.
        if (target == LogTarget.LOGCAT)
        {
            LogDispatcher.setLogcatLevel(logLevel);
        }
        else if (target == LogTarget.FILE)
        {
            LogDispatcher.setFileLevel(logLevel);
        }
    }

    @Override
    public void disable(EnumSet<LogTarget> targets)
    {
        if (targets.contains(LogTarget.LOGCAT))
        {
            LogDispatcher.setLogcatEnabled(false);
        }
        if (targets.contains(LogTarget.FILE))
        {
            LogDispatcher.setFileLoggingEnabled(false);
        }
        if (targets.contains(LogTarget.CRASHLYTICS))
        {
            LogDispatcher.setCrashReportingEnabled(false);
        }
    }
}
