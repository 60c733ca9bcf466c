/*
 * Creates the NFC reader screen with no extras and checks that its prompt is the hold-card string
 * resource. The string is read through the activity, so the assertion follows the resource's
 * current wording.
 */
package com.LANNENEX;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.velviria.icici.bank.imobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NFCCardReaderActivityTest {
    @Test
    public void opensAndAsksForTheCard() {
        NFCCardReaderActivity activity = Robolectric.buildActivity(NFCCardReaderActivity.class).setup().get();
        TextView text = activity.findViewById(R.id.nfc_reader_text);
        assertEquals(activity.getString(R.string.nfc_hold_card), text.getText().toString());
    }
}
