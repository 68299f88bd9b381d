package com.alsadex.modules.lns.list.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.alsadex.Application;
import com.alsadex.models.LnsCategory;
import com.alsadex.models.LnsSettings;
import com.alsadex.providers.designproviders.moduledesignproviders.LnsModuleDesignProvider;
import com.alsadex.providers.moduleproviders.LnsModuleProvider;
import com.alsadex.providers.moduleproviders.MapModuleProvider;
import com.alsadex.utils.ColorUtils;
import com.alsadex.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Base of the category list templates. A category shown as a date (display "date") carries the
 * date in its name, as epoch milliseconds; dates are shown in the event's time zone.
 */
public abstract class LnsCategoriesAdapter extends ArrayAdapter<LnsCategory> {

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected LnsModuleDesignProvider mDesign;
    protected boolean mDisplayCounters;

    private final boolean mDisplayMapPins;
    private final TimeZone mTimeZone;

    public LnsCategoriesAdapter(Context context, List<LnsCategory> items, LnsModuleDesignProvider design,
                                LnsModuleProvider provider, LnsSettings settings) {
        super(context, 0, items);
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mDesign = design;
        mDisplayCounters = true;
        mDisplayMapPins = MapModuleProvider.hasActivatedLocatedLns(Application.getInstance().getEventId());
        mTimeZone = Application.getInstance().getCurrentTimeZone();
    }

    /**
     * Same contract as LnsListGenericAdapter.getColor: null or empty gives the default.
     */
    public int getColor(String colorString, int defaultValue) {
        return TextUtils.isEmpty(colorString) ? defaultValue : ColorUtils.parseColor(colorString, defaultValue);
    }

    /**
     * The name, or the date for a category shown as a date.
     */
    public CharSequence formatDisplayName(LnsCategory category) {
        Date date = getDate(category);
        return date != null ? DateUtils.getSchedulerDate(date, mTimeZone) : category.getName();
    }

    /**
     * The pin tells that the entities can be found on the map.
     */
    public void setMapPin(LnsCategory category, ImageView mapPin) {
        mapPin.setVisibility(mDisplayMapPins ? View.VISIBLE : View.GONE);
    }

    public boolean diplayDate(LnsCategory category) {
        return getDate(category) != null;
    }

    public String getDayOfWeek(LnsCategory category) {
        return formatDate(category, "EEE");
    }

    public String getMonth(LnsCategory category) {
        return formatDate(category, "MMM");
    }

    public String getDayOfMonth(LnsCategory category) {
        return formatDate(category, "d");
    }

    private String formatDate(LnsCategory category, String pattern) {
        Date date = getDate(category);
        if (date == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(mTimeZone);
        return format.format(date);
    }

    /**
     * Null unless the category is shown as a date and its name is a number of milliseconds.
     */
    private Date getDate(LnsCategory category) {
        if (!"date".equals(category.getDisplay()) || TextUtils.isEmpty(category.getName())
                || !TextUtils.isDigitsOnly(category.getName())) {
            return null;
        }
        return new Date(Long.parseLong(category.getName()));
    }
}
