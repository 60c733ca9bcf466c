package com.torverio.hotels.proto.v1.message;

import com.google.protobuf.AbstractMessageLite;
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

public final class ClearCartItemRequest
		extends GeneratedMessageLite<ClearCartItemRequest, ClearCartItemRequest.ClearCartItemRequestBuilder>
		implements MessageLiteOrBuilder {
	public static final int ITEMID_FIELD_NUMBER = 1;
	private static final ClearCartItemRequest DEFAULT_INSTANCE;
	private static volatile Parser<ClearCartItemRequest> PARSER;
	private String itemId_;

	private ClearCartItemRequest() {
		itemId_ = "";
	}

	private void clearItemId() {
		itemId_ = getDefaultInstance().getItemId();
	}

	public static ClearCartItemRequest getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static ClearCartItemRequestBuilder newBuilder() {
		return (ClearCartItemRequestBuilder) DEFAULT_INSTANCE.createBuilder();
	}

	public static ClearCartItemRequestBuilder newBuilder(final ClearCartItemRequest prototype) {
		return (ClearCartItemRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
	}

	public static ClearCartItemRequest parseDelimitedFrom(final InputStream input)
			throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}

	public static ClearCartItemRequest parseDelimitedFrom(final InputStream input,
			final ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static ClearCartItemRequest parseFrom(final ByteBuffer data)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static ClearCartItemRequest parseFrom(final ByteBuffer data,
			final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static ClearCartItemRequest parseFrom(final ByteString data)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static ClearCartItemRequest parseFrom(final ByteString data,
			final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static ClearCartItemRequest parseFrom(final byte[] data)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static ClearCartItemRequest parseFrom(final byte[] data,
			final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static ClearCartItemRequest parseFrom(final InputStream input) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static ClearCartItemRequest parseFrom(final InputStream input,
			final ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static ClearCartItemRequest parseFrom(final CodedInputStream input) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static ClearCartItemRequest parseFrom(final CodedInputStream input,
			final ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static Parser<ClearCartItemRequest> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}

	private void setItemId(final String value) {
		value.getClass(); // struct null check
		itemId_ = value;
	}

	private void setItemIdBytes(final ByteString value) {
		AbstractMessageLite.checkByteStringIsUtf8(value);
		itemId_ = value.toStringUtf8();
	}

	@Override
	protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method, final Object arg0,
			final Object arg1) {
		switch (method) {
		case NEW_MUTABLE_INSTANCE: {
			return new ClearCartItemRequest();
		}
		case NEW_BUILDER: {
			return new ClearCartItemRequestBuilder();
		}
		case BUILD_MESSAGE_INFO: {
			final Object[] objects = { "itemId_" };
			return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
					"\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ", objects);
		}
		case GET_DEFAULT_INSTANCE: {
			return DEFAULT_INSTANCE;
		}
		case GET_PARSER: {
			Parser<ClearCartItemRequest> tmp = PARSER;
			if (tmp == null) {
				synchronized (ClearCartItemRequest.class) {
					tmp = PARSER;
					if (tmp == null) {
						PARSER = tmp = new GeneratedMessageLite.DefaultInstanceBasedParser<ClearCartItemRequest>(
								DEFAULT_INSTANCE);
					}
				}
			}
			return tmp;
		}
		case GET_MEMOIZED_IS_INITIALIZED: {
			return (byte) 1;
		}
		case SET_MEMOIZED_IS_INITIALIZED: {
			return null;
		}
		default: {
			throw new UnsupportedOperationException();
		}
		}
	}

	public String getItemId() {
		return itemId_;
	}

	public ByteString getItemIdBytes() {
		return ByteString.copyFromUtf8(itemId_);
	}

	static {
		GeneratedMessageLite.registerDefaultInstance(ClearCartItemRequest.class,
				DEFAULT_INSTANCE = new ClearCartItemRequest());
	}

	public static final class ClearCartItemRequestBuilder extends
			GeneratedMessageLite.Builder<ClearCartItemRequest, ClearCartItemRequestBuilder>
			implements MessageLiteOrBuilder {
		private ClearCartItemRequestBuilder() {
			super(ClearCartItemRequest.DEFAULT_INSTANCE);
		}
	}
}
