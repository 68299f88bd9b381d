package com.alsadex.common.asynctasks;

import android.text.TextUtils;
import android.widget.ImageView;

import com.alsadex.common.picasso.GEPicasso;
import com.alsadex.providers.ImageRessourceProvider;

/**
 * Loads an image of the event data into a view, in the background.
 */
public class ImageRessourceLoader {

    /**
     * An empty image name clears the view.
     */
    public void start(ImageView imageView, String image, ImageRessourceProvider.ResType resType) {
        if (TextUtils.isEmpty(image)) {
            imageView.setImageDrawable(null);
        } else {
            GEPicasso.with(imageView.getContext()).load(image).into(imageView);
        }
    }
}
