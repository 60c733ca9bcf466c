/*
 * Stores, reads and deletes metric rows through the app's content resolver at the metrics URI
 * given by Provider.ContentUriData, using the column names from MetricsTable. Timestamps are
 * written as ISO 8601 strings and parsed back to Date objects on read. Every method catches any
 * Throwable and calls AlarmHelper.disableSdkAlarms instead of throwing, so a caller sees a failure
 * only as a null result from getAllMetrics or as no change to the data.
 */
package com.ralnevan.sdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.ralnevan.sdk.alarm.AlarmHelper;
import com.ralnevan.sdk.metrics.Metric;
import com.ralnevan.sdk.util.ISO8601;

import java.util.ArrayList;
import java.util.Date;

public class MetricsDataAccess {
    private Context context;
    private final Uri metricContentUri;

    public MetricsDataAccess(Context context) {
        this.context = context;
        Provider.ContentUriData contentUriData = new Provider.ContentUriData(context);
        // The URI is resolved once here and reused by every later call.
        metricContentUri = contentUriData.getMetricsContentURI();
    }

    /**
     * Adds a metric to the database.
     *
     * @param action    the Action
     * @param value     the Value
     * @param timeStamp the TimeStamp
     */
    public void addMetric(String action, String value, Date timeStamp) {
        try {
            ContentValues metricValues = new ContentValues();
            metricValues.put(MetricsTable.COLUMN_ACTION, action);
            metricValues.put(MetricsTable.COLUMN_BODY, value);
            metricValues.put(MetricsTable.COLUMN_TS, ISO8601.toString(timeStamp));

            context.getContentResolver().insert(metricContentUri, metricValues);
        } catch (Throwable ex) {
            AlarmHelper.disableSdkAlarms(context);
        }
    }

    /**
     * Delete metric from the database.
     *
     * @param rowId Id of the metric to be deleted.
     */
    public void deleteMetric(long rowId) {
        try {
            // Deletes only the row whose _id equals rowId, with the long value placed directly
            // into the where clause.
            String result = "number of the deleted rows"
                    + context.getContentResolver().delete(metricContentUri, MetricsTable.COLUMN_ROWID + "=" + rowId, null);
        } catch (Throwable ex) {
            AlarmHelper.disableSdkAlarms(context);
        }
    }

    /**
     * returns all the metrics stored in the database.
     *
     * @return metrics from the database
     */
    public ArrayList<Metric> getAllMetrics() {
        try {
            Cursor cursor = context.getContentResolver().query(metricContentUri, new String[]{MetricsTable.COLUMN_ROWID, MetricsTable.COLUMN_ACTION,
                    MetricsTable.COLUMN_BODY, MetricsTable.COLUMN_TS}, null, null, null);

            // A null cursor gives a null result, while a query that matches no rows gives an empty
            // list.
            if (cursor != null) {
                cursor.moveToFirst();
            } else
                return null;

            ArrayList<Metric> metrics = new ArrayList<Metric>();
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    Metric metric = new Metric();
                    // Columns are read by position in the projection's order: index 1 is action, 2
                    // is value, 3 is timestamp.
                    metric.setAction(cursor.getString(1));
                    metric.setValue(cursor.getString(2));
                    // If the stored timestamp does not parse, the metric keeps no timestamp but is
                    // still added to the list.
                    try {
                        metric.setTimeStamp(ISO8601.toDate(cursor.getString(3)));
                    } catch (Exception e) {
                    }

                    metrics.add(metric);
                    cursor.moveToNext();
                }
            }
            cursor.close();

            return metrics;
        } catch (Throwable ex) {
            AlarmHelper.disableSdkAlarms(context);
            return null;
        }

    }

    /**
     * Removes all metrics from the database.
     */
    public void removeAllMetrics() {
        try {
            // A null selection deletes every row at the metrics URI.
            context.getContentResolver().delete(metricContentUri, null, null);
        } catch (Throwable ex) {
            AlarmHelper.disableSdkAlarms(context);
        }
    }

}
