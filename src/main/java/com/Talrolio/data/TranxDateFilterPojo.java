package com.Talrolio.data;

/**
 * One month of the transaction period filters: its three-letter month and its year, as the
 * statements give them. The natural order (year, then month text) makes a sorted set hold each
 * month once; the screens sort the months for display themselves.
 */
public class TranxDateFilterPojo implements Comparable<TranxDateFilterPojo> {
    private final String month;
    private final String year;

    public TranxDateFilterPojo(String month, String year) {
        this.month = month;
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public String getYear() {
        return year;
    }

    @Override
    public int compareTo(TranxDateFilterPojo other) {
        int byYear = year.compareTo(other.year);
        return byYear != 0 ? byYear : month.compareTo(other.month);
    }
}
