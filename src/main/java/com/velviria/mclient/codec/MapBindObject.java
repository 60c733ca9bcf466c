/*
 * Bind object wrapping a map, whose field carries TyLV sequence 1.
 */
package com.velviria.mclient.codec;

import java.util.Map;

public class MapBindObject implements BindObject {
  @TyLVSequence(sequence = 1)
  public Map map;

  public MapBindObject() {
  }

  public MapBindObject(Map map) {
    this.map = map;
  }
}
