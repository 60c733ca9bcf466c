package com.torverio.billpayments.v1.messages;

public final class RaiseComplaintList extends
        com.google.protobuf.GeneratedMessageLite<
                RaiseComplaintList, RaiseComplaintList.RaiseComplaintListBuilder> implements
        MessageOrBuilderTen {
  private RaiseComplaintList() {
  }
  public static final int BILLER_NAME_FIELD_NUMBER = 1;
  private java.lang.String billerName_ = "";
  /**
   * <code>string billerName = 1;</code>
   * @return The billerName.
   */
    public java.lang.String getBillerName() {
    return billerName_;
  }
  /**
   * <code>string billerName = 1;</code>
   * @return The bytes for billerName.
   */
    public com.google.protobuf.ByteString
      getBillerNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(billerName_);
  }
  /**
   * <code>string billerName = 1;</code>
   * @param value The billerName to set.
   */
  private void setBillerName(
      java.lang.String value) {
    value.getClass();

    billerName_ = value;
  }
  /**
   * <code>string billerName = 1;</code>
   */
  private void clearBillerName() {

    billerName_ = getDefaultInstance().getBillerName();
  }
  /**
   * <code>string billerName = 1;</code>
   * @param value The bytes for billerName to set.
   */
  private void setBillerNameBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    billerName_ = value.toStringUtf8();

  }

  public static final int BILLER_LOGO_FIELD_NUMBER = 2;
  private java.lang.String billerLogo_ = "";
  /**
   * <code>string billerLogo = 2;</code>
   * @return The billerLogo.
   */
    public java.lang.String getBillerLogo() {
    return billerLogo_;
  }
  /**
   * <code>string billerLogo = 2;</code>
   * @return The bytes for billerLogo.
   */
    public com.google.protobuf.ByteString
      getBillerLogoBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(billerLogo_);
  }
  /**
   * <code>string billerLogo = 2;</code>
   * @param value The billerLogo to set.
   */
  private void setBillerLogo(
      java.lang.String value) {
    value.getClass();

    billerLogo_ = value;
  }
  /**
   * <code>string billerLogo = 2;</code>
   */
  private void clearBillerLogo() {

    billerLogo_ = getDefaultInstance().getBillerLogo();
  }
  /**
   * <code>string billerLogo = 2;</code>
   * @param value The bytes for billerLogo to set.
   */
  private void setBillerLogoBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    billerLogo_ = value.toStringUtf8();

  }

  public static final int BILLER_SUBCATEGORY_FIELD_NUMBER = 3;
  private java.lang.String billerSubcategory_ = "";
  /**
   * <code>string billerSubcategory = 3;</code>
   * @return The billerSubcategory.
   */
    public java.lang.String getBillerSubcategory() {
    return billerSubcategory_;
  }
  /**
   * <code>string billerSubcategory = 3;</code>
   * @return The bytes for billerSubcategory.
   */
    public com.google.protobuf.ByteString
      getBillerSubcategoryBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(billerSubcategory_);
  }
  /**
   * <code>string billerSubcategory = 3;</code>
   * @param value The billerSubcategory to set.
   */
  private void setBillerSubcategory(
      java.lang.String value) {
    value.getClass();

    billerSubcategory_ = value;
  }
  /**
   * <code>string billerSubcategory = 3;</code>
   */
  private void clearBillerSubcategory() {

    billerSubcategory_ = getDefaultInstance().getBillerSubcategory();
  }
  /**
   * <code>string billerSubcategory = 3;</code>
   * @param value The bytes for billerSubcategory to set.
   */
  private void setBillerSubcategoryBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    billerSubcategory_ = value.toStringUtf8();

  }

  public static final int ORDER_STATUS_FIELD_NUMBER = 4;
  private java.lang.String orderStatus_ = "";
  /**
   * <code>string orderStatus = 4;</code>
   * @return The orderStatus.
   */
    public java.lang.String getOrderStatus() {
    return orderStatus_;
  }
  /**
   * <code>string orderStatus = 4;</code>
   * @return The bytes for orderStatus.
   */
    public com.google.protobuf.ByteString
      getOrderStatusBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(orderStatus_);
  }
  /**
   * <code>string orderStatus = 4;</code>
   * @param value The orderStatus to set.
   */
  private void setOrderStatus(
      java.lang.String value) {
    value.getClass();

    orderStatus_ = value;
  }
  /**
   * <code>string orderStatus = 4;</code>
   */
  private void clearOrderStatus() {

    orderStatus_ = getDefaultInstance().getOrderStatus();
  }
  /**
   * <code>string orderStatus = 4;</code>
   * @param value The bytes for orderStatus to set.
   */
  private void setOrderStatusBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    orderStatus_ = value.toStringUtf8();

  }

  public static final int AMOUNT_FIELD_NUMBER = 5;
  private double amount_;
  /**
   * <code>double amount = 5;</code>
   * @return The amount.
   */
    public double getAmount() {
    return amount_;
  }
  /**
   * <code>double amount = 5;</code>
   * @param value The amount to set.
   */
  private void setAmount(double value) {

    amount_ = value;
  }
  /**
   * <code>double amount = 5;</code>
   */
  private void clearAmount() {

    amount_ = 0D;
  }

  public static final int ACCOUNT_ID_FIELD_NUMBER = 6;
  private java.lang.String accountId_ = "";
  /**
   * <code>string accountId = 6;</code>
   * @return The accountId.
   */
    public java.lang.String getAccountId() {
    return accountId_;
  }
  /**
   * <code>string accountId = 6;</code>
   * @return The bytes for accountId.
   */
    public com.google.protobuf.ByteString
      getAccountIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(accountId_);
  }
  /**
   * <code>string accountId = 6;</code>
   * @param value The accountId to set.
   */
  private void setAccountId(
      java.lang.String value) {
    value.getClass();

    accountId_ = value;
  }
  /**
   * <code>string accountId = 6;</code>
   */
  private void clearAccountId() {

    accountId_ = getDefaultInstance().getAccountId();
  }
  /**
   * <code>string accountId = 6;</code>
   * @param value The bytes for accountId to set.
   */
  private void setAccountIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    accountId_ = value.toStringUtf8();

  }

  public static final int DATE_FIELD_NUMBER = 7;
  private java.lang.String date_ = "";
  /**
   * <code>string date = 7;</code>
   * @return The date.
   */
    public java.lang.String getDate() {
    return date_;
  }
  /**
   * <code>string date = 7;</code>
   * @return The bytes for date.
   */
    public com.google.protobuf.ByteString
      getDateBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(date_);
  }
  /**
   * <code>string date = 7;</code>
   * @param value The date to set.
   */
  private void setDate(
      java.lang.String value) {
    value.getClass();

    date_ = value;
  }
  /**
   * <code>string date = 7;</code>
   */
  private void clearDate() {

    date_ = getDefaultInstance().getDate();
  }
  /**
   * <code>string date = 7;</code>
   * @param value The bytes for date to set.
   */
  private void setDateBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    date_ = value.toStringUtf8();

  }

  public static final int ORDER_ID_FIELD_NUMBER = 8;
  private java.lang.String orderId_ = "";
  /**
   * <code>string orderId = 8;</code>
   * @return The orderId.
   */
    public java.lang.String getOrderId() {
    return orderId_;
  }
  /**
   * <code>string orderId = 8;</code>
   * @return The bytes for orderId.
   */
    public com.google.protobuf.ByteString
      getOrderIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(orderId_);
  }
  /**
   * <code>string orderId = 8;</code>
   * @param value The orderId to set.
   */
  private void setOrderId(
      java.lang.String value) {
    value.getClass();

    orderId_ = value;
  }
  /**
   * <code>string orderId = 8;</code>
   */
  private void clearOrderId() {

    orderId_ = getDefaultInstance().getOrderId();
  }
  /**
   * <code>string orderId = 8;</code>
   * @param value The bytes for orderId to set.
   */
  private void setOrderIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    orderId_ = value.toStringUtf8();

  }

  public static final int CURRENCY_SYMBOL_FIELD_NUMBER = 9;
  private java.lang.String currencySymbol_ = "";
  /**
   * <code>string currencySymbol = 9;</code>
   * @return The currencySymbol.
   */
    public java.lang.String getCurrencySymbol() {
    return currencySymbol_;
  }
  /**
   * <code>string currencySymbol = 9;</code>
   * @return The bytes for currencySymbol.
   */
    public com.google.protobuf.ByteString
      getCurrencySymbolBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(currencySymbol_);
  }
  /**
   * <code>string currencySymbol = 9;</code>
   * @param value The currencySymbol to set.
   */
  private void setCurrencySymbol(
      java.lang.String value) {
    value.getClass();

    currencySymbol_ = value;
  }
  /**
   * <code>string currencySymbol = 9;</code>
   */
  private void clearCurrencySymbol() {

    currencySymbol_ = getDefaultInstance().getCurrencySymbol();
  }
  /**
   * <code>string currencySymbol = 9;</code>
   * @param value The bytes for currencySymbol to set.
   */
  private void setCurrencySymbolBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    currencySymbol_ = value.toStringUtf8();

  }

  public static com.torverio.billpayments.v1.messages.RaiseComplaintList parseFrom(
          java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static com.torverio.billpayments.v1.messages.RaiseComplaintList parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static RaiseComplaintList parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static RaiseComplaintList parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static RaiseComplaintList.RaiseComplaintListBuilder newBuilder() {
    return (RaiseComplaintList.RaiseComplaintListBuilder)DEFAULT_INSTANCE.createBuilder();
  }
  public static RaiseComplaintList.RaiseComplaintListBuilder newBuilder(com.torverio.billpayments.v1.messages.RaiseComplaintList prototype) {
    return (RaiseComplaintList.RaiseComplaintListBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class RaiseComplaintListBuilder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
                  RaiseComplaintList, RaiseComplaintListBuilder> implements
          MessageOrBuilderTen {
    // Construct using com.torverio.billpayments.v1.messages.RaiseComplaintList.newBuilder()
    private RaiseComplaintListBuilder() {
      super(DEFAULT_INSTANCE);
    }

  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RaiseComplaintList();
      }
      case NEW_BUILDER: {
        return new RaiseComplaintListBuilder();
      }
      case BUILD_MESSAGE_INFO: {
        java.lang.Object[] objects = new java.lang.Object[] {
                "billerName_",
                "billerLogo_",
                "billerSubcategory_",
                "orderStatus_",
                "amount_",
                "accountId_",
                "date_",
                "orderId_",
                "currencySymbol_",
        };
        java.lang.String info =
                "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005\u0000\u0006Ȉ" +
                        "\u0007Ȉ\bȈ\tȈ";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<com.torverio.billpayments.v1.messages.RaiseComplaintList> parser = PARSER;
        if (parser == null) {
          synchronized (com.torverio.billpayments.v1.messages.RaiseComplaintList.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new DefaultInstanceBasedParser<com.torverio.billpayments.v1.messages.RaiseComplaintList>(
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


  private static final com.torverio.billpayments.v1.messages.RaiseComplaintList DEFAULT_INSTANCE;
  static {
    RaiseComplaintList defaultInstance = new RaiseComplaintList();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
    RaiseComplaintList.class, defaultInstance);
  }

  public static RaiseComplaintList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<RaiseComplaintList> PARSER;

  public static com.google.protobuf.Parser<RaiseComplaintList> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static RaiseComplaintList parseFrom(
          com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static RaiseComplaintList parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static RaiseComplaintList parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }

  public static RaiseComplaintList parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RaiseComplaintList parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static RaiseComplaintList parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static RaiseComplaintList parseFrom(
          com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static RaiseComplaintList parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }


}
