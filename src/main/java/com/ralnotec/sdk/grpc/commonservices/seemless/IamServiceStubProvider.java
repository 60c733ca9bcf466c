/*
 * Builds both Iam stubs over one channel fetched from the control room, so login, user-details and
 * token-update calls all share that channel.
 */
package com.ralnotec.sdk.grpc.commonservices.seemless;

import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import app.torbetra.grpc.IamExternalGrpc;
import app.torbetra.grpc.IamGrpc;

import io.grpc.ManagedChannel;

public class IamServiceStubProvider implements IIamStubProvider {
    private final IamGrpc.BlockingStub blockingStub;
    private final IamExternalGrpc.BlockingStub externalBlockingStub;

    public IamServiceStubProvider(IGrpcControlRoom grpcControlRoom) {
        // The channel is kept as a local rather than a field because it is needed only to build
        // the two stubs. Both stubs are created here and never rebuilt.
        ManagedChannel channel = grpcControlRoom.getChannel();
        this.blockingStub = createBlockingStub(channel);
        this.externalBlockingStub = createExternalBlockingStub(channel);
    }

    @Override
    public IamGrpc.BlockingStub getBlockingStub() {
        return blockingStub;
    }

    @Override
    public IamExternalGrpc.BlockingStub getExternalBlockingStub () {
        return externalBlockingStub;
    }

    private IamGrpc.BlockingStub createBlockingStub(ManagedChannel channel) {
        return IamGrpc.newBlockingStub(channel);
    }
    /**
     * Uses the same channel as the IamGrpc stub; only the generated service differs.
     */
    private IamExternalGrpc.BlockingStub createExternalBlockingStub (ManagedChannel channel) {
        return IamExternalGrpc.newBlockingStub( channel );
    }
}
