package com.alsadex.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats the start and end of an entity for the lists, in the event's time zone.
 * Display option 1 gives the times only ("09:30 - 10:30"); option 2 adds the day
 * ("Tue 10 Jun, 09:30 - 10:30", or "Tue 10 Jun 09:30 - Wed 11 Jun 10:00" over two days).
 */
public class GEDateFormat {

    public static final int DISPLAY_TIME = 1;
    public static final int DISPLAY_DATE_TIME = 2;

    private final SimpleDateFormat mDayFormat;
    private final SimpleDateFormat mTimeFormat;
    private final int mDisplayOptions;

    private GEDateFormat(TimeZone timeZone, int displayOptions, Locale locale) {
        mDisplayOptions = displayOptions;
        mDayFormat = new SimpleDateFormat("EEE d MMM", locale);
        mTimeFormat = new SimpleDateFormat("HH:mm", locale);
        if (timeZone != null) {
            mDayFormat.setTimeZone(timeZone);
            mTimeFormat.setTimeZone(timeZone);
        }
    }

    /**
     * Null without a start; the end is left out when it is missing or equals the start.
     */
    public String format(Date start, Date end) {
        if (start == null) {
            return null;
        }
        boolean hasEnd = end != null && !end.equals(start);
        if (mDisplayOptions != DISPLAY_DATE_TIME) {
            return hasEnd ? mTimeFormat.format(start) + " - " + mTimeFormat.format(end) : mTimeFormat.format(start);
        }

        String startDay = mDayFormat.format(start);
        if (!hasEnd) {
            return startDay + ", " + mTimeFormat.format(start);
        }
        String endDay = mDayFormat.format(end);
        if (startDay.equals(endDay)) {
            return startDay + ", " + mTimeFormat.format(start) + " - " + mTimeFormat.format(end);
        }
        return startDay + " " + mTimeFormat.format(start) + " - " + endDay + " " + mTimeFormat.format(end);
    }

    public static class Builder {

        private TimeZone mTimeZone;
        private int mDisplayOptions = DISPLAY_TIME;
        private Locale mLocale = Locale.getDefault();

        public Builder timeZone(TimeZone timeZone) {
            mTimeZone = timeZone;
            return this;
        }

        public Builder displayOptions(int displayOptions) {
            mDisplayOptions = displayOptions;
            return this;
        }

        /**
         * The language of the context's resources.
         */
        public Builder locale(Context context) {
            mLocale = context.getResources().getConfiguration().locale;
            return this;
        }

        public GEDateFormat build() {
            return new GEDateFormat(mTimeZone, mDisplayOptions, mLocale);
        }
    }
}
