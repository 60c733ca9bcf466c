package com.peltara.threatsynccore;

import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.threatcore.L4eThreat;

/**
 * Defines an object capable of scheduling fetches from the monolith for currently active threats.
 */
public interface ThreatPollManager extends TaskExecutor {
  /**
   * Delegate incoming threats for processing.
   * @param threat The threat to be processed.
   */
  void reportThreat(L4eThreat threat);

  /**
   * Schedule a new poll for active threats.
   */
  void schedulePoll();

  /**
   * Cancel a previously scheduled poll.
   */
  void cancelPoll();
}
