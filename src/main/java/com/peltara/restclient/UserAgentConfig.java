package com.peltara.restclient;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

/**
 * Configure the user-agent to be set on all requests made by the rest client.
 */
@AutoValue
public abstract class UserAgentConfig {

  /**
   * Never null on a built instance, because the builder rejects null and missing values.
   */
  @NonNull
  public abstract String getName();

  @NonNull
  public abstract String getVersion();

  /**
   * Creates a new builder object for the UserAgentConfig
   *
   * @return A new builder with no required fields set.
   */
  @NonNull
  public static Builder builder() {
    return new UserAgentConfigValue.ValueBuilder();
  }


  @AutoValue.Builder
  public abstract static class Builder {

    @NonNull
    public abstract Builder setName(@NonNull String value);

    @NonNull
    public abstract Builder setVersion(@NonNull String value);

    @NonNull
    public abstract UserAgentConfig build();
  }
}
