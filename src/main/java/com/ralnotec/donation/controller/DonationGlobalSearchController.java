/*
 * Runs a debounced free-text search across donation content and shows the hits in a vertical list.
 * Text from the search field passes through a subject with a one-second debounce and a
 * two-character minimum into DonationGlobalSearchPresenter, which reports back through
 * onGlobalSearchResult or onGlobalSearchResultError. The controller builds its own presenter in
 * initComponent, passing itself as the view. It switches the list, progress bar, no-content and
 * error views by hand. Tapping a hit opens DonationCauseDetailController, and the options menu can
 * finish the activity, open transaction history or open help.
 */
package com.ralnotec.donation.controller;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torverio.donation.v1.messages.Content;
import com.torverio.donation.v1.messages.GlobalSearchResponse;
import com.ralnotec.analytics.interfaces.IAnalytics;
import com.ralnotec.donation.R;
import com.ralnotec.donation.adapter.DonationGlobalSearchAdapter;
import com.ralnotec.donation.contract.DonationGlobalSearchContract;
import com.ralnotec.donation.presenter.DonationGlobalSearchPresenter;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.base.mytransaction.grpc.TransactionHistoryActivity;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.deeplink.DeepLinkHandler;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuEditText;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import j.d.k0.b;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class DonationGlobalSearchController extends BaseController implements DonationGlobalSearchContract.View {


    /**
     * Views
     **/
    private ErrorView errorView;
    private RecyclerView recyclerView;
    private NuEditText edtSearchView;
    private ProgressBar progressBar;
    private DonationGlobalSearchPresenter presenter;
    private DonationGlobalSearchAdapter adapter;

    private View viewNoContentView;
    private ImageView imgNoContent;
    private NuTextView nuNoContentTitle;
    private NuTextView nuNoContentSubTitle;

    private ImageView imgCloseIcon;

    private b<String> searchQuerySubject = b.d();


    public static DonationGlobalSearchController newInstance() {
        return new DonationGlobalSearchController();
    }

    /**
     * Enabling the options menu here is what makes Conductor call onCreateOptionsMenu and
     * onOptionsItemSelected for this controller.
     */
    public DonationGlobalSearchController() {
        setHasOptionsMenu(true);
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_donation_global_search;
    }

    @Override
    public String getTitle() {
        return getString(R.string.nu_title_activity_donation_landing);
    }


    /**
     * Views are bound first because the adapter, subscriptions, watcher and click handlers all use
     * them, and the adapter must exist before initPublishSubject reads its content subject.
     */
    @Override
    public void onControllerViewInitialized(View view) {
        initView(view);
        initComponent();
        initPublishSubject();
        edtSearchQueryTextWatcher();
        setClickListener();
        sendSmartTriggerForGlobalSearchScreenShwown();
    }

    @Override
    public void onAttach(@NonNull View view) {
        setTitle();
        super.onAttach(view);
    }

    /**
     * Searches again with the current trimmed field text, but only when the device is connected;
     * otherwise nothing changes and the error view stays as it is.
     */
    private void callApi() {
        if (AndroidUtilities.hasNetworkConnectivity()) {
            errorView.setVisibility(View.GONE);
            presenter.getGlobalSearchData(edtSearchView.getText().toString().trim());
        }
    }

    /**
     * Setting empty text runs the watcher's empty branch, which hides the close icon, list and
     * progress bar; the no-content view is hidden here because that branch leaves it untouched.
     */
    private void clearSearchQuery() {
        edtSearchView.setText("");
        viewNoContentView.setVisibility(View.GONE);
    }

    private void onRetryClicked(Object o) throws Exception {
        callApi();
    }

    private void edtSearchQueryTextWatcher() {
        edtSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field hides the results, while any other text shows the progress bar
                // and hides both the list and the no-content view until the debounced search
                // answers.
                if (editable.toString().length() == 0) {
                    //If QUery is Empty So just making it gone
                    ViewUtils.setGone(imgCloseIcon);
                    ViewUtils.setGone(recyclerView);
                    ViewUtils.setGone(progressBar);
                } else {
                    ViewUtils.setVisible(imgCloseIcon);

                    progressBar.setVisibility(View.VISIBLE);
                    viewNoContentView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    searchQuerySubject.onNext(editable.toString().trim());
                }
            }
        });


    }

    private void onCloseIconClicked(Object o) throws Exception {
        clearSearchQuery();
    }

    private void initComponent() {
        // The presenter is created with this controller as its view, before any search text can be
        // emitted.
        presenter = new DonationGlobalSearchPresenter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DonationGlobalSearchAdapter();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Typing "cau" in quick succession and then pausing sends only "cau", once, a second after the
     * last key; a single character such as "c" never reaches the presenter.
     */
    private void initPublishSubject() {
        /**
         * Search input is debounced and queries shorter than two characters are ignored
         */
        searchQuerySubject
                .debounce(1, TimeUnit.SECONDS)
                .filter(s -> s.length() >= 2)
                .subscribe(this::onSearchQuery, Logger::logException);
        // Items clicked in the adapter arrive on its content subject and open the detail screen.
        adapter.getContentPublishSubject().subscribe(this::onSearchGlobalItemClicked, Logger::logException);
    }

    /**
     * Besides binding views, it hides the no-content title, sets the no-result image and the
     * search hint, and opens the keyboard on the search field.
     */
    private void initView(View view) {
        recyclerView = view.findViewById(R.id.causeListingRecyclerView);
        edtSearchView = view.findViewById(R.id.edt_search_cause);
        progressBar = view.findViewById(R.id.progress_bar_global_search);

        viewNoContentView = view.findViewById(R.id.noContentView);
        imgNoContent = view.findViewById(R.id.imgNoContent);
        nuNoContentTitle = view.findViewById(R.id.txtNoContentTitle);
        nuNoContentSubTitle = view.findViewById(R.id.txtNoContentSubTitle);

        errorView = view.findViewById(R.id.errorView);
        imgCloseIcon = view.findViewById(R.id.imgClose);
        edtSearchView.setHint(getString(R.string.nu_search_program));
        imgNoContent.setBackgroundResource(R.drawable.nu_ic_no_search_result);
        nuNoContentTitle.setVisibility(View.GONE);

        showKeyboard(edtSearchView);
    }

    /**
     * Error type 1 is the one this screen uses when there is no connectivity.
     */
    private void noInternetConnection() {
        errorView.setVisibility(View.VISIBLE);
        errorView.setErrorType(1);
    }

    private void setClickListener() {

        RxViewUtil.click(errorView.btnTryAgain).subscribe(this::onRetryClicked);
        RxViewUtil.click(imgCloseIcon).subscribe(this::onCloseIconClicked);
    }

    /**
     * Every result hides the error view. A non-empty list is shown and the progress bar hidden. An
     * empty list swaps the list for the no-content view, whose subtitle quotes the trimmed query,
     * for example the nothing-found text followed by "cau" in quotes.
     */
    @Override
    public void onGlobalSearchResult(@NotNull GlobalSearchResponse globalSearchResponse) {
        errorView.setVisibility(View.GONE);
        if (globalSearchResponse.getSearchDataList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            viewNoContentView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            adapter.updateList(globalSearchResponse.getSearchDataList());
        } else {

            viewNoContentView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            nuNoContentSubTitle.setText(String.format("%s \"%s\""
                    , getString(R.string.nu_nothing_found_as),
                    edtSearchView.getText().toString().trim()));
        }
    }

    /**
     * The error type depends on connectivity when the error arrives, not on the kind of failure:
     * type 0 when connected, the no-connection view otherwise.
     */
    @Override
    public void onGlobalSearchResultError(@NotNull Throwable e) {
        if (AndroidUtilities.hasNetworkConnectivity()) {
            errorView.setVisibility(View.VISIBLE);
            errorView.setErrorType(0);
        } else {
            noInternetConnection();
        }
    }

    private void onSearchQuery(@NotNull String query) {
        presenter.getGlobalSearchData(query);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.donation_menu, menu);

    }

    /**
     * Each handled item returns true to consume the selection. The history and help items hide the
     * keyboard first, while the home item finishes the whole activity. Items not handled here fall
     * through to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menuDonationHome) {
            getActivity().finish();
            return true;
        }
        if (item.getItemId() == R.id.menuDonationHistory) {
            AndroidUtilities.hideKeyboard(getActivity());
            TransactionHistoryActivity.start(getActivity(), 19, "donations", true);
            return true;
        }
        if (item.getItemId() == R.id.menuDonationHelp) {
            AndroidUtilities.hideKeyboard(getActivity());
            DeepLinkHandler.openDeeplink("appscheme://app.example/common/help/category?category_id=" + "19");
             return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean handleBack() {
        AndroidUtilities.hideKeyboard(getActivity());
        return super.handleBack();

    }

    /**
     * The soft keyboard is requested only if the field actually takes focus.
     */
    private void showKeyboard(View targetView) {
        if (targetView.requestFocus()) {
            InputMethodManager keyboard = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            keyboard.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    /**
     * The content id must be a decimal integer string, since it is parsed with Integer.parseInt
     * before the detail screen is pushed.
     */
    private void onSearchGlobalItemClicked(Content txt) {
        pushController(getRouter(), DonationCauseDetailController.newInstance(Integer.parseInt(txt.getId())));
    }

    private void sendSmartTriggerForGlobalSearchScreenShwown() {
        IAnalytics.Builder builder = new IAnalytics.Builder();
        builder.setEventCategory("donations");
        builder.setEventDesc("donation_global_search_screen_shown");
        NucleiAnalyticsTracker.track(builder, true);

    }

}
