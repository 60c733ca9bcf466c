/*
 * Plain holder for four string fields filled through setters; ReminderDbHelper.insertReminder
 * reads it through the getters to fill one row of reminder_tbl.
 */
package com.velviria.icici.bank.imobile;

public class ReferrerData {
    /**
     * Fields are package-private, so code in this package can also read and write them directly.
     */
    String eventId;
    String date;
    String name;
    String billerId;

    public String getBillerId() {
        return eventId;
    }

    public String getDate() {
        return date;
    }

    public String getEventId() {
        return name;
    }

    public String getName() {
        return billerId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBillerId(String billerId) {
        this.billerId = billerId;
    }
}
