/*
 * Turns a list of bottom navigation items into rows for the more menu and marks as selected the
 * row that leads to the current redirect. The constructor captures the current redirect, its
 * module id and the event timezone. getView then uses them for each row to choose selected or
 * normal colors, icon and border, and to format names that carry a display mode. Rows are recycled
 * through a ViewHolder stored as the view tag, so the second name, icon and lock marker are set on
 * both branches of each bind.
 */
package com.alsadex.modules.home.designs.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.common.picasso.GEPicasso;
import com.alsadex.models.BottomNavigation;
import com.alsadex.models.BottomNavigationItem;
import com.alsadex.models.InfoEvent;
import com.alsadex.models.Redirect;
import com.alsadex.utils.BooleanUtils;
import com.alsadex.utils.ColorUtils;
import com.alsadex.utils.DateUtils;
import com.alsadex.utils.ShapeBorderUtils;

import java.util.List;

public class BottomNavigationMoreAdapter extends BaseAdapter {

    private Context mContext;
    private List<BottomNavigationItem> mData;
    private String mCurrentModuleId;
    /**
     * Loaded once per adapter from the current event's DAO session; it is only checked for null,
     * to decide whether the list parent gets the tinted backdrop.
     */
    private BottomNavigation mBottomNavigation = Application.getInstance().getDaoSession(Application.getInstance().getEventId()).getBottomNavigationDao().queryBuilder().build().unique();
    private LayoutInflater mLayoutInflater;
    private Redirect mCurrentRedirect;
    /**
     * Timezone of the current InfoEvent, or null when no event row exists; passed to the date
     * formatting of row names.
     */
    private String mTimeZone;


    public BottomNavigationMoreAdapter(Context context, List<BottomNavigationItem> data, Redirect redirect) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mData = data;
        mCurrentRedirect = redirect;
        // With a null redirect the module id stays null, so only identity with a null redirect
        // could match, and items with a redirect are never selected.
        if (mCurrentRedirect != null) {
            mCurrentModuleId = mCurrentRedirect.getModuleId();
        }
        InfoEvent event = Application.getInstance().getCurrentDaoSession().getInfoEventDao().queryBuilder().unique();
        if (event != null) {
            mTimeZone = event.getTimezone();
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the menu shows no rows instead of failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public BottomNavigationItem getItem(int position) {
        // Only called for positions below getCount, so mData is non-null here.
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the row's child views so recycled rows skip the findViewById lookups.
     */
    static class ViewHolder {
        TextView name;
        TextView name2;
        ImageView img;
        RelativeLayout layout;
        RelativeLayout lockedIcon;
        TextView chevron;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        BottomNavigationItem item = getItem(position);
        if (convertView == null) {
            // The parent background is only set while inflating a new row, and only when a bottom
            // navigation record exists, with white as the default handed to parseColor.
            if (parent != null) {
                if (mBottomNavigation != null) {
                    parent.setBackgroundColor(ColorUtils.parseColor("#90000000", Color.WHITE));
                }
            }
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.bottom_navigation_more_menu, parent, false);
            convertView.setTag(holder);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.bottom_navigation_more_item_container);
            holder.img = (ImageView) convertView.findViewById(R.id.bottom_navigation_more_item_icon);
            holder.lockedIcon = (RelativeLayout) convertView.findViewById(R.id.bottom_navigation_item_locked);
            holder.name = (TextView) convertView.findViewById(R.id.bottom_navigation_more_item_name);
            holder.name2 = (TextView) convertView.findViewById(R.id.bottom_navigation_more_item_name2);
            holder.chevron = (TextView) convertView.findViewById(R.id.bottom_navigation_more_item_chevron);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Redirect redirect = item.getRedirect();
        boolean isSelected = false;

        // A row is selected when its redirect is the same object as the current one, or when both
        // carry the same non-empty module id; for example current id "news" and item id "news"
        // select the row even for a different Redirect instance, while an empty item id never
        // matches.
        if (redirect != null &&
                (redirect == mCurrentRedirect ||
                        (!TextUtils.isEmpty(redirect.getModuleId()) && redirect.getModuleId().equals(mCurrentModuleId)))) {
            isSelected = true;
        }

        // Selected rows read the select colors; the default handed to parseColor also differs per
        // state, light gray for selected text and dark gray for normal text.
        int textColor = isSelected ? ColorUtils.parseColor(item.getTextSelectColor(), Color.LTGRAY) : ColorUtils.parseColor(item.getTextColor(), Color.DKGRAY);

        int backgroundColor;
        if(isSelected) {
            backgroundColor = ColorUtils.parseColor(item.getBackgroundSelectColor(), Color.DKGRAY);
        } else {
            backgroundColor = ColorUtils.parseColor(item.getBackgroundColor(), Color.LTGRAY);
        }

        holder.layout.setBackgroundColor(backgroundColor);

        // Drawn on the whole row after the container color, again depending on selection.
        ShapeBorderUtils shapeBorderUtils = new ShapeBorderUtils(item, isSelected);
        shapeBorderUtils.setViewBackground(convertView);

        if (!TextUtils.isEmpty(item.getName())) {
            // Display modes 1 to 3 route the name through DateUtils with the event timezone; a
            // null mode, 0 or anything above 3 shows the raw name. The same rule applies to name2
            // below.
            if (item.getDisplayName() != null && ((item.getDisplayName() >= 1) && (item.getDisplayName() <= 3))) {
                String v6Display = DateUtils.getV6ScreenDates(item.getName(), item.getDisplayName(), mTimeZone);
                holder.name.setText(v6Display);
            } else {
                holder.name.setText(item.getName());
            }
            holder.name.setTextColor(textColor);
        }

        if (!TextUtils.isEmpty(item.getName2())) {
            if (item.getDisplayName2() != null && ((item.getDisplayName2() >= 1) && (item.getDisplayName2() <= 3))) {
                String v6Display = DateUtils.getV6ScreenDates(item.getName2(), item.getDisplayName2(), mTimeZone);
                holder.name2.setText(v6Display);
            } else {
                holder.name2.setText(item.getName2());
            }
            holder.name2.setTextColor(textColor);
            holder.name2.setVisibility(View.VISIBLE);
        } else {
            holder.name2.setVisibility(View.GONE);
        }

        if (item.getIcon() != null) {
            // The presence of the normal icon decides whether any image is loaded; a selected row
            // then loads its select icon URL instead.
            String url = isSelected ? item.getIconSelect() : item.getIcon();
            GEPicasso.with(mContext).load(url).into(holder.img);
        } else {
            // A recycled row drops the icon of the item it showed before.
            GEPicasso.with(mContext).cancelRequest(holder.img);
            holder.img.setImageDrawable(null);
        }

        // A null lock flag counts as unlocked.
        if (BooleanUtils.falseIfNull(item.getIsLocked())) {
            holder.lockedIcon.setVisibility(View.VISIBLE);
        }
        else {
            holder.lockedIcon.setVisibility(View.GONE);
        }

        // The chevron follows the row's text color so it matches the selected or normal state.
        holder.chevron.setTextColor(textColor);
        return convertView;
    }

}
