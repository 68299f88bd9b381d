package com.alsadex.modules.componentpage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.alsadex.models.ComponentData;
import com.alsadex.modules.componentpage.components.ComponentView;

import java.util.Random;

/**
 * The turns of a component's items: which item comes next, the change from one to the next, and
 * the item's delay before the following change.
 */
public class RotationUtils {

    /**
     * Rotation type of a component whose items come in random order; any other type shows them
     * in their order.
     */
    public static final int ROTATION_RANDOM = 2;

    private static final long FADE_DURATION = 300;
    private static final Random sRandom = new Random();

    /**
     * In order: the item after current, back to 0 after the last one (and 0 on reset). Random:
     * any item but the current one (any item on reset).
     */
    public static int getNextIndex(int current, Integer rotationType, int size, boolean reset) {
        if (rotationType != null && rotationType == ROTATION_RANDOM) {
            if (reset || size < 2) {
                return sRandom.nextInt(size);
            }
            int next = sRandom.nextInt(size - 1);
            return next >= current ? next + 1 : next;
        }
        return reset ? 0 : (current + 1) % size;
    }

    /**
     * Shows the incoming item: at once the first time, otherwise by fading the outgoing item out
     * and the incoming one in. Then the item's delay (its "delay", in seconds) starts.
     */
    public static void setAnimation(final ComponentView componentView, boolean first, ComponentData data, final View out, final View in) {
        final long delay = data.getDelay() != null ? data.getDelay() * 1000L : 0;
        in.setVisibility(View.VISIBLE);
        if (first || out == null || out == in) {
            in.setAlpha(1f);
            componentView.onTimerStarted(delay);
            return;
        }

        ObjectAnimator.ofFloat(out, View.ALPHA, 1f, 0f).setDuration(FADE_DURATION).start();
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(in, View.ALPHA, 0f, 1f).setDuration(FADE_DURATION);
        fadeIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                out.setVisibility(View.GONE);
                componentView.onTimerStarted(delay);
            }
        });
        fadeIn.start();
    }

    /**
     * Calls onTimerFinished on the UI thread once the delay is over, unless the activity is
     * finishing by then.
     */
    public static void setDelay(final Activity activity, final ComponentView componentView, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    componentView.onTimerFinished();
                }
            }
        }, delay);
    }
}
