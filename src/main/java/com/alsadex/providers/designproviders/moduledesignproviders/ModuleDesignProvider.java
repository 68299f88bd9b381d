/*
 * Turns the event's design row into action-bar, title-block and list colours and drawables for
 * module screens, with one shared instance for the global design. The constructor loads the row
 * once; each colour getter then re-parses its header colour string through getActionBarGradient,
 * so the flat, end and average colours and the drawables agree. Text and list row colours come
 * from app resources only. Row drawables show the average header colour as pressed and selected
 * feedback over a base colour.
 */
package com.alsadex.providers.designproviders.moduledesignproviders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.dao.DesignDao;
import com.alsadex.models.Design;
import com.alsadex.models.HomeButton;
import com.alsadex.models.TopBar;
import com.alsadex.providers.designproviders.DesignProvider;

/**
 * Styling of a module screen. This class is also the global design of the event (getInstance):
 * the design row with Mod_id 0 and Type 0. Module design providers replace mDesign with their own
 * row. Without a row, the resource colours are used.
 */
public class ModuleDesignProvider extends DesignProvider {

    private static ModuleDesignProvider instance = null;

    public static ModuleDesignProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (ModuleDesignProvider.class) {
                if (instanceNullOrOld(instance)) {
                    instance = new ModuleDesignProvider();
                }
            }
        }
        return instance;
    }

    /**
     * Clears only this class's field; the shown subclasses keep their instances in static fields
     * of their own.
     */
    public static void resetSingleton() {
        instance = null;
    }

    protected long mEvtId;
    protected Context mContext;
    protected Design mDesign;
    protected HomeButton mButtonModule;

    protected ModuleDesignProvider() {
        mEvtId = Application.getInstance().getEventId();
        mContext = Application.getInstance();
        // unique() yields null when no row matches, which leaves the header colours on the
        // resource defaults.
        mDesign = Application.getInstance().getCurrentDaoSession().getDesignDao().queryBuilder()
                .where(DesignDao.Properties.Mod_id.eq(0), DesignDao.Properties.Type.eq(0)).unique();
    }

    public boolean hasActionBar() {
        return true;
    }

    protected boolean hasActionBarGradient() {
        return getActionBarGradient().length > 1;
    }

    /**
     * The header background colour of the design, or two colours separated by a comma for a
     * gradient, e.g. "#112233,#445566".
     */
    protected int[] getActionBarGradient() {
        final String hbgColor = mDesign != null ? mDesign.getHbgColor() : null;
        // Null or empty gives one null entry, parsed to the resource default, so the array is
        // never empty. "#112233,#445566" gives two entries; "#112233," gives one, since split
        // drops trailing empty strings.
        final String[] colors = TextUtils.isEmpty(hbgColor) ? new String[]{null} : hbgColor.split(",");
        final int[] gradient = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            gradient[i] = parseColor(colors[i], R.color.actionbar_background);
        }
        return gradient;
    }

    protected int getActionBarBackgroundColor() {
        return getActionBarGradient()[0];
    }

    public Drawable getActionBarBackgroundDrawable() {
        // Two or more colours become a left-to-right gradient; one becomes a flat colour.
        return hasActionBarGradient()
                ? new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, getActionBarGradient())
                : new ColorDrawable(getActionBarBackgroundColor());
    }

    public int getActionBarEndColor() {
        final int[] gradient = getActionBarGradient();
        // Last entry: the second colour of a two-colour header, or the only colour when there is
        // one.
        return gradient[gradient.length - 1];
    }

    public int getActionBarAvgColor() {
        final int[] gradient = getActionBarGradient();
        int red = 0, green = 0, blue = 0;
        for (int color : gradient) {
            red += Color.red(color);
            green += Color.green(color);
            blue += Color.blue(color);
        }
        // Channels are averaged with integer division and the result is opaque: #112233 and
        // #445566 give red (17+68)/2=42, green (34+85)/2=59, blue (51+102)/2=76, i.e. #2A3B4C.
        return Color.rgb(red / gradient.length, green / gradient.length, blue / gradient.length);
    }

    public int getActionBarTitleColor() {
        return parseColor(mDesign != null ? mDesign.getHtxtColor() : null, R.color.actionbar_title);
    }

    public int getAccentColor() {
        return getActionBarAvgColor();
    }

    public int getTextColor() {
        return getResColor(R.color.ge_text_color);
    }

    public int getListPairColor() {
        return getResColor(R.color.ge_list_even_color);
    }

    public int getListImpairColor() {
        return getResColor(R.color.ge_list_odd_color);
    }

    public int getListHighlightColor() {
        return getResColor(R.color.ge_list_highlight_color);
    }

    public int getListSelectionColor() {
        return getActionBarAvgColor();
    }

    /**
     * First header colour, so a gradient header's title block uses only its start colour.
     */
    public int getTitleBlockBgColor() {
        return getActionBarBackgroundColor();
    }

    public int getTitleBlockTxtColor() {
        return getActionBarTitleColor();
    }

    public Drawable getPairListDrawable() {
        return getStateListDrawable(getListPairColor());
    }

    public Drawable getImpairListDrawable() {
        return getStateListDrawable(getListImpairColor());
    }

    public Drawable getHighlightListDrawable() {
        return getStateListDrawable(getListHighlightColor());
    }

    /**
     * A row background: the given colour, and the selection colour while pressed or selected.
     */
    public Drawable getStateListDrawable(int color) {
        return getStateListDrawable(new ColorDrawable(color));
    }

    public Drawable getStateListDrawable(Drawable drawable) {
        final StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(getListSelectionColor()));
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(getListSelectionColor()));
        // The empty state set matches every state and StateListDrawable takes the first matching
        // entry, so it must come last or the pressed and selected colours would never show.
        stateListDrawable.addState(new int[0], drawable);
        return stateListDrawable;
    }

    /**
     * The event's top bar, or null when the event has none.
     */
    public TopBar getTopBar() {
        // Queried anew on every call from the current event's session, not cached at construction.
        return Application.getInstance().getCurrentDaoSession().getTopBarDao().queryBuilder().limit(1).unique();
    }
}
