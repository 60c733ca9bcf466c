/*
 * Serializable holder for the values a traveller form collects, with dob and passExpDate kept as
 * ddMMMyyyy strings. The two getters reformat those strings into any TimeFormats value; the
 * presenter uses them to send YYYY_MM_DD dates.
 */
package com.ralnotec.sdk.universaltravellerprofile.model;

import com.ralnotec.sdk.model.CountryBo;
import com.ralnotec.sdk.utilities.DateTimeUtils;

import java.io.Serializable;
import java.util.Map;

public class SubmitValidationModel implements Serializable {
    public int categoryId;
    public String salutation;
    public String firstName;
    public String lastName;
    public String age;
    public String dob;
    public String passportNum;
    public String passExpDate;
    public CountryBo nation;
    public Map<Integer, Field> fieldMap;

    public SubmitValidationModel() {
    }

    /**
     * Converts dob from ddMMMyyyy into the requested format, e.g. to YYYY_MM_DD for the profile
     * request.
     */
    public String getDobInFormat(DateTimeUtils.TimeFormats timeFormat) {
        return DateTimeUtils.getDateFromFormatToFormat(dob
                , DateTimeUtils.TimeFormats.ddMMMyyyy, timeFormat);
    }

    public String getPassExpDateInFormat(DateTimeUtils.TimeFormats timeFormat) {
        return DateTimeUtils.getDateFromFormatToFormat(passExpDate
                , DateTimeUtils.TimeFormats.ddMMMyyyy, timeFormat);
    }
}
