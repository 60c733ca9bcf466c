/*
 * Shows a date picker, optionally with a time picker, driven by a CalendarRequest passed in the
 * launching intent, and hands the same request back with RESULT_OK once a CTA with action 2 is
 * accepted. onCreate checks the request, normalizes its dates, binds views, then builds the
 * toolbar, CTAs, calendar and tabs and starts the holiday request, in that order. Tab 0 edits
 * tab1.date as a single selection and tab 1 edits tab2.date as a range, and each selection
 * re-initializes the CalendarPickerView between today and maxCalendar. Fare data from
 * getFareCalenderObservable and holiday dates from the masterdata service are kept in fields.
 * Cells are redrawn by installing a fresh CalendarDecorator, which reads those fields and the
 * current tab. Rx subscriptions are collected in compositeDisposable.
 */
package com.ralnotec.sdk.calendar.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.torbetra.masterdata.proto.GetHolidayCalendarRequest;
import com.torbetra.masterdata.proto.GetHolidayCalendarResponse;
import com.torbetra.masterdata.proto.HolidayCalendar;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.torverio.proto.message.ResponseCode;
import com.ralnotec.flight.v1.FareCalendarDetails;
import com.ralnotec.flight.v1.FareCalendarResponse;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.BaseActivity;
import com.ralnotec.sdk.calendar.CalendarUtils;
import com.ralnotec.sdk.calendar.adapter.CalendarDayViewAdapter;
import com.ralnotec.sdk.calendar.fragment.HolidaysFragment;
import com.ralnotec.sdk.calendar.fragment.TimePickerFragment;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.calendar.model.CalenderFareData;
import com.ralnotec.sdk.calendar.model.Fare;
import com.ralnotec.sdk.calendar.model.FareData;
import com.ralnotec.sdk.calendar.model.FlightsFaresdata;
import com.ralnotec.sdk.grpc.commonservices.masterdataservices.IMasterdataService;
import com.ralnotec.sdk.user.UserManager;
import com.ralnotec.sdk.utilities.CommonUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.RxApiUtil;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static com.ralnotec.sdk.calendar.CalendarUtils.addOneDay;
import static com.ralnotec.sdk.calendar.CalendarUtils.addTimeIntervalToDate;
import static com.ralnotec.sdk.calendar.CalendarUtils.initDateWithTime;
import static com.ralnotec.sdk.calendar.CalendarUtils.isSameDay;
import static com.ralnotec.sdk.calendar.CalendarUtils.removeOneDay;
import static com.ralnotec.sdk.vitallibs.utils.BasicUtils.isNull;

/**
 * The type parameter only types the observable returned by getFareCalenderObservable;
 * onFaresLoaded casts each emission to FareCalendarResponse.
 */
public class CalendarActivity<T> extends BaseActivity {

    public static final String LOCATION_REQUEST = "LOCATION_REQUEST";
    /**
     * One extras key serves both directions: onCreate reads the request from it and returnResult
     * writes the edited request back under it.
     */
    public static final String CALENDAR_REQUEST = "CALENDAR_REQUEST";
    /**
     * Edited in place by every selection path. tab1.date is the first or single date and tab2.date
     * the second date of a range, and the whole object is serialized back as the result.
     */
    protected CalendarRequest calendarRequest;
    public static final String CALENDAR_EVENTS = "CALENDAR_EVENTS";
    public static final String SCREEN_NAME = "screen_name";
    public static final String CATEGORY = "category";
    private static final String LOG_TAG = CalendarActivity.class.getName();
    /**
     * City names longer than this many characters are shortened by
     * CalendarUtils.trimStringWithEllipsis before they are shown in the header.
     */
    public static final int MAX_CITY_LENGTH = 10;
    /**
     * Stays null until the first fare response arrives; the decorator draws fares only once it is
     * non-null.
     */
    private CalenderFareData fareData;
    /**
     * Filled by handleHolidayResponse. A cell shows a star when its Date is in this set, and the
     * HashSet lookup uses Date.equals, so the stored value must have the same millisecond value as
     * the cell's date.
     */
    private Set<Date> starDates;
    /**
     * Kept so HolidaysFragment can be built from it when the holiday banner or header is tapped;
     * it is null until the holiday request succeeds or fails with a response.
     */
    private GetHolidayCalendarResponse holidayCalendarResponse;

    private CalendarPickerView calendarView;
    private TabLayout tabLayout;
    private Button ctaButton, ctaReturnButton1, ctaReturnButton2;
    /**
     * The upper bound passed to each calendarView.init call. It is set in initCalendar, so
     * selectRange and selectSingleDate must not run before that.
     */
    private Calendar maxCalendar;
    private IMasterdataService masterdataService = NucleiApplication.getInstance().getComponent().getMasterdataService();
    private FrameLayout timePickerContainer;
    private LinearLayout timePickerLayout;
    private LinearLayout departCtaLayout, returnCtaLayout;
    private LinearLayout returnCtaWrapper;
    private RelativeLayout holidaysLayout;
    private TextView startLocView, endLocView;
    private ImageView arrowView;

