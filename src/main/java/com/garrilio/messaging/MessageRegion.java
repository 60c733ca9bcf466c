/*
 * Declares a region of indexed items that can be paused and resumed. RegionDefaults holds
 * fallbacks for elementAt and forEachIndexed that always throw UnsupportedOperationException, for
 * implementers that do not support those operations.
 */
package com.garrilio.messaging;

import kotlin.g0.c.p_2;
import kotlin.g0.d.l_2;
import kotlin.z;

public interface MessageRegion<T> {
  void forEachIndexed(p_2<? super Integer, ? super T, z> block);

  void resume();

  void clear();

  T get(int index);

  int getCount();

  void pause();


  public static final class RegionDefaults {
    public static <T> T elementAt(MessageRegion<T> messageRegion, int index) {
      throw new UnsupportedOperationException("Region doesn't support this operation");
    }

    public static <T> void forEachIndexed(MessageRegion<T> messageRegion, p_2<? super Integer, ? super T, z> block) {
      l_2.f(block, "block");
      throw new UnsupportedOperationException("Region doesn't support this operation");
    }
  }
}
