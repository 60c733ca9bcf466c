/*
 * Registers the hotel deep links with DeepLinkDispatch by handing BaseRegistry a fixed,
 * unmodifiable list of seven entries. Five entries map a torverio URI straight to an activity
 * class. Two map a URI to a named method on HotelsDeeplinkProvider, which the library calls to
 * build the intent. The list is paired with a match index read from strings and an empty set of
 * path-segment replacement keys.
 */
package com.ralnotec.hotels.deeplink;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.base.Utils;
import com.ralnotec.hotels.activity.BookingDetailsActivity;
import com.ralnotec.hotels.activity.HotelBookingsActivity;
import com.ralnotec.hotels.activity.HotelListingActivity;
import com.ralnotec.hotels.activity.HotelsLandingActivity;
import com.ralnotec.hotels.activity.HotelsSummaryActivity;

import java.util.Arrays;
import java.util.Collections;

public final class HotelDeepLinkModuleRegistry extends BaseRegistry {
    public HotelDeepLinkModuleRegistry() {
        // A METHOD entry's fourth argument names the provider method to call, while CLASS entries
        // pass null there because the activity class itself is the target.
        super(Collections.unmodifiableList(Arrays.asList(new DeepLinkEntry[]{new DeepLinkEntry("torverio://torverio/hotels/bookingDetails", DeepLinkEntry.Type.CLASS, BookingDetailsActivity.class, null), new DeepLinkEntry("torverio://torverio/hotels/callhotel", DeepLinkEntry.Type.METHOD, HotelsDeeplinkProvider.class, "intentForCallPhone"),
                new DeepLinkEntry("torverio://torverio/hotels/cleartop", DeepLinkEntry.Type.METHOD, HotelsDeeplinkProvider.class, "intentForHotelsLandingWithClearTop")
                , new DeepLinkEntry("torverio://torverio/hotels/hotelBooking", DeepLinkEntry.Type.CLASS, HotelBookingsActivity.class, null), new DeepLinkEntry("torverio://torverio/hotels/hotelList", DeepLinkEntry.Type.CLASS, HotelListingActivity.class, null), new DeepLinkEntry("torverio://torverio/hotels/hotelSummary", DeepLinkEntry.Type.CLASS, HotelsSummaryActivity.class, null), new DeepLinkEntry("torverio://torverio/hotels", DeepLinkEntry.Type.CLASS, HotelsLandingActivity.class, null)})), Utils.readMatchIndexFromStrings(new String[]{matchIndex0()}), Collections.emptySet());
    }

    /**
     * Supplies the single string that Utils.readMatchIndexFromStrings reads in the constructor.
     */
    private static String matchIndex0() {
        return "";
    }
}
