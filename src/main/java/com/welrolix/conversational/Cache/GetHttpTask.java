/*
 * Downloads a URL into a file on a background thread and reports the outcome to an HttpResponse.
 * doInBackground copies the body into the target in 1 KB chunks, counting bytes, and returns
 * whether the copy finished. onPostExecute then calls success with the URL string and byte count,
 * or calls error. A malformed URL calls error straight from the constructor and leaves url null,
 * which makes doInBackground return false.
 */
package com.welrolix.conversational.Cache;

import android.net.Uri;
import android.os.AsyncTask;

import h.f.a.a.a;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class GetHttpTask extends AsyncTask<Void, Void, Boolean> {
    private URL url;
    private File mTarget;
    private String originUrl;
    private long mFileSize;
    private HttpResponse responseListener;

    public GetHttpTask(Uri uri, HttpResponse responseListener) {
        this.responseListener = responseListener;
        try {
            url = new URL(uri.toString());
        } catch (MalformedURLException ignored) {
            responseListener.error(uri.toString());
        }
    }

    /**
     * The target is stored only when the URL parses.
     */
    public GetHttpTask(String originUrl, File target, HttpResponse responseListener) {
        this.originUrl = originUrl;
        this.responseListener = responseListener;
        try{
            url = new URL(originUrl);
            mTarget = target;
        } catch (MalformedURLException ignored) {
            responseListener.error(originUrl);
        }
    }

    protected Boolean doInBackground(Void... strings) {
        // Stays false unless the whole copy and all three closes complete without an IOException.
        Boolean downloaded = false;

        if(url == null){
            return downloaded;
        }

        try {
            String uriString = url.toString();
            URLConnection urlConnection = url.openConnection();
            a.v(urlConnection);

            HttpURLConnection httpConnection = (HttpURLConnection) urlConnection;
            httpConnection.setRequestMethod("GET");
            InputStream input = a.a(httpConnection);
            FileOutputStream output = new FileOutputStream(mTarget);
            int read;
            byte[] data = new byte[1024];

            // read may return fewer bytes than the buffer holds: for a 2500-byte body it might
            // give 1024, 1024 and 452, then -1, and mFileSize ends at 2500 whatever the chunk
            // sizes.
            while((read = input.read(data)) != -1){
                output.write(data, 0, read);
                mFileSize += read;
            }

            input.close();
            httpConnection.disconnect();
            output.close();
            downloaded = true;

        } catch (IOException io) {
            // a failed download is reported through onPostExecute
        }
        return downloaded;
    }

    /**
     * Runs on the main thread after doInBackground and reports originUrl rather than the string
     * form of url.
     */
    protected void onPostExecute(Boolean downloaded) {
        if(!downloaded) {
            responseListener.error(originUrl);
        } else {
            responseListener.success(originUrl, mFileSize);
        }
    }
}
