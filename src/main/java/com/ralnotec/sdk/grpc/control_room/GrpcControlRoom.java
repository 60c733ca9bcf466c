/*
 * Owns a single gRPC ManagedChannel. It builds the channel at construction from the factory's
 * builder type 1, and getChannel rebuilds it lazily whenever the current channel is null or
 * reports SHUTDOWN.
 */
package com.ralnotec.sdk.grpc.control_room;

import com.ralnotec.sdk.grpc.GrpcLogger;
import com.ralnotec.sdk.grpc.factory.IChannelBuilderFactory;

import io.grpc.ConnectivityState;
import io.grpc.ManagedChannel;

public class GrpcControlRoom implements IGrpcControlRoom {

    private final IChannelBuilderFactory channelBuilderFactory;
    private ManagedChannel channel;

    public GrpcControlRoom(IChannelBuilderFactory channelBuilderFactory) {
        this.channelBuilderFactory = channelBuilderFactory;
        this.channel = createChannel();
    }

    private ManagedChannel createChannel() {
        // Assigns the field as well as returning it, so printChannelState just below logs the new
        // channel and not the old one.
        channel = channelBuilderFactory.getChannelBuilder(1).build();
        logMessage("channel created!");
        printChannelState();
        return channel;
    }

    private boolean isChannelAlive() {
        // getState(false) reads the current state without asking an idle channel to start
        // connecting.
        return null != channel && ConnectivityState.SHUTDOWN != channel.getState(false);
    }

    @Override
    public ManagedChannel getChannel() {
        if (isChannelAlive()) {
            return channel;
        } else {
            // Any state other than SHUTDOWN, including TRANSIENT_FAILURE, keeps the existing
            // channel; only shutdown triggers a rebuild.
            return channel = createChannel();
        }
    }

    @Override
    public void printChannelState() {
        if (null != channel)
            logMessage("Channel : " + channel.toString() + " State : " + channel.getState(false));
        else
            logMessage("Channel Not initialized");
    }

    @Override
    public void shutDownChannel() {
    }

    private void logMessage(String log) {
        GrpcLogger.log(this, log);
    }
}
