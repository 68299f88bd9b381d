package com.alsadex.modules.basic;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.providers.designproviders.moduledesignproviders.ModuleDesignProvider;
import com.alsadex.utils.InformationsContent;

/**
 * Base of the app's activities: the theme is set before the activity is built, then subclasses
 * build their screen in internalOnCreate.
 */
public abstract class GEBaseActivity extends AppCompatActivity {

    /**
     * Names the device and the user of the current event in crash reports: the phone id, and the
     * account name of the current event when there is one.
     */
    public static void setCrashlyticsInformations() {
        Application application = Application.getInstance();
        Crashlytics.setUserIdentifier(InformationsContent.getPhoneId());
        Crashlytics.setUserName(application.getEvtIdAccountName(application.getEventId()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(getReadyThemeId());
        super.onCreate(savedInstanceState);
        internalOnCreate(savedInstanceState);
    }

    /**
     * The theme of the activity.
     */
    protected int getReadyThemeId() {
        return R.style.AppTheme;
    }

    /**
     * Builds the screen, after the theme is set.
     */
    protected void internalOnCreate(Bundle savedInstanceState) {
    }

    /**
     * The event the activity works on: the current event.
     */
    public long getEventID() {
        return Application.getInstance().getEventId();
    }

    /**
     * True when the action bar colour of the event's design is light, so it takes dark icons.
     */
    public boolean isActionBarLight() {
        return ColorUtils.calculateLuminance(ModuleDesignProvider.getInstance().getActionBarAvgColor()) > 0.5;
    }

    /**
     * The variant of an icon that fits the action bar: darkRes is for a dark action bar (light
     * icon), lightRes for a light one.
     */
    public Drawable getThemedDrawable(int darkRes, int lightRes) {
        return ContextCompat.getDrawable(this, isActionBarLight() ? lightRes : darkRes);
    }
}
