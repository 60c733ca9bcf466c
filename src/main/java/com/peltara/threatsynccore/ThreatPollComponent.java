package com.peltara.threatsynccore;

import com.peltara.commonplatform.Component;

/**
  Defines the threat poll component.
 */
public interface ThreatPollComponent extends Component {
  /**
   @return The ThreatPollManager.
   */
  ThreatPollManager pollManager();

  /**
   * @return The ThreatReporter.
   */
  ThreatReporter reporter();
}
