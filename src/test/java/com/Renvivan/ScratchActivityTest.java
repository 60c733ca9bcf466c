/*
 * Opens the scratch card with a user name and amount and scratches it with synthetic touches. It
 * also follows the not-interested path through SkipActivity back to a new scratch card. The skip
 * screen's return intent carries no name or amount, so the second card's text must come from what
 * the first opening kept.
 */
package com.Renvivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.velviria.icici.bank.imobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The gift scratch card: the offer page opens it with the customer's name and amount. */
@RunWith(RobolectricTestRunner.class)
public class ScratchActivityTest {

    private static ScratchActivity open(Intent intent) {
        return Robolectric.buildActivity(ScratchActivity.class, intent).setup().visible().get();
    }

    @Test
    public void scratchingTheCardRevealsTheCoupons() {
        ScratchActivity screen = open(new Intent().putExtra("userName", "Asha").putExtra("amount", "500"));
        assertTrue(((TextView) screen.findViewById(R.id.username)).getText().toString().startsWith("Asha, you have received"));
        // The amount follows the rupee sign, U+20B9, with no space between them.
        assertEquals("\u20B9500", ((TextView) screen.findViewById(R.id.amount)).getText().toString());

        ScratchView card = screen.findViewById(R.id.scratch_view);
        // The view is given explicit 100 by 100 bounds, so every touch point below falls inside
        // it.
        card.layout(0, 0, 100, 100);
        long t = SystemClock.uptimeMillis();
        // A 10 by 10 grid of ACTION_MOVE points from 5 to 95 in steps of 10 gives 100 touches
        // spread over the whole view; no ACTION_DOWN is sent.
        for (int y = 5; y < 100; y += 10) {
            for (int x = 5; x < 100; x += 10) {
                card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
            }
        }
        assertEquals(View.VISIBLE, screen.findViewById(R.id.coupons).getVisibility());
        // Once the card is revealed, the scratch surface hides itself and the coupons show.
        assertEquals(View.INVISIBLE, card.getVisibility());
    }

    @Test
    public void notInterestedLeadsToTheSkipPageAndBackToTheSameCard() {
        ScratchActivity screen = open(new Intent().putExtra("userName", "Asha").putExtra("amount", "500"));
        screen.findViewById(R.id.notinterestbutton).performClick();
        Intent skip = shadowOf(screen).getNextStartedActivity();
        assertEquals(SkipActivity.class.getName(), skip.getComponent().getClassName());
        // Leaving for the skip page also finishes the scratch card.
        assertTrue(screen.isFinishing());

        SkipActivity skipScreen = Robolectric.buildActivity(SkipActivity.class, skip).setup().get();
        assertTrue(skipScreen.findViewById(R.id.skip).isShown());
        skipScreen.findViewById(R.id.returnoffer).performClick();
        Intent back = shadowOf(skipScreen).getNextStartedActivity();
        assertEquals(ScratchActivity.class.getName(), back.getComponent().getClassName());

        // reopened without extras, the card shows the name and amount kept from its first opening
        ScratchActivity again = open(back);
        assertEquals("\u20B9500", ((TextView) again.findViewById(R.id.amount)).getText().toString());
        assertFalse(again.isFinishing());
    }
}
