/*
 * Tab strip built with a context wrapped in the theme that the Toolbar styleable attributes name,
 * with the toolbarStyle theme attribute as the default style.
 */
package com.alsadex.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import com.astuetz.PagerSlidingTabStrip;
import com.facebook.react.R;

public class GEPagerSlidingTabStrip extends PagerSlidingTabStrip {

    public GEPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public GEPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        // Inflation from XML comes through here, so tab strips in layouts take their defaults from
        // toolbarStyle.
        this(context, attrs, R.attr.toolbarStyle);
    }

    public GEPagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        // themifyContext is static because it has to run before the super constructor call.
        super(themifyContext(context, attrs, defStyle), attrs, defStyle);
    }

    // Wraps the context in the theme given by the first Toolbar attribute, if any
    private static Context themifyContext(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, com.alsadex.R.styleable.Toolbar, defStyle, 0);
        Context themifiedContext = context;
        // 0 means the attribute is unset, so the context stays as given.
        int tabTheme = a.getResourceId(0, 0);
        if (tabTheme != 0) {
            themifiedContext = new ContextThemeWrapper(context, tabTheme);
        }
        // Recycled before returning; only the resource id read from it is kept.
        a.recycle();
        return themifiedContext;
    }
}
