/*
 * Robolectric test that starts the hybrid host first and then opens the app-permissions screen
 * with userType ETB and an empty themeType. It checks that the first row of the list is the phone
 * permission. It then taps the optional tab and checks that the same RecyclerView now holds a
 * non-empty set of a different size.
 */
package com.velviria.icici.bank.imobile.appPermission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app-permissions screen lists the mandatory permissions first and switches to the optional ones. */
@RunWith(RobolectricTestRunner.class)
public class AppPermissionActivityTest {

    @Test
    public void listsMandatoryThenOptionalPermissions() {
        Robolectric.buildActivity(IMOBILE.class).setup(); // the hybrid host opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppPermissionActivity.class)
                .putExtra("userType", "ETB").putExtra("themeType", "");
        AppPermissionActivity screen = Robolectric.buildActivity(AppPermissionActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_app_permissions);
        // The count comes from the adapter and not from child views, because the list has no row
        // views until it is measured and laid out.
        int mandatory = list.getAdapter().getItemCount();
        assertTrue(mandatory > 0);
        // The list is measured and laid out by hand because the test never lays it out, and
        // getChildAt(0) would be null without this step; 1080 by 1920 gives room for at least the
        // first row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Phone", ((TextView) list.getChildAt(0).findViewById(R.id.tv_permission_name)).getText().toString());

        // The click must change what the same list shows. The test tells the two sets apart only
        // by size, so it depends on the optional list having a different length from the mandatory
        // one.
        screen.findViewById(R.id.tv_app_permission_optional).performClick();
        assertTrue(list.getAdapter().getItemCount() > 0);
        assertTrue(list.getAdapter().getItemCount() != mandatory);
    }
}
