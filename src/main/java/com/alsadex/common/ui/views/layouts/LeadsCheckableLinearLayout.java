/*
 * Keeps its own checked flag and copies every change to its direct children that implement
 * Checkable, so a check box in the row follows the row's state. Only direct children are reached;
 * deeper ones are left as they are.
 */
package com.alsadex.common.ui.views.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * A row that can be checked, such as a qualifier of a lead. Its checkable children (a check box)
 * show the row's state.
 */
public class LeadsCheckableLinearLayout extends LinearLayout implements Checkable {

    private boolean mChecked;

    public LeadsCheckableLinearLayout(Context context) {
        super(context);
    }

    public LeadsCheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeadsCheckableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChecked(boolean checked) {
        // The flag is stored first, so isChecked is right even when no child is checkable.
        mChecked = checked;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(checked);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        // Goes through setChecked so the children follow the toggle too.
        setChecked(!mChecked);
    }
}
