/*
 * Wraps a repeated list of ClientError messages as a single Wire message at tag 1. It is built
 * directly from a list or through its Builder, and its equality and cached hash depend only on
 * that list.
 */
package common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class ClientErrorLog extends Message {

  public static final List<ClientError> DEFAULT_ERRORS = Collections.emptyList();

  @ProtoField(tag = 1, messageType = ClientError.class, label = REPEATED)
  public final List<ClientError> errors;

  public ClientErrorLog(List<ClientError> errors) {
    this.errors = immutableCopyOf(errors);
  }

  private ClientErrorLog(Builder builder) {
    this(builder.errors);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientErrorLog)) return false;
    ClientErrorLog o = (ClientErrorLog) other;
    return equals(errors, o.errors);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list adds 1 instead of 0. An empty list also hashes to 1 under List.hashCode, which
      // is non-zero, so that result is cached normally.
      result = errors != null ? errors.hashCode() : 1;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ClientErrorLog> {

    public List<ClientError> errors;

    public Builder() {
    }

    public Builder(ClientErrorLog message) {
      super(message);
      if (message == null) return;
      this.errors = copyOf(message.errors);
    }

    public final Builder errors(List<ClientError> errors) {
      // The list passes through checkForNulls before it is stored. build() later hands this same
      // field to the constructor.
      this.errors = checkForNulls(errors);
      return this;
    }

    @Override
    public final ClientErrorLog build() {
      return new ClientErrorLog(this);
    }
  }
}
