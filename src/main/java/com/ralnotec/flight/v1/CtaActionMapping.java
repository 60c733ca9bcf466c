package com.ralnotec.flight.v1;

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
import java.util.Collections;
import java.util.List;

public final class CtaActionMapping extends
        GeneratedMessageLite<CtaActionMapping,
                CtaActionMapping.Builder> implements
        CtaActionMappingOrBuilder {
    private CtaActionMapping() {
        ctaMessages_ = emptyProtobufList();
        deepLink_ = "";
        packageName_ = "";
    }

    //对应 返回实例指定类型值

    @Override
    public int getCtaActionTypeValue() {
        return ctaActionType_;
    }

    //设置类型

    private void setCtaActionTypeValue(int value) {
        ctaActionType_ = value;
    }

    //action类型值
    public static final int CTA_ACTION_TYPE_FIELD_NUMBER = 1;

    private int ctaActionType_;

    @Override
    public FlightsCtaActionType getCtaActionType() {
        FlightsCtaActionType result = FlightsCtaActionType.forNumber(ctaActionType_);
        return result == null ? FlightsCtaActionType.UNRECOGNIZED : result;
    }
    //设置 Action类型

    private void setCtaActionType(FlightsCtaActionType value) {
        ctaActionType_ = value.getNumber();
    }

    private void clearCtaActionType() {
        ctaActionType_ = 0;
    }

    public static final int CTA_MESSAGES_FIELD_NUMBER = 2;

    // :tips: 列表 set add addAll clear
    private Internal.ProtobufList<String> ctaMessages_;

    //返回 cta message 列表

    @Override
    public List<String>
    getCtaMessagesList() {
        return ctaMessages_;
    }
    //返回列表长度

    @Override
    public int getCtaMessagesCount() {
        return ctaMessages_.size();
    }

    //获取某个位置的值
    @Override
    public String getCtaMessages(int index) {
        return ctaMessages_.get(index);
    }

    @Override
    public ByteString
    getCtaMessagesBytes(int index) {
        return ByteString.copyFromUtf8(ctaMessages_.get(index));
    }

    //列表不可修改时先复制一份
    private void ensureCtaMessagesIsMutable() {
        Internal.ProtobufList<String> tmp = ctaMessages_;
        if (!tmp.isModifiable()) {
            ctaMessages_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setCtaMessages(
            int index, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureCtaMessagesIsMutable();
        ctaMessages_.set(index, value);
    }

    private void addCtaMessages(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureCtaMessagesIsMutable();
        ctaMessages_.add(value);
    }

    //集合全部添加

    private void addAllCtaMessages(
            Iterable<String> values) {
        ensureCtaMessagesIsMutable();
        AbstractMessageLite.addAll(
                values, ctaMessages_);
    }

    //添加 UTF-8 字节
    private void addCtaMessagesBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        ensureCtaMessagesIsMutable();
        ctaMessages_.add(value.toStringUtf8());
    }

    //清理
    private void clearCtaMessages() {
        ctaMessages_ = emptyProtobufList();
    }

    public static final int DEEP_LINK_FIELD_NUMBER = 3;
    private String deepLink_;

    /**
     * <pre>
     * 描述 : deepLink
     * </pre>
     *
     * <code>string deep_link = 3;</code>
     *
     * @return The deepLink.
     */

    @Override
    public String getDeepLink() {
        return deepLink_;
    }

    /**
     * <pre>
     * 描述 : deepLink
     * </pre>
     *
     * <code>string deep_link = 3;</code>
     *
     * @return The bytes for deepLink.
     */

    @Override
    public ByteString
    getDeepLinkBytes() {
        return ByteString.copyFromUtf8(deepLink_);
    }

    /**
     * <pre>
     * 描述 : deepLink
     * </pre>
     *
     * <code>string deep_link = 3;</code>
     *
     * @param value The deepLink to set.
     */
    private void setDeepLink(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        deepLink_ = value;
    }

    /**
     * <pre>
     * 描述 : deepLink
     * </pre>
     *
     * <code>string deep_link = 3;</code>
     */
    private void clearDeepLink() {

        deepLink_ = getDefaultInstance().getDeepLink();
    }

    /**
     * <pre>
     * 描述 : deepLink
     * </pre>
     *
     * <code>string deep_link = 3;</code>
     *
     * @param value The bytes for deepLink to set.
     */
    private void setDeepLinkBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        deepLink_ = value.toStringUtf8();
    }

    public static final int PACKAGE_NAME_FIELD_NUMBER = 4;
    private String packageName_;

    // packageName 和上面差不多

    @Override
    public String getPackageName() {
        return packageName_;
    }

    @Override
    public ByteString
    getPackageNameBytes() {
        return ByteString.copyFromUtf8(packageName_);
    }


    private void setPackageName(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        packageName_ = value;
    }


    private void clearPackageName() {

        packageName_ = getDefaultInstance().getPackageName();
    }


    private void setPackageNameBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        AbstractMessageLite.checkByteStringIsUtf8(value);
        packageName_ = value.toStringUtf8();
    }

    public static CtaActionMapping parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }


    public static CtaActionMapping.Builder newBuilder() {
        return (CtaActionMapping.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CtaActionMapping();
            }
            case NEW_BUILDER: {
                return new CtaActionMapping.Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "ctaActionType_",
                        "ctaMessages_",
                        "deepLink_",
                        "packageName_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\f" +
                                "\u0002\u021a\u0003\u0208\u0004\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<CtaActionMapping> parser = PARSER;
                if (parser == null) {
                    synchronized (CtaActionMapping.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<CtaActionMapping>(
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

    private static final CtaActionMapping DEFAULT_INSTANCE;

    static {
        CtaActionMapping defaultInstance = new CtaActionMapping();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                CtaActionMapping.class, defaultInstance);
    }

    public static CtaActionMapping getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<CtaActionMapping> PARSER;

    public static Parser<CtaActionMapping> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    CtaActionMapping, CtaActionMapping.Builder> implements
            CtaActionMappingOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public int getCtaActionTypeValue() {
            return ((CtaActionMapping) instance).getCtaActionTypeValue();
        }

        public Builder setCtaActionTypeValue(int value) {
            copyOnWrite();
            ((CtaActionMapping) instance).setCtaActionTypeValue(value);
            return this;
        }


        @Override
        public FlightsCtaActionType getCtaActionType() {
            return ((CtaActionMapping) instance).getCtaActionType();
        }



        public Builder setCtaActionType(FlightsCtaActionType value) {
            copyOnWrite();
            ((CtaActionMapping) instance).setCtaActionType(value);
            return this;
        }

        public Builder clearCtaActionType() {
            copyOnWrite();
            ((CtaActionMapping) instance).clearCtaActionType();
            return this;
        }


        @Override
        public List<String>
        getCtaMessagesList() {
            return Collections.unmodifiableList(
                    ((CtaActionMapping) instance).getCtaMessagesList());
        }

        @Override
        public int getCtaMessagesCount() {
            return ((CtaActionMapping) instance).getCtaMessagesCount();
        }
        /**
         * <code>repeated string cta_messages = 2;</code>
         *
         * @param index The index of the element to return.
         * @return The ctaMessages at the given index.
         */
        @Override
        public String getCtaMessages(int index) {
            return ((CtaActionMapping) instance).getCtaMessages(index);
        }

        @Override
        public ByteString
        getCtaMessagesBytes(int index) {
            return ((CtaActionMapping) instance).getCtaMessagesBytes(index);
        }
        /**
         * <code>repeated string cta_messages = 2;</code>
         *
         * @param value The ctaMessages to set.
         * @return This builder for chaining.
         */
        public Builder setCtaMessages(
                int index, String value) {
            copyOnWrite();
            ((CtaActionMapping) instance).setCtaMessages(index, value);
            return this;
        }

        /**
         * <code>repeated string cta_messages = 2;</code>
         *
         * @param value The ctaMessages to add.
         * @return This builder for chaining.
         */
        public Builder addCtaMessages(
                String value) {
            copyOnWrite();
            ((CtaActionMapping) instance).addCtaMessages(value);
            return this;
        }

        /**
         * <code>repeated string cta_messages = 2;</code>
         *
         * @param values The ctaMessages to add.
         * @return This builder for chaining.
         */
        public Builder addAllCtaMessages(
                Iterable<String> values) {
            copyOnWrite();
            ((CtaActionMapping) instance).addAllCtaMessages(values);
            return this;
        }

        /**
         * <code>repeated string cta_messages = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCtaMessages() {
            copyOnWrite();
            ((CtaActionMapping) instance).clearCtaMessages();
            return this;
        }

        /**
         * <code>repeated string cta_messages = 2;</code>
         *
         * @param value The bytes of the ctaMessages to add.
         * @return This builder for chaining.
         */
        public Builder addCtaMessagesBytes(
                ByteString value) {
            copyOnWrite();
            ((CtaActionMapping) instance).addCtaMessagesBytes(value);
            return this;
        }

        /**
         * <pre>
         * 描述 : deepLink
         * </pre>
         *
         * <code>string deep_link = 3;</code>
         *
         * @return The deepLink.
         */
        @Override
        public String getDeepLink() {
            return ((CtaActionMapping) instance).getDeepLink();
        }

        /**
         * <pre>
         * 描述 : deepLink
         * </pre>
         *
         * <code>string deep_link = 3;</code>
         *
         * @return The bytes for deepLink.
         */
        @Override
        public ByteString
        getDeepLinkBytes() {
            return ((CtaActionMapping) instance).getDeepLinkBytes();
        }

        /**
         * <pre>
         * 描述 : deepLink
         * </pre>
         *
         * <code>string deep_link = 3;</code>
         *
         * @param value The deepLink to set.
         * @return This builder for chaining.
         */
        public Builder setDeepLink(
                String value) {
            copyOnWrite();
            ((CtaActionMapping) instance).setDeepLink(value);
            return this;
        }

        /**
         * <pre>
         * 描述 : deepLink
         * </pre>
         *
         * <code>string deep_link = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDeepLink() {
            copyOnWrite();
            ((CtaActionMapping) instance).clearDeepLink();
            return this;
        }

        /**
         * <pre>
         * 描述 : deepLink
         * </pre>
         *
         * <code>string deep_link = 3;</code>
         *
         * @param value The bytes for deepLink to set.
         * @return This builder for chaining.
         */
        public Builder setDeepLinkBytes(
                ByteString value) {
            copyOnWrite();
            ((CtaActionMapping) instance).setDeepLinkBytes(value);
            return this;
        }

        /**
         * <code>string package_name = 4;</code>
         *
         * @return The packageName.
         */
        @Override
        public String getPackageName() {
            return ((CtaActionMapping) instance).getPackageName();
        }

        /**
         * <code>string package_name = 4;</code>
         *
         * @return The bytes for packageName.
         */
        @Override
        public ByteString
        getPackageNameBytes() {
            return ((CtaActionMapping) instance).getPackageNameBytes();
        }

        /**
         * <code>string package_name = 4;</code>
         *
         * @param value The packageName to set.
         * @return This builder for chaining.
         */
        public Builder setPackageName(
                String value) {
            copyOnWrite();
            ((CtaActionMapping) instance).setPackageName(value);
            return this;
        }

        /**
         * <code>string package_name = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPackageName() {
            copyOnWrite();
            ((CtaActionMapping) instance).clearPackageName();
            return this;
        }

        /**
         * <code>string package_name = 4;</code>
         *
         * @param value The bytes for packageName to set.
         * @return This builder for chaining.
         */
        public Builder setPackageNameBytes(
                ByteString value) {
            copyOnWrite();
            ((CtaActionMapping) instance).setPackageNameBytes(value);
            return this;
        }
    }

    public static Builder newBuilder(CtaActionMapping prototype) {
        return (CtaActionMapping.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CtaActionMapping parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CtaActionMapping parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CtaActionMapping parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CtaActionMapping parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CtaActionMapping parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CtaActionMapping parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CtaActionMapping parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CtaActionMapping parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CtaActionMapping parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CtaActionMapping parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CtaActionMapping parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
