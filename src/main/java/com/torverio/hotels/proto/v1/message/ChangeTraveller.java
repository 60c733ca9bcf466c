package com.torverio.hotels.proto.v1.message;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ChangeTraveller extends
		GeneratedMessageLite<ChangeTraveller, ChangeTraveller.ChangeTravellerBuilder>
		implements MessageLiteOrBuilder {
	private static final ChangeTraveller DEFAULT_INSTANCE;
	private static volatile Parser<ChangeTraveller> PARSER;
	public static final int TRAVELLERLIST_FIELD_NUMBER = 1;
	private Internal.ProtobufList<TravellerList> travellerList_;

	private ChangeTraveller() {
		travellerList_ = GeneratedMessageLite.emptyProtobufList();
	}

	private void addAllTravellerList(final Iterable<? extends TravellerList> values) {
		ensureTravellerListIsMutable();
		AbstractMessageLite.addAll(values, travellerList_);
	}

	private void addTravellerList(final TravellerList value) {
		value.getClass(); // struct null check
		ensureTravellerListIsMutable();
		travellerList_.add(value);
	}

	private void addTravellerList(final int index, final TravellerList value) {
		value.getClass(); // struct null check
		ensureTravellerListIsMutable();
		travellerList_.add(index, value);
	}

	private void clearTravellerList() {
		travellerList_ = GeneratedMessageLite.emptyProtobufList();
	}

	private void ensureTravellerListIsMutable() {
		final Internal.ProtobufList<TravellerList> tmp = travellerList_;
		if (!tmp.isModifiable()) {
			travellerList_ = GeneratedMessageLite.mutableCopy(tmp);
		}
	}

	public static ChangeTraveller getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static ChangeTravellerBuilder newBuilder() {
		return (ChangeTravellerBuilder) DEFAULT_INSTANCE.createBuilder();
	}

	public static ChangeTravellerBuilder newBuilder(final ChangeTraveller prototype) {
		return (ChangeTravellerBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
	}

	public static ChangeTraveller parseDelimitedFrom(final InputStream input) throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}

	public static ChangeTraveller parseDelimitedFrom(final InputStream input,
			final ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static ChangeTraveller parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static ChangeTraveller parseFrom(final ByteBuffer data,
			final ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static ChangeTraveller parseFrom(final ByteString data) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static ChangeTraveller parseFrom(final ByteString data,
			final ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static ChangeTraveller parseFrom(final byte[] data) throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	}

	public static ChangeTraveller parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}

	public static ChangeTraveller parseFrom(final InputStream input) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static ChangeTraveller parseFrom(final InputStream input,
			final ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static ChangeTraveller parseFrom(final CodedInputStream input) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	}

	public static ChangeTraveller parseFrom(final CodedInputStream input,
			final ExtensionRegistryLite extensionRegistry) throws IOException {
		return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static Parser<ChangeTraveller> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}

	private void removeTravellerList(final int index) {
		ensureTravellerListIsMutable();
		travellerList_.remove(index);
	}

	private void setTravellerList(final int index, final TravellerList value) {
		value.getClass(); // struct null check
		ensureTravellerListIsMutable();
		travellerList_.set(index, value);
	}

	@Override
	protected final Object dynamicMethod(final GeneratedMessageLite.MethodToInvoke method,
			final Object arg0, final Object arg1) {
		switch (method) {
		case NEW_MUTABLE_INSTANCE: {
			return new ChangeTraveller();
		}
		case NEW_BUILDER: {
			return new ChangeTravellerBuilder();
		}
		case BUILD_MESSAGE_INFO: {
			final Object[] objects = { "travellerList_", TravellerList.class };
			return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
					"\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
		}
		case GET_DEFAULT_INSTANCE: {
			return DEFAULT_INSTANCE;
		}
		case GET_PARSER: {
			Parser<ChangeTraveller> tmp = PARSER;
			if (tmp == null) {
				synchronized (ChangeTraveller.class) {
					tmp = PARSER;
					if (tmp == null) {
						PARSER = tmp = new GeneratedMessageLite.DefaultInstanceBasedParser<ChangeTraveller>(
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

	public TravellerList getTravellerList(final int index) {
		return travellerList_.get(index);
	}

	public int getTravellerListCount() {
		return travellerList_.size();
	}

	public List<TravellerList> getTravellerListList() {
		return travellerList_;
	}

	public TravellerListOrBuilder getTravellerListOrBuilder(final int index) {
		return travellerList_.get(index);
	}

	public List<? extends TravellerListOrBuilder> getTravellerListOrBuilderList() {
		return travellerList_;
	}

	static {
		GeneratedMessageLite.registerDefaultInstance(ChangeTraveller.class,
				DEFAULT_INSTANCE = new ChangeTraveller());
	}

	public static final class ChangeTravellerBuilder extends
			GeneratedMessageLite.Builder<ChangeTraveller, ChangeTravellerBuilder>
			implements MessageLiteOrBuilder {
		private ChangeTravellerBuilder() {
			super(ChangeTraveller.DEFAULT_INSTANCE);
		}
	}
}
