/*
 * Bundles ServerCommunicationHealthStatus messages into one Wire message through a single repeated
 * field at tag 1, so a set of per-service health records can be carried together. It is built from
 * a list directly or through its Builder, and its equality and cached hash depend only on that
 * list.
 */
package common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class ServerCommunicationHealthStatuses extends Message {

  public static final List<ServerCommunicationHealthStatus> DEFAULT_SERVER_COMMUNICATION_HEALTH_STATUS = Collections.emptyList();

  @ProtoField(tag = 1, messageType = ServerCommunicationHealthStatus.class, label = REPEATED)
  public final List<ServerCommunicationHealthStatus> server_communication_health_status;

  public ServerCommunicationHealthStatuses(List<ServerCommunicationHealthStatus> server_communication_health_status) {
    this.server_communication_health_status = immutableCopyOf(server_communication_health_status);
  }

  private ServerCommunicationHealthStatuses(Builder builder) {
    this(builder.server_communication_health_status);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ServerCommunicationHealthStatuses)) return false;
    ServerCommunicationHealthStatuses o = (ServerCommunicationHealthStatuses) other;
    return equals(server_communication_health_status, o.server_communication_health_status);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list adds 1, and an empty list also hashes to 1 under List.hashCode. Null and empty
      // therefore hash alike, and neither produces the cache sentinel 0.
      result = server_communication_health_status != null ? server_communication_health_status.hashCode() : 1;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ServerCommunicationHealthStatuses> {

    public List<ServerCommunicationHealthStatus> server_communication_health_status;

    public Builder() {
    }

    /**
     * A null message gives a builder with a null list. Otherwise the list comes from copyOf
     * applied to the message's list.
     */
    public Builder(ServerCommunicationHealthStatuses message) {
      super(message);
      if (message == null) return;
      this.server_communication_health_status = copyOf(message.server_communication_health_status);
    }

    /**
     * Passes the list through checkForNulls and replaces any list set earlier rather than
     * appending to it.
     */
    public final Builder server_communication_health_status(List<ServerCommunicationHealthStatus> server_communication_health_status) {
      this.server_communication_health_status = checkForNulls(server_communication_health_status);
      return this;
    }

    @Override
    public final ServerCommunicationHealthStatuses build() {
      return new ServerCommunicationHealthStatuses(this);
    }
  }
}
