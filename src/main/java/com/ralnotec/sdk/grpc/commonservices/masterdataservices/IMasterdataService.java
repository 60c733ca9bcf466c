/*
 * Declares three master-data queries, each returning an n_2 of its response: a holiday calendar,
 * partner SDK attributes for a request, and the list of all countries, which takes no arguments.
 */
package com.ralnotec.sdk.grpc.commonservices.masterdataservices;

import com.torbetra.masterdata.proto.CountryListResponse;
import com.torbetra.masterdata.proto.GetHolidayCalendarRequest;
import com.torbetra.masterdata.proto.GetHolidayCalendarResponse;
import com.torbetra.masterdata.proto.PartnerSdkRequest;
import com.torbetra.masterdata.proto.PartnerSdkResponse;

import j.d.n_2;

public  interface IMasterdataService{

    n_2<GetHolidayCalendarResponse> GetHolidayCalendar(GetHolidayCalendarRequest request);
    n_2<PartnerSdkResponse> GetPartnerSdkAttributes(PartnerSdkRequest request);

    n_2<CountryListResponse> getAllCountries();
}
