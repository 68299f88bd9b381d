/*
 * Animates a view's layout height so it opens or closes in place. expand measures the height the
 * view would wrap to, starts it at 0 and grows it to that height; collapse shrinks it from its
 * current height to 0 and then hides it. Both share HeightUpdateListener, which writes each
 * animated height into the view's layout params through setHeight.
 */
package com.alsadex.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Height animations that open and close a view in place.
 */
public class AnimationsUtils {

    /**
     * Grows the view from 0 to its wrapped height, then lets it wrap its content again.
     */
    public static void expand(final View view, int duration) {
        // The parent's width is taken as exact and the height left unspecified, so the measured
        // height is the full wrapped height at the width the view will have; the parent must
        // already be laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        // Setting 0 before making the view visible keeps the first frame from showing it at full
        // height.
        setHeight(view, 0);
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight);
        animator.addUpdateListener(new HeightUpdateListener(view));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Going back to WRAP_CONTENT lets the view follow later changes of its content
                // instead of keeping a fixed height.
                setHeight(view, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Shrinks the view from its height to 0, then hides it.
     */
    public static void collapse(final View view, int duration) {
        ValueAnimator animator = ValueAnimator.ofInt(view.getHeight(), 0);
        animator.addUpdateListener(new HeightUpdateListener(view));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The height stays 0 after this; expand sets it again before showing the view.
                view.setVisibility(View.GONE);
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The params are changed in place, and setLayoutParams is what makes the view lay out
        // again at the new height.
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    private static class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        private final View mView;

        HeightUpdateListener(View view) {
            mView = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            setHeight(mView, (Integer) animation.getAnimatedValue());
        }
    }
}
