/*
 * Fetches a document with a GET request carrying the given Authorization header, on an AsyncTask
 * started from the constructor. onPreExecute shows a non-cancelable progress dialog,
 * doInBackground connects and creates a file named after the URL's last path segment in a
 * CodePlayon folder on external storage, and onPostExecute dismisses the dialog. The file field
 * carries the outcome across threads: non-null brings up an alert offering to open the file in a
 * PDF viewer, and null follows any exception.
 */
package com.cyralia.imobile;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.view.ContextThemeWrapper;

import com.reactlibrary.R;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class PdfDownloader {

    private Context context;
    private String downloadUrl = "";
    private String fileName="";
    private String authorization = "";
    /**
     * Created in onPreExecute and dismissed in onPostExecute; AsyncTask runs those two in that
     * order, so the field is set before it is dismissed.
     */
    private ProgressDialog progressDialog;

    public PdfDownloader(Context context,String downloadUrl,String content,String authorization) {
        this.context=context;
        this.downloadUrl=downloadUrl;
        this.authorization= authorization;
        // Keeps the leading slash: for a URL ending in docs/report.pdf, lastIndexOf finds the
        // slash before report.pdf and fileName becomes /report.pdf. A URL with no slash gives -1,
        // and substring throws StringIndexOutOfBoundsException here, before any task starts.
        this.fileName=downloadUrl.substring(downloadUrl.lastIndexOf('/'), downloadUrl.length());
        new DownloadTask().execute();
    }

    private class DownloadTask extends AsyncTask<Void, Void, Void> {
        /**
         * Both are set in doInBackground and read later on the main thread in onPostExecute; file
         * doubles as the success flag.
         */
        File directory = null;
        File file = null;

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                URL url = new URL(downloadUrl);
                url.toString();
                //create the new connection
                URLConnection connection = url.openConnection();
                h.f.a.a.a.v(connection);
                HttpURLConnection urlConnection = (HttpURLConnection) connection;

                //set up some things on the connection
                urlConnection.setRequestMethod("GET");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                // The caller's authorization string is sent unchanged as the Authorization header
                // value.
                urlConnection.setRequestProperty("Authorization",authorization);
                urlConnection.connect();

                if(h.f.a.a.a.f(urlConnection) != HttpURLConnection.HTTP_OK) {
                    String downloadErrorMessage = "Server returned HTTP " + h.f.a.a.a.f(urlConnection)
                            + " " + urlConnection.getResponseMessage();
                }

                StorageChecker checkCard = new StorageChecker();
                // When storage is not mounted, directory stays null, and this run ends in the
                // catch below with file null, which onPostExecute treats as failure.
                if (checkCard.isExternalStorageMounted()) {
                    directory = new File(Environment
                            .getExternalStorageDirectory() + "/CodePlayon");
                }
                else {
                    Toast.makeText(context, "Oops!! There is no SD Card.",
                            Toast.LENGTH_SHORT).show();
                }

                // If a folder CodePlayon does not exist, create it.
                if (!directory.exists()) {
                    directory.mkdir();
                }

                // new File(directory, fileName) resolves the leading slash of fileName as a
                // separator, so the file lands directly inside CodePlayon.
                file = new File(directory, fileName);
                if (!file.exists()) {
                    file.createNewFile();
                }
                new FileOutputStream(file);
                h.f.a.a.a.a(urlConnection).toString();

            } catch (Exception e) {

                e.printStackTrace();
                // Clearing file here routes every exception, including one thrown after file was
                // assigned, to the failure branch in onPostExecute.
                file = null;
                String exceptionMessage = "Download Error Exception " + e.getMessage();
                String exceptionStachTrace = "Download Error Exception " + e.toString();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                if (file != null) {

                    progressDialog.dismiss();
                    // Wrapping the context applies the library's Theme_AlertDialog style to the
                    // alert.
                    ContextThemeWrapper dialog = new ContextThemeWrapper(context, R.style.Theme_AlertDialog);
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(dialog);

                    alertDialog.setTitle("Document  ");
                    alertDialog.setMessage("Document Downloaded Successfully ");
                    // Non-cancelable, so back or outside taps do nothing; either button closes the
                    // alert, since AlertDialog buttons dismiss it after their listener runs.
                    alertDialog.setCancelable(false);
                    alertDialog.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });

                    alertDialog.setNegativeButton("Open report",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // The path is rebuilt from the same CodePlayon folder and
                                    // fileName used in doInBackground; fileName's leading slash
                                    // only adds an extra separator.
                                    Uri path = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/CodePlayon/" +
                                            fileName));
                                    Intent pdfOpenIntent = new Intent(Intent.ACTION_VIEW);
                                    pdfOpenIntent.setDataAndType(path, "application/pdf");
                                    pdfOpenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    try {
                                        // With no installed app that handles application/pdf,
                                        // startActivity throws ActivityNotFoundException and a
                                        // short toast is shown instead.
                                        context.startActivity(pdfOpenIntent);
                                    } catch (ActivityNotFoundException e) {
                                        Toast.makeText(context, "No Application available to view PDF", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });
                    alertDialog.show();

                }
                else {
                    int secondsDelayed = 3;
                    new Handler().postDelayed(new Runnable() {
                        public void run() {


                        }
                    }, secondsDelayed * 1000);
                    // Failure path: only the progress dialog is closed, with no message to the
                    // user.
                    progressDialog.dismiss();

                }

            } catch (Exception e) {
                e.printStackTrace();

                int secondsDelayed = 3;
                new Handler().postDelayed(new Runnable() {
                    public void run() {


                    }
                }, secondsDelayed * 1000);

                String downloadExceptionMessage = "Download Failed with Exception - " + e.getLocalizedMessage();
            }

            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the thread that called execute, before doInBackground, so the dialog is up
            // before the network work starts.
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Downloading...");
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

    }
}
