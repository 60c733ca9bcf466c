/*
 * Holds the two responses of one location search side by side, each with its own getter and
 * setter; a field stays null until its setter is called.
 */
package com.ralnotec.sdk.base.locationpicker.model;

import com.torbetra.commonservice.proto.messages.AutoCompleteResponse;
import com.torverio.hotels.proto.v1.message.SuggestedLocationResponse;

/** One search's results: the category's own suggested places and the address predictions for the same text. */
public class SuggestedLocationModel {
    /**
     * The fields are set independently and neither setter touches the other, so a reader must
     * allow one response to be null while the other is filled.
     */
    private SuggestedLocationResponse suggestedLocationResponse;
    private AutoCompleteResponse locationResponse;

    public SuggestedLocationResponse getSuggestedLocationResponse() { return suggestedLocationResponse; }

    public void setSuggestedLocationResponse(SuggestedLocationResponse suggestedLocationResponse) {
        this.suggestedLocationResponse = suggestedLocationResponse;
    }

    public AutoCompleteResponse getLocationResponse() { return locationResponse; }

    public void setLocationResponse(AutoCompleteResponse locationResponse) { this.locationResponse = locationResponse; }
}
