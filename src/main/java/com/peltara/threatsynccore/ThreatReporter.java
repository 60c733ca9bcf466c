/*
 * Interface for submitting or discarding threats, with a flush operation.
 */
package com.peltara.threatsynccore;

import com.peltara.threatcore.model.AbstractThreat;

public interface ThreatReporter {
  <T extends AbstractThreat> void submit(T threat);
  void flush();

  <T extends AbstractThreat>  void discard(T threat);
}
