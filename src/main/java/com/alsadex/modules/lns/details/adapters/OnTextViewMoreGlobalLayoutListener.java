package com.alsadex.modules.lns.details.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.europaorganisation.medtech.R;
import com.alsadex.libs.delegateadapter.AbstractViewHolder;
import com.alsadex.providers.designproviders.moduledesignproviders.ModuleDesignProvider;
import com.alsadex.utils.MeasuresUtils;

import timber.log.Timber;

/**
 * This listener is in charge to decide if the textview has to be limited and if we have to show
 * or not the "more ..." button
 */
public class OnTextViewMoreGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    AbstractViewHolder.EditTextViewHolder holder;

    public OnTextViewMoreGlobalLayoutListener(int position, AbstractViewHolder.EditTextViewHolder holder) {
        this.position = position;
        this.holder = holder;
    }

    int position;

    @Override
    public void onGlobalLayout() {
        // Screen height in px. The cap is half of it, e.g. 1920 gives a 960 px TextView.
        final int screenHeight = MeasuresUtils.getDeviceWidthHeight().y;
        // Tag VISIBLE on moreLayout means "more" is shown and not yet expanded. This keeps a
        // collapsed view collapsed on a later pass, even if its measured height is now only the
        // capped value.
        if ((holder.textView.getMeasuredHeight() * 2 > screenHeight) || (holder.moreLayout.getTag() != null && holder.moreLayout.getTag().equals(View.VISIBLE))) {
            // if the measured height is greater than half the screen height
            // We limit the height of the textview to half the screen height
            holder.textView.setHeight(screenHeight / 2);
            // The full height (px) of the TextView, restored when "more" is touched
            final int currentHeight = holder.textView.getTag() == null ? holder.textView.getMeasuredHeight() : (Integer) holder.textView.getTag();
            // The full height is stored only on the first pass. setHeight does not change the
            // measured height until the next measure, so this read still sees the uncapped value;
            // later passes would see the cap.
            if (holder.textView.getTag() == null){
                holder.textView.setTag(currentHeight);
            }
            ImageView chevron = (ImageView) holder.moreLayout.findViewById(R.id.imageview_more_icon);
            if (chevron != null) {
                chevron.getDrawable().setColorFilter(ModuleDesignProvider.getInstance().getActionBarAvgColor(),
                        PorterDuff.Mode.MULTIPLY);
            }
            holder.moreLayout.setOnTouchListener(new View.OnTouchListener() {
                // Only the first touch expands the text. Later touches are still consumed, since
                // the listener always returns true.
                private boolean touched = false;

                @Override
                public boolean onTouch(final View v, MotionEvent event) {
                    if (!touched) {
                        touched = true;
                        // We compute a ValueAnimator to smoothly change the TextView height
                        // from its current measured height to the desired one
                        ValueAnimator va = ValueAnimator.ofInt(holder.textView.getMeasuredHeight(), currentHeight);
                        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                final int value = (Integer) animation.getAnimatedValue();
                                ViewGroup.LayoutParams layoutParams = holder.textView.getLayoutParams();
                                layoutParams.height = value;
                                holder.textView.setLayoutParams(layoutParams);
                            }
                        });
                        va.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                holder.moreLayout.setVisibility(View.GONE);
                                // Tag GONE marks the text as expanded, so the tag test above no
                                // longer forces the cap.
                                holder.moreLayout.setTag(View.GONE);
                            }
                        });
                        va.setDuration(300);
                        va.start();

                        // Then we also animate the view
                        ObjectAnimator moveUp = ObjectAnimator.ofFloat(v, "y", screenHeight, screenHeight * 0.8f);
                        moveUp.setInterpolator(new DecelerateInterpolator());
                        moveUp.start();
                    }
                    return true;
                }
            });
            holder.moreLayout.setVisibility(View.VISIBLE);
            holder.moreLayout.setTag(View.VISIBLE);
        } else {
            holder.moreLayout.setVisibility(View.GONE);
            holder.moreLayout.setTag(View.GONE);
        }
        // Removed after one pass so the cap is decided once per registration. If left attached,
        // every layout would apply it again.
        holder.textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        Timber.i("onGlobalLayout");
    }
}
