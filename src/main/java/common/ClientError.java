/*
 * Defines an immutable Wire protocol-buffer error record: a component enum, a free-text details
 * string, and at most one of two component-specific error codes that share a one-of group. Callers
 * fill a Builder and call build(). build() passes the fields through the public constructor and
 * then hands the builder to setBuilder. Equality and hashing cover all four fields, and the hash
 * is cached in the inherited hashCode field once computed. The three nested enums hold the integer
 * each constant is encoded as.
 */
package common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.STRING;

public final class ClientError extends Message {

  /**
   * These are defaults for fields absent on the wire. The constructors shown never substitute
   * them, so a null argument stays null.
   */
  public static final String DEFAULT_DETAILS = "";
  public static final ClientErrorComponentType DEFAULT_COMPONENT = ClientErrorComponentType.COMPONENT_UNKNOWN;
  public static final ClientOtaErrorType DEFAULT_OTA_ERROR = ClientOtaErrorType.OTA_ERROR_UNKNOWN;
  public static final ClientNewsroomErrorType DEFAULT_NEWSROOM_ERROR = ClientNewsroomErrorType.NEWSROOM_ERROR_UNKNOWN;

  @ProtoField(tag = 1, type = ENUM)
  public final ClientErrorComponentType component;

  @ProtoField(tag = 2, type = STRING)
  public final String details;

  /**
   * Tags 10 and 20 form a one-of group. The Builder setters keep at most one of them non-null, but
   * the public constructor accepts both.
   */
  @ProtoField(tag = 10, type = ENUM, label = Label.ONE_OF)
  public final ClientOtaErrorType ota_error;

  @ProtoField(tag = 20, type = ENUM, label = Label.ONE_OF)
  public final ClientNewsroomErrorType newsroom_error;

  public ClientError(ClientErrorComponentType component, String details, ClientOtaErrorType ota_error, ClientNewsroomErrorType newsroom_error) {
    this.component = component;
    this.details = details;
    this.ota_error = ota_error;
    this.newsroom_error = newsroom_error;
  }

  private ClientError(Builder builder) {
    this(builder.component, builder.details, builder.ota_error, builder.newsroom_error);
    setBuilder(builder);
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClientError)) return false;
    ClientError o = (ClientError) other;
    return equals(component, o.component)
        && equals(details, o.details)
        && equals(ota_error, o.ota_error)
        && equals(newsroom_error, o.newsroom_error);
  }

  @Override
  public int hashCode() {
    // Zero means the hash has not been computed yet. A message whose combined hash really is 0,
    // for example one with all four fields null, recomputes it on every call.
    int result = hashCode;
    if (result == 0) {
      // Each null field adds 0. With only component set, the result is component.hashCode() * 37 *
      // 37 * 37.
      result = component != null ? component.hashCode() : 0;
      result = result * 37 + (details != null ? details.hashCode() : 0);
      result = result * 37 + (ota_error != null ? ota_error.hashCode() : 0);
      result = result * 37 + (newsroom_error != null ? newsroom_error.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ClientError> {

    public ClientErrorComponentType component;
    public String details;
    public ClientOtaErrorType ota_error;
    public ClientNewsroomErrorType newsroom_error;

    public Builder() {
    }

    /**
     * Starts an editable builder from an existing message. A null message leaves every builder
     * field null.
     */
    public Builder(ClientError message) {
      super(message);
      if (message == null) return;
      this.component = message.component;
      this.details = message.details;
      this.ota_error = message.ota_error;
      this.newsroom_error = message.newsroom_error;
    }

    public final Builder component(ClientErrorComponentType component) {
      this.component = component;
      return this;
    }

    public final Builder details(String details) {
      this.details = details;
      return this;
    }

    /**
     * Clears newsroom_error so the one-of holds a single value. For example,
     * ota_error(X).newsroom_error(Y) ends with only newsroom_error set.
     */
    public final Builder ota_error(ClientOtaErrorType ota_error) {
      this.ota_error = ota_error;
      this.newsroom_error = null;
      return this;
    }

    public final Builder newsroom_error(ClientNewsroomErrorType newsroom_error) {
      this.newsroom_error = newsroom_error;
      this.ota_error = null;
      return this;
    }

    @Override
    public final ClientError build() {
      return new ClientError(this);
    }
  }

  public static enum ClientErrorComponentType implements ProtoEnum {
    COMPONENT_UNKNOWN(0),
    COMPONENT_OTA(1),
    COMPONENT_NEWSROOM(2);

    private final int value;

    private ClientErrorComponentType(int value) {
      this.value = value;
    }

    @Override
    public final int getValue() {
      return value;
    }
  }

  public static enum ClientOtaErrorType implements ProtoEnum {
    OTA_ERROR_UNKNOWN(0),
    OTA_ERROR_POLICY_FILE_PARSING(1000),
    OTA_ERROR_POLICY_FILE_DECRYPTION(2000),
    OTA_ERROR_POLICY_FILE_VERIFICATION(3000),
    OTA_ERROR_POLICY_FILE_PERSISTENT_DOWNLOAD_FAILURE(4000),
    OTA_ERROR_POLICY_FILE_UNCLASSIFIED(10000);

    private final int value;

    private ClientOtaErrorType(int value) {
      this.value = value;
    }

    /**
     * Returns the number encoded for this constant, not its ordinal. For example,
     * OTA_ERROR_POLICY_FILE_DECRYPTION is ordinal 2 but value 2000.
     */
    @Override
    public final int getValue() {
      return value;
    }
  }

  public static enum ClientNewsroomErrorType implements ProtoEnum {
    NEWSROOM_ERROR_UNKNOWN(0),
    NEWSROOM_ERROR_UNWRITEABLE(1);

    private final int value;

    private ClientNewsroomErrorType(int value) {
      this.value = value;
    }

    @Override
    public final int getValue() {
      return value;
    }
  }
}
