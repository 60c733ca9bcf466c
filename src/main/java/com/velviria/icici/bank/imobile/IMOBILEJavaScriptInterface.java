/*
 * JavaScript bridge for the banking web view, built as a Cordova plugin whose @JavascriptInterface
 * methods can be called by page script. The methods start device screens: the photo capture
 * activity, the contact picker, the keyboard and the calendar new-event editor. They also decode
 * Base64 data to show as an image dialog or save as a file in Downloads and open it. The
 * constructor stores the new instance in the static currentInterface, which getInstance hands out.
 * Most launches use mContext for startActivityForResult; others start from
 * IMOBILE.getCurrentActivity().
 */
package com.velviria.icici.bank.imobile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.icici.bank.imobile.permissions.PermissionUtils2;
import com.velviria.icici.bank.imobile.utils.LogUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;

public class IMOBILEJavaScriptInterface extends CordovaPlugin {
    /**
     * Activity that receives the results of startActivityForResult calls made through it.
     */
    Activity mContext;
    /**
     * Kept as a field so the chat dialog's close icon and Ok button can dismiss it.
     */
    private AlertDialog alertDialog;
    private AlertDialog imageDialog;

    /**
     * Holds the most recently constructed instance; it is null until a constructor has run.
     */
    static IMOBILEJavaScriptInterface currentInterface;

    /**
     * Returns the current instance of the class
     * @return current instance.
     */

    public static IMOBILEJavaScriptInterface getInstance(){
        return currentInterface;
    }

    /** Instantiate the interface and set the context */
    public IMOBILEJavaScriptInterface(Activity mContext) {
        this.mContext = mContext;
        currentInterface = this;
    }

    @Override
    public boolean execute(String action, CordovaArgs args, CallbackContext callbackContext) throws JSONException {
        // No actions are handled here; everything goes to CordovaPlugin.execute.
        return super.execute(action, args, callbackContext);
    }

    /**
     * Opens the camera capture screen.
     * @param captureType type.
     */
    @JavascriptInterface
    public void CameraOpenCheckBook(String captureType){
        LogUtils2.logDebug("CameraOpenCheckBook");
        // The capture type travels as the "type" extra. CameraTestActivity uses it to show or hide
        // its border and to choose the JavaScript function that receives the photo.
        Intent intent =new Intent(IMOBILE.getCurrentActivity(), CameraTestActivity.class);
        intent.putExtra("type", captureType);
        IMOBILE.getCurrentActivity().startActivity(intent);
    }

    /**
     * Load phone book.
     */
    @JavascriptInterface
    public void getPhoneBook(){
        Intent in=new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // Request code 1000 identifies the picked contact in the activity's onActivityResult.
        mContext.startActivityForResult(in, 1000);
    }

