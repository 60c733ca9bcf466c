/*
 * Reads the file at a path on a background thread and reports its text, or an error message, to an
 * OnUnarchived. doInBackground returns null on failure after storing the reason in mError.
 * onPostExecute uses that null to choose onFailed with mError over onSuccess.
 */
package com.welrolix.conversational.Cache;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class UnarchiveTask extends AsyncTask<Void, Void, String> {

    private String mPath;
    private OnUnarchived mOnUnarchived;
    private String mError;

    public UnarchiveTask(String path, OnUnarchived onUnarchived) {
        mPath = path;
        mOnUnarchived = onUnarchived;
    }

    @Override
    protected String doInBackground(Void... strings) {
        File file = new File(mPath);
        if(!file.exists()){
            // A missing file counts as a failure and is reported with this message rather than
            // through an exception.
            mError = "History not exist";
            return null;
        }

        try {

            FileInputStream stream = new FileInputStream(file);
            StringBuilder sb = new StringBuilder("");
            int character;

            while ((character = stream.read()) != -1){
                // Reads one byte at a time and turns each into the char with the same value
                // 0..255, so byte 0x41 becomes 'A'.
                sb.append((char)character);
            }
            stream.close();
            return sb.toString();

        } catch (IOException e) {
            e.printStackTrace();
            mError = "Failed to unarchive";
            return null;
        }
    }

    @Override
    protected void onPostExecute(String s) {
        if(s == null){
            mOnUnarchived.onFailed(mError);
        } else {
            mOnUnarchived.onSuccess(s);
        }
    }
}
