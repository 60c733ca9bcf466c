/*
 * Shows the digitization bottom sheet on a plain AppCompat host. It checks that the sheet displays
 * and offers its delete view, and that clicking its cancel view removes it from the host.
 */
package com.LANNENEX.digitalization;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.velviria.icici.bank.imobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DigitalizationBottomSheetTest {

    @Test
    public void sheetShowsCancelAndDeleteAndCancelDismissesIt() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DigitalizationBottomSheet sheet = new DigitalizationBottomSheet();
        sheet.show(host.getSupportFragmentManager(), "");
        // show() only commits a fragment transaction, so idling the main looper runs it and the
        // view and dialog then exist.
        shadowOf(Looper.getMainLooper()).idle();

        View view = sheet.getView();
        assertTrue(sheet.getDialog().isShowing());
        assertTrue(view.findViewById(R.id.delete).isShown());
        view.findViewById(R.id.tv_digital_Cancel).performClick();
        // Dismissal is also posted, so the looper is idled again before checking that the fragment
        // is no longer added.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
    }
}
