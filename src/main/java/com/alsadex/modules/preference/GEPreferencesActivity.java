package com.alsadex.modules.preference;

import com.alsadex.modules.basic.GEBaseActivity;

/**
 * The app settings, opened for a result from the settings redirect (type 6) after the event's
 * language is applied.
 */
public class GEPreferencesActivity extends GEBaseActivity {
}
