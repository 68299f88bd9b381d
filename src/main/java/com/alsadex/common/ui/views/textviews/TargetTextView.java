/*
 * Shows an image loaded by Picasso in the left compound-drawable slot of the text view. The view
 * is itself the Picasso Target, so each load callback replaces that slot: the placeholder while
 * loading, then either the loaded bitmap or the error drawable.
 */
package com.alsadex.common.ui.views.textviews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Text view that receives a Picasso image as its start drawable, e.g. the icon before a date.
 */
public class TargetTextView extends AppCompatTextView implements Target {

    public TargetTextView(Context context) {
        super(context);
    }

    public TargetTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TargetTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // Wrapping the bitmap with the view's resources gives it the screen density, so its
        // intrinsic bounds match the display. Passing null for the top, right and bottom slots
        // clears them.
        setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(getResources(), bitmap), null, null, null);
    }

    @Override
    public void onBitmapFailed(Drawable errorDrawable) {
        // A null error drawable removes the icon rather than keeping the placeholder.
        setCompoundDrawablesWithIntrinsicBounds(errorDrawable, null, null, null);
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
        setCompoundDrawablesWithIntrinsicBounds(placeHolderDrawable, null, null, null);
    }
}
