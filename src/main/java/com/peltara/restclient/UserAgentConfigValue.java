/*
 * Immutable implementation of UserAgentConfig that holds a name and a version. It is created only
 * through the nested builder, which rejects nulls and reports which required values are missing.
 */
package com.peltara.restclient;

import androidx.annotation.NonNull;

import java.util.Objects;

final class UserAgentConfigValue extends UserAgentConfig {
  private final String name;
  private final String version;

  private UserAgentConfigValue(
          String name,
          String version) {
    this.name = name;
    this.version = version;
  }

  @NonNull
  @Override
  public final String getName() {
    return name;
  }

  @NonNull
  @Override
  public final String getVersion() {
    return version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality holds for any UserAgentConfig with an equal name and version, not just for this
    // class.
    if (o instanceof UserAgentConfig) {
      UserAgentConfig that = (UserAgentConfig) o;
      return this.name.equals(that.getName())
              && this.version.equals(that.getVersion());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiplies by 1000003 and XORs in each field's hash in turn, covering the same fields that
    // equals compares.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= version.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "UserAgentConfig{"
            + "name=" + name + ", "
            + "version=" + version
            + "}";
  }

  static final class ValueBuilder extends UserAgentConfig.Builder {

    private String name;
    private String version;

    @NonNull
    @Override
    public final Builder setName(@NonNull String name) {
      // A null is rejected at once with a NullPointerException that names the field.
      this.name = Objects.requireNonNull(name, "Null name");
      return this;
    }

    @NonNull
    @Override
    public final Builder setVersion(@NonNull String version) {
      this.version = Objects.requireNonNull(version, "Null version");
      return this;
    }

    @NonNull
    @Override
    public final UserAgentConfig build() {
      // Collects every missing field before throwing; with only the name set, the message reads
      // "Missing required properties: version".
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.version == null) {
        missing += " version";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new UserAgentConfigValue(
              this.name,
              this.version);
    }
  }

}
