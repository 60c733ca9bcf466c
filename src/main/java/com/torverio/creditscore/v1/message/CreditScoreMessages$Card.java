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

public final class CreditScoreMessages$Card extends GeneratedMessageLite<CreditScoreMessages$Card, CreditScoreMessages$Card.CardBuilder> implements CreditScoreOrBuilder {
    public static final int CARD_BODY_FIELD_NUMBER = 2;
    public static final int CARD_BOX_FIELD_NUMBER = 4;
    public static final int CARD_DESCRIPTION_FIELD_NUMBER = 3;
    private static final CreditScoreMessages$Card DEFAULT_INSTANCE;
    public static final int FOOTER_FIELD_NUMBER = 9;
    public static final int HEADER_FIELD_NUMBER = 1;
    public static final int IS_BUTTON_FIELD_NUMBER = 7;
    public static final int LINKED_CARDS_FIELD_NUMBER = 8;
    private static volatile Parser<CreditScoreMessages$Card> PARSER = null;
    public static final int PAYMENT_HISTORY_FIELD_NUMBER = 6;
    public static final int PAYMENT_INDICATORS_FIELD_NUMBER = 5;
    private CreditScoreMessages$CardContent cardBody_;
    private CreditScoreMessages$CardContent cardBox_;
    private CreditScoreMessages$CardContent cardDescription_;
    private String footer_ = "";
    private CreditScoreMessages$CardHeader header_;
    private boolean isButton_;
    private Internal.ProtobufList<CreditScoreMessages$CardList> linkedCards_ = emptyProtobufList();
    private Internal.ProtobufList<CreditScoreMessages$CardRow> paymentHistory_ = emptyProtobufList();
    private Internal.ProtobufList<String> paymentIndicators_ = emptyProtobufList();

    private CreditScoreMessages$Card() {
    }

    public boolean hasHeader() {
        return this.header_ != null;
    }

    public CreditScoreMessages$CardHeader getHeader() {
        CreditScoreMessages$CardHeader cardHeader = this.header_;
        return cardHeader == null ? CreditScoreMessages$CardHeader.getDefaultInstance() : cardHeader;
    }

    private void setHeader(CreditScoreMessages$CardHeader value) {
        value.getClass();
        this.header_ = value;
    }

    private void mergeHeader(CreditScoreMessages$CardHeader value) {
        value.getClass();
        CreditScoreMessages$CardHeader cardHeader = this.header_;
        if (cardHeader == null || cardHeader == CreditScoreMessages$CardHeader.getDefaultInstance()) {
            this.header_ = value;
        } else {
            this.header_ = CreditScoreMessages$CardHeader.newBuilder(this.header_).mergeFrom(value).buildPartial();
        }
    }

    private void clearHeader() {
        this.header_ = null;
    }

    public boolean hasCardBody() {
        return this.cardBody_ != null;
    }

    public CreditScoreMessages$CardContent getCardBody() {
        CreditScoreMessages$CardContent cardContent = this.cardBody_;
        return cardContent == null ? CreditScoreMessages$CardContent.getDefaultInstance() : cardContent;
    }

    private void setCardBody(CreditScoreMessages$CardContent value) {
        value.getClass();
        this.cardBody_ = value;
    }

    private void mergeCardBody(CreditScoreMessages$CardContent value) {
        value.getClass();
        CreditScoreMessages$CardContent cardContent = this.cardBody_;
        if (cardContent == null || cardContent == CreditScoreMessages$CardContent.getDefaultInstance()) {
            this.cardBody_ = value;
        } else {
            this.cardBody_ = CreditScoreMessages$CardContent.newBuilder(this.cardBody_).mergeFrom(value).buildPartial();
        }
    }

    private void clearCardBody() {
        this.cardBody_ = null;
    }

    public boolean hasCardDescription() {
        return this.cardDescription_ != null;
    }

    public CreditScoreMessages$CardContent getCardDescription() {
        CreditScoreMessages$CardContent cardContent = this.cardDescription_;
        return cardContent == null ? CreditScoreMessages$CardContent.getDefaultInstance() : cardContent;
    }

    private void setCardDescription(CreditScoreMessages$CardContent value) {
        value.getClass();
        this.cardDescription_ = value;
    }

