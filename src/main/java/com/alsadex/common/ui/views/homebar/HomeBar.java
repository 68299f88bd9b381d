package com.alsadex.common.ui.views.homebar;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.europaorganisation.medtech.R;
import com.alsadex.models.HomeTopButton;
import com.alsadex.providers.moduleproviders.ProfileModuleProvider;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

/**
 * Bar at the top of the home screen, as high as an action bar. It shows the home top buttons on
 * its right side; as a Picasso Target it takes the loaded image as its background.
 */
public class HomeBar extends LinearLayout implements Target, View.OnClickListener {

    private Callbacks mCallbacks;

    public HomeBar(Context context) {
        this(context, null);
    }

    public HomeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * The action bar height differs between orientations, so the bar follows it.
     */
    public void setConfigurationChanged(Configuration newConfig) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = getResources().getDimensionPixelSize(R.dimen.abc_action_bar_default_height_material);
            setLayoutParams(params);
        }
    }

    /**
     * Replaces the buttons with one view per button, in list order.
     */
    public void setButtonsList(List<HomeTopButton> list, boolean actionBarLight) {
        removeAllViews();
        if (list == null) {
            return;
        }
        for (HomeTopButton button : list) {
            HomeTopButtonView buttonView = new HomeTopButtonView(getContext());
            buttonView.setButton(button, actionBarLight);
            buttonView.setOnClickListener(this);
            addView(buttonView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * The profile button counts the unread notifications and the unread attendee messages. Every
     * unseen notification is also unread, so the unseen count adds nothing to it. Without a profile
     * button nothing is shown.
     */
    public void setProfileNotificationsCount(int countUnseen, int countUnread, int countAttendees, boolean actionBarLight) {
        for (int i = 0; i < getChildCount(); i++) {
            HomeTopButtonView buttonView = (HomeTopButtonView) getChildAt(i);
            if (ProfileModuleProvider.menuId().equals(buttonView.getButton().getModule())) {
                buttonView.setCount(countUnread + countAttendees);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (mCallbacks != null) {
            mCallbacks.onButtonClicked(((HomeTopButtonView) v).getButton());
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        setBackground(new BitmapDrawable(getResources(), bitmap));
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }

    public interface Callbacks {
        void onButtonClicked(HomeTopButton button);
    }
}
