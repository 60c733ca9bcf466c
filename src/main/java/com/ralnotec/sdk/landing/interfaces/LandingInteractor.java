/*
 * Thin data-access layer for the landing screen. Grid, wallet and menu requests go straight to the
 * common service. Grid responses are cached through the repository as serialized protobuf bytes
 * and read back as LandingGrid rows.
 */
package com.ralnotec.sdk.landing.interfaces;

import com.torbetra.commonservice.proto.messages.GetGridListResponse;
import com.torbetra.commonservice.proto.messages.UserWalletRequest;
import com.torbetra.commonservice.proto.messages.UserWalletResponse;
import com.common.master.proto.messages.HamburgerMenuResponse;
import com.google.protobuf.Empty;
import com.ralnotec.sdk.db.daowrapper.LandingGridRepositoryImpl;
import com.ralnotec.sdk.db.tables.LandingGrid;
import com.ralnotec.sdk.grpc.commonservices.common.ICommonService;

import j.d.j_2;
import j.d.n_2;

import java.util.List;

public class LandingInteractor {

	private ICommonService commonService;
	private LandingGridRepositoryImpl repository;

	public LandingInteractor(ICommonService commonService, LandingGridRepositoryImpl repository) {
		this.commonService = commonService;
		this.repository = repository;
	}

	public n_2<GetGridListResponse> getGridList(Empty request) {
		return commonService.GetGridList(request);
	}

	public n_2<UserWalletResponse> getWalletDetails(UserWalletRequest request) {
		return commonService.getWalletDetails(request);
	}

	public j_2<List<LandingGrid>> fetchFromCache() {
		return repository.getGridData();
	}

	public void storeInDb(GetGridListResponse landingGridList) {
		// Stores the whole response in its protobuf wire form rather than as separate fields.
		repository.storeGridData(landingGridList.toByteArray());
	}

	public n_2<HamburgerMenuResponse> getHamburgerMenu() {
		// Builds a fresh empty request on each call, so callers pass nothing.
		return commonService.GetHamburgerMenu(Empty.newBuilder().build());
	}
}
