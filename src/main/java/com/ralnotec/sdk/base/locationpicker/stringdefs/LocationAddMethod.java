/*
 * String constants that name how a location was added, plus a source-retained string-def
 * annotation that lets Android lint flag a String annotated with it when it is given any value
 * outside these six.
 */
package com.ralnotec.sdk.base.locationpicker.stringdefs;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@StringDef(
    value = {
        LocationAddMethod.DEFAULT,
        LocationAddMethod.GPS,
        LocationAddMethod.SUGGESTED,
        LocationAddMethod.RECENT_SEARCH,
        LocationAddMethod.POPULAR,
        LocationAddMethod.SEARCH_RESULTS,
    }
)
public @interface LocationAddMethod {

  String DEFAULT = "default";
  String GPS = "gps";
  String SUGGESTED = "suggested";
  String RECENT_SEARCH = "recent_search";
  String POPULAR = "popular";
  String SEARCH_RESULTS = "search_results";

}
