/*
 * Bottom-anchored dialog that lists holidays and reports the one the user taps. newInstance
 * serialises the response proto into the arguments, and onCreateView parses it back. setupViews
 * then builds the toolbar and hands the parsed list to the adapter. subscribeToItemClicks routes
 * adapter clicks to onHolidaySelected, which emits the holiday on selectedHolidayDatesSubject and
 * dismisses the dialog. The disposables object created in onCreate is shared with the adapter and
 * the click subscription, so onCreate must run before onCreateView.
 */
package com.ralnotec.sdk.calendar.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torbetra.masterdata.proto.GetHolidayCalendarResponse;
import com.torbetra.masterdata.proto.HolidayCalendar;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.calendar.adapter.HolidaysAdapter;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuTextView;

import j.d.c0.a;
import j.d.k0.b;

public class HolidaysFragment extends BaseDialogFragment {

    private GetHolidayCalendarResponse holidayCalendarResponse;
    private RecyclerView holidaysRecyclerView;
    private HolidaysAdapter adapter;
    private a disposables;
    private b<HolidayCalendar> selectedHolidayDatesSubject = b.d();
    private NuTextView titleView;

    private void setupViews(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar_fragment);

        initializeToolbar(toolbar, "", R.drawable.nu_flight_return_cancel_close_icon);
        titleView = view.findViewById(R.id.toolbar_title);
        titleView.setText(getString(R.string.nu_holiday_list));

        // Theme colours are stored as strings and parsed as ints, so a non-numeric value throws
        // NumberFormatException. These overrides apply only when isMat is false.
        if (!NucleiApplication.getInstance().isMat()) {
            titleView.setTextColor(Integer.parseInt(NucleiApplication.getInstance().getThemeData().get(R.attr.colorToolbarInfo)));
            toolbar.getNavigationIcon().setColorFilter(Integer.parseInt(NucleiApplication.getInstance().getThemeData().get(R.attr.colorToolbarInfo)), PorterDuff.Mode.SRC_IN);
            toolbar.setBackgroundColor(Integer.parseInt(NucleiApplication.getInstance().getThemeData().get(R.attr.colorToolbarBg)));
        }

        holidaysRecyclerView = view.findViewById(R.id.rvHolidaysList);

        holidaysRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        holidaysRecyclerView.setHasFixedSize(true);

        // Reads holidayCalendarResponse, which onCreateView must have parsed before this runs. The
        // adapter also receives the shared disposables.
        adapter = new HolidaysAdapter(getContext(), holidayCalendarResponse.getHolidayCalendarListList(), disposables);
        holidaysRecyclerView.setAdapter(adapter);
    }

    public static HolidaysFragment newInstance(GetHolidayCalendarResponse holidayCalendarResponse) {
        HolidaysFragment holidaysFragment = new HolidaysFragment();
        Bundle bundle = new Bundle();
        // The proto is stored as bytes under "CALENDAR_EVENTS", the same key onCreateView reads,
        // so the fragment can be rebuilt from its arguments.
        bundle.putByteArray("CALENDAR_EVENTS", holidayCalendarResponse.toByteArray());
        holidaysFragment.setArguments(bundle);

        return holidaysFragment;
    }

    public b<HolidayCalendar> getSelectedHolidayDatesSubject() {
        return selectedHolidayDatesSubject;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog title and uses the application's theme id.
        setStyle(STYLE_NO_TITLE, NucleiApplication.getInstance().getThemeId());

        disposables = new a();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nu_fragment_holidays, container, false);

        // Anchors the dialog to the bottom of the screen and sets its enter/exit animation style
        // before the view is returned.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.NuDialogAnimation;

        try {
            holidayCalendarResponse = GetHolidayCalendarResponse
                    .parseFrom(getArguments().getByteArray("CALENDAR_EVENTS"));
        } catch (InvalidProtocolBufferException e) {
            // A parse failure is only logged, and the field keeps its previous value, which is
            // null on first creation.
            Logger.logException(e);
        }

        initPoweredBy(view.findViewById(R.id.nu_powered_by_footer));
        // setupViews must come before subscribeToItemClicks because it creates the adapter whose
        // click stream is subscribed.
        setupViews(view);
        subscribeToItemClicks();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called in onDestroy on the same object created in onCreate, which the adapter and the
        // click subscription were given.
        disposables.d();
    }

    private void subscribeToItemClicks() {
        disposables.c(adapter.getItemClickSubject()
                .subscribeOn(io.reactivex.android.c.a.a())
                .observeOn(io.reactivex.android.c.a.a())
                .subscribe(this::onHolidaySelected));
    }

    private void onHolidaySelected(HolidayCalendar holidayCalendar) throws Exception {
        // The holiday is emitted before dismiss, so listeners get it while the fragment is still
        // attached.
        selectedHolidayDatesSubject.onNext(holidayCalendar);
        dismiss();
    }
}
