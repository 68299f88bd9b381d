package com.alsadex.modules.lns.list.adapters.headersdelegate;

import android.database.Cursor;

import com.alsadex.modules.lns.list.LnsListCursorHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Groups rows by the day of their start, in the event's time zone ("Tuesday 10 June 2025"), for
 * lists sorted by start date. Rows without start share one header with no text.
 */
public class DateDelegateHeadersAdapter implements DelegateHeaderAdapter {

    private final TimeZone mTimeZone;
    private final DateFormat mDayFormat;

    public DateDelegateHeadersAdapter(TimeZone timeZone) {
        mTimeZone = timeZone;
        mDayFormat = DateFormat.getDateInstance(DateFormat.FULL);
        mDayFormat.setTimeZone(timeZone);
    }

    @Override
    public CharSequence getHeaderText(Cursor cursor) {
        Date start = LnsListCursorHelper.getStartDate(cursor);
        return start == null ? "" : mDayFormat.format(start);
    }

    /**
     * yyyyMMdd of the start day, -2 without start (-1 is the highlights' header).
     */
    @Override
    public long getHeaderId(Cursor cursor) {
        Date start = LnsListCursorHelper.getStartDate(cursor);
        if (start == null) {
            return -2;
        }
        Calendar calendar = Calendar.getInstance(mTimeZone);
        calendar.setTime(start);
        return calendar.get(Calendar.YEAR) * 10000L + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public CharSequence getGroupText(Cursor cursor) {
        Date start = LnsListCursorHelper.getStartDate(cursor);
        if (start == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("d MMM", Locale.getDefault());
        format.setTimeZone(mTimeZone);
        return format.format(start);
    }
}
