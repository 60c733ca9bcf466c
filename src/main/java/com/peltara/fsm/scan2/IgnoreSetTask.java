/*
 * Passes the tracker's ignored paths to the dispatcher's path store in a single ignore call, and
 * skips the call when the set is empty.
 */
package com.peltara.fsm.scan2;

import com.peltara.fsm.core.AnalyticsTracker;
import com.peltara.fsm.core.EventDispatcher;

import java.util.Set;

final public class IgnoreSetTask extends FsmTask {
  private final AnalyticsTracker filter;

  public IgnoreSetTask(EventDispatcher fsm, AnalyticsTracker filter) {
    super(fsm);

    this.filter = filter;
  }

  @Override
  final public boolean equals(Object o) {
    if (!(o instanceof IgnoreSetTask)) {
      return false;
    }

    IgnoreSetTask ignoreSetTask = (IgnoreSetTask) o;

    boolean filterNull = filter == null && ignoreSetTask.filter == null;

    // super.equals also demands the same runtime class and an equal dispatcher, so two tasks match
    // only when those and their filters agree.
    return super.equals(o) && (filterNull || ignoreSetTask.filter.equals(this.filter));
  }

  @Override
  final public void run() {
    final Set<String> ignoreSet = this.filter.getIgnoredPaths();
    if (ignoreSet.isEmpty()) {
      return;
    }

    fsm.pathStore.ignore(ignoreSet);
  }
}
