package com.ralnotec.vitals;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeUtils {


    private static final String TAG = TimeUtils.class.getName();
    /**
     * Gets a readable duration string from seconds
     *
     * @param time The input time
     */
    public static String getReadableTimeFromSec(long time){

        // Negative input gives 00:00. Hours appear only when nonzero: 3725 gives 01:02:05 and 125
        // gives 02:05.
        if(time < 0){
            return "00:00";
        }

        long hours = time / 3600;
        long mins = (time%3600)/60;
        long secs = time%60;

        if(hours > 0){
            return String.format(Locale.getDefault(),"%02d:%02d:%02d", hours, mins, secs);
        }
        else{
            return String.format(Locale.getDefault(),"%02d:%02d", mins, secs);
        }
    }

    /**
     * Gets a left over seconds after specified duration
     *
     * @param startTime The start time
     * @param duration The duration after which end
     */
    public static long getRemainingSeconds(long startTime, long duration) {

        // startTime is in epoch millis and duration in seconds. Elapsed seconds are truncated and
        // the result never drops below 0: a start 90500 ms ago with duration 120 gives 30.
        long finishTime = System.currentTimeMillis();
        long timeDiff = finishTime - startTime;
        long timeDiffSeconds = TimeUnit.MILLISECONDS.toSeconds(timeDiff);
        long resultSeconds = (duration - (timeDiffSeconds));

        if (resultSeconds <= 0) {
            resultSeconds = 0;
        }
        return resultSeconds;
    }

    /**
     * Returns status whether the current time is crossed the given time.
     * Note : It supports time in 24 hours format. Eg: 23:30, 04:45.
     *
     * @param timeStamp The time at which current time has to be compared
     * @param format The time format
     */
    public static boolean hasPassedTime(String timeStamp, String format){
            boolean hasCrossed = false;
            try{
                Calendar now = Calendar.getInstance();
                int hour = now.get(Calendar.HOUR_OF_DAY);
                int minute = now.get(Calendar.MINUTE);

                Date timeToCompareAt = convertToDate(timeStamp, format);

                // Only the hour and minute of the parsed time are compared with now, so the result
                // resets at midnight. An equal minute counts as passed. A failed parse yields
                // null, which throws and is caught, giving false.
                if(hour >= timeToCompareAt.getHours()){
                    if(timeToCompareAt.getHours() == hour){
                        hasCrossed = minute >= timeToCompareAt.getMinutes();
                    }
                    else{
                        hasCrossed = true;
                    }
                }
            }
            catch (Exception e){
            }
            return hasCrossed;
    }

    public static Date convertToDate(String strDate, String format) {

        // Returns null when parsing fails, so callers must check.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        Date date = null;
        try {
            date = sdf.parse(strDate);

        } catch (ParseException e) {
        }
        return date;
    }
}
