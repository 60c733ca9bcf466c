/*
 * Checks the cancel screen: its back and return-to-offer views are both shown on opening, and it
 * is not finishing until one of them is clicked. Clicking either one finishes it.
 */
package com.Renvivan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.velviria.icici.bank.imobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CancelActivityTest {

    @Test
    public void cancelScreenShowsReturnToOfferAndClosesOnIt() {
        CancelActivity screen = Robolectric.buildActivity(CancelActivity.class).setup().get();
        View back = screen.findViewById(R.id.back);
        View returnOffer = screen.findViewById(R.id.returnoffer);
        assertTrue(back.isShown());
        assertTrue(returnOffer.isShown());
        // Checked before the click, so the finish is shown to come from the click and not from
        // start-up.
        assertFalse(screen.isFinishing());

        returnOffer.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backButtonClosesTheScreen() {
        CancelActivity screen = Robolectric.buildActivity(CancelActivity.class).setup().get();
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }
}
