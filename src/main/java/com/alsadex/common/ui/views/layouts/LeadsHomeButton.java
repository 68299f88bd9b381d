package com.alsadex.common.ui.views.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A tile button of the leads home: the feature's name under its icon (drawableTop), coloured from
 * the module settings.
 */
public class LeadsHomeButton extends TextView {

    public LeadsHomeButton(Context context) {
        super(context);
    }

    public LeadsHomeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeadsHomeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
