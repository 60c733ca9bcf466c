/*
 * Turns four debug broadcast actions into scheduler work. createIntentFilter builds its filter
 * from the same action list that onReceive switches over, so a receiver registered with that
 * filter gets only those actions. A dump request goes straight to the AcronRuntime singleton,
 * while block, execute and cancel requests become intents queued through BrokerIntentSender's
 * static methods. An action that matches no case falls through the switch with no effect.
 */
package com.peltara.acron.scheduler.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Receives commands from broadcast and forwards them to the broker
 */
public class DebugCommandReceiver extends BroadcastReceiver {
  /**
   * These strings must match the case labels in onReceive exactly; an action added here but not
   * there is received and then ignored.
   */
  private static final String[] DEBUG_ACTIONS =
      new String[] {
        "com.peltara.acron.debug.DUMP",
        "com.peltara.acron.debug.BLOCK_BROKER",
        "com.peltara.acron.debug.EXECUTE_TASK",
        "com.peltara.acron.debug.CANCEL_TASK"
      };
  private final h.m.l.a.b log = h.m.l.a.c.g(DebugCommandReceiver.class);

  public static IntentFilter createIntentFilter() {
    IntentFilter intentFilter = new IntentFilter();
    for (String action : DEBUG_ACTIONS) {
      intentFilter.addAction(action);
    }
    return intentFilter;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    switch (action) {
      case "com.peltara.acron.debug.DUMP":
        AcronRuntime.getInstance().dump("DEBUG");
        break;
      case "com.peltara.acron.debug.BLOCK_BROKER":
        int delay = intent.getIntExtra("DELAY", 0);
        new BrokerIntentSender();
        Intent blockIntent = new Intent("com.peltara.acron.scheduler.internal.action.DEBUG_BLOCK");
        blockIntent.putExtra("DELAY", delay == 0 ? 10 : delay);
        BrokerIntentSender.enqueueIntent(context, blockIntent);
        break;
      case "com.peltara.acron.debug.EXECUTE_TASK":
        // A missing TASK_ID extra reads as 0, and that 0 is still passed on to enqueueExecuteTask.
        long taskId = intent.getLongExtra("TASK_ID", 0L);
        new BrokerIntentSender();
        BrokerIntentSender.enqueueExecuteTask(context, taskId);
        break;
      case "com.peltara.acron.debug.CANCEL_TASK":
        // getStringExtra yields null when TASK_TAG is absent, and that value is forwarded
        // unchanged.
        String tag = intent.getStringExtra("TASK_TAG");
        new BrokerIntentSender();
        BrokerIntentSender.enqueueCancelTask(context, tag);
        break;
    }
  }
}
