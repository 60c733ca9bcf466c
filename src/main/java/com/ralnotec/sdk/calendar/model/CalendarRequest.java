/*
 * Holds the settings of a calendar request: source and destination places, two optional tabs with
 * call-to-action entries, picker and display flags, a maximum date and string request parameters.
 * Its fields are public, and CalendarRequest$$Parcelable reads and writes them directly, reaching
 * Location through CalendarRequest$Location$$Parcelable. The getters and setters cover only
 * destination, source and requestParams. Location can also be built from an
 * android.location.Location, with city and country filled in by reverse geocoding.
 */
package com.ralnotec.sdk.calendar.model;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.ralnotec.sdk.utilities.Logger;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CalendarRequest implements Serializable {


    public int category;

    public Location getDestination() {
        return destination;
    }

    public Location destination;
    public Location source;

    public Map<String, String> getRequestParams() {
        return requestParams;
    }

    /**
     * May be null. The parcel form keeps null and empty apart, writing size -1 for null.
     */
    public Map<String, String> requestParams;

    public void setDestination(Location destination) {
        this.destination = destination;
    }

    public void setRequestParams(Map<String, String> requestParams) {
        this.requestParams = requestParams;
    }

    public void setSource(Location source) {
        this.source = source;
    }

    public String triggerPoint;

    public int initTimeForTimePicker;

    public TabData tab1;
    public TabData tab2;
    public int tabSelected;
    public String defaultTitle;
    public int defaultTitleSize;
    /**
     * These defaults apply only to requests built in code. Reading from a parcel starts from a
     * fresh instance and then overwrites every field.
     */
    public boolean fetchHolidays = true;
    public boolean fetchFares = false;
    public boolean showTimePicker = false;
    public boolean showTabs = true;
    public boolean showReturnCloseIcon;

    public Location getSource() {
        return source;
    }

    public Date maxDate;
    public int locationRequestType;

    public int serviceability;

    /**
     * TabData is a non-static inner class, so creating one needs an enclosing CalendarRequest
     * instance. Serializing it also serializes that enclosing request, and the same holds for each
     * CalendarCta in ctaList.
     */
    public class TabData implements Serializable {

        public List<CalendarCta> ctaList;

        public Date date;
        public int offset;
        public String tabTitle;

        public int slotInterval;

        public TabData() {

        }
    }

    public class CalendarCta implements Serializable {

        public int ctaClicked = -1;

        public String ctaLabel;
        public String error;
        public int action;

        public CalendarCta() {

        }
    }


    public static class Location implements Serializable {
        public String cityName;
        public String subTitle;
        public int type;
        public double lat;
        public double lon;
        public String countryCode;
        public long id;
        public String dl;
        public int iconId;
        public String iconUrl;

        public String msg;
        public String placeId;

        public boolean isIconInvisible;

        // Constructor needed for parceler library
        public Location() {

        }

        /**
         * The parameter order differs from the field declarations: lat comes before lon, and
         * countryCode comes last. Positional arguments must follow this list, not the fields.
         */
        public Location(String cityName, String subTitle, int type, double lat, double lon, long id, String dl, int iconId, String iconUrl, String msg, String placeId, boolean isIconInvisible, String countryCode) {
            this.cityName = cityName;
            this.subTitle = subTitle;
            this.type = type;
            this.lat = lat;
            this.lon = lon;
            this.id = id;
            this.dl = dl;
            this.iconId = iconId;
            this.iconUrl = iconUrl;
            this.msg = msg;
            this.placeId = placeId;
            this.isIconInvisible = isIconInvisible;
            this.countryCode = countryCode;
        }

        /**
         * Latitude and longitude are always copied. The Geocoder is asked for at most one address
         * through a synchronous call, and its sub-locality becomes cityName.
         */
        public static Location getLocationDataFromLocation(Context context, android.location.Location location) {
            Location locationData = new Location();
            locationData.lat = location.getLatitude();
            locationData.lon = location.getLongitude();
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            try {
                List<Address> listAddresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                // An empty result leaves cityName and countryCode null, so the returned Location
                // holds only coordinates.
                if (listAddresses.size() > 0) {
                    locationData.cityName = listAddresses.get(0).getSubLocality();
                    locationData.countryCode = listAddresses.get(0).getCountryCode();
                }
            } catch (IOException e) {
                Logger.log(e);
            } catch (NullPointerException nullPointerException) {
                Logger.log(nullPointerException);
            }
            return locationData;
        }

    }
}
