/*
 * Toggles seat selection in a grid of seat images and shows the updated label. Each clicked item
 * must be an ImageView tagged with a Seat. The label TextView is looked up by id on the first
 * click and reused afterwards.
 */
package com.velviria.mclient.action.event;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.velviria.mclient.view.Seat;

public class SeatViewAdapterListener implements AdapterView.OnItemClickListener {
	TextView seatLabelView;
	int seatLabelId = -1;
	
	public SeatViewAdapterListener(int viewId){
		this.seatLabelId = viewId;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
		if (seatLabelView == null){
			// The label is found through the clicked view's activity, since the listener holds
			// only its id.
			seatLabelView = ((TextView)((Activity)view.getContext()).findViewById(seatLabelId));
		}
		ImageView seatView = (ImageView)view;
		Seat seat =(Seat)seatView.getTag();
		// A seat that is not selectable leaves both the seat and the label unchanged.
		if(seat.isSeatSelectable()){
			seat.updateSeatSelection();
			seatLabelView.setText(seat.getSeatLabelForDispaly());
		}
	}
}