    private void mergeCardDescription(CreditScoreMessages$CardContent value) {
        value.getClass();
        CreditScoreMessages$CardContent cardContent = this.cardDescription_;
        if (cardContent == null || cardContent == CreditScoreMessages$CardContent.getDefaultInstance()) {
            this.cardDescription_ = value;
        } else {
            this.cardDescription_ = CreditScoreMessages$CardContent.newBuilder(this.cardDescription_).mergeFrom(value).buildPartial();
        }
    }

    private void clearCardDescription() {
        this.cardDescription_ = null;
    }

    public boolean hasCardBox() {
        return this.cardBox_ != null;
    }

    public CreditScoreMessages$CardContent getCardBox() {
        CreditScoreMessages$CardContent cardContent = this.cardBox_;
        return cardContent == null ? CreditScoreMessages$CardContent.getDefaultInstance() : cardContent;
    }

    private void setCardBox(CreditScoreMessages$CardContent value) {
        value.getClass();
        this.cardBox_ = value;
    }

    private void mergeCardBox(CreditScoreMessages$CardContent value) {
        value.getClass();
        CreditScoreMessages$CardContent cardContent = this.cardBox_;
        if (cardContent == null || cardContent == CreditScoreMessages$CardContent.getDefaultInstance()) {
            this.cardBox_ = value;
        } else {
            this.cardBox_ = CreditScoreMessages$CardContent.newBuilder(this.cardBox_).mergeFrom(value).buildPartial();
        }
    }

    private void clearCardBox() {
        this.cardBox_ = null;
    }

        public List<String> getPaymentIndicatorsList() {
        return this.paymentIndicators_;
    }

        public int getPaymentIndicatorsCount() {
        return this.paymentIndicators_.size();
    }

        public String getPaymentIndicators(int index) {
        return this.paymentIndicators_.get(index);
    }

        public ByteString getPaymentIndicatorsBytes(int index) {
        return ByteString.copyFromUtf8(this.paymentIndicators_.get(index));
    }

