/*
 * Mosby conductor controller for the landing screen, showing a tile grid, the wallet balance and
 * the hamburger menu. onCreateView inflates the layout, and bindViews wires the recycler view,
 * retry button, tile clicks and EventBus registration. It then triggers fetchAllData, which asks
 * the presenter for grid, wallet and menu data. Results come back through the View methods: grid
 * data goes to the adapter, while wallet and menu data are handed to the host activity. All
 * subscriptions share one CompositeDisposable that is released in onDestroy, together with
 * EventBus unregistration.
 */
package com.ralnotec.sdk.landing.controller;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.torbetra.commonservice.proto.messages.GetGridListResponse;
import com.torbetra.commonservice.proto.messages.UserWalletResponse;
import com.common.proto.messages.WalletDetails;
import com.common.master.proto.messages.HamburgerItem;
import com.common.master.proto.messages.HamburgerMenuResponse;
import com.hannesdorfmann.mosby3.mvp.conductor.MvpController;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.deeplink.DeepLinkHandler;
import com.ralnotec.sdk.dfp.views.DfpPosterView;
import com.ralnotec.sdk.eventbus.EventWallet;
import com.ralnotec.sdk.landing.interfaces.LandingScreenContract;
import com.ralnotec.sdk.landing.ui.adapter.LandingGridAdapter;
import com.ralnotec.sdk.landing.ui.viewholder.LandingGridViewHolder;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.CustomGridLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import j.d.k0.b;
import j.d.n_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LandingController extends MvpController<LandingScreenContract.View, LandingScreenContract.Presenter> implements LandingScreenContract.View {

	public static final String TAG = "LandingController";
	private LandingGridAdapter gridAdapter;
	private LandingControllerCallback callback;
	/**
	 * Shared with the grid adapter in bindViews, so the adapter's subscriptions are disposed
	 * together with this controller's.
	 */
	private CompositeDisposable disposables = new CompositeDisposable();
	private DfpPosterView posterView;
	private View errorLayout;
	private Button retryButton;
	//so that grid adapter can post clicks to this observable
	private io.reactivex.subjects.PublishSubject<String> clickSubject = io.reactivex.subjects.PublishSubject.create();

	@Override
	public LandingScreenContract.Presenter createPresenter() {
		// The presenter comes from the application's dependency component rather than being
		// constructed here.
		return NucleiApplication.getInstance().getComponent().provideLandingPresenter();
	}

	@Override
	public void errorView() {
		// Only setGridData hides this layout again. Wallet or menu successes leave it showing.
		errorLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onActivityPaused(Activity activity) {
		super.onActivityPaused(activity);
		// Activity callbacks can arrive before onCreateView has bound the poster view, hence the
		// null check.
		if (null != posterView) {
			posterView.onPause();
		}
	}

	@Override
	public void onActivityResumed(Activity activity) {
		super.onActivityResumed(activity);
		if (null != posterView) {
			posterView.onResume();
		}
	}

	/**
	 * The host activity must implement this interface. Wallet and menu results are forwarded to
	 * it.
	 */
	public interface LandingControllerCallback {
		void updateWalletBalance(WalletDetails walletDetails);
		void setMenuList(List<HamburgerItem> data);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.nu_controller_landing_layout, container, false);
		bindViews(view);
		// Precondition: the activity implements LandingControllerCallback. Otherwise this cast
		// throws ClassCastException.
		callback = (LandingControllerCallback) getActivity();
		// The first fetch is routed through a one-value stream observed on
		// AndroidSchedulers.mainThread(). The value 1 is ignored by refreshData, and errors are
		// only logged.
		disposables.add(
				n_2.just(1).observeOn(AndroidSchedulers.mainThread())
						.subscribe(this::refreshData,
								LandingController::logCreateViewError));
		return view;
	}

	private void refreshData(Integer aLong) throws Exception {
		fetchAllData();
	}

	private static void logCreateViewError(Throwable throwable) throws Exception {
		Logger.log(TAG, "onCreateView: " + throwable.getMessage());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The poster resource is cleared first. Unregistering then stops further wallet events,
		// and disposing ends the click, retry and adapter subscriptions.
		posterView.clearResource();
		unregisterEventBus();
		RxUtil.onLifeCycleUnsubscribe(disposables);

	}

	@Override
	public void setGridData(GetGridListResponse response) {
		errorLayout.setVisibility(View.GONE);
		// A successful grid load clears any earlier error state before handing the tile list to
		// the adapter.
		gridAdapter.updateGridList(response.getTileList());
	}

	@Override
	public void setHamburgerMenu(HamburgerMenuResponse response) {
		callback.setMenuList(response.getItemsList());
	}

	@Subscribe
	@SuppressWarnings("unused")
	public void updateWalletEvent(EventWallet event) {
		// Only events whose item flag is true trigger a wallet refresh. The answer arrives in
		// walletDetailsResponseSuccess or walletDetailsResponseFailed.
		if (event.item) {
			getPresenter().walletDetailsRequest();
		}
	}

	@Override
	public void walletDetailsResponseFailed(Throwable t) {
		// A failure is only logged. The balance shown by the activity stays as it was, and the
		// error layout is not shown.
		Logger.log(TAG, "walletDetailsResponseFailed: " + t.getMessage());
	}

	@Override
	public void walletDetailsResponseSuccess(UserWalletResponse response) {
		callback.updateWalletBalance(response.getWalletDetails());
	}

	private void bindViews(View view) {
		posterView = view.findViewById(R.id.landing_DfpPoster);
		RecyclerView recyclerView = view.findViewById(R.id.landing_rv);
		View errorView = view.findViewById(R.id.errorView);
		errorLayout = errorView;
		retryButton = errorView.findViewById(R.id.btn_try_again);
		// Three tiles per row.
		recyclerView.setLayoutManager(new CustomGridLayoutManager(view.getContext(), 3));
		// Tile clicks are pushed into clickSubject, which bindClicks consumes.
		gridAdapter = new LandingGridAdapter(clickSubject,disposables);
		recyclerView.setAdapter(gridAdapter);
		bindClicks();
		// Runs on every onCreateView. The isRegistered guard in registerEventBus prevents a second
		// registration of the same controller, which EventBus would reject.
		registerEventBus();
	}

	private void registerEventBus() {
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	private void unregisterEventBus() {
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	/**
	 * Three independent requests. Each one answers through its own View method, so one failing
	 * does not block the others.
	 */
	private void fetchAllData() {
		getPresenter().fetchLandingData();
		getPresenter().walletDetailsRequest();
		getPresenter().fetchHamburgerMenu();
	}

	private void bindClicks() {
		disposables.add(RxViewUtil.click(retryButton).subscribe(this::onRetryClicked));
		// throttleFirst keeps the first click and drops the rest for one second. Taps at 0.0 s,
		// 0.4 s and 1.2 s open the first and third deeplinks only.
		disposables.add(clickSubject
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(LandingController::openDeeplinkFromClick,LandingController::logError));
	}

	/**
	 * Retry repeats all three requests, not just the grid.
	 */
	private void onRetryClicked(Object aLong) throws Exception {
		fetchAllData();
	}

	private static void openDeeplinkFromClick(String deeplink) throws Exception {
		DeepLinkHandler.openDeeplink(deeplink);
	}

	private static void logError(Throwable throwable) throws Exception {
		// Errors are tagged with the view holder's class name.
		Logger.logException(LandingGridViewHolder.class.getSimpleName(), throwable);
	}

	public static LandingController newInstance() {
		return new LandingController();
	}

}
