/*
 * Shows a calendar for a request carried as JSON and returns the outcome through a completion
 * handler kept in a static field. startActivity stores the handler, puts the request JSON under
 * arg_cal_request and launches the activity. onCreate passes that JSON to CategoryCalendarUtil and
 * registers itself as the callback. finishActivity completes the handler with the result as JSON,
 * or with null, then clears it and closes.
 */
package com.ralnotec.sdk.web.helper.calendar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.utilities.GsonUtil;
import com.ralnotec.sdk.web.helper.calendar.model.FlutterCalendarRequest;
import com.ralnotec.sdk.web.helper.calendar.util.CategoryCalendarUtil;
import com.ralnotec.sdk.web.helper.dsbridge.CompletionHandler;

public class FlutterCalendarActivity extends AppCompatActivity implements CategoryCalendarUtil.CategoryCallback {

    /**
     * Static so it carries over from startActivity into the new instance; only one pending handler
     * is held, and a second launch replaces the first.
     */
    private static CompletionHandler<String> completionHandler;

    public static void startActivity(Context mContext, FlutterCalendarRequest request, CompletionHandler<String> completionHandlerInstance) {
        completionHandler = completionHandlerInstance;
        Intent intent = new Intent(mContext, FlutterCalendarActivity.class);
        intent.putExtra("arg_cal_request", GsonUtil.getInstance().getGson().toJson(request));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    public void finishActivity(FlutterCalendarRequest calendarRequest) {
        if (calendarRequest != null)
            completionHandler.complete(GsonUtil.getInstance().getGson().toJson(calendarRequest));
        else
            completionHandler.complete(null);
        completionHandler = null;
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nu_fragment_calendar_flutter);
        CategoryCalendarUtil categoryCalendarUtil = new CategoryCalendarUtil();
        categoryCalendarUtil.openCalendar(this, getIntent().getStringExtra("arg_cal_request"));
        categoryCalendarUtil.setCategoryCallback(this);
    }
}
