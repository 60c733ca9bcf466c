/*
 * Copies input from an adapter view into the shared inputs map by one of two paths. A GridView
 * whose first child is an ImageView tagged with a Seat is read as a seat map: the labels of
 * qualifying seats are joined with commas and stored under the grid's widget name. Any other view
 * adds the entries of the itemActionParams map held in its tag.
 */
package com.velviria.mclient.activity.input;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.velviria.mclient.view.Seat;

import java.util.Map;

/**
 *
 * Input collector for adapter views, including seat maps.
 *
 */
public class AdapterViewInputCollector implements InputCollector {

    @Override
    public void collectInput(View view,Map<String, String> userInputs) {
        // An empty grid has no first child, so checkForSeatView returns false and the grid takes
        // the itemActionParams path.
        if (view instanceof GridView && checkForSeatView((GridView) view)) {
           collectSeatInputs((GridView) view, userInputs);
        }
        else {
            Map<String, String> viewInput =
                (Map<String, String>) ((Map<String, Object>) view.getTag())
                    .get("itemActionParams");
            
            if (viewInput != null) {
                userInputs.putAll(viewInput);
            }
        }
    }
    
    /**
     * Every grid child is cast to ImageView with a Seat tag, and the grid's own tag must be a map
     * holding widgetName.
     */
    private void collectSeatInputs(GridView seatMap,
                                   Map<String, String> userInputs) {
        
        String selectedLabels = "";
        for (int i = 0; i < seatMap.getChildCount(); i++) {
            ImageView imageView = (ImageView) seatMap.getChildAt(i);
            Seat currentSeat = (Seat) imageView.getTag();
            
            // Seats with status 64 or higher are added in child order; labels A1 (status 64), A2
            // (status 0) and A3 (status 70) give A1,A3.
            if (currentSeat.getStatus() >= 64) {
                if (selectedLabels.equals("")) {
                    selectedLabels = currentSeat.getLabel();
                }
                else {
                    selectedLabels =
                        selectedLabels.concat("," + currentSeat.getLabel());
                }
            }
        }
        
        //Put the selected seats in the hashmap.
        Map<String, String> itemParams =
            (Map<String, String>) seatMap.getTag();
        String wName = itemParams.get("widgetName");
        userInputs.put(wName, selectedLabels);

    }
    
    private boolean checkForSeatView(GridView view) {
        boolean hasSeatsChild = false;
        
        if (view.getChildAt(0) instanceof ImageView) {
            ImageView test = (ImageView) view.getChildAt(0);
            if (test.getTag() != null && test.getTag() instanceof Seat) {
                hasSeatsChild = true;
            }
        }
        
        return hasSeatsChild;
    }
    
    private String getLabelForGroupSeats(Seat.Group group) {
        String selectedLabel =  "";
        for (int i = 0; i < group.groupMembers.size(); i++) {
            Seat seat = (Seat) group.groupMembers.get(i);
            if (seat.getStatus() >= 64) {
                if (selectedLabel.equals("")) {
                    selectedLabel = selectedLabel.concat(seat.getLabel());
                }
                else {
                    selectedLabel = selectedLabel.concat("," + seat.getLabel());
                }
            }
        }
        
        return selectedLabel;
    }
}
