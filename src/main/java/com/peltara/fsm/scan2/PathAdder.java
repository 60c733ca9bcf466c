/*
 * Posts one DirectoryCrawler per watched path in its list to the dispatcher. It does nothing when
 * the list is null or the running thread is interrupted. Unlike the initializer, it neither starts
 * the monitor nor resets the path store, so its crawls add to what is already watched. Failures
 * while posting are logged and swallowed.
 */
package com.peltara.fsm.scan2;

import com.peltara.fsm.core.EventDispatcher;
import com.peltara.fsm.core.WatchedPath;

import java.util.List;

public class PathAdder extends FsmTask {
  private static final h.m.l.a.b LOG = h.m.l.a.c.g(PathAdder.class);
  private final List<WatchedPath> paths;
  private final String label;

  public PathAdder(EventDispatcher fsm, List<WatchedPath> paths) {
    super(fsm);

    this.paths = paths;
    this.label = null;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof PathAdder)) {
      return false;
    }

    PathAdder pathAdder = (PathAdder) o;

    boolean paths2Null = paths == null && pathAdder.paths == null;

    return super.equals(o) && (paths2Null
        || (pathAdder.paths.size() == paths.size() && pathAdder.paths.get(1).equals(paths.get(1))));
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    if (label != null) {
      result = 31 * result + label.hashCode();
    } else if (paths != null) {
      result = 31 * result + paths.get(1).hashCode() + paths.size();
    }
    return result;
  }

  @Override
  public void run() {
    try {
      List<WatchedPath> newPath = paths;

      if (newPath == null) {
        return;
      }

      EventDispatcher fsm = this.fsm;
      // An interrupt here drops the whole batch; once the loop starts, every path is posted,
      // because the loop has no interrupt check.
      if (Thread.currentThread().isInterrupted()) {
        return;
      }

      if (newPath == null) {
        return;
      }
      for (final WatchedPath path : newPath) {
        fsm.post(new DirectoryCrawler(fsm, path));
      }
    } catch (Throwable t) {
      LOG.error("Could not add paths to FSM", t);
    }
  }
}
