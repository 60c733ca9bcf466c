package com.torbetra.commonservice.proto.messages;

import com.torverio.proto.message.ResponseStatus;
import com.google.protobuf.MessageLiteOrBuilder;

public final  class OrderStateResponse extends
    com.google.protobuf.GeneratedMessageLite<
        OrderStateResponse, OrderStateResponse.Builder> implements
    MessageLiteOrBuilder {
  private OrderStateResponse() {
    items_ = emptyProtobufList();
    stateMessage_ = emptyProtobufList();
    ctas_ = emptyProtobufList();
    orderState_ = "";
  }
  public static final int INFO_TEXT_FIELD_NUMBER = 1;
  private ItemAttribute infoText_;
  public boolean hasInfoText() {
    return infoText_ != null;
  }
  public ItemAttribute getInfoText() {
    return infoText_ == null ? ItemAttribute.getDefaultInstance() : infoText_;
  }
  private void setInfoText(ItemAttribute value) {
    value.getClass();
    infoText_ = value;
    
  }
  private void mergeInfoText(ItemAttribute value) {
    value.getClass();
    if (infoText_ != null &&
        infoText_ != ItemAttribute.getDefaultInstance()) {
      infoText_ =
        ItemAttribute.newBuilder(infoText_).mergeFrom(value).buildPartial();
    } else {
      infoText_ = value;
    }
    
  }
  private void clearInfoText() {  infoText_ = null;
    
  }

  public static final int ITEMS_FIELD_NUMBER = 2;
  private com.google.protobuf.Internal.ProtobufList<ItemAttribute> items_;
  public java.util.List<ItemAttribute> getItemsList() {
    return items_;
  }
  public java.util.List<? extends ItemAttributeOrBuilder> 
      getItemsOrBuilderList() {
    return items_;
  }
  public int getItemsCount() {
    return items_.size();
  }
  public ItemAttribute getItems(int index) {
    return items_.get(index);
  }
  public ItemAttributeOrBuilder getItemsOrBuilder(
      int index) {
    return items_.get(index);
  }
  private void ensureItemsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<ItemAttribute> tmp = items_;
    if (!tmp.isModifiable()) {
      items_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  private void setItems(
      int index, ItemAttribute value) {
    value.getClass();
  ensureItemsIsMutable();
    items_.set(index, value);
  }
  private void addItems(ItemAttribute value) {
    value.getClass();
  ensureItemsIsMutable();
    items_.add(value);
  }
  private void addItems(
      int index, ItemAttribute value) {
    value.getClass();
  ensureItemsIsMutable();
    items_.add(index, value);
  }
  private void addAllItems(
      java.lang.Iterable<? extends ItemAttribute> values) {
    ensureItemsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, items_);
  }
  private void clearItems() {
    items_ = emptyProtobufList();
  }
  private void removeItems(int index) {
    ensureItemsIsMutable();
    items_.remove(index);
  }

  public static final int STATE_MESSAGE_FIELD_NUMBER = 3;
  private com.google.protobuf.Internal.ProtobufList<ItemAttribute> stateMessage_;
  public java.util.List<ItemAttribute> getStateMessageList() {
    return stateMessage_;
  }
  public java.util.List<? extends ItemAttributeOrBuilder> 
      getStateMessageOrBuilderList() {
    return stateMessage_;
  }
  public int getStateMessageCount() {
    return stateMessage_.size();
  }
  public ItemAttribute getStateMessage(int index) {
    return stateMessage_.get(index);
  }
  public ItemAttributeOrBuilder getStateMessageOrBuilder(
      int index) {
    return stateMessage_.get(index);
  }
  private void ensureStateMessageIsMutable() {
    com.google.protobuf.Internal.ProtobufList<ItemAttribute> tmp = stateMessage_;
    if (!tmp.isModifiable()) {
      stateMessage_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  private void setStateMessage(
      int index, ItemAttribute value) {
    value.getClass();
  ensureStateMessageIsMutable();
    stateMessage_.set(index, value);
  }
  private void addStateMessage(ItemAttribute value) {
    value.getClass();
  ensureStateMessageIsMutable();
    stateMessage_.add(value);
  }
  private void addStateMessage(
      int index, ItemAttribute value) {
    value.getClass();
  ensureStateMessageIsMutable();
    stateMessage_.add(index, value);
  }
  private void addAllStateMessage(
      java.lang.Iterable<? extends ItemAttribute> values) {
    ensureStateMessageIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, stateMessage_);
  }
  private void clearStateMessage() {
    stateMessage_ = emptyProtobufList();
  }
  private void removeStateMessage(int index) {
    ensureStateMessageIsMutable();
    stateMessage_.remove(index);
  }

  public static final int CTAS_FIELD_NUMBER = 4;
  private com.google.protobuf.Internal.ProtobufList<ItemAttribute> ctas_;
  public java.util.List<ItemAttribute> getCtasList() {
    return ctas_;
  }
  public java.util.List<? extends ItemAttributeOrBuilder> 
      getCtasOrBuilderList() {
    return ctas_;
  }
  public int getCtasCount() {
    return ctas_.size();
  }
  public ItemAttribute getCtas(int index) {
    return ctas_.get(index);
  }
  public ItemAttributeOrBuilder getCtasOrBuilder(
      int index) {
    return ctas_.get(index);
  }
  private void ensureCtasIsMutable() {
    com.google.protobuf.Internal.ProtobufList<ItemAttribute> tmp = ctas_;
    if (!tmp.isModifiable()) {
      ctas_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  private void setCtas(
      int index, ItemAttribute value) {
    value.getClass();
  ensureCtasIsMutable();
    ctas_.set(index, value);
  }
  private void addCtas(ItemAttribute value) {
    value.getClass();
  ensureCtasIsMutable();
    ctas_.add(value);
  }
  private void addCtas(
      int index, ItemAttribute value) {
    value.getClass();
  ensureCtasIsMutable();
    ctas_.add(index, value);
  }
  private void addAllCtas(
      java.lang.Iterable<? extends ItemAttribute> values) {
    ensureCtasIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, ctas_);
  }
  private void clearCtas() {
    ctas_ = emptyProtobufList();
  }
  private void removeCtas(int index) {
    ensureCtasIsMutable();
    ctas_.remove(index);
  }

  public static final int REFUND_DATA_FIELD_NUMBER = 5;
  private RefundData refundData_;
  public boolean hasRefundData() {
    return refundData_ != null;
  }
  public RefundData getRefundData() {
    return refundData_ == null ? RefundData.getDefaultInstance() : refundData_;
  }
  private void setRefundData(RefundData value) {
    value.getClass();
    refundData_ = value;
    
  }
  private void mergeRefundData(RefundData value) {
    value.getClass();
    if (refundData_ != null &&
        refundData_ != RefundData.getDefaultInstance()) {
      refundData_ =
        RefundData.newBuilder(refundData_).mergeFrom(value).buildPartial();
    } else {
      refundData_ = value;
    }
    
  }
  private void clearRefundData() {  refundData_ = null;
    
  }

  public static final int POLLING_REQUIRED_FIELD_NUMBER = 6;
  private boolean pollingRequired_;
  public boolean getPollingRequired() {
    return pollingRequired_;
  }
  private void setPollingRequired(boolean value) {
    
    pollingRequired_ = value;
  }
  private void clearPollingRequired() {
    
    pollingRequired_ = false;
  }

  public static final int STATUS_FIELD_NUMBER = 7;
  private ResponseStatus status_;
  public boolean hasStatus() {
    return status_ != null;
  }
  public ResponseStatus getStatus() {
    return status_ == null ? ResponseStatus.getDefaultInstance() : status_;
  }
  private void setStatus(ResponseStatus value) {
    value.getClass();
    status_ = value;
    
  }
  private void mergeStatus(ResponseStatus value) {
    value.getClass();
    if (status_ != null &&
        status_ != ResponseStatus.getDefaultInstance()) {
      status_ =
        ResponseStatus.newBuilder(status_).mergeFrom(value).buildPartial();
    } else {
      status_ = value;
    }
    
  }
  private void clearStatus() {  status_ = null;
    
  }

  public static final int ORDER_STATE_FIELD_NUMBER = 8;
  private String orderState_;
  public String getOrderState() {
    return orderState_;
  }
  public com.google.protobuf.ByteString
      getOrderStateBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(orderState_);
  }
  private void setOrderState(
      String value) {
    value.getClass();
  
    orderState_ = value;
  }
  private void clearOrderState() {
    
    orderState_ = getDefaultInstance().getOrderState();
  }
  private void setOrderStateBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    orderState_ = value.toStringUtf8();
    
  }

  public static OrderStateResponse parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OrderStateResponse parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderStateResponse parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OrderStateResponse parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderStateResponse parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static OrderStateResponse parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static OrderStateResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static OrderStateResponse parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static OrderStateResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static OrderStateResponse parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static OrderStateResponse parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static OrderStateResponse parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(OrderStateResponse prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        OrderStateResponse, Builder> implements
      MessageLiteOrBuilder {
    // Construct using com.torbetra.commonservice.proto.messages.OrderStateResponse.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new OrderStateResponse();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field names and element classes in the order the encoded schema below refers to them
          Object[] objects = new Object[] {
            "infoText_",
            "items_",
            ItemAttribute.class,
            "stateMessage_",
            ItemAttribute.class,
            "ctas_",
            ItemAttribute.class,
            "refundData_",
            "pollingRequired_",
            "status_",
            "orderState_",
          };
          String info =
              "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0003\u0000\u0001\t\u0002\u001b" +
              "\u0003\u001b\u0004\u001b\u0005\t\u0006\u0007\u0007\t\b\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<OrderStateResponse> parser = PARSER;
        if (parser == null) {
          synchronized (OrderStateResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<OrderStateResponse>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final OrderStateResponse DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new OrderStateResponse();
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      OrderStateResponse.class, DEFAULT_INSTANCE);
  }

  public static OrderStateResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<OrderStateResponse> PARSER;

  public static com.google.protobuf.Parser<OrderStateResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
