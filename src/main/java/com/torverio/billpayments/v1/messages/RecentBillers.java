package com.torverio.billpayments.v1.messages;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class RecentBillers extends GeneratedMessageLite<RecentBillers, RecentBillers.RecentBillersBuilder> implements MessageOrBuilderEleven {
   public static final int CATEGORY_ID_FIELD_NUMBER = 1;
   private int categoryId_;
   public static final int BILLER_ID_FIELD_NUMBER = 2;
   private int billerId_;
   public static final int BILL_ID_FIELD_NUMBER = 3;
   private long billId_;
   public static final int SUB_CATEGORY_NAME_FIELD_NUMBER = 4;
   private String subCategoryName_ = "";
   public static final int BILLER_NAME_FIELD_NUMBER = 5;
   private String billerName_ = "";
   public static final int BILLER_LOGO_FIELD_NUMBER = 6;
   private String billerLogo_ = "";
   public static final int ACCOUNT_ID_FIELD_NUMBER = 7;
   private String accountId_ = "";
   public static final int DUE_DATE_TEXT_FIELD_NUMBER = 8;
   private String dueDateText_ = "";
   public static final int BILL_AMOUNT_FIELD_NUMBER = 9;
   private double billAmount_;
   public static final int AMOUNT_TEXT_FIELD_NUMBER = 10;
   private String amountText_ = "";
   public static final int DUE_DATE_COLOUR_CODE_FIELD_NUMBER = 11;
   private String dueDateColourCode_ = "";
   public static final int CTAS_FIELD_NUMBER = 12;
   private Internal.ProtobufList<BillPaymentCta> ctas_ = emptyProtobufList();
   public static final int IS_PARTIAL_PAYMENT_FIELD_NUMBER = 13;
   private boolean isPartialPayment_;
   public static final int TEXT_COLOR_CODE_FIELD_NUMBER = 14;
   private String textColorCode_ = "";
   public static final int TEXT_BG_COLOR_CODE_FIELD_NUMBER = 15;
   private String textBgColorCode_ = "";
   public static final int ORDER_UID_FIELD_NUMBER = 16;
   private String orderUid_ = "";
   public static final int BBPS_LOGO_FIELD_NUMBER = 17;
   private String bbpsLogo_ = "";
   private static final RecentBillers DEFAULT_INSTANCE = new RecentBillers();
   private static volatile Parser<RecentBillers> PARSER;

   private RecentBillers() {
      super();
   }

   public int getCategoryId() {
      return this.categoryId_;
   }

   private void setCategoryId(int value) {
      this.categoryId_ = value;
   }

   private void clearCategoryId() {
      this.categoryId_ = 0;
   }

   public int getBillerId() {
      return this.billerId_;
   }

   private void setBillerId(int value) {
      this.billerId_ = value;
   }

   private void clearBillerId() {
      this.billerId_ = 0;
   }

   public long getBillId() {
      return this.billId_;
   }

   private void setBillId(long value) {
      this.billId_ = value;
   }

   private void clearBillId() {
      this.billId_ = 0L;
   }

   public String getSubCategoryName() {
      return this.subCategoryName_;
   }

   public ByteString getSubCategoryNameBytes() {
      return ByteString.copyFromUtf8(this.subCategoryName_);
   }

   private void setSubCategoryName(String value) {
      value.getClass();
      this.subCategoryName_ = value;
   }

   private void clearSubCategoryName() {
      this.subCategoryName_ = getDefaultInstance().getSubCategoryName();
   }

   private void setSubCategoryNameBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.subCategoryName_ = value.toStringUtf8();
   }

   public String getBillerName() {
      return this.billerName_;
   }

   public ByteString getBillerNameBytes() {
      return ByteString.copyFromUtf8(this.billerName_);
   }

   private void setBillerName(String value) {
      value.getClass();
      this.billerName_ = value;
   }

   private void clearBillerName() {
      this.billerName_ = getDefaultInstance().getBillerName();
   }

   private void setBillerNameBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.billerName_ = value.toStringUtf8();
   }

   public String getBillerLogo() {
      return this.billerLogo_;
   }

   public ByteString getBillerLogoBytes() {
      return ByteString.copyFromUtf8(this.billerLogo_);
   }

   private void setBillerLogo(String value) {
      value.getClass();
      this.billerLogo_ = value;
   }

   private void clearBillerLogo() {
      this.billerLogo_ = getDefaultInstance().getBillerLogo();
   }

   private void setBillerLogoBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.billerLogo_ = value.toStringUtf8();
   }

   public String getAccountId() {
      return this.accountId_;
   }

   public ByteString getAccountIdBytes() {
      return ByteString.copyFromUtf8(this.accountId_);
   }

   private void setAccountId(String value) {
      value.getClass();
      this.accountId_ = value;
   }

   private void clearAccountId() {
      this.accountId_ = getDefaultInstance().getAccountId();
   }

   private void setAccountIdBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.accountId_ = value.toStringUtf8();
   }

   public String getDueDateText() {
      return this.dueDateText_;
   }

   public ByteString getDueDateTextBytes() {
      return ByteString.copyFromUtf8(this.dueDateText_);
   }

   private void setDueDateText(String value) {
      value.getClass();
      this.dueDateText_ = value;
   }

   private void clearDueDateText() {
      this.dueDateText_ = getDefaultInstance().getDueDateText();
   }

   private void setDueDateTextBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.dueDateText_ = value.toStringUtf8();
   }

   public double getBillAmount() {
      return this.billAmount_;
   }

   private void setBillAmount(double value) {
      this.billAmount_ = value;
   }

   private void clearBillAmount() {
      this.billAmount_ = 0.0D;
   }

   public String getAmountText() {
      return this.amountText_;
   }

   public ByteString getAmountTextBytes() {
      return ByteString.copyFromUtf8(this.amountText_);
   }

   private void setAmountText(String value) {
      value.getClass();
      this.amountText_ = value;
   }

   private void clearAmountText() {
      this.amountText_ = getDefaultInstance().getAmountText();
   }

   private void setAmountTextBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.amountText_ = value.toStringUtf8();
   }

   public String getDueDateColourCode() {
      return this.dueDateColourCode_;
   }

   public ByteString getDueDateColourCodeBytes() {
      return ByteString.copyFromUtf8(this.dueDateColourCode_);
   }

   private void setDueDateColourCode(String value) {
      value.getClass();
      this.dueDateColourCode_ = value;
   }

   private void clearDueDateColourCode() {
      this.dueDateColourCode_ = getDefaultInstance().getDueDateColourCode();
   }

   private void setDueDateColourCodeBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.dueDateColourCode_ = value.toStringUtf8();
   }

   public List<BillPaymentCta> getCtasList() {
      return this.ctas_;
   }

   public List<? extends BillPaymentCtaOrBuilder> getCtasOrBuilderList() {
      return this.ctas_;
   }

   public int getCtasCount() {
      return this.ctas_.size();
   }

   public BillPaymentCta getCtas(int index) {
      return (BillPaymentCta) this.ctas_.get(index);
   }

   public BillPaymentCtaOrBuilder getCtasOrBuilder(int index) {
      return (BillPaymentCtaOrBuilder) this.ctas_.get(index);
   }

   private void ensureCtasIsMutable() {
      Internal.ProtobufList<BillPaymentCta> tmp = this.ctas_;
      if (!tmp.isModifiable()) {
         this.ctas_ = GeneratedMessageLite.mutableCopy(tmp);
      }

   }

   private void setCtas(int index, BillPaymentCta value) {
      value.getClass();
      this.ensureCtasIsMutable();
      this.ctas_.set(index, value);
   }

   private void addCtas(BillPaymentCta value) {
      value.getClass();
      this.ensureCtasIsMutable();
      this.ctas_.add(value);
   }

   private void addCtas(int index, BillPaymentCta value) {
      value.getClass();
      this.ensureCtasIsMutable();
      this.ctas_.add(index, value);
   }

   private void addAllCtas(Iterable<? extends BillPaymentCta> values) {
      this.ensureCtasIsMutable();
      AbstractMessageLite.addAll(values, this.ctas_);
   }

   private void removeCtas(int index) {
      this.ensureCtasIsMutable();
      this.ctas_.remove(index);
   }

   private void clearCtas() {
      this.ctas_ = emptyProtobufList();
   }

   public boolean getIsPartialPayment() {
      return this.isPartialPayment_;
   }

   private void setIsPartialPayment(boolean value) {
      this.isPartialPayment_ = value;
   }

   private void clearIsPartialPayment() {
      this.isPartialPayment_ = false;
   }

   public String getTextColorCode() {
      return this.textColorCode_;
   }

   public ByteString getTextColorCodeBytes() {
      return ByteString.copyFromUtf8(this.textColorCode_);
   }

   private void setTextColorCode(String value) {
      value.getClass();
      this.textColorCode_ = value;
   }

   private void clearTextColorCode() {
      this.textColorCode_ = getDefaultInstance().getTextColorCode();
   }

   private void setTextColorCodeBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.textColorCode_ = value.toStringUtf8();
   }

   public String getTextBgColorCode() {
      return this.textBgColorCode_;
   }

   public ByteString getTextBgColorCodeBytes() {
      return ByteString.copyFromUtf8(this.textBgColorCode_);
   }

   private void setTextBgColorCode(String value) {
      value.getClass();
      this.textBgColorCode_ = value;
   }

   private void clearTextBgColorCode() {
      this.textBgColorCode_ = getDefaultInstance().getTextBgColorCode();
   }

   private void setTextBgColorCodeBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.textBgColorCode_ = value.toStringUtf8();
   }

   public String getOrderUid() {
      return this.orderUid_;
   }

   public ByteString getOrderUidBytes() {
      return ByteString.copyFromUtf8(this.orderUid_);
   }

   private void setOrderUid(String value) {
      value.getClass();
      this.orderUid_ = value;
   }

   private void clearOrderUid() {
      this.orderUid_ = getDefaultInstance().getOrderUid();
   }

   private void setOrderUidBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.orderUid_ = value.toStringUtf8();
   }

   public String getBbpsLogo() {
      return this.bbpsLogo_;
   }

   public ByteString getBbpsLogoBytes() {
      return ByteString.copyFromUtf8(this.bbpsLogo_);
   }

   private void setBbpsLogo(String value) {
      value.getClass();
      this.bbpsLogo_ = value;
   }

   private void clearBbpsLogo() {
      this.bbpsLogo_ = getDefaultInstance().getBbpsLogo();
   }

   private void setBbpsLogoBytes(ByteString value) {
      checkByteStringIsUtf8(value);
      this.bbpsLogo_ = value.toStringUtf8();
   }

   public static RecentBillers parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (RecentBillers)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static RecentBillers parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (RecentBillers)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static RecentBillers parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (RecentBillers)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static RecentBillers parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (RecentBillers)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static RecentBillers parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (RecentBillers)parseFrom(DEFAULT_INSTANCE, data);
   }

   public static RecentBillers parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (RecentBillers)parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static RecentBillers parseFrom(InputStream input) throws IOException {
      return (RecentBillers)parseFrom(DEFAULT_INSTANCE, input);
   }

   public static RecentBillers parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (RecentBillers)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static RecentBillers parseDelimitedFrom(InputStream input) throws IOException {
      return (RecentBillers)parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static RecentBillers parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (RecentBillers)parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static RecentBillers parseFrom(CodedInputStream input) throws IOException {
      return (RecentBillers)parseFrom(DEFAULT_INSTANCE, input);
   }

   public static RecentBillers parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (RecentBillers)parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static RecentBillersBuilder newBuilder() {
      return (RecentBillersBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static RecentBillersBuilder newBuilder(RecentBillers prototype) {
      return (RecentBillersBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static RecentBillers getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<RecentBillers> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new RecentBillers();
         case NEW_BUILDER:
            return new RecentBillersBuilder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"categoryId_", "billerId_", "billId_", "subCategoryName_", "billerName_", "billerLogo_", "accountId_", "dueDateText_", "billAmount_", "amountText_", "dueDateColourCode_", "ctas_", BillPaymentCta.class, "isPartialPayment_", "textColorCode_", "textBgColorCode_", "orderUid_", "bbpsLogo_"};
            String info = "\u0000\u0011\u0000\u0000\u0001\u0011\u0011\u0000\u0001\u0000\u0001\u0006\u0002\u0006\u0003\u0005\u0004Ȉ\u0005Ȉ\u0006Ȉ\u0007Ȉ\bȈ\t\u0000\nȈ\u000bȈ\f\u001b\r\u0007\u000eȈ\u000fȈ\u0010Ȉ\u0011Ȉ";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser<RecentBillers> tmp = PARSER;
            if (tmp == null) {
               synchronized(RecentBillers.class) {
                  tmp = PARSER;
                  if (tmp == null) {
                     tmp = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                     PARSER = tmp;
                  }
               }
            }

            return tmp;
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            throw new UnsupportedOperationException();
      }
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(RecentBillers.class, DEFAULT_INSTANCE);
   }

   public static final class RecentBillersBuilder extends Builder<RecentBillers, RecentBillersBuilder> implements MessageOrBuilderEleven {
      private RecentBillersBuilder() {
         super(RecentBillers.DEFAULT_INSTANCE);
      }
   }
}
