package com.alsadex.common.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.RequestHandler;

/**
 * The app's Picasso instance: images are looked up in the drawables, then on disk, then on the
 * network (GEDownloader). "colors" URIs (colors:/&lt;colour&gt;[,&lt;colour&gt;...]) give a bitmap
 * of those colours.
 */
public class GEPicasso {

    private static Picasso sPicasso;

    public static synchronized Picasso with(Context context) {
        if (sPicasso == null) {
            Context appContext = context.getApplicationContext();
            sPicasso = new Picasso.Builder(appContext)
                    .downloader(new GEDownloader(appContext))
                    .addRequestHandler(new ColorsRequestHandler())
                    .build();
        }
        return sPicasso;
    }

    /**
     * Loads the image, showing its placeholder colour (see getPlaceholder) until it arrives.
     */
    public static RequestCreator loadWithPlaceHolder(Context context, String url) {
        return with(context).load(url).placeholder(new ColorDrawable(getPlaceholder(url, Color.TRANSPARENT)));
    }

    /**
     * The colour an image URL gives in its "placeholder" query parameter, e.g.
     * ".../icon.png?placeholder=ff8800" gives 0xFFFF8800; defaultColor when it has none.
     */
    public static int getPlaceholder(String url, int defaultColor) {
        String placeholder = TextUtils.isEmpty(url) ? null : Uri.parse(url).getQueryParameter("placeholder");
        return parseColor(placeholder, defaultColor);
    }

    /**
     * "#ff8800", "ff8800" or an opaque colour int written in decimal ("-30720").
     */
    private static int parseColor(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        color = color.trim();
        try {
            // An opaque colour int is negative in decimal; anything else is read as hex.
            return color.startsWith("-") ? Integer.parseInt(color)
                    : Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    /**
     * One pixel per colour, side by side, so a view that stretches the bitmap shows equal stripes
     * (a single colour is a plain fill).
     */
    private static class ColorsRequestHandler extends RequestHandler {

        @Override
        public boolean canHandleRequest(Request data) {
            return "colors".equals(data.uri.getScheme());
        }

        @Override
        public Result load(Request request, int networkPolicy) {
            String[] colors = TextUtils.join("/", request.uri.getPathSegments()).split(",");
            int[] pixels = new int[colors.length];
            for (int i = 0; i < colors.length; i++) {
                pixels[i] = parseColor(colors[i], Color.TRANSPARENT);
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, pixels.length, 1, Bitmap.Config.ARGB_8888);
            return new Result(bitmap, Picasso.LoadedFrom.MEMORY);
        }
    }
}
