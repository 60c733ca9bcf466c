package com.ralnotec.sdk.web.helper.eticket;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Shares a downloaded e-ticket (a document the web page names by its uri) through the system's share
 * sheet.
 */
public class ShareETicketUtil {
    private final Activity activity;

    public ShareETicketUtil(Activity activity) {
        this.activity = activity;
    }

    public void shareETicket(String fileName, String uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        intent.putExtra(Intent.EXTRA_SUBJECT, fileName);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, fileName));
    }
}
