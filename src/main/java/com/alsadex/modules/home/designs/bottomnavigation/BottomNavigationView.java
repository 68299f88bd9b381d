package com.alsadex.modules.home.designs.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.common.actions.RedirectListener;
import com.alsadex.common.picasso.GEPicasso;
import com.alsadex.dao.BottomNavigationItemDao;
import com.alsadex.dao.DaoSession;
import com.alsadex.models.BottomNavigation;
import com.alsadex.models.BottomNavigationItem;
import com.alsadex.utils.BooleanUtils;
import com.alsadex.utils.ColorUtils;
import com.alsadex.utils.ShapeBorderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom tab bar: one tab per top-level BottomNavigationItem of the event. A tap hands the
 * tab's redirect and position to the RedirectListener. The tab with children is the More tab,
 * whose children MoreFragment lists.
 */
public class BottomNavigationView extends LinearLayout implements View.OnClickListener {

    private List<BottomNavigationItem> mItems = new ArrayList<>();
    private RedirectListener mRedirectListener;
    private int mCurrentItem = -1;
    private int mMorePosition = -1;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Builds the tabs from the event's database, in the order they were stored. Without tabs the
     * bar stays empty.
     */
    public void load(long eventId) {
        DaoSession daoSession = Application.getInstance().getDaoSession(eventId);
        BottomNavigation bottomNavigation = daoSession.getBottomNavigationDao().queryBuilder().build().unique();
        if (bottomNavigation != null) {
            setBackgroundColor(ColorUtils.parseColor(bottomNavigation.getBgColor(), Color.WHITE));
        }
        mItems = daoSession.getBottomNavigationItemDao().queryBuilder()
                .where(BottomNavigationItemDao.Properties.IsChild.eq(false))
                .orderAsc(BottomNavigationItemDao.Properties.Id).list();

        removeAllViews();
        mMorePosition = -1;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < mItems.size(); i++) {
            if (mMorePosition < 0 && BooleanUtils.isTrue(mItems.get(i).getHasChildren())) {
                mMorePosition = i;
            }
            View tab = inflater.inflate(R.layout.bottom_navigation_item, this, false);
            tab.setTag(i);
            tab.setOnClickListener(this);
            addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            bindTab(tab, mItems.get(i), i == mCurrentItem);
        }
    }

    public void setRedirectListener(RedirectListener redirectListener) {
        mRedirectListener = redirectListener;
    }

    /**
     * Shows the tab at this position in its selected look, and the others in their normal look.
     */
    public void selectItem(int position) {
        mCurrentItem = position;
        for (int i = 0; i < getChildCount(); i++) {
            bindTab(getChildAt(i), mItems.get(i), i == position);
        }
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Position of the More tab, -1 when no tab has children.
     */
    public int getMorePosition() {
        return mMorePosition;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        if (mRedirectListener != null) {
            mRedirectListener.onRedirectViewClicked(v, mItems.get(position).getRedirect(), position);
        }
    }

    private void bindTab(View tab, BottomNavigationItem item, boolean isSelected) {
        ImageView icon = (ImageView) tab.findViewById(R.id.bottom_navigation_item_icon);
        TextView name = (TextView) tab.findViewById(R.id.bottom_navigation_item_name);
        View lockedIcon = tab.findViewById(R.id.bottom_navigation_item_locked);

        new ShapeBorderUtils(item, isSelected).setViewBackground(tab);

        name.setText(item.getName());
        name.setTextColor(isSelected ? ColorUtils.parseColor(item.getTextSelectColor(), Color.LTGRAY)
                : ColorUtils.parseColor(item.getTextColor(), Color.DKGRAY));

        // Selected tabs load the selected icon when there is one.
        String url = isSelected && !TextUtils.isEmpty(item.getIconSelect()) ? item.getIconSelect() : item.getIcon();
        if (!TextUtils.isEmpty(url)) {
            GEPicasso.with(getContext()).load(url).into(icon);
        }

        lockedIcon.setVisibility(BooleanUtils.falseIfNull(item.getIsLocked()) ? View.VISIBLE : View.GONE);
    }
}
