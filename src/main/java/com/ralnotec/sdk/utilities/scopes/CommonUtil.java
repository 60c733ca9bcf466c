/*
 * Static Android helpers for downloads, formatting, date arithmetic, input checks and file
 * sharing. downloadDocument calls downloadFile to enqueue a request. It then registers a receiver
 * that passes the returned id to checkDownloadStatus and unregisters itself.
 * getAmountFormattedWithCurrencySymbol builds on getIndFormattedAmount, and both format with en-IN
 * grouping. SIMPLE_DATE_FORMAT is one formatter shared by every getFormattedTime call, which sets
 * its pattern each time. Several helpers reach the application context through NucleiApplication
 * rather than a passed Context.
 */
package com.ralnotec.sdk.utilities.scopes;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.load.HttpException;
import com.torverio.userservices.proto.messages.TravellerIdentity;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.utilities.Logger;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtil {

    public static final String ZERO_STOPS_FILTER = "ZERO_STOPS";
    /**
     * A single instance for the whole class; the pattern last applied by getFormattedTime stays on
     * it until the next call.
     */
    private static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat();
    private static final String TAG = CommonUtil.class.getSimpleName();

    public static void changeDrawableColor(Drawable drawable, int color) {
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }

    /**
     * Looks up one download by id. The only visible result is a toast on success when showToast is
     * true; running, pending, paused and failed states are only logged.
     */
    public static void checkDownloadStatus(long downloadReference, boolean showToast, String message) {
        DownloadManager downloadManager = (DownloadManager) NucleiApplication.getInstanceContext().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadReference);
        Cursor cursor = downloadManager.query(query);
        // moveToFirst is false when no download has this id, and the method then returns without
        // logging anything.
        if (cursor != null && cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int status = cursor.getInt(columnIndex);
            // The reason column is read for every status but only consulted for the paused and
            // failed branches.
            int columnReason = cursor.getColumnIndex(DownloadManager.COLUMN_REASON);
            int reason = cursor.getInt(columnReason);
            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL:
                    if (showToast)
                        Toast.makeText(NucleiApplication.getInstanceContext(), message, Toast.LENGTH_LONG).show();
                    break;
                case DownloadManager.STATUS_RUNNING:
                    Logger.log(TAG, "RUNNING");
                    break;

                case DownloadManager.STATUS_PAUSED:
                    // A paused reason not listed here logs nothing.
                    switch (reason) {
                        case DownloadManager.PAUSED_QUEUED_FOR_WIFI:
                            Logger.log(TAG, "PAUSED_QUEUED_FOR_WIFI");
                            break;
                        case DownloadManager.PAUSED_UNKNOWN:
                            Logger.log(TAG, "PAUSED_UNKNOWN");
                            break;
                        case DownloadManager.PAUSED_WAITING_FOR_NETWORK:
                            Logger.log(TAG, "PAUSED_WAITING_FOR_NETWORK");
                            break;
                        case DownloadManager.PAUSED_WAITING_TO_RETRY:
                            Logger.log(TAG, "PAUSED_WAITING_TO_RETRY");
                            break;
                    }
                    break;
                case DownloadManager.STATUS_PENDING:
                    Logger.log(TAG, "PENDING");
                    break;
                case DownloadManager.STATUS_FAILED:
                    // A failure reason not listed here, such as a plain HTTP status code stored in
                    // the reason column, logs nothing.
                    switch (reason) {
                        case DownloadManager.ERROR_CANNOT_RESUME:
                            Logger.log(TAG, "ERROR_CANNOT_RESUME");
                            break;
                        case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                            Logger.log(TAG, "ERROR_DEVICE_NOT_FOUND");
                            break;
                        case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                            Logger.log(TAG, "ERROR_FILE_ALREADY_EXISTS");
                            break;
                        case DownloadManager.ERROR_FILE_ERROR:
                            Logger.log(TAG, "ERROR_FILE_ERROR");
                            break;
                        case DownloadManager.ERROR_HTTP_DATA_ERROR:
                            Logger.log(TAG, "ERROR_HTTP_DATA_ERROR");
                            break;
                        case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                            Logger.log(TAG, "ERROR_INSUFFICIENT_SPACE");
                            break;
                        case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                            Logger.log(TAG, "ERROR_TOO_MANY_REDIRECTS");
                            break;
                        case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                            Logger.log(TAG, "ERROR_UNHANDLED_HTTP_CODE");
                            break;
                        case DownloadManager.ERROR_UNKNOWN:
                            Logger.log(TAG, "ERROR_UNKNOWN");
                            break;

                    }
                    break;
            }
        }
    }

    /**
     * Enqueues the PDF and waits for the system's download-complete broadcast. The receiver reacts
     * to the first such broadcast for any download: it checks only its own downloadReference, then
     * unregisters.
     */
    public static void downloadDocument(String downloadUrl, String pdfName, String toastMessage, Context context) {
        // The id is captured by the anonymous receiver below, so it must stay effectively final.
        long downloadReference = downloadFile(context, pdfName, ".pdf", "Documents", downloadUrl);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                checkDownloadStatus(downloadReference, true, toastMessage);
                // Unregistering through the same outer context that registered the receiver is
                // what makes it fire once.
                context.unregisterReceiver(this);
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * The same flow without a toast; the empty message is never shown because showToast is false.
     */
    public static void downloadDocument(String downloadUrl, String pdfName, Context context) {
        long downloadReference = downloadFile(context, pdfName, ".pdf", "Documents", downloadUrl);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                checkDownloadStatus(downloadReference, false, "");
                context.unregisterReceiver(this);
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Builds the file name from pdfName plus extension and derives the MIME type from that
     * extension. The file is saved under the app's external files directory in the given
     * subfolder. For example, "ticket" and ".pdf" give "ticket.pdf", extension "pdf" and type
     * application/pdf. getFileExtensionFromUrl returns an empty string for names with characters
     * such as spaces, which leaves the MIME type null. The returned id is what checkDownloadStatus
     * later queries.
     */
    public static long downloadFile(Context context, String pdfName, String extension, String directory, String downloadUrl) {
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        String fileName = pdfName + extension;
        String fileExt = MimeTypeMap.getFileExtensionFromUrl(fileName);
        String fileType = mimeTypeMap.getMimeTypeFromExtension(fileExt);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl))
                .setTitle(pdfName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setMimeType(fileType)
                .setDestinationInExternalFilesDir(context, directory, fileName);
        return downloadManager.enqueue(request);
    }

    /**
     * Uses the system display density, not that of a particular Context, and truncates. At density
     * 2.75, 3 dp is 8.25 and returns 8.
     */
    public static int dpToPx(int dp) {

        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) (dp * (displayMetrics.density));
    }

    public static boolean isNonNull(Object o) {
        return o != null;
    }

    public static boolean isNull(Object o) {
        return o == null;
    }

    /**
     * Prefixes the symbol to the en-IN grouped amount: "₹" and 1234567.4 give "₹12,34,567". The
     * sign is lost because getIndFormattedAmount uses the absolute value.
     */
    public static String getAmountFormattedWithCurrencySymbol(double amount, String currencySymbol) {
        String amountWithCurrency = currencySymbol;
        amountWithCurrency += getIndFormattedAmount(amount);
        return amountWithCurrency;
    }

    /**
     * Clears both HOUR and HOUR_OF_DAY. HOUR_OF_DAY is set last, so the calendar resolves to
     * midnight even when the AM/PM field was PM. The passed calendar itself is changed and
     * returned.
     */
    public static Calendar getCalendarDayTimeSetToZero(Calendar calendar) {
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        return calendar;
    }

    /**
     * SocketTimeoutException and Glide's HttpException are both IOExceptions, so they must be
     * tested before the IOException branch, or they would get the no-internet text. HttpException
     * maps to the same text as the default. Any other throwable, null included, gets the generic
     * message.
     */
    public static String getErrorMessageForUser(Throwable throwable) {
        String message = NucleiApplication.getInstanceContext().getString(R.string.nu_something_went_wrong);//default msg
        if (throwable instanceof SocketTimeoutException) {
            message = NucleiApplication.getInstanceContext().getString(R.string.nu_connection_timeout_occurred);
        } else if (throwable instanceof HttpException) {
            message = NucleiApplication.getInstanceContext().getString(R.string.nu_something_went_wrong);
        } else if (throwable instanceof IOException) {
            message = NucleiApplication.getInstanceContext().getString(R.string.nu_no_internet_connection_msg);
        }
        return message;
    }

    /**
     * The long is epoch milliseconds, formatted in the default time zone and locale the shared
     * formatter was created with. An invalid pattern makes applyPattern throw
     * IllegalArgumentException.
     */
    public static String getFormattedTime(String reqFormat, long time) {
        CommonUtil.SIMPLE_DATE_FORMAT.applyPattern(reqFormat);

        return CommonUtil.SIMPLE_DATE_FORMAT.format(time);
    }

    public static String getIndFormattedAmount(double amount) {
        /**
         * Negative amounts are formatted as their absolute value
         */
        amount = (amount < 0) ? Math.abs(amount) : amount;

        // The currency instance supplies the en-IN grouping. Blanking its symbol and dropping
        // fractions leaves only digits and commas, so 1234567.89 becomes "12,34,568".
        Locale INDlocale = new Locale("en", "IN");
        NumberFormat indCurrencyFormat = NumberFormat.getCurrencyInstance(INDlocale);
        // DecimalFormat rounds half-even, so 2.5 formats as "2" and 3.5 as "4".
        indCurrencyFormat.setMaximumFractionDigits(0);
        DecimalFormat decimalFormat = (DecimalFormat) indCurrencyFormat;
        DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
        decimalFormatSymbols.setCurrencySymbol("");
        decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);

        // Trimming and then removing U+00A0 strips any space the pattern left where the symbol
        // used to be.
        return indCurrencyFormat.format(amount).trim().replace("\u00A0", "");

    }

    /**
     * Keeps the locale's currency symbol and its default two fraction digits, so 1234.5 gives the
     * symbol followed by "1,234.50". Unlike getIndFormattedAmount, negative values are not made
     * absolute. A null argument makes format throw.
     */
    public static String getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(Double doubleValue) {
        Locale INDlocal = new Locale("en", "IN");
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance(INDlocal);
        String resutlWithWiiiiieeeRS = numberFormat.format(doubleValue);

        // Splitting on U+00A0 and joining with "" removes every non-breaking space; ordinary
        // spaces stay.
        String resultSplit[] = resutlWithWiiiiieeeRS.split("\u00A0");

        String result = TextUtils.join("", resultSplit);

        return result;
    }

    /**
     * Parses both yyyy-MM-dd strings at midnight in the default time zone. It divides the
     * millisecond gap by 86,400,000 and truncates, so the 1st to the 5th of a month gives 4. A
     * reversed pair gives a negative count. A parse failure or null input is caught, logged and
     * yields 0.
     */
    public static int getNumberOfDays(String string_from_date, String string_to_date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        int iCountDays = 0;

        try {

            Date fromDate = dateFormat.parse(string_from_date);
            Date toDate = dateFormat.parse(string_to_date);
            long difference = toDate.getTime() - fromDate.getTime();
            int days = (int) (difference / (1000 * 60 * 60 * 24));
            iCountDays = days;
            Logger.log(" Days between dates:", String.valueOf(iCountDays));
        } catch (Exception e) {
            Logger.log("NumberOfDaysException", e.getMessage());
        }
        return iCountDays;
    }

    /**
     * Builds a TravellerIdentity with identity type "passport", storing travellerId as its id.
     * Generated protobuf setters reject null, so a null passportNumber or expiryDate throws.
     */
    public static TravellerIdentity getPassportDocument(String passportNumber, String expiryDate, int travellerId) {
        TravellerIdentity.Builder passportIdentity = TravellerIdentity.newBuilder();
        passportIdentity.setIdentityType("passport");
        passportIdentity.setIdentityValue(passportNumber);
        passportIdentity.setExpiryAt(expiryDate);
        passportIdentity.setId(travellerId);
        return passportIdentity.build();
    }

    public static boolean isNullOrEmpty(List list) {
        if (list == null || list.isEmpty())
            return true;
        return false;
    }

    public static boolean isValidEmail(String target) {
        Pattern pattern = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,3})$");
        Matcher matcher = pattern.matcher(target);
        return matcher.matches();
    }

    /**
     * Requires exactly ten characters starting with 6 to 9: "9876543210" passes, while
     * "5876543210" and "987654321" fail. Short-circuit evaluation means null is rejected before
     * length() is called.
     */
    public static boolean isValidMobile(String phone) {
        return isValidMobileNumber(phone) && (phone.length() == 10);
    }

    public static boolean isValidMobileNumber(String number) {
        // TextUtils.isEmpty covers both null and ""; the pattern puts no limit on length, so even
        // a lone "7" matches.
        return !TextUtils.isEmpty(number) && number.matches("[6-9][0-9]*");
    }

    /**
     * Sends the file through a chooser with the given MIME type. From API 24 up, the file goes
     * through a FileProvider whose authority is the package name plus the provider suffix, and it
     * must match the manifest entry. Below API 24 a file Uri is used. Any exception, such as a
     * file outside the provider's paths, is logged and shown as a generic toast.
     */
    public static void shareFile(Context context, File file, String mimeType, String title) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            Uri fileURI;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                fileURI = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".com.ralnotec.sdk.provider.NucleiFileProvider", file);
            } else {
                fileURI = Uri.fromFile(file);
            }
            intent.putExtra(Intent.EXTRA_STREAM, fileURI);
            intent.putExtra(Intent.EXTRA_TITLE, file.getName());
            intent.setType(mimeType);
            context.startActivity(Intent.createChooser(intent, title));
        } catch (Exception ex) {
            Logger.log(TAG, ex);
            NucleiApplication.getInstance().showToast(R.string.nu_something_went_wrong);
        }
    }
}
