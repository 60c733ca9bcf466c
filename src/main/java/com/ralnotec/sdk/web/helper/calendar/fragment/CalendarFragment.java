/*
 * Acts as an invisible launcher that opens CalendarActivity for a CalendarRequest and relays the
 * result. The caller sets the request and callback before the fragment starts. onStart shrinks the
 * dialog to nothing and starts the activity with request code 101. onActivityResult dismisses the
 * fragment and gives the callback the returned request, or null for any result other than
 * RESULT_OK.
 */
package com.ralnotec.sdk.web.helper.calendar.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.calendar.activity.CalendarActivity;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.web.helper.calendar.call_back.CalendarCallBack;

public class CalendarFragment extends DialogFragment {
    private CalendarCallBack callBack;
    private CalendarRequest request;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dismissed before the request code is checked, so the fragment closes even for unrelated
        // results.
        dismiss();
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                // The returned request comes back under the same CALENDAR_REQUEST key used to send
                // it, and data is read only on RESULT_OK.
                CalendarRequest calendarRequest = (CalendarRequest) data.getSerializableExtra("CALENDAR_REQUEST");
                callBack.dateSelected(calendarRequest);
            } else {
                callBack.dateSelected(null);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.nu_fragment_calendar_flutter, container, false);

        return view;

    }

    @Override
    public void onStart() {
        super.onStart();

        // A 0 by 0 window and cleared backgrounds keep the dialog from showing while the calendar
        // activity is on top.
        getDialog().getWindow().setLayout(0, 0);
        getActivity().getWindow().setBackgroundDrawable(null);
        getView().setBackground(null);
        setStyle(STYLE_NO_FRAME, android.R.style.Theme);
        Bundle args = new Bundle();
        args.putSerializable("CALENDAR_REQUEST", request);
        Intent intent = new Intent(getActivity(), CalendarActivity.class);
        intent.putExtras(args);
        startActivityForResult(intent, 101);
    }

    public void setCalendarCallBack(CalendarCallBack calendarCallBack) {
        this.callBack = calendarCallBack;
    }


    public void setCalendarRequest(CalendarRequest calendarRequest) {
        this.request = calendarRequest;
    }


}
