/*
 * Retries a pending delta stored under an index in the dispatcher, posting itself again until the
 * delta is resolved. While time remains, it raises the retry count and reschedules for the
 * remaining time. When time is up and the delta may not be retried, or a second check also finds
 * no time left, the listeners of every watched path in the slot are told, and the delta leaves the
 * path store and the pending set. Otherwise a fresh copy is posted with a short fixed delay.
 */
package com.peltara.fsm.scan2;

import com.peltara.fsm.core.DeltaChargeOrBuilder;
import com.peltara.fsm.core.EventDispatcher;
import com.peltara.fsm.core.WatchedPath;

final public class MoveRetryTask extends FsmTask {
  private final int index;
  private final int slot;

  public MoveRetryTask(EventDispatcher fsm, int index, int slot) {
    super(fsm);

    this.index = index;
    this.slot = slot;
  }

  @Override
  final public boolean equals(Object o) {
    if (!(o instanceof MoveRetryTask)) {
      return false;
    }

    MoveRetryTask moveRetryTask = (MoveRetryTask) o;

    return super.equals(o) && moveRetryTask.index == this.index
        && moveRetryTask.slot == this.slot;
  }

  @Override
  final public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + index;
    result += slot;
    return result;
  }

  @Override
  final public void run() {
    EventDispatcher fsm = this.fsm;
    int index = this.index;
    int slot = this.slot;

    DeltaChargeOrBuilder delta = fsm.deltas.pending.get(index);
    if (delta == null) {
            /* Nothing pending for this index */
      return;
    }

    long remaining = delta.remaining(delta.time);
    if (remaining > 0) {
            /* No need to inform the client. Just schedule another retry */
      delta.setRetries(delta.retries + 1);
      long delay = delta.remaining(delta.time);
      fsm.postDelayed(new MoveRetryTask(fsm, index, slot), delay);
      return;
    }

    if (!fsm.deltas.canRetry(delta)) {
            /* Inform the client of the delta even though we didn't receive MOVED_TO */
      for (WatchedPath path : fsm.getWatchedPaths(slot)) {
        if (path.getListener() != null) {
          // Each flag bit is tested on its own, so a delta with both bits set gets onStart
          // followed by onStop.
          if ((delta.flags & 4) != 0) {
            path.getListener().onStart(delta.path);
          }
          if ((delta.flags & 8) != 0) {
            path.getListener().onStop(delta.path);
          }
        }
      }

      fsm.pathStore.removePath(delta.path);
      fsm.deltas.remove(delta);
      return;
    }

        /* Retrying is allowed: give up once the hard timeout has passed, otherwise retry shortly. */
    String path = EventDispatcher.LOG.isDebugEnabled() ? delta.path : "* Path hidden *";

    // Remaining is measured again against delta.time + 20; a non-positive result ends retrying
    // with the same notify-and-remove steps as the branch above.
    remaining = delta.remaining(delta.time + 20L);
    if (remaining <= 0) {
      EventDispatcher.LOG.error("FsmCore Quiesce retry exceeded timeout for {} before we received MOVED_TO",
              path);

    /* Inform the client of the delta even though we didn't receive MOVED_TO */
      for (WatchedPath fsmWatchedPath : fsm.getWatchedPaths(slot)) {
        if (fsmWatchedPath.getListener() != null) {
          if ((delta.flags & 4) != 0) {
            fsmWatchedPath.getListener().onStart(delta.path);
          }

          if ((delta.flags & 8) != 0) {
            fsmWatchedPath.getListener().onStop(delta.path);
          }
        }
      }

      fsm.pathStore.removePath(delta.path);
      fsm.deltas.remove(delta);
    } else {
      // The new task carries the same index and slot, so it compares equal to this one.
      fsm.postDelayed(new MoveRetryTask(fsm, index, slot), 10L);
    }
  }
}
