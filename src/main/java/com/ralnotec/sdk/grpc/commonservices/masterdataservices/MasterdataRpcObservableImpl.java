/*
 * Implements the master-data queries on a MasterdataService blocking stub, which is a different
 * gRPC service from the one the common-service classes beside it use. Each public method wraps a
 * private fetch method in a lambda for RpcCallUtil.getObservableIOToMain. Only the fetch methods
 * call the stub, which blocks its thread until the server replies or the call throws. The stub is
 * read once from the provider in the constructor.
 */
package com.ralnotec.sdk.grpc.commonservices.masterdataservices;

import com.torbetra.masterdata.proto.CountryListResponse;
import com.torbetra.masterdata.proto.GetHolidayCalendarRequest;
import com.torbetra.masterdata.proto.GetHolidayCalendarResponse;
import com.torbetra.masterdata.proto.PartnerSdkRequest;
import com.torbetra.masterdata.proto.PartnerSdkResponse;
import com.torbetra.masterdata.proto.MasterdataServiceGrpc;
import com.google.protobuf.Empty;
import com.ralnotec.sdk.grpc.util.RpcCallUtil;

import j.d.n_2;

/**
 * Executes masterdataservices * operations
 */
public  class MasterdataRpcObservableImpl implements IMasterdataService{

        private final MasterdataServiceGrpc.MasterdataServiceBlockingStub blockingStub;

        public MasterdataRpcObservableImpl(IMasterdataStubProvider stubProvider) {
                this.blockingStub = stubProvider.getBlockingStub();
        }

        @Override
        public n_2<GetHolidayCalendarResponse> GetHolidayCalendar(GetHolidayCalendarRequest request) {
                return RpcCallUtil.getObservableIOToMain(() -> fetchHolidayCalendar(request));
        }

        @Override
        public n_2<PartnerSdkResponse> GetPartnerSdkAttributes(PartnerSdkRequest request) {
                return RpcCallUtil.getObservableIOToMain(() -> fetchPartnerSdkAttributes(request));
        }

        @Override
        public n_2<CountryListResponse> getAllCountries() {
                // The lambda defers the call, so no request leaves this method; it is sent only
                // when RpcCallUtil runs the lambda.
                return RpcCallUtil.getObservableIOToMain(() -> fetchAllCountries());
        }

        private PartnerSdkResponse fetchPartnerSdkAttributes(PartnerSdkRequest request) throws Throwable{
                return blockingStub.getPartnerSdkAttributes(request);
        }

        private CountryListResponse fetchAllCountries() throws Throwable {
                // The RPC takes a request message even when there are no parameters, so the shared
                // default Empty instance is sent.
                return blockingStub.getAllCountries(Empty.getDefaultInstance());
        }

        private GetHolidayCalendarResponse fetchHolidayCalendar(GetHolidayCalendarRequest request) throws Throwable{
                return blockingStub.getHolidayCalendar(request);
        }

}
