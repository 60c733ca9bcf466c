/*
 * Turns stored recent searches back into location objects by Java-deserializing each entry's
 * categoryData bytes and setting iconId to 3 on each result; an entry whose bytes fail to read or
 * cast is skipped, and only the exception message is logged.
 */
package com.ralnotec.sdk.base.locationpicker.locationpickerutil;

import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.db.RecentSearch;
import com.ralnotec.sdk.utilities.Logger;

import java.io.ByteArrayInputStream;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

public class LocationPickerUtil {

  private static final String TAG = LocationPickerUtil.class.getSimpleName();

  public static List<CalendarRequest.Location> transformDataToLocationData(List<RecentSearch> recentSearch) {
    List<CalendarRequest.Location> locationData = new ArrayList<>();
    for (RecentSearch rs : recentSearch) {
      try {

        ByteArrayInputStream bis = new ByteArrayInputStream(rs.categoryData);
        ObjectInput in;
        in = new ObjectInputStream(bis);
        CalendarRequest.Location data = (CalendarRequest.Location) in.readObject();
        data.iconId = 3;
        locationData.add(data);
      } catch (Exception e) {
        Logger.log(TAG, e.getMessage());
      }
    }
    return locationData;
  }

}