    private void ensurePaymentIndicatorsIsMutable() {
        Internal.ProtobufList<String> tmp = this.paymentIndicators_;
        if (!tmp.isModifiable()) {
            this.paymentIndicators_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setPaymentIndicators(int index, String value) {
        value.getClass();
        ensurePaymentIndicatorsIsMutable();
        this.paymentIndicators_.set(index, value);
    }

    private void addPaymentIndicators(String value) {
        value.getClass();
        ensurePaymentIndicatorsIsMutable();
        this.paymentIndicators_.add(value);
    }

    private void addAllPaymentIndicators(Iterable<String> values) {
        ensurePaymentIndicatorsIsMutable();
        AbstractMessageLite.addAll(values, this.paymentIndicators_);
    }

    private void clearPaymentIndicators() {
        this.paymentIndicators_ = emptyProtobufList();
    }

    private void addPaymentIndicatorsBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensurePaymentIndicatorsIsMutable();
        this.paymentIndicators_.add(value.toStringUtf8());
    }

        public List<CreditScoreMessages$CardRow> getPaymentHistoryList() {
        return this.paymentHistory_;
    }

        public List<? extends CreditScoreMessages$CardRowOrBuilder> getPaymentHistoryOrBuilderList() {
        return this.paymentHistory_;
    }

        public int getPaymentHistoryCount() {
        return this.paymentHistory_.size();
    }

        public CreditScoreMessages$CardRow getPaymentHistory(int index) {
        return this.paymentHistory_.get(index);
    }

        public CreditScoreMessages$CardRowOrBuilder getPaymentHistoryOrBuilder(int index) {
        return this.paymentHistory_.get(index);
    }

    private void ensurePaymentHistoryIsMutable() {
        Internal.ProtobufList<CreditScoreMessages$CardRow> tmp = this.paymentHistory_;
        if (!tmp.isModifiable()) {
            this.paymentHistory_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setPaymentHistory(int index, CreditScoreMessages$CardRow value) {
        value.getClass();
        ensurePaymentHistoryIsMutable();
        this.paymentHistory_.set(index, value);
    }

    private void addPaymentHistory(CreditScoreMessages$CardRow value) {
        value.getClass();
        ensurePaymentHistoryIsMutable();
        this.paymentHistory_.add(value);
    }

    private void addPaymentHistory(int index, CreditScoreMessages$CardRow value) {
        value.getClass();
        ensurePaymentHistoryIsMutable();
        this.paymentHistory_.add(index, value);
    }

    private void addAllPaymentHistory(Iterable<? extends CreditScoreMessages$CardRow> values) {
        ensurePaymentHistoryIsMutable();
        AbstractMessageLite.addAll(values, this.paymentHistory_);
    }

    private void clearPaymentHistory() {
        this.paymentHistory_ = emptyProtobufList();
    }

    private void removePaymentHistory(int index) {
        ensurePaymentHistoryIsMutable();
        this.paymentHistory_.remove(index);
    }

    public boolean getIsButton() {
        return this.isButton_;
    }

    private void setIsButton(boolean value) {
        this.isButton_ = value;
    }

    private void clearIsButton() {
        this.isButton_ = false;
    }

        public List<CreditScoreMessages$CardList> getLinkedCardsList() {
        return this.linkedCards_;
    }

        public List<? extends ResponseOrBuilder> getLinkedCardsOrBuilderList() {
        return this.linkedCards_;
    }

        public int getLinkedCardsCount() {
        return this.linkedCards_.size();
    }

        public CreditScoreMessages$CardList getLinkedCards(int index) {
        return this.linkedCards_.get(index);
    }

        public ResponseOrBuilder getLinkedCardsOrBuilder(int index) {
        return this.linkedCards_.get(index);
    }

    private void ensureLinkedCardsIsMutable() {
        Internal.ProtobufList<CreditScoreMessages$CardList> tmp = this.linkedCards_;
        if (!tmp.isModifiable()) {
            this.linkedCards_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setLinkedCards(int index, CreditScoreMessages$CardList value) {
        value.getClass();
        ensureLinkedCardsIsMutable();
        this.linkedCards_.set(index, value);
    }

    private void addLinkedCards(CreditScoreMessages$CardList value) {
        value.getClass();
        ensureLinkedCardsIsMutable();
        this.linkedCards_.add(value);
    }

    private void addLinkedCards(int index, CreditScoreMessages$CardList value) {
        value.getClass();
        ensureLinkedCardsIsMutable();
        this.linkedCards_.add(index, value);
    }

    private void addAllLinkedCards(Iterable<? extends CreditScoreMessages$CardList> values) {
        ensureLinkedCardsIsMutable();
        AbstractMessageLite.addAll(values, this.linkedCards_);
    }

    private void clearLinkedCards() {
        this.linkedCards_ = emptyProtobufList();
    }

    private void removeLinkedCards(int index) {
        ensureLinkedCardsIsMutable();
        this.linkedCards_.remove(index);
    }

        public String getFooter() {
        return this.footer_;
    }

        public ByteString getFooterBytes() {
        return ByteString.copyFromUtf8(this.footer_);
    }

    private void setFooter(String value) {
        value.getClass();
        this.footer_ = value;
    }

    private void clearFooter() {
        this.footer_ = getDefaultInstance().getFooter();
    }

    private void setFooterBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.footer_ = value.toStringUtf8();
    }

    public static CreditScoreMessages$Card parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreditScoreMessages$Card parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreditScoreMessages$Card parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreditScoreMessages$Card parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreditScoreMessages$Card parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreditScoreMessages$Card parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreditScoreMessages$Card parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CreditScoreMessages$Card parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreditScoreMessages$Card parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CreditScoreMessages$Card parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreditScoreMessages$Card parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CreditScoreMessages$Card parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CardBuilder newBuilder() {
        return (CardBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CardBuilder newBuilder(CreditScoreMessages$Card prototype) {
        return (CardBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CreditScoreMessages$Card();
            case NEW_BUILDER:
                return new CardBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0003\u0000\u0001\t\u0002\t\u0003\t\u0004\t\u0005\u021a\u0006\u001b\u0007\u0007\b\u001b\t\u0208", new Object[]{"header_", "cardBody_", "cardDescription_", "cardBox_", "paymentIndicators_", "paymentHistory_", CreditScoreMessages$CardRow.class, "isButton_", "linkedCards_", CreditScoreMessages$CardList.class, "footer_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CreditScoreMessages$Card> parser = PARSER;
                if (parser == null) {
                    synchronized (CreditScoreMessages$Card.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        CreditScoreMessages$Card defaultInstance = new CreditScoreMessages$Card();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(CreditScoreMessages$Card.class, defaultInstance);
    }

    public static CreditScoreMessages$Card getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<CreditScoreMessages$Card> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class CardBuilder extends GeneratedMessageLite.Builder<CreditScoreMessages$Card, CardBuilder> implements CreditScoreOrBuilder {
        private CardBuilder() {
            super(CreditScoreMessages$Card.DEFAULT_INSTANCE);
        }
    }
}
