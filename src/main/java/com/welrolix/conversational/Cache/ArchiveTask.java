/*
 * Writes the text form of a JSONArray to a file on a background thread, replacing any earlier
 * content, and returns whether the write succeeded.
 */
package com.welrolix.conversational.Cache;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONArray;

public class ArchiveTask extends AsyncTask<JSONArray,Void, Boolean> {

    private String mPath;

    public ArchiveTask(String path) {
        mPath = path;
    }

    @Override
    protected Boolean doInBackground(JSONArray... jsonArrays) {
        File file=new File(mPath);
        // Only the first array passed to execute is written, encoded with the platform default
        // charset.
        byte[] bytes = jsonArrays[0].toString().getBytes();

        try {
            FileOutputStream stream = new FileOutputStream(file);
            stream.write(bytes);
            stream.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    protected void onPostExecute(Boolean result) {
        if(!result){
            String s = "Failed to archive" + mPath;
        }
    }
}
