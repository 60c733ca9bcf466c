/*
 * Page of a two-tab time selector that shows horizontal time slots for one tab of a
 * CalendarRequest and reports choices to its parent. newInstance packs the request and the tab
 * index into the arguments. onCreateView builds the slot data and a TimePickerAdapter for tab 0 or
 * tab 1; tab 1's adapter also receives tab1's date. It forwards non-null selected times to
 * timeSubject and shows the adapter's error codes as a message. onResume checks the selected
 * date-time again and either auto-selects the next valid slot or emits true on the start or end
 * change subject. Parents read all three streams through the public getters.
 */
package com.ralnotec.sdk.calendar.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.archbase.fragment.BaseFragment;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.calendar.CalendarUtils;
import com.ralnotec.sdk.calendar.adapter.TimePickerAdapter;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.views.NuTextView;

import j.d.c0.a;
import j.d.k0.b;
import j.d.u;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class TimePickerFragment extends BaseFragment {

    /**
     * Argument key for the tab index. Only 0 and 1 are handled; any other value leaves the adapter
     * null and the list unset.
     */
    public static final String TAB_POSITION = "tab_position";
    private b<Date> timeSubject = b.d();
    private b<Boolean> changeStartDateSubject = b.d();
    private b<Boolean> changeEndDateSubject = b.d();

    private RecyclerView recyclerView;
    private NuTextView pickerTitle;
    private NuTextView errorText;
    private TimePickerAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<TimePickerData> timePickerDataList;
    private a disposables;
    private CalendarRequest calendarRequest;
    private int tabPosition;

    public static TimePickerFragment newInstance(CalendarRequest calendarRequest, int tabPosition) {
        TimePickerFragment fragment = new TimePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("CALENDAR_REQUEST", calendarRequest);
        bundle.putInt(TAB_POSITION, tabPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    public b<Boolean> getChangeEndDateSubject() {
        return changeEndDateSubject;
    }

    public b<Boolean> getChangeStartDateSubject() {
        return changeStartDateSubject;
    }

    public b<Date> getTimeSubject() {
        return timeSubject;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.nu_fragment_time_picker, container, false);

        recyclerView = rootView.findViewById(R.id.recycler);
        pickerTitle = rootView.findViewById(R.id.pickerTitle);
        errorText = rootView.findViewById(R.id.errorText);

        disposables = new a();
        // Kept in a field because scrollToSelectedTimePosition jumps through this manager rather
        // than through the RecyclerView.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);

        calendarRequest = (CalendarRequest) getArguments().getSerializable("CALENDAR_REQUEST");
        tabPosition = getArguments().getInt(TAB_POSITION);

        // Tab 0 passes null as the adapter's second date, while tab 1 passes tab1's date. Both use
        // their own tab's slotInterval and offset.
        if (tabPosition == 0) {
            pickerTitle.setText(getResources().getString(R.string.nu_select_depart_time));
            timePickerDataList = CalendarUtils.getTimePickerData(calendarRequest.tab1.date,
                    calendarRequest.tab1.slotInterval);
            adapter = new TimePickerAdapter(timePickerDataList, calendarRequest.tab1.date,
                    null, getContext(), disposables, calendarRequest.tab1.offset);
        } else if (tabPosition == 1) {
            pickerTitle.setText(getResources().getString(R.string.nu_select_drop_time));
            timePickerDataList = CalendarUtils.getTimePickerData(calendarRequest.tab2.date,
                    calendarRequest.tab2.slotInterval);
            adapter = new TimePickerAdapter(timePickerDataList, calendarRequest.tab2.date,
                    calendarRequest.tab1.date, getContext(), disposables, calendarRequest.tab2.offset);
        }

        // The adapter is null when the tab index is neither 0 nor 1; then no subscriptions or
        // RecyclerView setup happen.
        if (adapter != null) {
            adapter.getSelectedTimeSubject().subscribe(new u<Date>() {
                @Override
                public void onSubscribe(j.d.c0.b disposable) {

                }

                @Override
                public void onNext(Date date) {
                    // Null dates are ignored. A valid selection hides any error still showing and
                    // then passes the date on through timeSubject.
                    if (date != null) {
                        errorText.setVisibility(View.INVISIBLE);
                        timeSubject.onNext(date);
                    }
                }

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onComplete() {

                }
            });

            // Error codes from the adapter are turned into messages by showTimeSlotError.
            adapter.getTimeSlotErrorSubject().subscribe(this::showTimeSlotError);

            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // Runs after setAdapter so that the initially selected slot is in view without
            // animation.
            scrollToSelectedTimePosition();
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. If CalendarUtils says the stored date-time is no longer valid, the
        // fragment picks the next valid slot from the same list. If there is none, it emits true
        // on changeStartDateSubject instead of selecting.
        if (tabPosition == 0) {
            if (!CalendarUtils.checkIfSelectedDateTimeIsValid(calendarRequest.tab1.date,
                    calendarRequest.tab1.offset)) {
                TimePickerData firstValidTimeSlot = CalendarUtils
                        .getNextValidTimeSlotOrNull(timePickerDataList,
                                calendarRequest.tab1.date, calendarRequest.tab1.offset);
                if (firstValidTimeSlot == null) {
                    changeStartDateSubject.onNext(true);
                } else {
                    // TimePickerData does not override equals, so indexOf finds only the same
                    // instance. This works because the slot came from this list; -1 is still
                    // guarded.
                    int firstValidTimeSlotIndex = timePickerDataList.indexOf(firstValidTimeSlot);
                    if (firstValidTimeSlotIndex != -1) {
                        // Selects the slot as if it were tapped, then brings it into view.
                        adapter.handleTimeSlotClick(firstValidTimeSlotIndex);
                        scrollToSelectedTimePosition();
                    }
                }
            }
        } else if (tabPosition == 1) {
            // Same flow for tab 1, except that a missing valid slot is reported on
            // changeEndDateSubject.
            if (!CalendarUtils.checkIfSelectedDateTimeIsValid(calendarRequest.tab2.date,
                    calendarRequest.tab1.offset)) {
                TimePickerData firstValidTimeSlot = CalendarUtils
                        .getNextValidTimeSlotOrNull(timePickerDataList,
                                calendarRequest.tab2.date, calendarRequest.tab1.offset);
                if (firstValidTimeSlot == null) {
                    changeEndDateSubject.onNext(true);
                } else {
                    int firstValidTimeSlotIndex = timePickerDataList.indexOf(firstValidTimeSlot);
                    if (firstValidTimeSlotIndex != -1) {
                        adapter.handleTimeSlotClick(firstValidTimeSlotIndex);
                        scrollToSelectedTimePosition();
                    }
                }
            }
        }
    }

    public void scrollToSelectedTimePosition() {
        // A null position means nothing is selected, and then nothing scrolls.
        Integer position = adapter.getPositionOfSelectedTime();
        if (position != null) {
            layoutManager.scrollToPosition(position);
        }
    }

    /**
     * Animated counterpart of scrollToSelectedTimePosition, scrolling the RecyclerView itself.
     */
    public void smoothScrollToSelectedTimePosition() {
        Integer position = adapter.getPositionOfSelectedTime();
        if (position != null) {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * Code 1 shows the first message, formatted with tab1's offset as hours and minutes. Code 2
     * shows a fixed second message. Any other code shows nothing but still schedules the hide.
     */
    private void showTimeSlotError(Integer errorType) throws Exception {
        if (errorType == 1) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(String.format(getActivity().getString(R.string.nu_outstation_cabs_time_error),
                    CalendarUtils.getHoursMinutesString(calendarRequest.tab1.offset)));
        } else if (errorType == 2) {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(getActivity().getString(R.string.nu_drop_after_depart));
        }

        // new Handler() binds to the calling thread's Looper; the message is hidden after 3000 ms.
        new Handler().postDelayed(this::hideErrorText, 3000);
    }

    private void hideErrorText() {
        errorText.setVisibility(View.INVISIBLE);
    }

    /**
     * One slot in the horizontal picker: its start time, a display title and an interval. It is
     * Serializable with public fields and no equals override.
     */
    public static class TimePickerData implements Serializable {
        public Date startTime;
        public String title;
        public int interval;
    }
}
