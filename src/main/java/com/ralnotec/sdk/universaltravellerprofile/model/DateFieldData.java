/*
 * Base for date fields that holds a validator, a hint and one chosen date kept in two linked
 * forms: a Date and a ddMMMyyyy display string. Each setter writes both forms and
 * calendarPreselectedDate together, so callers should change the date only through the setters.
 * Subclasses supply hintText in their constructors and return their own FieldType code.
 */
package com.ralnotec.sdk.universaltravellerprofile.model;

import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.universaltravellerprofile.validator.BaseValidator;
import com.ralnotec.sdk.utilities.DateTimeUtils;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import java.util.Calendar;
import java.util.Date;

public abstract class DateFieldData implements Field {
    public BaseValidator validator;
    public String hintText;
    /**
     * Defaults to the moment the object is created; either setter replaces it.
     */
    public Date calendarPreselectedDate = Calendar.getInstance().getTime();

    public Date getDateShownToUser() {
        return dateShownToUser;
    }

    public String getDateShownToUserddMMMyyyy() {
        return dateShownToUserddMMMyyyy;
    }

    private Date dateShownToUser;

    /**
     * Reads a string resource through the application-wide context, which must already exist when
     * a subclass constructor calls this.
     */
    public String getString(int resId) {
        return NucleiApplication.getInstanceContext().getString(resId);
    }

    private String dateShownToUserddMMMyyyy;

    private DateFieldData() {
        this(null);
    }

    public void setDateShownToUser(Date dateShownToUser) {
        this.dateShownToUser = dateShownToUser;
        this.calendarPreselectedDate = dateShownToUser;
        // A null date sets the display string to empty rather than leaving an earlier value in
        // place.
        if (!BasicUtils.isNull(dateShownToUser))
            this.dateShownToUserddMMMyyyy = DateTimeUtils.getDate(dateShownToUser.getTime()
                    , DateTimeUtils.TimeFormats.ddMMMyyyy);
        else
            this.dateShownToUserddMMMyyyy = "";
    }

    public void setDateShownToUserddMMMyyyy(String dateShownToUserddMMMyyyy) {
        this.dateShownToUserddMMMyyyy = dateShownToUserddMMMyyyy;
        this.calendarPreselectedDate = DateTimeUtils.getDateFromString(DateTimeUtils.TimeFormats.ddMMMyyyy,dateShownToUserddMMMyyyy);
        // A null or empty string sets the stored Date to null.
        if (!BasicUtils.isNullOrEmpty(dateShownToUserddMMMyyyy))
            this.dateShownToUser = DateTimeUtils
                    .getDateFromString(DateTimeUtils.TimeFormats.YYYY_MM_DD, dateShownToUserddMMMyyyy);
        else
            this.dateShownToUser = null;
    }

    public DateFieldData(BaseValidator validator) {
        this.validator = validator;
    }
}
