package com.alsadex.libs.viewbadger;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small text badge drawn over a corner of its parent FrameLayout (a count or a mark on an icon).
 */
public class BadgeView extends TextView {

    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    private View mTarget;
    private int mBadgePosition = POSITION_TOP_RIGHT;
    private int mHorizontalMargin;
    private int mVerticalMargin;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The view the badge marks. With a target inside a FrameLayout the badge is added to that
     * layout; with null the caller adds the badge itself.
     */
    public void setTargetView(View target) {
        mTarget = target;
        if (mTarget != null && mTarget.getParent() instanceof FrameLayout) {
            ((ViewGroup) mTarget.getParent()).addView(this);
            applyLayoutParams();
        }
    }

    public void setBadgePosition(int position) {
        mBadgePosition = position;
    }

    public void setBadgeMargin(int horizontal, int vertical) {
        mHorizontalMargin = horizontal;
        mVerticalMargin = vertical;
    }

    /**
     * Places the badge in its parent FrameLayout at the chosen corner with the margins.
     */
    public void applyLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        switch (mBadgePosition) {
            case POSITION_TOP_LEFT:
                params.gravity = Gravity.LEFT | Gravity.TOP;
                params.setMargins(mHorizontalMargin, mVerticalMargin, 0, 0);
                break;
            case POSITION_BOTTOM_LEFT:
                params.gravity = Gravity.LEFT | Gravity.BOTTOM;
                params.setMargins(mHorizontalMargin, 0, 0, mVerticalMargin);
                break;
            case POSITION_BOTTOM_RIGHT:
                params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                params.setMargins(0, 0, mHorizontalMargin, mVerticalMargin);
                break;
            case POSITION_CENTER:
                params.gravity = Gravity.CENTER;
                break;
            case POSITION_TOP_RIGHT:
            default:
                params.gravity = Gravity.RIGHT | Gravity.TOP;
                params.setMargins(0, mVerticalMargin, mHorizontalMargin, 0);
                break;
        }
        setLayoutParams(params);
    }
}
