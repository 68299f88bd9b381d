package com.alsadex.common.html;

import android.os.Build;
import android.text.Spanned;

/**
 * HTML texts from the event's data (terms of use, ...) as styled text.
 */
public class Html {

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return android.text.Html.fromHtml(html, android.text.Html.FROM_HTML_MODE_LEGACY);
        }
        return android.text.Html.fromHtml(html);
    }
}
