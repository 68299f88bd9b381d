/*
 * Draws one home-bar button from a layout. setButton shows either the icon, loaded through
 * GEPicasso, or else the title. setCount drives a notification badge placed at the top-right
 * corner. HomeBar creates these views and calls setButton once per button. It later finds the
 * profile button through getButton to set its count.
 */
package com.alsadex.common.ui.views.homebar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.europaorganisation.medtech.R;
import com.alsadex.common.picasso.GEPicasso;
import com.alsadex.libs.viewbadger.BadgeView;
import com.alsadex.models.HomeTopButton;
import com.alsadex.utils.MeasuresUtils;

/**
 * One button of the home bar: the button's icon, or its title when it has no icon, and a counter
 * badge hidden while the count is 0.
 */
public class HomeTopButtonView extends FrameLayout {

    private HomeTopButton mButton;
    private ImageView mIcon;
    private TextView mTitle;
    private BadgeView mCounter;

    public HomeTopButtonView(Context context) {
        super(context);
        // The layout is attached to this FrameLayout, so the icon and title ids are found among
        // its children.
        LayoutInflater.from(context).inflate(R.layout.home_top_button, this, true);
        mIcon = (ImageView) findViewById(R.id.home_top_button_icon);
        mTitle = (TextView) findViewById(R.id.home_top_button_title);

        // Inflated without attaching so its position and margins are set first; it is added last
        // so it sits above the icon and title.
        mCounter = (BadgeView) LayoutInflater.from(context).inflate(R.layout.badge_notifications, this, false);
        mCounter.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        mCounter.setBadgeMargin(MeasuresUtils.DpToPx(2), MeasuresUtils.DpToPx(4));
        mCounter.applyLayoutParams();
        // Stays hidden until setCount receives a positive number.
        mCounter.setVisibility(View.GONE);
        addView(mCounter);
    }

    /**
     * The title is dark on a light action bar and white on a dark one.
     */
    public void setButton(HomeTopButton button, boolean actionBarLight) {
        mButton = button;
        // The title describes the button even when only the icon is shown.
        setContentDescription(button.getTitle());
        // A null or empty icon falls back to the title.
        if (!TextUtils.isEmpty(button.getIcon())) {
            mTitle.setVisibility(View.GONE);
            mIcon.setVisibility(View.VISIBLE);
            GEPicasso.with(getContext()).load(button.getIcon()).into(mIcon);
        } else {
            mIcon.setVisibility(View.GONE);
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(button.getTitle());
            mTitle.setTextColor(actionBarLight ? Color.DKGRAY : Color.WHITE);
        }
    }

    public HomeTopButton getButton() {
        return mButton;
    }

    public void setCount(int count) {
        mCounter.setText(String.valueOf(count));
        // Zero or a negative count hides the badge, though its text is still updated.
        mCounter.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
