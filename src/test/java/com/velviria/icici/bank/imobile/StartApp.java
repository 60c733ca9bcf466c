package com.velviria.icici.bank.imobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the program the way the device does: Robolectric creates the Application that the manifest
 * names and runs its onCreate; then the launcher activity (or -Dstart.activity=CLASS, or
 * -Dstart.link=URI as a deep link) starts, each screen that it starts in turn is followed, and the
 * visible texts of the last one are printed (-Dstart.log=true adds the log). Run: mvn -B -o test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("start.log")) {
            ShadowLog.stream = System.out;
        }
        Activity shown = launch(System.getProperty("start.activity"), System.getProperty("start.link"));
        System.out.println("== " + shown.getClass().getName() + " (" + shown.getIntent().getAction() + ")");
        for (String text : visibleTexts(shown)) {
            System.out.println(text);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            List<String> texts = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), texts);
            for (String text : texts) {
                System.out.println(text);
            }
        }
    }

    /** Starts the named activity, deep link or launcher and follows the screens it starts. */
    public static Activity launch(String activityName, String link) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        if (link != null && !link.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.getPackageName());
        } else if (activityName != null && !activityName.isEmpty()) {
            intent = new Intent().setClassName(app, activityName);
        } else {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        Activity activity = start(app, intent);
        for (int hop = 0; hop < 8; hop++) {
            Intent next = waitForNextStart(activity);
            if (next == null) {
                break;
            }
            Activity started = start(app, next);
            if (started == null) {
                break;
            }
            activity = started;
        }
        return activity;
    }

    private static Activity start(Application app, Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                System.out.println("!! no activity declared for " + intent);
                return null;
            }
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Lets the main looper and background tasks (AsyncTask) run for up to two seconds. */
    private static Intent waitForNextStart(Activity activity) throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Texts of the shown TextViews (buttons, labels, fields) in layout order. */
    static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
