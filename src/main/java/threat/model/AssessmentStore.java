/*
 * Keeps assessments by id in two maps. add writes to pending, while get and size read current, so
 * a reload can be staged with reset, filled with add and made visible with publish.
 */
package threat.model;

import java.util.HashMap;

public class AssessmentStore {
  private HashMap<Long, Assessment> current;
  private HashMap<Long, Assessment> pending;
  private static AssessmentStore instance = new AssessmentStore();
  
  protected AssessmentStore() {
    // Both fields start as the same map, so before the first reset every add is visible to get at
    // once.
    pending = current = new HashMap<Long, Assessment>();
  }
  
  public static AssessmentStore getInstance() {
    return instance;
  }
  
  public void add(Assessment assessment) {
    pending.put(assessment.getId(), assessment);
  }
  
  public void reset() {
    pending = new HashMap<Long, Assessment>();
  }
  
  public void publish() {
    current = pending;
    pending = null;
  }
  
  public Assessment get(long id) {
    return current.containsKey(id) ? current.get(id) : null;
  }
 
  public int size() {
    return current.size();
  }
}
