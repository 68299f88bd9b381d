package com.alsadex.common.picasso;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * The app's Picasso instance: images are looked up in the drawables, then on disk, then on the
 * network (GEDownloader).
 */
public class GEPicasso {

    private static Picasso sPicasso;

    public static synchronized Picasso with(Context context) {
        if (sPicasso == null) {
            Context appContext = context.getApplicationContext();
            sPicasso = new Picasso.Builder(appContext)
                    .downloader(new GEDownloader(appContext))
                    .build();
        }
        return sPicasso;
    }
}
