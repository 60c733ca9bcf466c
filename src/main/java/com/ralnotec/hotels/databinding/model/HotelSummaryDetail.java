package com.ralnotec.hotels.databinding.model;

import androidx.databinding.ObservableField;

/**
 * Bindable text for a hotel summary header, one ObservableField per value. Only title has a
 * setter; the other fields are filled by calling set on the public field itself, which notifies
 * bound views the same way.
 */
public class HotelSummaryDetail {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subTitle = new ObservableField<>();
    public final ObservableField<String> hotelStarRating = new ObservableField<>();
    public final ObservableField<String> partnerText = new ObservableField<>();
    public final ObservableField<String> partnerImgBaseUrl = new ObservableField<>();
    public final ObservableField<String> distance = new ObservableField<>();
    public final ObservableField<String> tripAdvisorRating = new ObservableField<>();

    public void setTitle(String title) {
        this.title.set(title);
    }
}
