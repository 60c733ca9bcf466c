/*
 * Turns a raw inotify event into a full path and hands it to the analytics tracker. The watch
 * descriptor is mapped to its directory through the monitor, and the event name is appended after
 * a slash. The result is stored on the event before the tracker receives it, along with the
 * watched paths for the same descriptor.
 */
package com.peltara.fsm.scan2;

import com.peltara.fsm.core.AnalyticsTracker2;
import com.peltara.fsm.core.EventDispatcher;
import com.peltara.fsm.core.InotifyEvent;

final public class PathResolver extends FsmTask {
  private final InotifyEvent event;

  public PathResolver(EventDispatcher fsm, InotifyEvent event) {
    super(fsm);

    this.event = event;
  }

  @Override
  final public boolean equals(Object o) {
    if (!(o instanceof PathResolver)) {
      return false;
    }

    PathResolver pathResolver = (PathResolver) o;

    // Events are compared by identity, so two resolvers match only for the same event object.
    return super.equals(o) && pathResolver.event == this.event;
  }

  @Override
  final public int hashCode() {
    return event != null ? event.hashCode() : 0;
  }

  @Override
  final public void run() {
    EventDispatcher fsm = this.fsm;
    InotifyEvent event = this.event;
    AnalyticsTracker2 analyticsTracker = fsm.analytics;
    fsm.getWatchedPaths(event.wd);

    String parentPath = analyticsTracker.fsm.monitor.getPath(event.wd);

    // An unknown descriptor gives no parent path and the event is dropped. For example, parent
    // /data/logs with name app.log gives /data/logs/app.log, and a null name leaves the directory
    // path alone.
    if (parentPath != null) {
      String basename = event.name;
      String path = parentPath + (basename == null ? "" : "/" + basename);
      event.path = path;
      analyticsTracker.onEvent(event, analyticsTracker.fsm.getWatchedPaths(event.wd));
    }
  }
}
