/*
 * Checks that ExitActivity, when started with the new-task, clear-task, no-recents and
 * no-animation flags, is already finishing once onCreate returns.
 */
package in.dortarix.mpin;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ExitActivity opens with the intent closeTask sends and ends the task's last screen at once. */
@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @Test
    public void opensFromCloseTaskAndFinishesAtOnce() {
        // These are the four flags named in the class comment, so the screen is tested as it is
        // really launched.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExitActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                        | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Only create() runs, with no start or resume, so isFinishing() being true shows the
        // screen calls finish inside onCreate.
        ExitActivity screen = Robolectric.buildActivity(ExitActivity.class, intent).create().get();
        assertTrue(screen.isFinishing());
    }
}
