package com.torverio.hotels.proto.v1.message;

import com.torverio.proto.message.ResponseStatus;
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

public final class ClearCartItemResponse
		extends
		GeneratedMessageLite<ClearCartItemResponse, ClearCartItemResponse.ClearCartItemResponseBuilder>
		implements MessageLiteOrBuilder {
	public static final int DELETED_FIELD_NUMBER = 1;
	private static final ClearCartItemResponse DEFAULT_INSTANCE;
	private static volatile Parser<ClearCartItemResponse> PARSER;
	public static final int STATUS_FIELD_NUMBER = 2;
	private boolean deleted_;
	private ResponseStatus status_;

	private ClearCartItemResponse() {
	}

	private void clearDeleted() {
		deleted_ = false;
	}

	private void clearStatus() {
		status_ = null;
	}

	public static ClearCartItemResponse getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private void mergeStatus(final ResponseStatus value) {
		value.getClass(); // struct null check
		final ResponseStatus tmp = status_;
		if ((tmp == null) || (tmp == ResponseStatus.getDefaultInstance())) {
			status_ = value;
		} else {
			status_ = ResponseStatus.newBuilder(status_).mergeFrom(value).buildPartial();
		}
	}

	public static ClearCartItemResponseBuilder newBuilder() {
		return (ClearCartItemResponseBuilder) DEFAULT_INSTANCE.createBuilder();
	}

	public static ClearCartItemResponseBuilder newBuilder(
			final ClearCartItemResponse prototype) {
		return (ClearCartItemResponseBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
	}

	public static ClearCartItemResponse parseDelimitedFrom(final InputStream input)
			throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}

	public static ClearCartItemResponse parseDelimitedFrom(final InputStream input,
			final ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static ClearCartItemResponse parseFrom(final ByteBuffer data)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static ClearCartItemResponse parseFrom(final ByteBuffer data,
			final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static ClearCartItemResponse parseFrom(final ByteString data)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static ClearCartItemResponse parseFrom(final ByteString data,
			final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static ClearCartItemResponse parseFrom(final byte[] data)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static ClearCartItemResponse parseFrom(final byte[] data,
			final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static ClearCartItemResponse parseFrom(final InputStream input) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static ClearCartItemResponse parseFrom(final InputStream input,
			final ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static ClearCartItemResponse parseFrom(final CodedInputStream input)
			throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static ClearCartItemResponse parseFrom(final CodedInputStream input,
			final ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static Parser<ClearCartItemResponse> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}

	private void setDeleted(final boolean value) {
		deleted_ = value;
	}

	private void setStatus(final ResponseStatus value) {
		value.getClass(); // struct null check
		status_ = value;
	}

	@Override
	protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method,
			final Object arg0, final Object arg1) {
		switch (method) {
		case NEW_MUTABLE_INSTANCE: {
			return new ClearCartItemResponse();
		}
		case NEW_BUILDER: {
			return new ClearCartItemResponseBuilder();
		}
		case BUILD_MESSAGE_INFO: {
			final Object[] objects = { "deleted_", "status_" };
			return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
					"\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002\t",
					objects);
		}
		case GET_DEFAULT_INSTANCE: {
			return DEFAULT_INSTANCE;
		}
		case GET_PARSER: {
			Parser<ClearCartItemResponse> tmp = PARSER;
			if (tmp == null) {
				synchronized (ClearCartItemResponse.class) {
					tmp = PARSER;
					if (tmp == null) {
						PARSER = tmp =
								new GeneratedMessageLite.DefaultInstanceBasedParser<ClearCartItemResponse>(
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

	public boolean getDeleted() {
		return deleted_;
	}

	public ResponseStatus getStatus() {
		return (status_ == null) ? ResponseStatus.getDefaultInstance() : status_;
	}

	public boolean hasStatus() {
		return status_ != null;
	}

	static {
		GeneratedMessageLite.registerDefaultInstance(ClearCartItemResponse.class,
				DEFAULT_INSTANCE = new ClearCartItemResponse());
	}

	public static final class ClearCartItemResponseBuilder extends
			GeneratedMessageLite.Builder<ClearCartItemResponse, ClearCartItemResponseBuilder>
			implements MessageLiteOrBuilder {
		private ClearCartItemResponseBuilder() {
			super(ClearCartItemResponse.DEFAULT_INSTANCE);
		}
	}
}
