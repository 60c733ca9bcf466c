/*
 * Creates a single MasterdataService blocking stub on the channel the control room provides at
 * construction, and returns that one stub to every caller of getBlockingStub.
 */
package com.ralnotec.sdk.grpc.commonservices.masterdataservices;

import com.torbetra.masterdata.proto.MasterdataServiceGrpc;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import io.grpc.ManagedChannel;

public class MasterdataStubProvider implements IMasterdataStubProvider {

   private final ManagedChannel channel;
   private final MasterdataServiceGrpc.MasterdataServiceBlockingStub blockingStub;

   public MasterdataStubProvider(IGrpcControlRoom controlRoom) {
      this.channel = controlRoom.getChannel();
      // This depends on the channel field already being set, since createBlockingStub builds the
      // stub from it.
      this.blockingStub = createBlockingStub();
   }

   private MasterdataServiceGrpc.MasterdataServiceBlockingStub createBlockingStub() {
      return MasterdataServiceGrpc.newBlockingStub(channel);
   }

   @Override
   public MasterdataServiceGrpc.MasterdataServiceBlockingStub getBlockingStub() {
      return blockingStub;
   }
}
