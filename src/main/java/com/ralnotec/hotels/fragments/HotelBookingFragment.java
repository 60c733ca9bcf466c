/*
 * Shows one category of hotel bookings as a paged list: upcoming, completed or cancelled, chosen
 * by the request_type argument. Once the view exists, the fragment is injected with a presenter
 * and registers itself as the presenter's view. It then wires the list and asks for page 0, and
 * the presenter answers through the BookingsFragmentView callbacks. Scrolling near the end raises
 * the page number and fetches again until a short page marks the end. Taps on list items arrive
 * from the adapter as an Rx stream and open either a details screen or a cancel screen, depending
 * on the category.
 */
package com.ralnotec.hotels.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.torverio.hotels.proto.v1.message.AnalyticsTracker2;
import com.torverio.hotels.proto.v1.message.BookingData;
import com.torverio.hotels.proto.v1.message.BookingDataDetail;
import com.torverio.hotels.proto.v1.message.BookingTypeRequest;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.activity.BookingCancelActivity;
import com.ralnotec.hotels.activity.BookingDetailsActivity;
import com.ralnotec.hotels.adapter.HotelBookingsAdapter;
import com.ralnotec.hotels.presenter.BookingFragmentPresenter;
import com.ralnotec.hotels.util.RecyclerViewScrollListener;
import com.ralnotec.hotels.view.BookingsFragmentView;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HotelBookingFragment extends Fragment implements BookingsFragmentView {

    /**
     * Holds the adapter tap subscription; it is created in onCreate and released in onDestroy.
     */
    private CompositeDisposable disposable;
    BookingFragmentPresenter mPresenter;
    private HotelBookingsAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private LinearLayout mNoBookingsView;
    private ProgressBar mProgressBar;
    private Button mBookNow;
    /**
     * Zero-based page index sent with every request; only onLoadMore advances it.
     */
    private int mPage = 0;
    /**
     * Set once a page comes back with fewer than 10 bookings; the scroll listener then stops
     * asking for more.
     */
    private boolean mIsLastPage = false;
    /**
     * True while a fetch is outstanding, so the scroll listener does not start a second load for
     * the same page.
     */
    private boolean mIsLoading = false;
    /**
     * Category taken from the request_type argument. It sets both the request type sent to the
     * server and the screen opened on tap.
     */
    private AnalyticsTracker2 mBookingType;
    private ErrorView mErrorView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposable = new CompositeDisposable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nu_booking_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come first: mPresenter is null until the component fills it in.
        HotelsApplication.getInstance().getComponent().inject(this);
        mPresenter.attachView(this);
        mRecyclerView = view.findViewById(R.id.rv_bookings);
        mNoBookingsView = view.findViewById(R.id.noContentView);
        mBookNow = view.findViewById(R.id.nu_book_now);
        mProgressBar = view.findViewById(R.id.loadingView);
        mErrorView = view.findViewById(R.id.errorView);
        // The order matters: initView creates the adapter that initListener subscribes to, and
        // loadData needs the booking type set in initView.
        initView();
        initListener();
        loadData();
    }

    @Override
    public void onDestroy() {
        // Disposes the tap subscription so it no longer delivers to this fragment.
        RxUtil.onLifeCycleUnsubscribe(disposable);
        super.onDestroy();
    }

    private void initView() {
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        mAdapter = new HotelBookingsAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        if (null != getArguments()) {
            // Maps 1 to UPCOMING, 2 to COMPLETED and 3 to CANCELLED; any other value, or no
            // arguments at all, leaves mBookingType unset.
            int requestType = getArguments().getInt("request_type");
            if (requestType == 1) {
                mBookingType = AnalyticsTracker2.UPCOMING;
            } else if (requestType == 2) {
                mBookingType = AnalyticsTracker2.COMPLETED;
            } else if (requestType == 3) {
                mBookingType = AnalyticsTracker2.CANCELLED;
            }
        }
        initRecyclerScrollListener();
    }

    private void initRecyclerScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerViewScrollListener() {
            @Override
            public boolean isLastPage() {
                return mIsLastPage;
            }

            @Override
            public boolean isLoading() {
                return mIsLoading;
            }

            @Override
            public void onLoadMore() {
                // The page advances before loading so the request carries the next page: after
                // page 0 has loaded, page 1 is requested.
                mPage += 1;
                loadData();
            }

            @Override
            public void onScrollDown() {
            }

            @Override
            public void onScrollUp() {
            }
        });
    }

    private void loadData() {
        // Without a network connection no request is made; the list is hidden and the error view
        // is shown instead.
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            showProgressBar(null);
            // Marked before the call so a scroll during the request cannot start another load.
            mIsLoading = true;
            mPresenter.fetchBookings(buildBookingTypeRequest());
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mErrorView.setVisibility(View.VISIBLE);
            mErrorView.setErrorType(1);
        }
    }

    private BookingTypeRequest buildBookingTypeRequest() {
        BookingTypeRequest.Builder builder = BookingTypeRequest.newBuilder();
        // The enum number of the booking type and the current page make up the whole request.
        builder.setBookingTypeRequestValue(mBookingType.getNumber());
        builder.setPage(mPage);
        return builder.build();
    }

    private void initListener() {
        // click instrumentation hooks wrap the handler
        mBookNow.setOnClickListener((View view) -> {
                    h.f.a.a.a.g(view);

                    // The finally block makes the closing hook run even if finishing the activity
                    // throws.
                    try {
                        // Book now only closes the hosting activity.
                        getActivity().finish();
                    } finally {
                        h.f.a.a.a.h();
                    }
                }

        );
        initAdapterItemClick();
    }

    private void initAdapterItemClick() {
        // Only the first tap in any one-second window gets through, so a double tap opens a single
        // screen. Taps are delivered on the main thread because handling one starts an activity.
        // An error is logged and, as with any Rx error, ends the subscription, so later taps are
        // ignored.
        disposable.add(mAdapter.getBookingDataPublishSubject()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bookingData -> handleBookingTap(bookingData),
                        throwable -> Logger.logException("", throwable)));
    }

    private void handleBookingTap(BookingData bookingData) throws Exception {
        onTapBooking(bookingData);
    }

    @Override
    public void showProgressBar(String message) {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFetchBookingsSuccess(List<BookingDataDetail> bookingTypeResponse) {
        hideProgressBar();
        // Cleared before the checks so the next scroll can trigger another page.
        mIsLoading = false;
        if (bookingTypeResponse != null && bookingTypeResponse.size() > 0) {
            // Only the first BookingDataDetail in the response is read; its booking list is what
            // the adapter receives.
            List<BookingData> bookingList = bookingTypeResponse.get(0).getBookingDataList();
            if (bookingList != null && bookingList.size() > 0) {
                // Page size is taken to be 10: a page with 7 bookings sets mIsLastPage, while a
                // full page of 10 leaves paging on.
                if (bookingList.size() < 10) {
                    mIsLastPage = true;
                }
                mNoBookingsView.setVisibility(View.GONE);
                mErrorView.setVisibility(View.GONE);
                mAdapter.updateBookingList(bookingList);
            } else {
                // An empty later page leaves the bookings already shown in place; only an empty
                // first page switches to the no-content view.
                if (mPage == 0) {
                    onNoContent();
                }
            }
        } else {
            if (mPage == 0) {
                onNoContent();
            }
        }
    }

    private void onNoContent() {
        mRecyclerView.setVisibility(View.GONE);
        mNoBookingsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFetchBookingError(Throwable e) {
        // A failed fetch shows the same no-bookings view as an empty first page.
        mRecyclerView.setVisibility(View.GONE);
        mNoBookingsView.setVisibility(View.VISIBLE);
    }

    private void onTapBooking(BookingData bookingData) {
        // COMPLETED and UPCOMING both open the details screen with the order id and the booking
        // type number. CANCELLED opens the cancel screen with the whole booking. Both use request
        // code 100.
        switch (mBookingType) {
            case COMPLETED:
            case UPCOMING:
                startActivityForResult(BookingDetailsActivity.getNewIntent(new WeakReference<>(getContext()), bookingData.getOrderId(), mBookingType.getNumber()), 100);
                break;
            case CANCELLED:
                startActivityForResult(BookingCancelActivity.getNewIntent(new WeakReference<>(getContext()), bookingData, bookingData.getOrderId(), null, true), 100);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results from the screens launched with request code 100 are only passed on to the
        // superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
