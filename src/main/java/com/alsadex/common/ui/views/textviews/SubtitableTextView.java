package com.alsadex.common.ui.views.textviews;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

/**
 * One text view for a list row: the title on the first line, then the subtitle (the dates) and
 * the two descriptions, each on its own line in a smaller size. Empty parts take no line.
 */
public class SubtitableTextView extends AppCompatTextView {

    private static final float SMALL_SIZE = 0.8f;

    public SubtitableTextView(Context context) {
        super(context);
    }

    public SubtitableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SubtitableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTexts(CharSequence title, String description, String description2, String subtitle) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(title)) {
            builder.append(title);
        }
        appendSmall(builder, subtitle);
        appendSmall(builder, description);
        appendSmall(builder, description2);
        setText(builder);
    }

    private void appendSmall(SpannableStringBuilder builder, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (builder.length() > 0) {
            builder.append('\n');
        }
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new RelativeSizeSpan(SMALL_SIZE), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
