/*
 * Builds two refund rows of key and value text and opens RefundDialog with them on a
 * FragmentActivity's fragment manager. After draining the main looper it checks that the adapter
 * of the dialog's RecyclerView holds both rows. After a manual measure and layout it checks that
 * the first child shows the first key.
 */
package com.ralnotec.sdk.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.model.RefundStatusResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RefundDialogTest {

    /**
     * Both key and value need their own RefundObject, since only the text field of each is set.
     */
    private static RefundStatusResponse row(String key, String value) {
        RefundStatusResponse r = new RefundStatusResponse();
        r.key = new RefundStatusResponse.RefundObject();
        r.key.text = key;
        r.value = new RefundStatusResponse.RefundObject();
        r.value.text = value;
        return r;
    }

    /** The refund dialog opens with the refund rows its caller passes and lists each key and value. */
    @Test
    public void listsTheRefundRows() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // An AppCompat theme is applied to the activity before the dialog inflates its layout.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        List<RefundStatusResponse> rows = new ArrayList<>();
        rows.add(row("Refund amount", "120.00"));
        rows.add(row("Refund status", "Processed"));

        RefundDialog dialog = RefundDialog.newInstance(rows);
        dialog.show(activity.getSupportFragmentManager(), "refund");
        // show() commits the fragment transaction asynchronously; draining the looper makes the
        // dialog's view exist before getView() is called.
        ShadowLooper.idleMainLooper();

        RecyclerView list = dialog.getView().findViewById(R.id.llv_refund);
        assertNotNull(list);
        assertEquals(2, list.getAdapter().getItemCount());
        // Children exist only after layout. measure(0, 0) passes unspecified specs, and layout
        // then gives the list 1000 by 1000.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Row 0 shows the first key passed, so the list keeps the caller's order.
        TextView firstKey = list.getChildAt(0).findViewById(R.id.tv_key);
        assertEquals("Refund amount", firstKey.getText().toString());
    }
}
