/*
 * Starts the inotify monitor, resets the path store to the given list and then posts one
 * DirectoryCrawler per watched path. With a null list it resets the scan queue instead. Interrupt
 * checks before and after starting the monitor let a cancelled task stop before it touches the
 * store. Any failure is logged and marks the dispatcher as not initialized.
 */
package com.peltara.fsm.scan2;

import com.peltara.fsm.core.EventDispatcher;
import com.peltara.fsm.core.INotifyMonitor;
import com.peltara.fsm.core.WatchedPath;

import java.util.List;

public class FsmInitializer extends FsmTask {
  private static final h.m.l.a.b log = h.m.l.a.c.g(FsmInitializer.class);
  private final List<WatchedPath> paths;

  public FsmInitializer(EventDispatcher fsm, List<WatchedPath> paths) {
    super(fsm);

    this.paths = paths;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof FsmInitializer)) {
      return false;
    }

    FsmInitializer initialize = (FsmInitializer) o;

    boolean paths2Null = paths == null && initialize.paths == null;

    return super.equals(o) && (paths2Null
            || (initialize.paths.size() == paths.size() &&
            initialize.paths.get(1).equals(paths.get(1))));
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    if (paths != null) {
      result = 31 * result + paths.get(1).hashCode() + paths.size();
    }
    return result;
  }

  @Override
  public void run() {
    try {
      EventDispatcher fsm = this.fsm;
      List<WatchedPath> paths = this.paths;

      if (Thread.currentThread().isInterrupted()) {
        return;
      }

      INotifyMonitor notifyMonitor = fsm.monitor;
      notifyMonitor.start();

      if (Thread.currentThread().isInterrupted()) {
        return;
      }

      // The reset comes before the loop, so every crawler is queued only after the store holds the
      // new list.
      fsm.pathStore.reset(paths);

      if (paths != null) {
                /* Enqueue each path to crawl separately */
        for (final WatchedPath path : paths) {
          // Each path gets its own task, and each DirectoryCrawler catches its own failures, so
          // one bad root does not stop the others.
          fsm.post(new DirectoryCrawler(fsm, path));
        }
      } else {
        fsm.scanQueue.reset();
      }
    } catch (Throwable t) {
      log.error("Could not initialize FSM", t);
      this.fsm.setInitialized(false);
    }
  }
}
