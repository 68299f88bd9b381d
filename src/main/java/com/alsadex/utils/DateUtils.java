package com.alsadex.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * The dates of an event as shown on screen, in the device's language and the event's time
     * zone: one date when the event lasts one day or has no end ("12 March 2024"), otherwise
     * "12 March 2024 - 14 March 2024". No start gives "".
     */
    public static String getScreenDates(Date start, Date end, TimeZone timeZone) {
        if (start == null) {
            return "";
        }
        DateFormat format = DateFormat.getDateInstance(DateFormat.LONG);
        format.setTimeZone(timeZone);
        String startText = format.format(start);
        if (end == null) {
            return startText;
        }
        String endText = format.format(end);
        return startText.equals(endText) ? startText : startText + " - " + endText;
    }

    /**
     * A name of a v6 event as shown on screen. A name that holds an ISO 8601 date, as the events
     * API sends them ("2025-06-10T07:00:00.000Z"), is shown in the device's language and the
     * event's time zone (the device's one when null): display mode 1 gives the date
     * ("10 June 2025"), 2 the time ("09:00"), 3 both. Any other name, or mode, stays as it is.
     */
    public static String getV6ScreenDates(String name, Integer displayMode, String timeZone) {
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.US).parse(name);
        } catch (ParseException e) {
            return name;
        }

        DateFormat format;
        switch (displayMode) {
            case 1:
                format = DateFormat.getDateInstance(DateFormat.LONG);
                break;
            case 2:
                format = DateFormat.getTimeInstance(DateFormat.SHORT);
                break;
            case 3:
                format = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT);
                break;
            default:
                return name;
        }
        format.setTimeZone(timeZone != null ? TimeZone.getTimeZone(timeZone) : TimeZone.getDefault());
        return format.format(date);
    }

    /**
     * A day of the programme as shown in lists and filters, in the device's language and the
     * event's time zone: "Tuesday 10 June".
     */
    public static String getSchedulerDate(Date date, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat("EEEE d MMMM", Locale.getDefault());
        format.setTimeZone(timeZone);
        return format.format(date);
    }

    /** True when both dates fall on the same calendar day in this time zone. */
    public static boolean isSameDay(Date first, Date second, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setTimeZone(timeZone);
        return format.format(first).equals(format.format(second));
    }
}
