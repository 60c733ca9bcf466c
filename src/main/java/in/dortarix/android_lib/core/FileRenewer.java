/*
 * Downloads a file on a background thread and writes it where AssetUtils.loadFile looks before the
 * bundled asset. It then tells the web view's page which file changed. Download and write errors
 * are only logged.
 */
package in.dortarix.android_lib.core;

import android.content.Context;

import in.dortarix.android_lib.network.HttpClient;
import in.dortarix.android_lib.network.HttpResponse2;
import in.dortarix.android_lib.utils.AssetUtils;
import in.dortarix.mystique.MystiqueView;

import java.io.File;
import java.io.FileOutputStream;

/** Downloads a newer copy of an SDK file into the SDK's folder, where AssetUtils reads it before the bundled asset. */
public class FileRenewer {

    public static void renewFile(final String url, final String path, final Context context,
                                 final MystiqueView mystiqueView) {
        // One new thread per call, so the method returns at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 5 s connect and 10 s read timeouts, in milliseconds.
                    HttpResponse2 response = new HttpClient(5000, 10000).get(url);
                    // Any status other than 200 aborts before the file is touched.
                    if (response.statusCode != 200) {
                        throw new Exception("status " + response.statusCode + " for " + url);
                    }
                    // Without a path the name is the url's last segment with ".zip" turned into
                    // ".jsa"; e.g. ".../bundle.zip" gives "bundle.jsa".
                    String name = path == null || path.isEmpty()
                            ? url.substring(url.lastIndexOf('/') + 1).replace(".zip", ".jsa") : path;
                    File file = AssetUtils.fileFor(name, context);
                    // Creates the SDK folder if missing; an existing file is overwritten.
                    file.getParentFile().mkdirs();
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        out.write(response.body);
                    } finally {
                        out.close();
                    }
                    SdkLogger.logDebug("FileRenewer", "Renewed " + name);
                    if (mystiqueView != null) {
                        // The page's onFileRenewed runs only if the page defines it.
                        mystiqueView.executeJs("window.onFileRenewed && window.onFileRenewed('" + name + "');");
                    }
                } catch (Exception e) {
                    SdkLogger.logException("FileRenewer", "Exception while renewing " + url, e);
                }
            }
        }).start();
    }
}
