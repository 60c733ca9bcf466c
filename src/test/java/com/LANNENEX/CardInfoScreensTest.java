/*
 * Opens two screens with Robolectric, each from an intent carrying the extra it reads, and checks
 * what it shows. The terms screen gets a ContentGuid whose single MediaContent holds Base64 text,
 * and it must show that text decoded. The repeat screen gets a TransactionItem inside a Bundle,
 * and it must toast the item's amount.
 */
package com.LANNENEX;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import com.LANNENEX.digitalization.TCActivity;
import com.LANNENEX.registration.RepeatTransactionActivity;
import com.LANNENEX.registration.TransactionItem;
import com.evdelia.hceservice.responseobject.contentguid.ContentGuid;
import com.evdelia.hceservice.responseobject.contentguid.MediaContent;
import com.velviria.icici.bank.imobile.R;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The card terms screen and the repeat-transaction screen, opened with the extras they read. */
@RunWith(RobolectricTestRunner.class)
public class CardInfoScreensTest {

    @Test
    public void termsScreenShowsTheFirstContentDecoded() {
        MediaContent content = new MediaContent();
        // NO_WRAP keeps the encoding on one line with no trailing newline, so decoding yields
        // exactly the asserted text.
        content.setData(Base64.encodeToString("Terms of the card".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        ContentGuid guid = new ContentGuid();
        guid.setContent(new MediaContent[]{content});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TCActivity.class)
                .putExtra("eligibilityResponse", guid);

        // setup() runs the lifecycle through resume, so the text view is filled by the time it is
        // read.
        TCActivity screen = Robolectric.buildActivity(TCActivity.class, intent).setup().get();

        assertEquals("Terms of the card", ((TextView) screen.findViewById(R.id.tc_tv)).getText().toString());
    }

    @Test
    public void repeatScreenShowsTheTransactionsAmount() {
        Bundle bundle = new Bundle();
        // The fourth argument, "1500", is the value the toast must echo.
        bundle.putSerializable("transaction", new TransactionItem("2", "Rent", "0001", "1500"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepeatTransactionActivity.class)
                .putExtra("bundle", bundle);

        Robolectric.buildActivity(RepeatTransactionActivity.class, intent).setup();
        // The toast is asserted only after the main looper is idled, so anything the screen posted
        // during start-up has run.
        shadowOf(Looper.getMainLooper()).idle();

        // The text is compared verbatim, spelling and colons included.
        assertEquals("Amoount is:::1500", ShadowToast.getTextOfLatestToast());
    }
}
