/*
 * Holds one non-null EventType as an immutable value, with equality, hashing and text all based on
 * that type.
 */
package com.peltara.commonclient.lifecycle.event;

import java.util.Objects;

final class ApplicationLifecycleEventValue extends ApplicationLifecycleEvent {

  private final EventType type;

  ApplicationLifecycleEventValue(EventType type) {
    // A null type fails here with a NullPointerException whose message is "Null type".
    Objects.requireNonNull(type, "Null type");
    this.type = type;
  }

  @Override
  public final EventType getType() {
    return type;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    // Equality covers any ApplicationLifecycleEvent and compares only getType.
    if (o instanceof ApplicationLifecycleEvent) {
      ApplicationLifecycleEvent that = (ApplicationLifecycleEvent) o;
      return (this.type.equals(that.getType()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The hash is (1 * 1000003) ^ type.hashCode().
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= type.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "ApplicationLifecycleEvent{"
        + "type=" + type + "}";
  }

}
