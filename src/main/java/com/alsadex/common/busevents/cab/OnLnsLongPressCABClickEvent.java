package com.alsadex.common.busevents.cab;

import android.widget.TextView;

import com.alsadex.models.LnsField;

/**
 * Posted when an action of the long-press bar of an entity field is chosen (0: annotate, 1:
 * highlight).
 */
public class OnLnsLongPressCABClickEvent {

    private final TextView mTextView;
    private final int mItemId;
    private final LnsField mLnsField;

    public OnLnsLongPressCABClickEvent(TextView textView, int itemId, LnsField lnsField) {
        mTextView = textView;
        mItemId = itemId;
        mLnsField = lnsField;
    }

    public TextView getTextView() {
        return mTextView;
    }

    public int getItemId() {
        return mItemId;
    }

    public LnsField getLnsField() {
        return mLnsField;
    }
}
