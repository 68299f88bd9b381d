package com.alsadex.libs.flipimageview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Two-state image, such as the favourite star. The state is the view's activated state, so the
 * drawable is a selector whose state_activated item is the "flipped" image. Flipping with
 * animation turns the view over around its vertical axis and swaps the image half-way.
 */
public class FlipImageView extends AppCompatImageView {

    private static final int HALF_FLIP_DURATION = 150;

    private boolean mFlipped;

    public FlipImageView(Context context) {
        super(context);
    }

    public FlipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlipImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isFlipped() {
        return mFlipped;
    }

    public void setFlipped(final boolean flipped, boolean animate) {
        mFlipped = flipped;
        animate().cancel();
        if (!animate) {
            setRotationY(0);
            setActivated(flipped);
            return;
        }
        animate().rotationY(90).setDuration(HALF_FLIP_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                setActivated(flipped);
                setRotationY(-90);
                animate().rotationY(0).setDuration(HALF_FLIP_DURATION).start();
            }
        }).start();
    }
}
