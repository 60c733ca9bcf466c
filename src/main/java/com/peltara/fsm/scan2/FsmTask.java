/*
 * Base for runnable tasks posted to an EventDispatcher. It holds the dispatcher, and two tasks are
 * equal only when they have the same runtime class and equal dispatchers.
 */
package com.peltara.fsm.scan2;

import com.peltara.fsm.core.EventDispatcher;

public abstract class FsmTask implements Runnable {
  protected final EventDispatcher fsm;

  public FsmTask(EventDispatcher fsm) {
    this.fsm = fsm;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    FsmTask fsmTask = (FsmTask) o;

    return fsm != null ? fsm.equals(fsmTask.fsm) : fsmTask.fsm == null;
  }

  @Override
  public int hashCode() {
    return fsm != null ? fsm.hashCode() : 0;
  }
}