    private View holidayView;
    private Date initialDepartDate;
    private Date initialReturnDate;
    /**
     * Subscriptions to the current TimePickerFragment's subjects, held separately so
     * updateTimePicker can dispose of the previous fragment's subscriptions before it subscribes
     * to a new fragment.
     */
    private Disposable timeSubscription, startDateSubscription, endDateSubscription;
    /**
     * One day before maxCalendar. When a departure lands on this day, the selection code moves the
     * departure back a day so that a later return date still fits inside the picker's range.
     */
    private Date lastSelectableDate;
    /**
     * Inflated at most once, when a successful holiday response contains at least one holiday.
     */
    private ViewStub holidayStub;
    private String screenName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nu_activity_calendar);
        // Created before fetchHolidays so the asynchronous holiday handler always has a set to add
        // to.
        starDates = new HashSet<>();
        // When extras exist but lack CALENDAR_REQUEST, or hold a null value under it, the activity
        // finishes at once and none of the setup below runs.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (!getIntent().getExtras().containsKey(CALENDAR_REQUEST)) {
                finish();
                return;
            } else {
                calendarRequest = (CalendarRequest) getIntent().getExtras().getSerializable(CALENDAR_REQUEST);
                if (calendarRequest == null) {
                    finish();
                    return;
                }
            }
            if(getIntent().getExtras().containsKey(SCREEN_NAME)){
                screenName = getIntent().getStringExtra(SCREEN_NAME);
            }
        }

        calendarView = (CalendarPickerView) findViewById(R.id.calendarView);
        // Covers the case where the intent had no extras at all, so calendarRequest was never
        // assigned above.
        if (calendarRequest == null) {
            log("Expected ANR error during Dont keep activities when calenderRequest object is null. So returning....");
            finish();
            return;
        }

        // Must come first: initCalendar and setupTabs read the clamped dates it produces.
        initDates();
        // Hook up views
        bindViews();
        setupToolbar();//also sets up source and destination

        setupCtas();
        // Runs before setupTabs because onTabSelected2 selects dates through calendarView.init,
        // which needs maxCalendar and lastSelectableDate.
        initCalendar();
        setupTabs();
        // Asynchronous; stars and the holiday banner appear only when the response arrives,
        // through a fresh decorator.
        fetchHolidays();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The flag is set before delegating, so the base implementation builds the menu with it
        // switched off.
        setShouldAddPartnerMenu(false);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Picks the toolbar title: a string resource unless defaultTitle is non-empty. It then fills
     * the header with either a route (source → destination) or a single title line.
     */
    private void setupToolbar() {
        String title = getResources().getString(R.string.nu_calendar_select_dates);
        if (!BasicUtils.isNullOrEmpty(calendarRequest.defaultTitle)) {
            title = calendarRequest.defaultTitle;
        }

        initializeToolbar(true, title, false, R.id.toolbar);
        // The layout starts hidden, but its click handler is still wired at the end of this method
        // and opens the holidays fragment.
        holidaysLayout.setVisibility(View.GONE);

        // The route header is used only when both endpoints have non-empty city names. Otherwise
        // the header falls back to showing the title alone.
        if (calendarRequest.source != null && calendarRequest.destination != null &&
                !BasicUtils.isNullOrEmpty(calendarRequest.source.cityName) &&
                !BasicUtils.isNullOrEmpty(calendarRequest.destination.cityName)) {

            startLocView.setVisibility(View.VISIBLE);
            endLocView.setVisibility(View.VISIBLE);
            arrowView.setVisibility(View.VISIBLE);

            startLocView.setText(CalendarUtils.trimStringWithEllipsis(calendarRequest.source.cityName, MAX_CITY_LENGTH));
            endLocView.setText(CalendarUtils.trimStringWithEllipsis(calendarRequest.destination.cityName, MAX_CITY_LENGTH));

            // The arrow reflects the initial state: two-way when a return date is already set,
            // one-way otherwise. updateArrowIcon and resetReturnDate change it later.
            if (calendarRequest.tab2 != null && calendarRequest.tab2.date != null) {
                arrowView.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.nu_flight_twoway_arrow_icon));
            } else {
                arrowView.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.nu_flight_one_way_icon));
            }

        } else {
            // For categories 10, 11 and 17 this replaces the title chosen above, including a
            // non-empty defaultTitle. Other categories keep it.
            switch (calendarRequest.category) {
                case 10:
                case 11:
                    title = getResources().getString(R.string.nu_calendar_select_dates_time);
                    break;
                case 17:
                    title = getResources().getString(R.string.nu_calendar_select_dates);
                    break;
            }
            startLocView.setText(title);
            startLocView.setVisibility(View.VISIBLE);
            if (!BasicUtils.isNullOrEmpty(calendarRequest.defaultTitle)) {
                // A custom text size in sp is applied only when defaultTitle is non-empty and
                // defaultTitleSize is positive; zero or negative keeps the layout's size.
                if(calendarRequest.defaultTitleSize > 0){
                    startLocView.setTextSize(TypedValue.COMPLEX_UNIT_SP, calendarRequest.defaultTitleSize);
                }
            }
            endLocView.setVisibility(View.GONE);
            arrowView.setVisibility(View.GONE);
        }
        // throttleFirst passes only the first click in each 300 ms window, so a double tap does
        // not add two holiday fragments.
        compositeDisposable.add(RxViewUtil.click(holidaysLayout).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(this::onPrimaryCtaClicked));
    }

    /**
     * Wires CTA buttons from the request. The tab1 button is used only when its ctaList has
     * exactly one entry with a label. tab2 uses both return buttons for two labeled entries, and
     * only the second, widened button for one entry. Any other list size leaves the buttons
     * unwired.
     */
    private void setupCtas() {
        // setup CTAs
        if (calendarRequest.tab1 != null && calendarRequest.tab1.ctaList != null
                && calendarRequest.tab1.ctaList.size() == 1) {
            if (!BasicUtils.isNullOrEmpty(calendarRequest.tab1.ctaList.get(0).ctaLabel)) {
                ctaButton.setText(calendarRequest.tab1.ctaList.get(0).ctaLabel);
                styleButton(ctaButton);
                compositeDisposable.add(RxViewUtil.click(ctaButton).subscribe(this::onCtaClicked));
            }
        }

        // With two entries, both labels must be non-empty; if either is empty, neither return
        // button is set up.
        if (calendarRequest.tab2 != null && calendarRequest.tab2.ctaList != null) {
            if (calendarRequest.tab2.ctaList.size() == 2
                    && !BasicUtils.isNullOrEmpty(calendarRequest.tab2.ctaList.get(0).ctaLabel)
                    && !BasicUtils.isNullOrEmpty(calendarRequest.tab2.ctaList.get(1).ctaLabel)) {
                ctaReturnButton1.setText(calendarRequest.tab2.ctaList.get(0).ctaLabel);
                ctaReturnButton2.setText(calendarRequest.tab2.ctaList.get(1).ctaLabel);

                styleButton(ctaReturnButton1);
                styleButton(ctaReturnButton2);

                compositeDisposable.add(RxViewUtil.click(ctaReturnButton1).throttleFirst(300L, TimeUnit.MILLISECONDS)
                        .subscribe(this::onReturnCta1Clicked));
                compositeDisposable.add(RxViewUtil.click(ctaReturnButton2).throttleFirst(300L, TimeUnit.MILLISECONDS)
                        .subscribe(this::onReturnCta2Clicked));
            } else if (calendarRequest.tab2.ctaList.size() == 1) {
                if (!BasicUtils.isNullOrEmpty(calendarRequest.tab2.ctaList.get(0).ctaLabel)) {

                    //Changing layout params & removing extra button
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 0, 0);
                    returnCtaWrapper.setLayoutParams(params);
                    ctaReturnButton1.setVisibility(View.GONE);
                    // Button 1 is hidden, so this background only matters if it is shown again
                    // elsewhere.
                    ctaReturnButton1.setBackgroundColor(AndroidUtilities.getColor(R.attr.colorAccent85, this));

                    styleButton(ctaReturnButton2);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ctaReturnButton2.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, 0);
                    ctaReturnButton2.setLayoutParams(layoutParams);
                    ctaReturnButton2.setBackgroundColor(AndroidUtilities.getColor(R.attr.colorAccent85, this));
                    ctaReturnButton2.setText(calendarRequest.tab2.ctaList.get(0).ctaLabel);

                    // When isMat() is false, this second styleButton call replaces the background
                    // and layout params set just above with the themed state drawable, a 60 dp
                    // height and 16 dp side margins.
                    styleButton(ctaReturnButton2);
                    compositeDisposable.add(RxViewUtil.click(ctaReturnButton2).throttleFirst(300L, TimeUnit.MILLISECONDS)
                            .subscribe(this::onSingleCtaClicked));
                }
            }
        }
    }

    /**
     * The single visible return button maps to tab2.ctaList index 0, not index 1, because the list
     * has only one entry here.
     */
    private void onSingleCtaClicked(Object event) throws Exception {
        handleCtaError(calendarRequest.tab2.ctaList.get(0).error, 0);
    }

    /**
     * Reached from the header holidays layout; onHolidaysClicked does the same for the inflated
     * banner.
     */
    private void onPrimaryCtaClicked(Object event) throws Exception {
        showHolidaysFragment();
    }

    private void onHolidaysClicked(Object event) throws Exception {
        showHolidaysFragment();
    }

    private void onReturnCta1Clicked(Object event) throws Exception {
        handleCtaError(calendarRequest.tab2.ctaList.get(0).error, 0);
    }

    /**
     * The second return button maps to index 1 of tab2.ctaList, which holds only when the list has
     * two entries, as setupCtas checks before wiring it.
     */
    private void onReturnCta2Clicked(Object event) throws Exception {
        handleCtaError(calendarRequest.tab2.ctaList.get(1).error, 1);
    }

    private void onCtaClicked(Object event) throws Exception {
        handleFirstCtaAction();
    }

    /**
     * Sets the picker bounds and initial selection, installs the decorator and day view adapter,
     * and sizes the calendar's bottom margin.
     */
    private void initCalendar() {
        // Without maxDate the bound is one year ahead via Calendar.add. For example, opened on 5
        // March, maxCalendar is 5 March of the next year and lastSelectableDate the day before
        // that.
        if (calendarRequest.maxDate != null) {
            maxCalendar = Calendar.getInstance();
            maxCalendar.setTime(calendarRequest.maxDate);
        } else {
            maxCalendar = Calendar.getInstance();
            maxCalendar.add(Calendar.YEAR, 1); // one year from now
        }

        lastSelectableDate = removeOneDay(maxCalendar.getTime());
        // tabSelected 1 pre-selects a range only when both tabs exist and both have dates.
        // tabSelected 0 selects tab1's date only when both tab objects exist; selectSingleDate
        // itself ignores a null date.
        if (calendarRequest.tabSelected == 1) {

            Logger.log(LOG_TAG, "initing calendar tab1");

            List<Date> dates = new ArrayList<>();
            if (calendarRequest.tab1 != null && calendarRequest.tab2 != null &&
                    calendarRequest.tab1.date != null && calendarRequest.tab2.date != null) {
                dates.add(calendarRequest.tab1.date);
                dates.add(calendarRequest.tab2.date);

                selectRange(calendarRequest.tab1.date, calendarRequest.tab2.date, CalendarPickerView.SelectionMode.RANGE);
            }

        } else if (calendarRequest.tabSelected == 0) {
            Logger.log(LOG_TAG, "initing calendar tab0");

            if (calendarRequest.tab1 != null &&
                    calendarRequest.tab2 != null) {
                selectSingleDate(calendarRequest.tab1.date, CalendarPickerView.SelectionMode.SINGLE);
            }
        }

        // The decorator reads fareData, starDates and the selected tab when cells are drawn.
        // Installing a new instance, as the fare and holiday handlers also do, makes the picker
        // redraw the cells with current data.
        calendarView.setDecorators(Arrays.asList(new CalendarCellDecorator[]{new CalendarDecorator()}));
        calendarView.setCustomDayView(new CalendarDayViewAdapter());

        // Taps are only logged here; unselect events are ignored.
        calendarView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                Logger.log(LOG_TAG, "date selected user: " + date.toString());

                int category = calendarRequest.category;
                onDateSelected(date);
            }

            @Override
            public void onDateUnselected(Date date) {
            }
        });
        // Categories 10 and 11 reserve 180 dp below the calendar and every other category 50 dp.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (calendarRequest.category == 10 ||
                calendarRequest.category == 11) {
            params.setMargins(0, 0, 0, AndroidUtilities.dp(180));
        } else {
            params.setMargins(0, 0, 0, AndroidUtilities.dp(50));
        }

        calendarView.setLayoutParams(params);
    }

    /**
     * Looks up each view once into fields. calendarView was already found in onCreate and is
     * simply assigned again.
     */
    private void bindViews() {
        calendarView = (CalendarPickerView) findViewById(R.id.calendarView);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        ctaButton = (Button) findViewById(R.id.ctaButton);
        ctaReturnButton1 = (Button) findViewById(R.id.ctaReturnButton1);
        ctaReturnButton2 = (Button) findViewById(R.id.ctaReturnButton2);
        timePickerContainer = (FrameLayout) findViewById(R.id.timePickerContainer);
        timePickerLayout = (LinearLayout) findViewById(R.id.llTimeFragment);
        departCtaLayout = (LinearLayout) findViewById(R.id.llDepartCTA);
        returnCtaLayout = (LinearLayout) findViewById(R.id.llReturnCTA);
        holidaysLayout = (RelativeLayout) findViewById(R.id.rlHolidays);

        startLocView = (TextView) findViewById(R.id.startLoc);
        endLocView = (TextView) findViewById(R.id.endLoc);
        arrowView = (ImageView) findViewById(R.id.arrow);
        returnCtaWrapper = (LinearLayout) findViewById(R.id.llReturnCtaWrapper);
        holidayStub = (ViewStub) findViewById(R.id.stub_holiday_layout);

    }

    /**
     * Always creates exactly two tabs from the same custom layout (day label, travel mode, close
     * icon). Tab 0's close icon is hidden; tab 1's is shown and clickable only when
     * showReturnCloseIcon is set, and tapping it clears the return date.
     */
    private void setupTabs() {
        // Setup the tabs
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        View tab1 = LayoutInflater.from(this).inflate(R.layout.nu_calendar_custom_tab, null);
        TextView day1Text = (TextView) tab1.findViewById(R.id.day);
        TextView travelMode1 = (TextView) tab1.findViewById(R.id.travelMode);
        ImageView closeIcon1 = (ImageView) tab1.findViewById(R.id.closeIcon);
        closeIcon1.setVisibility(View.GONE);

        day1Text.setText(getString(R.string.nu_calendar_select));
        if (calendarRequest.tab1 != null) {
            travelMode1.setText(calendarRequest.tab1.tabTitle);
        }
        tabLayout.getTabAt(0).setCustomView(tab1);

        View tab2 = LayoutInflater.from(this).inflate(R.layout.nu_calendar_custom_tab, null);
        TextView day2Text = (TextView) tab2.findViewById(R.id.day);
        TextView travelMode2 = (TextView) tab2.findViewById(R.id.travelMode);
        ImageView closeIcon2 = (ImageView) tab2.findViewById(R.id.closeIcon);

        if (calendarRequest.showReturnCloseIcon) {
            closeIcon2.setVisibility(View.VISIBLE);
            compositeDisposable.add(RxViewUtil.click(closeIcon2).subscribe(this::onReturnCloseClicked));
        } else {
            closeIcon2.setVisibility(View.GONE);
        }

        day2Text.setText(getString(R.string.nu_calendar_select));
        if (calendarRequest.tab2 != null) {
            travelMode2.setText(calendarRequest.tab2.tabTitle);
        }
        tabLayout.getTabAt(1).setCustomView(tab2);

        // Now calendar tabs
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Logger.log(LOG_TAG, "tab selected called");

                onTabSelected2(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // TabLayout selects the first tab added, so select() on tab 0 does not fire onTabSelected;
        // the explicit onTabSelected2 call is what applies tab 0's selection.
        if (calendarRequest.tabSelected == 0) {
            tabLayout.getTabAt(0).select();
            onTabSelected2(0);
            Logger.log(LOG_TAG, "selecting TAB 0");
            Logger.log(LOG_TAG, "selecting TAB 1");
        } else if (calendarRequest.tabSelected == 1) {
            tabLayout.getTabAt(1).select();
            onTabSelected2(1);
            Logger.log(LOG_TAG, "selecting TAB 1");
            Logger.log(LOG_TAG, "selecting TAB 1");
        }

        // Fares are requested after the initial tab is settled, and the day labels are written
        // once the tab custom views exist.
        loadFareCalendar();
        updateTabDates();
        // Hiding the tab row does not change the logic: selection still branches on
        // getSelectedTabPosition.
        if (calendarRequest.showTabs) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only when getFareCalenderObservable returns a stream; the base implementation returns
     * null, so no request is made here unless a subclass overrides it. Errors are only logged.
     */
    private void loadFareCalendar() {

        Observable<T> fareCalenderObservable = getFareCalenderObservable();
        if (fareCalenderObservable != null) {
            compositeDisposable.add(RxApiUtil.build(j.d.n_2.w(fareCalenderObservable))
                    .subscribe(this::onFaresLoaded, CalendarActivity::logFareError));
        }
    }

    /**
     * Applies a tab's selection. Position 0 shows tab1's date as a single day with the depart CTA.
     * Position 1 makes sure a return date exists, then shows the range with the return CTA. Both
     * positions then refresh the time picker and tab labels.
     */
    private void onTabSelected2(int position) {
        if (position == 0) {
            if (calendarRequest.tab1 != null && calendarRequest.tab1.date != null) {
                selectSingleDate(calendarRequest.tab1.date, CalendarPickerView.SelectionMode.SINGLE);
                showDepartCta();
            }
        } else if (position == 1) {
            // A default return date is created only when tab2 exists without one. This path
            // expects tab1 and its date to be non-null.
            if (calendarRequest.tab2 != null && calendarRequest.tab2.date == null) {

                // Example: if lastSelectableDate is the 9th and departure is on the 9th, the
                // return becomes the 9th at initTimeForTimePicker and the departure moves to the
                // 8th. Otherwise the return is the day after departure at initTimeForTimePicker.
                if (isSameDay(calendarRequest.tab1.date, lastSelectableDate)) {
                    calendarRequest.tab2.date = initDateWithTime(calendarRequest.tab1.date, calendarRequest.initTimeForTimePicker);
                    calendarRequest.tab1.date = removeOneDay(calendarRequest.tab1.date);
                } else {
                    // set a default tab2 date - one day more than tab1
                    calendarRequest.tab2.date = addOneDay(initDateWithTime(calendarRequest.tab1.date, calendarRequest.initTimeForTimePicker));
                }
            }

            // Set to two-way whenever tab 1 is shown, even when the route header hides the arrow.
            arrowView.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.nu_flight_twoway_arrow_icon));

            if (calendarRequest.tab1 != null && calendarRequest.tab1.date != null &&
                    calendarRequest.tab2 != null && calendarRequest.tab2.date != null) {
                selectRange(calendarRequest.tab1.date, calendarRequest.tab2.date, CalendarPickerView.SelectionMode.RANGE);
                showReturnCta();
            }
        }

        updateTimePicker(position);
        updateTabDates();
    }

    private void showDepartCta() {
        departCtaLayout.setVisibility(View.VISIBLE);
        returnCtaLayout.setVisibility(View.GONE);
    }

    private void showReturnCta() {
        returnCtaLayout.setVisibility(View.VISIBLE);
        departCtaLayout.setVisibility(View.GONE);
    }

    /**
     * Applies a tapped calendar date to the request according to the current tab. Tab 0 sets the
     * departure and keeps the return after it. Tab 1 sets the return, moving the departure when
     * the tap is on or before it. It ends by refreshing the time picker and tab labels.
     */
    private void onDateSelected(Date date) {

        if (tabLayout.getSelectedTabPosition() == 0) {
            // The departure keeps the tapped day but takes initTimeForTimePicker as its time.
            calendarRequest.tab1.date = initDateWithTime(date, calendarRequest.initTimeForTimePicker);
            // update tab2 date, if the selected date is after return date
            if (calendarRequest.tab2 != null && calendarRequest.tab2.date != null) {
                // A tap on or after the return day pushes the return to the next day. If the new
                // departure is on lastSelectableDate, the return takes that day instead and the
                // departure moves back one day, re-selected in the picker.
                if (date.after(calendarRequest.tab2.date) || isSameDay(date, calendarRequest.tab2.date)) {
                    if (isSameDay(calendarRequest.tab1.date, lastSelectableDate)) {
                        calendarRequest.tab2.date = calendarRequest.tab1.date;
                        calendarRequest.tab1.date = removeOneDay(calendarRequest.tab2.date);
                        selectSingleDate(calendarRequest.tab1.date, CalendarPickerView.SelectionMode.SINGLE);
                    } else {
                        calendarRequest.tab2.date = addOneDay(calendarRequest.tab1.date);
                    }
                }
            }
        } else if (tabLayout.getSelectedTabPosition() == 1) {
            // Category 17: a tap on or before the departure day moves both dates. If the tap is
            // today, the range becomes today to tomorrow; otherwise the return is the tapped day
            // and the departure the day before. A later tap only moves the return.
            if (calendarRequest.category == 17) {
                if (date.before(calendarRequest.tab1.date) || isSameDay(date, calendarRequest.tab1.date)) {
                    if (isSameDay(date, CalendarUtils.getToday())) {
                        calendarRequest.tab1.date = date;
                        calendarRequest.tab2.date = addOneDay(date);
                    } else {
                        calendarRequest.tab2.date = date;
                        calendarRequest.tab1.date = removeOneDay(date);
                    }
                } else {
                    calendarRequest.tab2.date = date;
                }
            } else {
                // Other categories compare the raw tapped date with the timed departure. A tap on
                // the departure's own day can still be "before" it: for example, a cell date
                // earlier in the day than a departure at initTimeForTimePicker. That case makes
                // the return the departure plus tab1.slotInterval.
                if (date.before(calendarRequest.tab1.date)) {

                    if (isSameDay(date, calendarRequest.tab1.date)) {
                        calendarRequest.tab2.date = addTimeIntervalToDate(calendarRequest.tab1.date, calendarRequest.tab1.slotInterval);
                    } else {
                        // A tap on an earlier day that is today moves the departure to today and
                        // the return to the next day. An earlier non-today tap makes it the return
                        // and the departure the day before.
                        if (isSameDay(date, CalendarUtils.getToday())) {
                            calendarRequest.tab1.date = initDateWithTime(date, calendarRequest.initTimeForTimePicker);
                            calendarRequest.tab2.date = addOneDay(date);
                        } else {
                            calendarRequest.tab2.date = initDateWithTime(date, calendarRequest.initTimeForTimePicker);
                            calendarRequest.tab1.date = removeOneDay(calendarRequest.tab2.date);
                        }
                    }
                } else {
                    calendarRequest.tab2.date = initDateWithTime(date, calendarRequest.initTimeForTimePicker);
                }
            }

            // Re-initializes the picker so the drawn range matches the adjusted dates, not only
            // the tapped cell.
            selectRange(calendarRequest.tab1.date, calendarRequest.tab2.date, CalendarPickerView.SelectionMode.RANGE);
        }

        updateTimePicker(tabLayout.getSelectedTabPosition());
        updateTabDates();
    }

    /**
     * Styling applies only when isMat() is false; otherwise the button keeps its layout styling.
     * Theme values are read as strings and parsed with Integer.parseInt, so they must be decimal
     * integers or a NumberFormatException is thrown.
     */
    private void styleButton(Button button) {

        if (!NucleiApplication.getInstance().isMat()) {
            StateListDrawable sld = new StateListDrawable();
            sld.addState(new int[]{android.R.attr.state_enabled}, createButtonBackground(true));
            // A negated state attribute matches when the state is absent, so disabled buttons get
            // the colorAccent50 background and enabled ones the colorAccent85 background.
            sld.addState(new int[]{-android.R.attr.state_enabled}, createButtonBackground(false));

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    AndroidUtilities.dp(60));
            layoutParams.setMargins(AndroidUtilities.dp(16), AndroidUtilities.dp(0), AndroidUtilities.dp(16), AndroidUtilities.dp(8));

            button.setBackground(sld);
            button.setLayoutParams(layoutParams);

            button.setTypeface(button.getTypeface(), Typeface.BOLD);

            String textColor = (String) NucleiApplication.getInstance().getThemeData().get(R.attr.buttonTextColor);
            button.setTextColor(Integer.parseInt(textColor));
        }
    }


    /**
     * Redraws a single calendar cell. It shows or hides the cell, sets the day colour and
     * selection background, toggles the holiday star and writes the fare for the current tab.
     */
    public class CalendarDecorator implements CalendarCellDecorator {

        @Override
        public void decorate(CalendarCellView cellView, Date date) {
            TextView dateTextView = (TextView) cellView.findViewById(R.id.tvDate);
            // All applicable
            if (cellView.isSelectable() || cellView.isCurrentMonth()) {
                cellView.setVisibility(View.VISIBLE);
                dateTextView.setTextColor(ContextCompat.getColor(cellView.getContext(), R.color.nu_text_black));

                decorateStarDate(cellView, date);

                // A current-month date outside the selectable range is greyed, and any earlier
                // selection background is cleared.
                if (!cellView.isSelectable() && cellView.isCurrentMonth()) { // disabled date
                    dateTextView.setTextColor(ContextCompat.getColor(cellView.getContext(), R.color.calendar_date_disabled));
                    cellView.getDayOfMonthTextView().setBackgroundResource(0);
                } else if (calendarView.getSelectedDates().contains(date)) { // selected date
                    Logger.log(LOG_TAG, "date : " + date.toString());
                    if (tabLayout.getSelectedTabPosition() == 1) {

                        decorateRangeDate(cellView, date);

                    } else if (tabLayout.getSelectedTabPosition() == 0) {
                        decorateSingleDate(cellView, date);
                    }
                } else { // All remaining dates
                    cellView.getDayOfMonthTextView().setBackgroundResource(0);
                }

                // Relies on the day view layout: the cell's first child is a RelativeLayout whose
                // second child is the fare text. The instanceof test skips drawing when that child
                // is not a TextView.
                RelativeLayout relativeLayout = (RelativeLayout) cellView.getChildAt(0);
                View fareView = relativeLayout.getChildAt(1);
                // Fare maps are looked up by this yyyy-MM-dd string, so fares appear only if the
                // response's calendar dates use the same form.
                String formattedDate = CommonUtil.getFormattedTime("yyyy-MM-dd", date.getTime());

                if (!BasicUtils.isNull(fareData) && cellView.isSelectable() && fareView instanceof TextView) {
                    decorateFare((TextView) fareView, formattedDate, cellView);
                }
            } else {
                cellView.setVisibility(View.INVISIBLE);

            }
        }

        /**
         * Categories 18 and 28 use the same-day drawable and all others the onward drawable.
         * Either is tinted with the theme's colorPrimary using SRC_IN, and the day text is white.
         */
        private void decorateSingleDate(CalendarCellView cellView, Date date) {

            Logger.log(LOG_TAG, "selected date : " + date.toString());

            switch (calendarRequest.category) {
                case 18:
                case 28:
                    cellView.getDayOfMonthTextView().setBackgroundResource(R.drawable.nu_outstation_same_day);
                    break;
                default:
                    cellView.getDayOfMonthTextView().setBackgroundResource(R.drawable.nu_outstation_onward_selected_blue);
                    break;
            }

            cellView.getDayOfMonthTextView().setTextColor(ContextCompat.getColor(CalendarActivity.this, R.color.nu_white));
            cellView.getDayOfMonthTextView().getBackground().setColorFilter(Integer.parseInt((String) NucleiApplication.getInstance().getThemeData().get(R.attr.colorPrimary)), PorterDuff.Mode.SRC_IN);
        }

        /**
         * With two or more selected dates, the first gets the onward drawable, the last the tinted
         * return drawable with white text, and dates in between a tinted rectangle. A single
         * selected date, where departure and return fall on one day, gets the tinted same-day
         * drawable.
         */
        private void decorateRangeDate(CalendarCellView cellView, Date date) {
            int selectedListSize = calendarView.getSelectedDates().size();
            if (selectedListSize > 1) {
                if (date.equals(calendarView.getSelectedDates().get(0))) {
                    cellView.getDayOfMonthTextView().setBackgroundResource(R.drawable.nu_outstation_onward_selected_white);
                } else if (date.equals(calendarView.getSelectedDates().get(selectedListSize - 1))) {
                    cellView.getDayOfMonthTextView().setBackgroundResource(R.drawable.nu_outstation_return_selected_blue);
                    cellView.getDayOfMonthTextView().setTextColor(ContextCompat.getColor(CalendarActivity.this, R.color.nu_white));

                    cellView.getDayOfMonthTextView().getBackground().setColorFilter(Integer.parseInt((String) NucleiApplication.getInstance().getThemeData().get(R.attr.colorPrimary)), PorterDuff.Mode.SRC_IN);
                } else {
                    cellView.getDayOfMonthTextView().setBackgroundResource(R.drawable.nu_rectangle_middle_date_selected);
                    cellView.getDayOfMonthTextView().getBackground().setColorFilter(Integer.parseInt((String) NucleiApplication.getInstance().getThemeData().get(R.attr.colorPrimary)), PorterDuff.Mode.SRC_IN);
                }
            } else {
                cellView.getDayOfMonthTextView().setBackgroundResource(R.drawable.nu_outstation_same_day);
                Logger.log(LOG_TAG, "round trip, same day return: " + date.toString());
                cellView.getDayOfMonthTextView().setTextColor(ContextCompat.getColor(CalendarActivity.this, R.color.nu_white));

                cellView.getDayOfMonthTextView().getBackground().setColorFilter(Integer.parseInt((String) NucleiApplication.getInstance().getThemeData().get(R.attr.colorPrimary)), PorterDuff.Mode.SRC_IN);
            }
        }

        /**
         * Dates which have events are displayed with a star
         *
         * @param cellView  cell view element
         * @param date date of cell view element
         */
        private void decorateStarDate(CalendarCellView cellView, Date date) {
            // The star is the second child of the FrameLayout at index 0 inside the cell's first
            // RelativeLayout. It shows only for selectable dates in starDates, and is tinted black
            // when the cell is selected.
            try {
                RelativeLayout relativeLayout = (RelativeLayout) cellView.getChildAt(0);
                FrameLayout frameLayout = (FrameLayout) relativeLayout.getChildAt(0);
                View starView = frameLayout.getChildAt(1);
                if (starView instanceof ImageView) {
                    if (starDates != null && starDates.contains(date) && cellView.isSelectable()) {
                        Logger.log(LOG_TAG, "star date : " + date.toString());

                        starView.setVisibility(View.VISIBLE);
                        if (cellView.isSelected()) {
                            ((ImageView) starView).setColorFilter(cellView.getContext().getResources().getColor(R.color.nu_text_black));
                        }
                    } else {
                        starView.setVisibility(View.INVISIBLE);
                    }
                }
            } catch (IndexOutOfBoundsException e) {
                // cell layout without a star view
            }
        }
    }


    /**
     * Builds a flat background from theme strings. For example, a buttonCornerRadius of "8" gives
     * a radius of AndroidUtilities.dp(8) pixels, and a missing value leaves square corners. The
     * colour string is parsed as a decimal int: colorAccent85 when enabled, colorAccent50 when
     * disabled.
     */
    private Drawable createButtonBackground(boolean enabled) {
        GradientDrawable shape = new GradientDrawable();
        String buttonCornerRadiusstr = (String) NucleiApplication.getInstance().getThemeData().get(R.attr.buttonCornerRadius);
        if (buttonCornerRadiusstr != null) {
            float corners = Float.parseFloat(buttonCornerRadiusstr);
            shape.setCornerRadius(AndroidUtilities.dp(corners));
        }
        String color;
        if (enabled) {
            color = (String) NucleiApplication.getInstance().getThemeData().get(R.attr.colorAccent85);
        } else {
            color = (String) NucleiApplication.getInstance().getThemeData().get(R.attr.colorAccent50);
        }
        shape.setColor(Integer.parseInt(color));
        return shape;
    }

    /**
     * Does nothing if either date is null. Otherwise it re-initializes the whole picker between
     * today and maxCalendar in the UK locale, so any earlier selection is replaced by these two
     * dates.
     */
    private void selectRange(Date fromDate, Date toDate, CalendarPickerView.SelectionMode mode) {
        if (fromDate != null && toDate != null) {
            List<Date> dates = new ArrayList<>();
            dates.add(fromDate);
            dates.add(toDate);

            CalendarPickerView.FluentInitializer fluentInitializer = calendarView.init(CalendarUtils.getToday(), maxCalendar.getTime(), Locale.UK);
            fluentInitializer.inMode(mode);//range / single
            fluentInitializer.withSelectedDates(dates);
        }
    }

    /**
     * Routes to the current tab's selection mode. On tab 0, toDate is ignored and may be null.
     */
    private void selectDates(Date fromDate, Date toDate) {
        if (tabLayout.getSelectedTabPosition() == 0) {
            selectSingleDate(fromDate, CalendarPickerView.SelectionMode.SINGLE);
        } else if (tabLayout.getSelectedTabPosition() == 1) {
            selectRange(fromDate, toDate, CalendarPickerView.SelectionMode.RANGE);
        }
    }

    /**
     * A null date returns before calendarView.init, leaving the current picker state untouched.
     */
    private void selectSingleDate(Date date, CalendarPickerView.SelectionMode mode) {
        if(date == null){
            return;
        }
        CalendarPickerView.FluentInitializer fluentInitializer = calendarView.init(CalendarUtils.getToday(), maxCalendar.getTime(), Locale.UK);
        fluentInitializer.inMode(mode);//range / single
        fluentInitializer.withSelectedDate(date);
    }

    /**
     * Hook for subclasses. Returning null, as here, skips the fare request in loadFareCalendar.
     */
    protected Observable<T> getFareCalenderObservable() {
        return null;
    }

    /**
     * Creates the fare container lazily and fills in any missing onward or return holder without
     * replacing existing ones. The cast throws ClassCastException for another emission type, and
     * RxJava passes that to the error consumer, logFareError.
     */
    private void onFaresLoaded(Object object) throws Exception {
        if (fareData == null)
            fareData = new CalenderFareData();
        if (fareData.faresData == null) {
            fareData.faresData = new FlightsFaresdata();
            fareData.faresData.onWardFaresData = new FareData();
            fareData.faresData.returnFaresData = new FareData();
        }
        if (fareData.faresData.onWardFaresData == null)
            fareData.faresData.onWardFaresData = new FareData();
        if (fareData.faresData.returnFaresData == null)
            fareData.faresData.returnFaresData = new FareData();

        fetchFares((FareCalendarResponse) object, fareData.faresData);
    }

    /**
     * Parses the onward and return fare lists in two independent Completables. subscribeOn runs
     * the parsing on the io scheduler, and observeOn delivers completion on the main thread, where
     * a new decorator redraws the cells. The parameter fareData is the faresData holder, not the
     * field of the same name.
     */
    private void fetchFares(FareCalendarResponse calendarResponse,
                            FlightsFaresdata fareData) {
        Logger.log(LOG_TAG, calendarResponse.toString());

        compositeDisposable.add(Completable.fromAction(() -> populateOnwardFares(calendarResponse, fareData))
                .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
                .subscribe(this::reapplyDecorators,
                        CalendarActivity::logOnwardFareError));

        compositeDisposable.add(Completable.fromAction(() -> populateReturnFares(calendarResponse, fareData))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(this::refreshDecorators,
                        CalendarActivity::logReturnFareError));
    }


    /**
     * Stores one Fare per onward detail, holding the cheapest fare and its colour code, keyed by
     * the detail's calendar date string that decorateFare looks up.
     */
    private static void populateOnwardFares(FareCalendarResponse calendarResponse, FlightsFaresdata fareData) throws Exception {
        for (FareCalendarDetails fareCalendarDetail : calendarResponse.getOnwardFareCalendarList()) {
            Fare fare = new Fare();
            fare.setFare(fareCalendarDetail.getCheapestFare());
            fare.setColorCode(fareCalendarDetail.getColorCode());
            fareData.onWardFaresData.fareList.put(fareCalendarDetail.getCalendarDate(), fare);
        }
    }

    private static void logOnwardFareError(Throwable throwable) throws Exception {
        Logger.log(LOG_TAG, throwable.getMessage());
    }

    private static void populateReturnFares(FareCalendarResponse calendarResponse, FlightsFaresdata fareData) throws Exception {

        for (FareCalendarDetails fareCalendarDetail : calendarResponse.getReturnFareCalendarList()) {
            Fare fare = new Fare();
            fare.setFare(fareCalendarDetail.getCheapestFare());
            fare.setColorCode(fareCalendarDetail.getColorCode());
            fareData.returnFaresData.fareList.put(fareCalendarDetail.getCalendarDate(), fare);
        }
    }

    private static void logReturnFareError(Throwable throwable) throws Exception {
        Logger.log(LOG_TAG, throwable.getMessage());
    }

    /**
     * Runs after the onward fares are parsed; refreshDecorators does the same after the return
     * fares.
     */
    private void reapplyDecorators() throws Exception {
        // Refresh UI and reset date cells
        calendarView.setDecorators(Arrays.asList(new CalendarCellDecorator[]{new CalendarDecorator()}));
    }

    private void refreshDecorators() throws Exception {
        // Refresh UI and reset date cells
        calendarView.setDecorators(Arrays.asList(new CalendarCellDecorator[]{new CalendarDecorator()}));
    }

    /**
     * Tab 0 reads onward fares and tab 1 return fares. A date without an entry has its fare text
     * cleared, so a recycled cell does not keep a fare from another date.
     */
    private void decorateFare(TextView fareView, String formattedDate, CalendarCellView cellView) {
        if (fareData.faresData != null) {
            if (tabLayout.getSelectedTabPosition() == 0 && fareData.faresData.onWardFaresData != null) {
                Fare fare = fareData.faresData.onWardFaresData.fareList.get(formattedDate);
                if (fare != null) {
                    setFareText(fare, fareView, cellView);
                } else {
                    clearFareText(fare, fareView, cellView);
                }
            } else if (tabLayout.getSelectedTabPosition() == 1 && fareData.faresData.returnFaresData != null) {

                Fare fare = fareData.faresData.returnFaresData.fareList.get(formattedDate);
                if (fare != null) {
                    setFareText(fare, fareView, cellView);
                } else {
                    clearFareText(fare, fareView, cellView);
                }
            }
        }
    }

    /**
     * Only a positive fare is written; zero or negative leaves the view as it was.
     * Color.parseColor throws on a null or malformed colour code; that is logged, and the previous
     * text colour stays.
     */
    private void setFareText(Fare fare, TextView fareView, CalendarCellView cellView) {
        if (fare.getFare() > 0) {
            ViewUtils.setText(fareView, String.valueOf(fare.getFare()), View.INVISIBLE);
            try {
                fareView.setTextColor(Color.parseColor(fare.getColorCode()));
            } catch (Exception ex) {
                Logger.logException(LOG_TAG, ex);
            }
        }
    }

    private void clearFareText(Fare fare, TextView fareView, CalendarCellView cellView) {
        ViewUtils.setText(fareView, "", View.INVISIBLE);
    }

    private void onReturnCloseClicked(Object event) throws Exception {
        resetReturnDate();
    }

    /**
     * Selects tab 1 for every category except 10, 11, 18, 7 and 28, which get tab 0. A change of
     * tab fires the listener, which runs onTabSelected2.
     */
    private void selectDefaultTab() {
        if (calendarRequest.category != 10
                && calendarRequest.category != 11
                && calendarRequest.category != 18
                && calendarRequest.category != 7
                && calendarRequest.category != 28) {
            tabLayout.getTabAt(1).select();
        } else {
            tabLayout.getTabAt(0).select();
        }
    }

    /**
     * Expects tab2 to be non-null. Clearing its date, then switching to tab 0, makes the tab 1
     * label read "select" and hides its close icon in updateTabDates.
     */
    private void resetReturnDate() {
        calendarRequest.tab2.date = null;
        tabLayout.getTabAt(0).select();
        updateTabDates();
        arrowView.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.nu_flight_one_way_icon));
    }

    /**
     * Changes the arrow only while the route header is visible with both city names present. It is
     * two-way when a return date exists and one-way otherwise.
     */
    private void updateArrowIcon() {
        if (calendarRequest.source != null && calendarRequest.destination != null &&
                !BasicUtils.isNullOrEmpty(calendarRequest.source.cityName) &&
                !BasicUtils.isNullOrEmpty(calendarRequest.destination.cityName) &&
                arrowView.getVisibility() == View.VISIBLE) {
            if (calendarRequest.tab2 != null && calendarRequest.tab2.date != null) {
                arrowView.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.nu_flight_twoway_arrow_icon));
            } else {
                arrowView.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.nu_flight_one_way_icon));
            }
        }
    }

    /**
     * Writes each tab's day label as "EEE, dd MMM" (for example "Mon, 05 Aug"), or the "select"
     * string when its date is null. Needs the custom tab views from setupTabs.
     */
    private void updateTabDates() {

        if (calendarRequest.tab1 != null && calendarRequest.tab1.date != null) {
            ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.day)).setText(CalendarUtils.dateToString(calendarRequest.tab1.date, "EEE, dd MMM"));
        } else {
            ((TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.day)).setText(getResources().getString(R.string.nu_calendar_select));
        }

        if (calendarRequest.tab2 != null && calendarRequest.tab2.date != null) {
            ((TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.day)).setText(CalendarUtils.dateToString(calendarRequest.tab2.date, "EEE, dd MMM"));
            // The close icon is shown only when a return date exists and showReturnCloseIcon is
            // set, and hidden whenever the return date is null.
            if (calendarRequest.showReturnCloseIcon) {
                tabLayout.getTabAt(1).getCustomView().findViewById(R.id.closeIcon).setVisibility(View.VISIBLE);
            }
        } else {
            ((TextView) tabLayout.getTabAt(1).getCustomView().findViewById(R.id.day)).setText(getResources().getString(R.string.nu_calendar_select));
            tabLayout.getTabAt(1).getCustomView().findViewById(R.id.closeIcon).setVisibility(View.GONE);
        }
    }

    /**
     * When showTimePicker is set, each call puts a new TimePickerFragment for the given tab into
     * the container; otherwise the container is hidden.
     */
    private void updateTimePicker(int position) {
        if (calendarRequest.showTimePicker) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            showTimePicker();
            TimePickerFragment timePickerFragment = TimePickerFragment.newInstance(calendarRequest, position);

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.timePickerContainer, timePickerFragment);
            fragmentTransaction.commit();


            // Disposing the previous fragment's subscriptions first means only the fragment now in
            // the container can change the dates.
            if (timeSubscription != null && !timeSubscription.isDisposed()) {
                timeSubscription.dispose();
            }
            if (startDateSubscription != null && !startDateSubscription.isDisposed()) {
                startDateSubscription.dispose();
            }
            if (endDateSubscription != null && !endDateSubscription.isDisposed()) {
                endDateSubscription.dispose();
            }
            timeSubscription = timePickerFragment.getTimeSubject().subscribe(this::onDateChanged);
            startDateSubscription = timePickerFragment.getChangeStartDateSubject().subscribe(this::onStartDateChangeRequest);
            endDateSubscription = timePickerFragment.getChangeEndDateSubject().subscribe(this::onEndDateChangeRequest);

            // Also added to compositeDisposable so they are released with the activity's other
            // subscriptions.
            compositeDisposable.add(timeSubscription);
            compositeDisposable.add(startDateSubscription);
            compositeDisposable.add(endDateSubscription);

        } else {
            hideTimePicker();
        }
    }

    /**
     * Applies a time-picker emission to the current tab's date. On tab 0, a new departure at or
     * after the return timestamp moves the return to the departure plus tab1.slotInterval. On tab
     * 1 the return is replaced without checks. The calendar selection is not re-drawn here.
     */
    private void onDateChanged(Date date) throws Exception {
        if (tabLayout.getSelectedTabPosition() == 0) {
            calendarRequest.tab1.date = date;
            // keep the return date after the changed start date
            if (calendarRequest.tab2 != null && calendarRequest.tab2.date != null
                    && date.getTime() >= calendarRequest.tab2.date.getTime()) {
                calendarRequest.tab2.date = addTimeIntervalToDate(calendarRequest.tab1.date, calendarRequest.tab1.slotInterval);
            }
        } else if (tabLayout.getSelectedTabPosition() == 1) {
            calendarRequest.tab2.date = date;
        }
        int category = calendarRequest.category;
    }

    /**
     * A true emission moves the departure to the next day at initTimeForTimePicker and marks it in
     * the picker. onDateSelected then applies the rules of whichever tab is current. False
     * emissions are ignored.
     */
    private void onStartDateChangeRequest(Boolean isChangeStartDateRequested) throws Exception {
        if (isChangeStartDateRequested) {
            Date startDate = CalendarUtils.initDateWithTime(calendarRequest.tab1.date, calendarRequest.initTimeForTimePicker);
            Date newStartDate = CalendarUtils.addOneDay(startDate);
            calendarView.selectDate(newStartDate);
            onDateSelected(newStartDate);
        }
    }

    /**
     * Same as onStartDateChangeRequest but starts from tab2's date. The new day still goes through
     * onDateSelected for the current tab.
     */
    private void onEndDateChangeRequest(Boolean isChangeEndDateRequested) throws Exception {
        if (isChangeEndDateRequested) {
            Date endDate = CalendarUtils.initDateWithTime(calendarRequest.tab2.date, calendarRequest.initTimeForTimePicker);
            Date newEndDate = CalendarUtils.addOneDay(endDate);
            calendarView.selectDate(newEndDate);
            onDateSelected(newEndDate);
        }
    }

    private void showTimePicker() {
        timePickerContainer.setVisibility(View.VISIBLE);
        timePickerLayout.setVisibility(View.VISIBLE);
    }


    private void hideTimePicker() {
        timePickerContainer.setVisibility(View.GONE);
        timePickerLayout.setVisibility(View.GONE);
    }

    /**
     * A departure earlier than CalendarUtils.getToday() is replaced by it. A return earlier than
     * the departure becomes the day after the departure at initTimeForTimePicker. Clones of the
     * resulting dates are kept; the return clone is taken only when tab1 also has a date.
     */
    private void initDates() {

        if (calendarRequest.tab1 != null && calendarRequest.tab1.date != null) {
            if (calendarRequest.tab1.date.before(CalendarUtils.getToday())) {
                calendarRequest.tab1.date = CalendarUtils.getToday();
            }
            initialDepartDate = (Date) calendarRequest.tab1.date.clone();
        }

        if (calendarRequest.tab2 != null && calendarRequest.tab2.date != null) {
            if (calendarRequest.tab1 != null && calendarRequest.tab1.date != null) {
                if (calendarRequest.tab2.date.before(calendarRequest.tab1.date)) {
                    calendarRequest.tab2.date = CalendarUtils.initDateWithTime(CalendarUtils.addOneDay(calendarRequest.tab1.date), calendarRequest.initTimeForTimePicker);
                }
                initialReturnDate = (Date) calendarRequest.tab2.date.clone();
            }
        }
    }

    /**
     * Categories 5, 10, 7 and 11 go through cleanUpDateSecondsNMillis and all other categories
     * through cleanUpDate. Each tab date is processed only when it is non-null.
     */
    private void cleanUpDates() {
        if (calendarRequest.category != 5
                && calendarRequest.category != 10
                && calendarRequest.category != 7
                && calendarRequest.category != 11) {

            if (calendarRequest.tab1 != null && calendarRequest.tab1.date != null) {
                calendarRequest.tab1.date = CalendarUtils.cleanUpDate(calendarRequest.tab1.date);
            }

            if (calendarRequest.tab2 != null && calendarRequest.tab2.date != null) {
                calendarRequest.tab2.date = CalendarUtils.cleanUpDate(calendarRequest.tab2.date);
            }
        } else {
            if (calendarRequest.tab1 != null && calendarRequest.tab1.date != null) {
                calendarRequest.tab1.date = CalendarUtils.cleanUpDateSecondsNMillis(calendarRequest.tab1.date);
            }

            if (calendarRequest.tab2 != null && calendarRequest.tab2.date != null) {
                calendarRequest.tab2.date = CalendarUtils.cleanUpDateSecondsNMillis(calendarRequest.tab2.date);
            }
        }
    }

    /**
     * Normalizes the dates and sends the same CalendarRequest object back under CALENDAR_REQUEST.
     * The CTA whose ctaClicked was set to 1 travels with it, then the activity closes.
     */
    private void returnResult() {
        cleanUpDates();
        Intent data = new Intent();
        Bundle returnBundle = new Bundle();
        returnBundle.putSerializable(CALENDAR_REQUEST, calendarRequest);
        data.putExtras(returnBundle);
        setResult(android.app.Activity.RESULT_OK, data);
        finish();
    }

    private void fetchHolidays() {

        // partnerId falls back to 0 when UserManager has no user details.
        GetHolidayCalendarRequest request = GetHolidayCalendarRequest.newBuilder()
                .setCountryCode("91")
                .setPartnerId(UserManager.getInstance().hasUserDetails() ?
                        UserManager.getInstance().getUserDetails().partnerId : 0)
                .build();

        // Failures are only logged, leaving the calendar without stars or a holiday banner.
        compositeDisposable.add(RxApiUtil.build(masterdataService.GetHolidayCalendar(request))
                .subscribe(this::onHolidayResponse, CalendarActivity::logHolidayError));
    }

    private void onHolidayResponse(GetHolidayCalendarResponse holidayCalendarResponse) throws Exception {
        Logger.log(LOG_TAG, holidayCalendarResponse.toString());

        handleHolidayResponse(holidayCalendarResponse);
    }

    private static void logHolidayError(Throwable throwable) throws Exception {
        Logger.log(LOG_TAG, throwable.getMessage());
    }

    /**
     * Stores the response before the status check, so the holidays fragment can be built from it
     * either way. Only a SUCCESS response adds stars, inflates the banner for the first holiday
     * and redraws the cells.
     */
    private void handleHolidayResponse(GetHolidayCalendarResponse holidayCalendarResponse) {

        Logger.log(LOG_TAG, holidayCalendarResponse.toString());

        this.holidayCalendarResponse = holidayCalendarResponse;
        if (holidayCalendarResponse.getStatus().getResponseCode() == ResponseCode.SUCCESS) {
            List<HolidayCalendar> holidays = new ArrayList<>();
            holidays.addAll(holidayCalendarResponse.getHolidayCalendarListList());

            // collect holiday dates to be shown with a star
            for (HolidayCalendar holiday : holidays) {
                Date start = AndroidUtilities.convertToDate(holiday.getStartDate(), "yyyy-MM-dd");
                Date end = AndroidUtilities.convertToDate(holiday.getEndDate(), "yyyy-MM-dd");
                // Dates are parsed as yyyy-MM-dd. A one-day holiday adds one star; a longer one
                // adds each date that CalendarUtils.getDatesBetween returns for the pair.
                if (isSameDay(start, end)) {
                    starDates.add(start);
                } else {
                    java.util.Set<Date> dates = CalendarUtils.getDatesBetween(start, end);
                    starDates.addAll(dates);
                }
            }

            // ViewStub.inflate works once per stub. fetchHolidays is called only from onCreate, so
            // this runs at most once per activity instance.
            if (!BasicUtils.isNullOrEmpty(holidays)) {
                holidayView = holidayStub.inflate();
                bindHolidayView(holidayView, holidays.get(0));
                compositeDisposable.add(RxViewUtil.click(holidayView).subscribe(this::onHolidaysClicked));
                Logger.log(LOG_TAG, "applying holidays");
                // Refresh UI and reset date cells
                calendarView.setDecorators(Arrays.asList(new CalendarCellDecorator[]{new CalendarDecorator()}));
            }

        }
    }

    /**
     * Each call adds a new HolidaysFragment with no container and subscribes to its selection
     * subject. commitAllowingStateLoss lets the add go through even after state has been saved.
     * holidayCalendarResponse is null if the holiday request has not returned yet.
     */
    private void showHolidaysFragment() {

        HolidaysFragment holidaysFragment = HolidaysFragment.newInstance(holidayCalendarResponse);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(holidaysFragment, "holidays_fragment");
        fragmentTransaction.commitAllowingStateLoss();

        compositeDisposable.add(holidaysFragment.getSelectedHolidayDatesSubject()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onHolidaySelected));
    }

    private void onHolidaySelected(HolidayCalendar holidayCalendar) throws Exception {
        selectHolidayDates(holidayCalendar);
    }

    /**
     * Fills the holiday banner: name, display date range, and a right arrow tinted with
     * colorPrimary. It also sets a 50 dp image height. The image URL is the holiday image base
     * with the density name appended, passed through getPngAppendUrl and loaded by Glide.
     */
    private void bindHolidayView(View view, HolidayCalendar holidayCalendar) {

        RelativeLayout holidayLayoutParent = (RelativeLayout) view.findViewById(R.id.parentView);
        ImageView imageView = (ImageView) view.findViewById(R.id.holidayImage);
        TextView holidayName = (TextView) view.findViewById(R.id.holidayName);
        TextView holidayDates = (TextView) view.findViewById(R.id.holidayDates);
        TextView holidayDuration = (TextView) view.findViewById(R.id.holidayDuration);

        ViewUtils.setText(holidayName, holidayCalendar.getHolidayName(), View.INVISIBLE);
        ViewUtils.setText(holidayDuration, "",View.VISIBLE);
        holidayDuration.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.nu_vc_arrow_right_24dp, 0);
        holidayDuration.getCompoundDrawables()[2].setColorFilter(Integer.
                        parseInt((String)NucleiApplication.getInstance().
                                getThemeData().get(R.attr.colorPrimary)),
                PorterDuff.Mode.SRC_IN);

        String holidayDatesStr = CalendarUtils.convertEventDatesToDisplayStrings(holidayCalendar.getStartDate(),
                holidayCalendar.getEndDate());
        ViewUtils.setText(holidayDates, holidayDatesStr, View.INVISIBLE);

        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, CommonUtil.dpToPx(50));
        // The existing layout params are changed in place, so requestLayout is needed for the new
        // height to take effect.
        ViewGroup.LayoutParams parms = imageView.getLayoutParams();
        parms.height = CommonUtil.dpToPx(50);

        imageView.requestLayout();

        String densityName = AndroidUtilities.getDensityName(this);
        String url = holidayCalendar.getImage().
                concat(densityName);
        url = CommonUtils.getPngAppendUrl(url);

        Glide.with(this).load(url).into(imageView);

    }

    /**
     * Turns a chosen holiday into a trip selection. A start-and-end holiday is used only if both
     * dates are today or later. A start-only holiday is used if it is today or later. The arrow,
     * tab labels, time picker and default tab are refreshed afterwards, even when nothing was
     * selected.
     */
    private void selectHolidayDates(HolidayCalendar holidayCalendar) {

        //for multiple day holidays
        if (!BasicUtils.isNullOrEmpty(holidayCalendar.getStartDate())
                && !BasicUtils.isNullOrEmpty(holidayCalendar.getEndDate())) {

            Date startDate = AndroidUtilities.convertToDate(holidayCalendar.getStartDate(), "yyyy-MM-dd");
            Date endDate = AndroidUtilities.convertToDate(holidayCalendar.getEndDate(), "yyyy-MM-dd");

            if (startDate != null && endDate != null &&
                    ((startDate.after(CalendarUtils.getToday())
                            || isSameDay(startDate, CalendarUtils.getToday())) && (
                            endDate.after(CalendarUtils.getToday())
                                    || isSameDay(endDate, CalendarUtils.getToday())))) {

                boolean isDateAfterMaxDate = false;

                // A start after maxDate leaves the departure unchanged and sets the flag. The flag
                // is read only in the one-way branch; the round-trip branch goes ahead with the
                // existing departure.
                if (calendarRequest.maxDate != null) {
                    if (startDate.before(calendarRequest.maxDate)
                            || isSameDay(startDate, calendarRequest.maxDate)) {

                        calendarRequest.tab1.date = CalendarUtils.initDateWithTime(startDate, calendarRequest.initTimeForTimePicker);
                    } else {
                        isDateAfterMaxDate = true; // holiday starts after allowed max date
                    }
                } else { // if not MAX_DATE exists, set first day of the holiday time init date with CalendarUtils time
                    calendarRequest.tab1.date = CalendarUtils.initDateWithTime(startDate, calendarRequest.initTimeForTimePicker);
                }

                // For a round trip the return is the holiday's end day at initTimeForTimePicker; a
                // one-day holiday gives the departure plus tab1.slotInterval. If both dates still
                // fall on one day, categories 17 and 7 move the return to the next day.
                if (!isNull(calendarRequest.tab2)) { // Round trip, assign second date to last day of the holiday
                    if (isSameDay(startDate, endDate)) { // same day trip case
                        calendarRequest.tab2.date = CalendarUtils.addTimeIntervalToDate(calendarRequest.tab1.date, calendarRequest.tab1.slotInterval);
                    } else { // set last day of holiday time init date with CalendarUtils time
                        calendarRequest.tab2.date = CalendarUtils.initDateWithTime(endDate, calendarRequest.initTimeForTimePicker);
                    }
                    if (isSameDay(calendarRequest.tab1.date, calendarRequest.tab2.date)) {
                        switch (calendarRequest.category) {
                            case 17:
                            case 7:
                                calendarRequest.tab2.date = CalendarUtils.addOneDay(calendarRequest.tab1.date);
                                break;
                        }

                    }
                    showToast(String.format(getString(R.string.nu_travel_dates_selected), holidayCalendar.getHolidayName()));
                    bindHolidayView(holidayView, holidayCalendar);
                    selectDates(calendarRequest.tab1.date, calendarRequest.tab2.date);
                } else {
                    if (isDateAfterMaxDate) { // if holiday starting date is beyond max date
                        showToast(getString(R.string.nu_error_selecting_holiday_date));
                    } else {
                        bindHolidayView(holidayView, holidayCalendar);
                        showToast(String.format(getString(R.string.nu_travel_single_date_selected), holidayCalendar.getHolidayName()));
                        selectDates(calendarRequest.tab1.date, null);
                    }

                }
            }
        } else if (!BasicUtils.isNullOrEmpty(holidayCalendar.getStartDate())
                && BasicUtils.isNullOrEmpty(holidayCalendar.getEndDate())) { //for single day holidays

            Date singleDate = AndroidUtilities
                    .convertToDate(holidayCalendar.getStartDate(), "yyyy-MM-dd");

            // Exact getTime equality with getToday(), so a holiday today matches only if the
            // parsed date has the same millisecond value.
            if (singleDate.after(CalendarUtils.getToday())
                    || singleDate.getTime() == CalendarUtils.getToday().getTime()) {
                CalendarRequest.TabData tab1Data = calendarRequest.tab1;
                CalendarRequest.TabData tab2Data = calendarRequest.tab2;

                // Both dates become the holiday day, which assumes tab2 is non-null.
                tab2Data.date = singleDate;
                tab1Data.date = singleDate;

                bindHolidayView(holidayView, holidayCalendar);
                showToast(String.format(getString(R.string.nu_travel_dates_selected), holidayCalendar.getHolidayName()));
                selectDates(calendarRequest.tab1.date, calendarRequest.tab2.date);
            }
        }

        updateArrowIcon();
        updateTabDates();
        updateTimePicker(tabLayout.getSelectedTabPosition());
        // May switch tabs, which runs onTabSelected2 and redraws the selection for the new tab.
        selectDefaultTab();
    }

    private static void logFareError(Throwable e) throws Exception {
        Logger.log(LOG_TAG, e.getMessage());
    }

    /**
     * A non-empty error only shows a toast. With no error, the CTA at index (when it exists)
     * returns the result only if its action is 2; other actions do nothing.
     */
    private void handleCtaError(String error, int index) {
        if (BasicUtils.isNullOrEmpty(error)) {
            if (calendarRequest.tab2.ctaList.size() > index) {
                CalendarRequest.CalendarCta calendarCta = calendarRequest.tab2.ctaList.get(index);
                if (calendarCta.action == 2) {
                    calendarCta.ctaClicked = 1;
                    returnResult();
                }
            }
        } else {
            showToast(error);
        }
    }

    /**
     * Action 1 moves to the return tab and applies its selection, creating a default return date
     * if needed. Action 2 shows the CTA's error or, without one, marks the CTA clicked and returns
     * the result. Other actions, or an empty list, do nothing.
     */
    private void handleFirstCtaAction() {
        if (calendarRequest.tab1.ctaList.size() > 0) {
            CalendarRequest.CalendarCta calendarCta = calendarRequest.tab1.ctaList.get(0);
            switch (calendarCta.action) {
                case 1:
                    tabLayout.getTabAt(1).select();
                    onTabSelected2(1);
                    break;

                case 2:
                    if (!BasicUtils.isNullOrEmpty(calendarCta.error)) {
                        showToast(calendarCta.error);
                    } else {
                        calendarCta.ctaClicked = 1;
                        returnResult();
                    }
                    break;
            }
        }
    }
}
