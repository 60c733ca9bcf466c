package com.torverio.creditscore.v1.message;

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
import java.util.Objects;

public final class CreditScoreMessages$CardList extends GeneratedMessageLite<CreditScoreMessages$CardList, CreditScoreMessages$CardList.CardListBuilder> implements ResponseOrBuilder {
   public static final int CARD_LIST_FIELD_NUMBER = 3;
   public static final int SUBTITLE_FIELD_NUMBER = 2;
   public static final int TITLE_FIELD_NUMBER = 1;
   private static final CreditScoreMessages$CardList DEFAULT_INSTANCE = new CreditScoreMessages$CardList();
   private static volatile Parser<CreditScoreMessages$CardList> PARSER;
   private String title_ = "";
   private String subtitle_ = "";
   private Internal.ProtobufList<CreditScoreMessages$Card> cardList_;

   private CreditScoreMessages$CardList() {
      this.cardList_ = GeneratedMessageLite.emptyProtobufList();
   }

   public String getTitle() {
      return this.title_;
   }

   public ByteString getTitleBytes() {
      return ByteString.copyFromUtf8(this.title_);
   }

   private void setTitle(String value) {
      Objects.requireNonNull(value);
      this.title_ = value;
   }

   private void setTitleBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.title_ = value.toStringUtf8();
   }

   private void clearTitle() {
      this.title_ = getDefaultInstance().getTitle();
   }

   public String getSubtitle() {
      return this.subtitle_;
   }

   public ByteString getSubtitleBytes() {
      return ByteString.copyFromUtf8(this.subtitle_);
   }

   private void setSubtitle(String value) {
      Objects.requireNonNull(value);
      this.subtitle_ = value;
   }

   private void setSubtitleBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.subtitle_ = value.toStringUtf8();
   }

   private void clearSubtitle() {
      this.subtitle_ = getDefaultInstance().getSubtitle();
   }

   public List<CreditScoreMessages$Card> getCardListList() {
      return this.cardList_;
   }

   public List<? extends CreditScoreOrBuilder> getCardListOrBuilderList() {
      return this.cardList_;
   }

   public int getCardListCount() {
      return this.cardList_.size();
   }

   public CreditScoreMessages$Card getCardList(int index) {
      return (CreditScoreMessages$Card)this.cardList_.get(index);
   }

   public CreditScoreOrBuilder getCardListOrBuilder(int index) {
      return (CreditScoreOrBuilder)this.cardList_.get(index);
   }

   private void ensureCardListIsMutable() {
      Internal.ProtobufList<CreditScoreMessages$Card> tmp = this.cardList_;
      if (!tmp.isModifiable()) {
         this.cardList_ = GeneratedMessageLite.mutableCopy(tmp);
      }

   }

   private void setCardList(int index, CreditScoreMessages$Card value) {
      Objects.requireNonNull(value);
      this.ensureCardListIsMutable();
      this.cardList_.set(index, value);
   }

   private void addCardList(CreditScoreMessages$Card value) {
      Objects.requireNonNull(value);
      this.ensureCardListIsMutable();
      this.cardList_.add(value);
   }

   private void addCardList(int index, CreditScoreMessages$Card value) {
      Objects.requireNonNull(value);
      this.ensureCardListIsMutable();
      this.cardList_.add(index, value);
   }

   private void addAllCardList(Iterable<? extends CreditScoreMessages$Card> values) {
      this.ensureCardListIsMutable();
      AbstractMessageLite.addAll(values, this.cardList_);
   }

   private void clearCardList() {
      this.cardList_ = GeneratedMessageLite.emptyProtobufList();
   }

   private void removeCardList(int index) {
      this.ensureCardListIsMutable();
      this.cardList_.remove(index);
   }

   public static CreditScoreMessages$CardList getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static CreditScoreMessages$CardList.CardListBuilder newBuilder() {
      return (CreditScoreMessages$CardList.CardListBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static CreditScoreMessages$CardList.CardListBuilder newBuilder(CreditScoreMessages$CardList prototype) {
      return (CreditScoreMessages$CardList.CardListBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static CreditScoreMessages$CardList parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (CreditScoreMessages$CardList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static CreditScoreMessages$CardList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (CreditScoreMessages$CardList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static CreditScoreMessages$CardList parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (CreditScoreMessages$CardList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static CreditScoreMessages$CardList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (CreditScoreMessages$CardList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static CreditScoreMessages$CardList parseFrom(InputStream input) throws IOException {
      return (CreditScoreMessages$CardList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static CreditScoreMessages$CardList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (CreditScoreMessages$CardList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static CreditScoreMessages$CardList parseDelimitedFrom(InputStream input) throws IOException {
      return (CreditScoreMessages$CardList)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static CreditScoreMessages$CardList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (CreditScoreMessages$CardList)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static CreditScoreMessages$CardList parseFrom(CodedInputStream input) throws IOException {
      return (CreditScoreMessages$CardList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static CreditScoreMessages$CardList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (CreditScoreMessages$CardList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static CreditScoreMessages$CardList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (CreditScoreMessages$CardList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static CreditScoreMessages$CardList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (CreditScoreMessages$CardList)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new CreditScoreMessages$CardList();
      case NEW_BUILDER:
         return new CreditScoreMessages$CardList.CardListBuilder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"title_", "subtitle_", "cardList_", CreditScoreMessages$Card.class};
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001Ȉ\u0002Ȉ\u0003\u001b", objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser<CreditScoreMessages$CardList> parser = PARSER;
         if (parser == null) {
            synchronized(CreditScoreMessages$CardList.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   static {
      GeneratedMessageLite.registerDefaultInstance(CreditScoreMessages$CardList.class, DEFAULT_INSTANCE);
   }

   public static final class CardListBuilder extends Builder<CreditScoreMessages$CardList, CreditScoreMessages$CardList.CardListBuilder> implements ResponseOrBuilder {
      private CardListBuilder() {
         super(CreditScoreMessages$CardList.DEFAULT_INSTANCE);
      }
   }
}
