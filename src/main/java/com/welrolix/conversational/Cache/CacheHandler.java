/*
 * Serves web resource requests from files cached under conversation_welrolix in the app files
 * directory, named by an MD5 hex of the URL. On a hit, getWebResourceResponse streams the file
 * with a MIME type picked from the URL's last path segment. On a miss it starts a background
 * download into that same file and returns null, so the file can only be served by a later call.
 * The constructor deletes a history file in a sibling welrolix directory and creates the cache
 * directory.
 */
package com.welrolix.conversational.Cache;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CacheHandler {
    private String mCachePath;
    /**
     * Running total of bytes downloaded through this handler, updated only in download success
     * callbacks.
     */
    private long mTotalSize = 0;

    public CacheHandler(Context context){
        // Ends with a slash so a hashed name can be appended directly, as getWebResourceResponse
        // does.
        mCachePath = context.getApplicationContext().getFilesDir() + "/conversation_welrolix/";
        String nrDirPath = context.getApplicationContext().getFilesDir() + "/welrolix/";
        File nrHistoryFile = new File(nrDirPath, "history");

        // Removes the history file in the separate "welrolix" directory when present.
        if (nrHistoryFile.exists()) {
            nrHistoryFile.delete();
        }
        File cacheDir = new File(mCachePath);
        if(!cacheDir.exists()){
            cacheDir.mkdirs();
        }
    }

    /**
     * Hashes the platform-default bytes of the string and appends each byte as hex with no zero
     * padding, so byte 0x0A gives "a" and byte 0xF3 gives "f3", and names can be shorter than 32
     * characters; returns an empty string if MD5 is unavailable.
     */
    private String md5(String string) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(string.getBytes());
            byte[] bytes = md.digest();
            StringBuffer result = new StringBuffer();
            for (byte b : bytes) {
                // Masking turns the signed byte into 0..255, so -13 becomes 243, written "f3",
                // instead of a sign-extended negative int.
                result.append(Integer.toHexString(b & 0xFF));
            }
            return result.toString();

        } catch (NoSuchAlgorithmException ignored) {
            ignored.printStackTrace();
        }
        return "";
    }

    private String mimeType(String urlString){
        Uri uri = Uri.parse(urlString);
        // URLs without a path have no last segment to inspect
        if(uri.getLastPathSegment() == null){
            return "*/*";
        }
        if(uri.getLastPathSegment().endsWith(".css")){
            return "text/css";
        }
        else if(uri.getLastPathSegment().endsWith(".js")){
            return "text/javascript";
        }
        else if(uri.getLastPathSegment().endsWith(".html")){
            return "text/html";
        }
        return "*/*";
    }

    public String getCachePath(){
        return mCachePath;
    }

    public WebResourceResponse getWebResourceResponse(String url) {
        String hashedUrl = md5(url);
        File cachedFile = new File(mCachePath + hashedUrl);

        if (cachedFile.exists()) {
            try {
                // The open stream is handed to the WebResourceResponse and is not closed here.
                FileInputStream inputStream = new FileInputStream(cachedFile);
                return new WebResourceResponse(mimeType(url), "utf-8", inputStream);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        // A missing file, or one that could not be opened, falls through to a fresh download into
        // cachedFile; the callback runs on the main thread and only updates the size total.
        NetworkManager.Get(url, cachedFile, new HttpResponse() {
            @Override
            public void success(String url, long byteCount) {
                mTotalSize += byteCount;
                String s = url + " Size " + mTotalSize;
            }

            @Override
            public void error(String url) {
            }
        });

        return null;
    }
}
