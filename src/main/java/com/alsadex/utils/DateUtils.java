package com.alsadex.utils;

import java.text.DateFormat;
import java.util.Date;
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
}
