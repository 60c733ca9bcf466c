/*
 * Base class giving subclasses a long id that alone decides equality and hash, so objects of
 * different subclasses with the same id compare equal.
 */
package threat.model;

public abstract class IdentifiedItem {
  protected long id;
  
  protected IdentifiedItem(long id) {
    this.id = id;
  }
  
  public long getId() {
    return id;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof IdentifiedItem && ((IdentifiedItem)o).id == id;
  }

  @Override
  public int hashCode() {
    return 31 + (int)(id ^ (id >>> 32));
  }
}
