/*
 * Service whose binder reads the process's mount table, at the path in mountsPath, and returns the
 * first line containing magiskMountMarker. Each onBind returns a fresh ServiceStub. Clients
 * register loggers through it, and readMountLine reports its progress and failures to every
 * registered logger. The path and the marker are kept as char arrays and turned into strings only
 * when used.
 */
package com.peltara.rootdetectioncore.internal.processdetection;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;

import com.peltara.os.file.FileStreamReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class IsolatedProcessRootDetectionService extends Service {

    private static final char[] magiskMountMarker = { '.', 'm', 'a', 'g', 'i', 's', 'k' };
    private static final char[] mountsPath = { '/', 'p', 'r', 'o', 'c', '/', 's', 'e', 'l', 'f',
            '/', 'm', 'o', 'u', 'n', 't', 's'};

    // Broadcasted to callback loggers
    private final RemoteCallbackList<IsolatedProcessRootDetectionLogger> loggerCallbacks
            = new RemoteCallbackList<>();

    @Override
    public IBinder onBind(Intent intent) {
        // Return the interface
        return new IsolatedRootDetectionService.ServiceStub() {

            @Override
            public String readMountLine(boolean useFileStreamReader) {
                // Returned as an empty string when no line matches or reading fails, so callers
                // see empty in both cases.
                String mountLine = "";
                final String magiskMountMarkerString = new String(magiskMountMarker);

                try {
                    // Every registered logger gets a DEBUG note before the read. A logger that
                    // throws RemoteException is skipped, and the rest still receive the note.
                    int count = loggerCallbacks.beginBroadcast();
                    for (int i = 0; i < count; i++) {
                        try {
                            loggerCallbacks.getBroadcastItem(i).log(
                                    Log.DEBUG,
                                    "LktIsolatedProcess[root-detection] Attempting to read mount points");
                        } catch (RemoteException ignore) {
                            // a failing logger is skipped
                        }
                    }
                    loggerCallbacks.finishBroadcast();

                    File mounts = new File(new String(mountsPath));
                    BufferedReader mountsReader = new BufferedReader(
                            useFileStreamReader ? new FileStreamReader(mounts) : new FileReader(mounts));
                    String line;

                    while( (line = mountsReader.readLine()) != null) {
                        // Plain substring test; the first matching line ends the scan.
                        if(line.contains(magiskMountMarkerString)) {
                            mountLine = line;
                            break;
                        }
                    }
                    mountsReader.close();

                } catch(IOException exception) {
                    // IOException and any other Exception are broadcast at ERROR with the
                    // exception's message, and the method still returns normally.
                    String error = "LktIsolatedProcess[root-detection] IOException reading mounts > "
                            + exception.getMessage();
                    int count = loggerCallbacks.beginBroadcast();
                    for (int i = 0; i < count; i++) {
                        try {
                            loggerCallbacks.getBroadcastItem(i).log(Log.ERROR, error);
                        } catch (RemoteException ignore) {
                            // a failing logger is skipped
                        }
                    }
                    loggerCallbacks.finishBroadcast();
                } catch (Exception exception) {
                    String errorMessage = "LktIsolatedProcess[root-detection] Exception reading mounts > "
                            + exception.getMessage();
                    int count = loggerCallbacks.beginBroadcast();
                    for (int i = 0; i < count; i++) {
                        try {
                            loggerCallbacks.getBroadcastItem(i).log(Log.ERROR, errorMessage);
                        } catch (RemoteException ignore) {
                            // a failing logger is skipped
                        }
                    }
                    loggerCallbacks.finishBroadcast();
                }

                return mountLine;
            }

            @Override
            public void register(IsolatedProcessRootDetectionLogger logger) {
                // Null loggers are ignored, which covers a null binder sent through the proxy.
                if (logger != null) {
                    loggerCallbacks.register(logger);
                }
            }

            @Override
            public void unregister(IsolatedProcessRootDetectionLogger logger) {
                if (logger != null) {
                    loggerCallbacks.unregister(logger);
                }
            }
        };
    }
}
