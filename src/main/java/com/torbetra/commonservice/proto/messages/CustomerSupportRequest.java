package com.torbetra.commonservice.proto.messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CustomerSupportRequest extends
        com.google.protobuf.GeneratedMessageLite<
                CustomerSupportRequest, CustomerSupportRequest.Builder>
        implements MessageLiteOrBuilder {
    private CustomerSupportRequest() {
        subject_ = "";
        userEmail_ = "";
        category_ = "";
        transactionId_ = "";
        description_ = "";
        attachmentUrl_ = "";
    }

    public static final int SUBJECT_FIELD_NUMBER = 1;
    private String subject_;

    public String getSubject() {
        return subject_;
    }

    public com.google.protobuf.ByteString
    getSubjectBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(subject_);
    }

    private void setSubject(
            String value) {
        value.getClass();

        subject_ = value;
    }

    private void clearSubject() {

        subject_ = getDefaultInstance().getSubject();
    }

    private void setSubjectBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);

        subject_ = value.toStringUtf8();
    }

    public static final int USER_EMAIL_FIELD_NUMBER = 2;
    private String userEmail_;

    public String getUserEmail() {
        return userEmail_;
    }

    public com.google.protobuf.ByteString
    getUserEmailBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(userEmail_);
    }

    private void setUserEmail(
            String value) {
        value.getClass();

        userEmail_ = value;
    }

    private void clearUserEmail() {

        userEmail_ = getDefaultInstance().getUserEmail();
    }

    private void setUserEmailBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);

        userEmail_ = value.toStringUtf8();
    }

    public static final int CATEGORY_FIELD_NUMBER = 3;
    private String category_;

    public String getCategory() {
        return category_;
    }

    public com.google.protobuf.ByteString
    getCategoryBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(category_);
    }

    private void setCategory(
            String value) {
        value.getClass();

        category_ = value;
    }

    private void clearCategory() {

        category_ = getDefaultInstance().getCategory();
    }

    private void setCategoryBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);

        category_ = value.toStringUtf8();
    }

    public static final int TRANSACTION_ID_FIELD_NUMBER = 4;
    private String transactionId_;

    public String getTransactionId() {
        return transactionId_;
    }

    public com.google.protobuf.ByteString
    getTransactionIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(transactionId_);
    }

    private void setTransactionId(
            String value) {
        value.getClass();

        transactionId_ = value;
    }

    private void clearTransactionId() {

        transactionId_ = getDefaultInstance().getTransactionId();
    }

    private void setTransactionIdBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);

        transactionId_ = value.toStringUtf8();
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 5;
    private String description_;

    public String getDescription() {
        return description_;
    }

    public com.google.protobuf.ByteString
    getDescriptionBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(description_);
    }

    private void setDescription(
            String value) {
        value.getClass();

        description_ = value;
    }

    private void clearDescription() {

        description_ = getDefaultInstance().getDescription();
    }

    private void setDescriptionBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);

        description_ = value.toStringUtf8();
    }

    public static final int CATEGORY_ID_FIELD_NUMBER = 6;
    private int categoryId_;

    public int getCategoryId() {
        return categoryId_;
    }

    private void setCategoryId(int value) {

        categoryId_ = value;
    }

    private void clearCategoryId() {

        categoryId_ = 0;
    }

    public static final int ATTACHMENT_URL_FIELD_NUMBER = 7;
    private String attachmentUrl_;

    public String getAttachmentUrl() {
        return attachmentUrl_;
    }

    public com.google.protobuf.ByteString
    getAttachmentUrlBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(attachmentUrl_);
    }

    private void setAttachmentUrl(
            String value) {
        value.getClass();

        attachmentUrl_ = value;
    }

    private void clearAttachmentUrl() {

        attachmentUrl_ = getDefaultInstance().getAttachmentUrl();
    }

    private void setAttachmentUrlBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);

        attachmentUrl_ = value.toStringUtf8();
    }

    public static CustomerSupportRequest parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CustomerSupportRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CustomerSupportRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CustomerSupportRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CustomerSupportRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CustomerSupportRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CustomerSupportRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static CustomerSupportRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CustomerSupportRequest parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CustomerSupportRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CustomerSupportRequest parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static CustomerSupportRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CustomerSupportRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static com.google.protobuf.Parser<CustomerSupportRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static CustomerSupportRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<CustomerSupportRequest> PARSER;

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CustomerSupportRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "subject_",
                        "userEmail_",
                        "category_",
                        "transactionId_",
                        "description_",
                        "categoryId_",
                        "attachmentUrl_",
                };
                // Encoded field layout read by the protobuf lite runtime
                String info =
                        "\0\u0007\0\0\u0001\u0007\u0007\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0004\u0007\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<CustomerSupportRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (CustomerSupportRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<CustomerSupportRequest>(DEFAULT_INSTANCE);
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
            default:
                throw new UnsupportedOperationException();
        }
    }

    private static final CustomerSupportRequest DEFAULT_INSTANCE;

    static {
        CustomerSupportRequest defaultInstance = new CustomerSupportRequest();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                CustomerSupportRequest.class, defaultInstance);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    CustomerSupportRequest, Builder>
            implements MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setSubject(
                String value) {
            copyOnWrite();
            instance.setSubject(value);
            return this;
        }

        public Builder setCategory(
                String value) {
            copyOnWrite();
            instance.setCategory(value);
            return this;
        }

        public Builder setUserEmail(
                String value) {
            copyOnWrite();
            instance.setUserEmail(value);
            return this;
        }

        public Builder setTransactionId(
                String value) {
            copyOnWrite();
            instance.setTransactionId(value);
            return this;
        }

        public Builder setDescription(
                String value) {
            copyOnWrite();
            instance.setDescription(value);
            return this;
        }

        public Builder setCategoryId(int value) {
            copyOnWrite();
            instance.setCategoryId(value);
            return this;
        }
    }
}