    /**
     * hide key board.
     */
    @JavascriptInterface
    public void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding needs the window token of the view that currently has focus in the IMOBILE
        // activity.
        imm.hideSoftInputFromWindow(((IMOBILE)mContext).getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * show key board.
     */
    @JavascriptInterface
    public void showKeyboard(){
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
    }

    /**
     * View subsequent Disbursal
     * @param mContext for context.
     * @param fileName for file name.
     * @param extension for extension.
     * @param base64FileData for base64 data.
     * @param pdfAddress for url address.
     */
    public void subsequentDisbursalView(Context mContext, String fileName, String extension, String base64FileData, String pdfAddress) {//subsequenet view pdf file
        // The match ignores case, so "PDF" also opens the viewer; any other extension is shown as
        // an image.
        if (extension.equalsIgnoreCase("pdf")) {
            byte[] pdfAsBytes = Base64.decode(base64FileData, 0);
            // The viewer is pointed at pdfAddress parsed as a Uri.
            Uri path = Uri.parse(pdfAddress);
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pdfIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            pdfIntent.setDataAndType(path, "application/pdf");
            IMOBILE.getCurrentActivity().startActivityForResult(pdfIntent, 1);
        } else Base64ToImageViewMethod( mContext, fileName, extension , base64FileData);
    }

    /**
     * Shows the base64 image in a dialog.
     * @param mContext for context.
     * @param fileName for file name.
     * @param extension for extension.
     * @param base64FileData for base64 data.
     */
    private void Base64ToImageViewMethod(Context mContext, String fileName,String extension,String base64FileData) {

        AlertDialog.Builder alertDialogBuilder;
        // Flag 0 is Base64.DEFAULT.
        byte[] imageAsBytes = Base64.decode(base64FileData.getBytes(), 0);

        Bitmap bm = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);

        alertDialogBuilder = new AlertDialog.Builder(IMOBILE.getCurrentActivity());

        View dialogView = LayoutInflater.from(IMOBILE.getCurrentActivity()).inflate(R.layout.imageview_dialog, null);
        ImageView image = dialogView.findViewById(R.id.imageView);

        float defaultWidth = image.getWidth();
        float originalWidth = bm.getWidth();
        float originalHeight = bm.getHeight();

        image.setImageBitmap(bm);

        // Keeps the bitmap's aspect ratio. A width of 300 for a 600x400 bitmap gives 300 * 400 /
        // 600 = 200.
        float defaultHeight = defaultWidth * originalHeight / originalWidth;

        ViewGroup.LayoutParams viewParams = new LinearLayout.LayoutParams(Math.round(defaultWidth), Math.round(defaultHeight));
        dialogView.setLayoutParams(viewParams);

        alertDialogBuilder.setView(dialogView);

        alertDialogBuilder.setCancelable(false).setPositiveButton("Close",new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reads the field assigned below, which is set before the dialog is shown and so
                // before any click.
                imageDialog.dismiss();
            }
        });

        imageDialog = alertDialogBuilder.create();
        imageDialog.show();
    }

    /**
     * Saves base64 data to the Downloads folder and opens it.
     * @param fileNameValue for file name.
     * @param base64Data for base64 data.
     */
    @JavascriptInterface
    public void savePDF(String fileNameValue,String base64Data) {
        FileOutputStream outputStream = null;
        // The data is decoded before the file name is checked.
        byte[] pdfAsBytes = Base64.decode(base64Data.toString(), 0);
        File root = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS);
        // fileNameValue may contain path segments, so the resolved file can lie outside Downloads.
        File file = new File(root.getAbsolutePath(), fileNameValue);
        // Stops names such as "../x.pdf" from writing outside the Downloads folder.
        if (!isInsideFolder(root, file)) {
            LogUtils2.logError("Invalid file name: " + fileNameValue);
            return;
        }
        // Any existing file with the same name is replaced.
        if (file.exists()) file.delete();

        try {

            outputStream = new FileOutputStream(file.getPath());
            outputStream.write(pdfAsBytes);

            String path = file.getPath();
            Uri uri = Uri.fromFile(file);

            // The text after the last dot: "a.tar.zip" gives "zip". With no dot, lastIndexOf is -1
            // and the whole path is used. Matches are case-sensitive, so "PDF" falls back to
            // text/plain.
            String extension = path.substring(path.lastIndexOf('.') + 1);
            String mimeType = "text/plain";
            if (extension.equals("zip"))
            {
                mimeType = "application/x-compressed";
            }
            else if (extension.equals("txt"))
            {
                mimeType = "text/plain";
            }
            else if (extension.equals("jpg")|| extension.equals("jpeg") || extension.equals("jpe"))
            {
                mimeType = "image/jpeg";
            }
            else if (extension.equals("png"))
            {
                mimeType = "image/png";
            }
            else if (extension.equals("gif"))
            {
                mimeType = "image/gif";
            }
            else if (extension.equals("pdf"))
            {
                mimeType = "application/pdf";
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, mimeType);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 1, the same code the other file-viewer launches use.
            mContext.startActivityForResult(intent,1);

        } catch (IOException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        } finally {
            // Closing runs in finally, whether the write succeeded or threw.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                LogUtils2.logError(Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Checks that a file lies within the given folder.
     * @param base for folder.
     * @param file for file.
     * @return true if the file is inside the folder.
     */
    private static boolean isInsideFolder(File base, File file) {
        try {
            // Canonical paths resolve "..", "." and symbolic links before the prefix check.
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // Adding the separator means the folder itself does not count as inside, and a sibling
            // such as ".../Downloads2/x" does not match ".../Downloads/".
            return filePath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
            // If a path cannot be resolved, the file is treated as outside the folder.
            return false;
        }
    }

    /**
     * Launching intent from given resource identifier
     * @param uri for url
     */
    private void launchIntent(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setDataAndType(uri, "application/pdf");
        // Request code 1 goes back to the mContext activity.
        mContext.startActivityForResult(intent,1);
    }

    /**
     * Parse the value and returns to the corresponding pattern.
     * @param dateString for date value.
     * @return dateString and corresponding pattern.
     */
    private Date parseDateTime(String dateString)
    {
        // A four-digit year, then month, day, hour, minute and second with no separators.
        String dateTimeFormat = "yyyyMMddHHmmss";
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dateTimeFormatter = new SimpleDateFormat(dateTimeFormat);
        Date parsedTime = null;
        try { parsedTime = dateTimeFormatter.parse(dateString); }
        catch (ParseException parsExp) { return parsedTime; }
        return parsedTime;
    }

    /**
     * Save Pdf file Android 11.
     * @param context for context.
     * @param fileName for file name.
     * @param base64Data for base64 data.
     */
    public void savePDFAndroid11(Context context, String fileName, String base64Data) {
        byte[] pdfAsBytes = Base64.decode(base64Data, 0);
        // From API 29 the file is written through the MediaStore Downloads collection, with no
        // direct file path. Older versions use savePDF.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
            // Places the record in the shared Downloads directory.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
            ContentResolver resolver = context.getContentResolver();
            Uri uri = null;
            try {
                final Uri contentUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
                uri = resolver.insert(contentUri, values);
                // Throwing here sends the failure to the catch, which does the same cleanup as a
                // failed write.
                if (uri == null)
                    throw new IOException("Failed to create new MediaStore record.");
                // try-with-resources closes the stream before the viewer opens the Uri.
                try (OutputStream stream = resolver.openOutputStream(uri, "w")) {
                    if (stream == null)
                        throw new IOException("Failed to open output stream.");
                    stream.write(pdfAsBytes);
                }
                launchIntent(uri);
            } catch (IOException e) {
                if (uri != null) {
                    // Removes the half-created MediaStore record so a failed save leaves no empty
                    // entry.
                    resolver.delete(uri, null, null);
                }
            }
        } else {
            savePDF(fileName, base64Data);
        }
    }

    /**
     * Open calendar view.
     */
    public static void setCalander() {
        // ACTION_INSERT on the events Uri opens the calendar app's new-event editor.
        Intent calIntent = new Intent(Intent.ACTION_INSERT);
        calIntent.setData(CalendarContract.Events.CONTENT_URI);
        IMOBILE.getCurrentActivity().startActivity(calIntent);
    }

    /**
     * Set calendar reminder.
     */
    @JavascriptInterface
    public void SetReminder(){
        if(!PermissionUtils2.hasAppPermissions(PermissionUtils2.CALENDAR)){
            // Request code 4 identifies the calendar permission result.
            PermissionUtils2.requestAppPermissions(PermissionUtils2.CALENDAR, 4);
        }else {
            setCalander();
        }

        // This opens the editor after either branch above has run.
        Intent calIntent = new Intent(Intent.ACTION_INSERT);
        calIntent.setData(CalendarContract.Events.CONTENT_URI);
        IMOBILE.getCurrentActivity().startActivity(calIntent);
    }

    /**
     * Chat entry point called from JavaScript; currently does nothing.
     * @param loanNumber for loan number
     * @param customerDOB for customer DOB
     * @param customerId for customer Id
     * @param source for source name
     * @param firstName for first name
     * @param mobileNo for mobile number
     * @param userCity for user city
     */
    @JavascriptInterface
    public void ChatC(String loanNumber,String customerDOB,String customerId,String source,String firstName,String mobileNo,String userCity) {

    }

    /**
     * Show chat Unavailable
     */
    private void chatUnavailable() {
        // Reuses another dialog's layout and replaces its title and message text.
        View dialogView = LayoutInflater.from(IMOBILE.getCurrentActivity()).inflate(R.layout.view_dialog_create_new_account, null);
        TextView chatTextView = dialogView.findViewById(R.id.tv_dialog_create_new_account_title);
        TextView chatContentTextView = dialogView.findViewById(R.id.tv_dialog_create_new_account_msg);
        chatTextView.setText("Chat");
        chatContentTextView.setText("Currently , Chat service is not available . Please try after some time. \n\n (Note : Chat service is available from Monday-Saturday 9 am to 6 pm.)");
        dialogView.findViewById(R.id.iv_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                h.f.a.a.a.g(v);
                try {
                    // alertDialog is assigned below before show, so it is set whenever this
                    // listener runs.
                    alertDialog.dismiss();
                }finally {
                    h.f.a.a.a.h();
                }
            }
        });
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(IMOBILE.getCurrentActivity());
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setCancelable(false).setPositiveButton("Ok",new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which){
                alertDialog.dismiss();
            }
        });
        // The close icon and the Ok button both dismiss the dialog stored here.
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
