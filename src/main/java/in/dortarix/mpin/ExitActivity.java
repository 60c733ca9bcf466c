/*
 * Closes the app's task. From API 21 the caller removes its own task. Older versions start
 * ExitActivity in a cleared task, and ExitActivity finishes as soon as it is created.
 */
package in.dortarix.mpin;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ExitActivity extends AppCompatActivity {
  public static void closeTask(Activity activity) {
    if (Build.VERSION.SDK_INT >= 21) {
      activity.finishAndRemoveTask();
    } else {
      Intent intent = new Intent(activity, ExitActivity.class);
      // CLEAR_TASK only takes effect together with NEW_TASK. It empties the task that ExitActivity
      // joins, and EXCLUDE_FROM_RECENTS keeps that task out of the recents list.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
          | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      activity.startActivity(intent);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    finish();
  }
}
