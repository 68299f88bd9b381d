package com.alsadex.libs.delegateadapter;

import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.europaorganisation.medtech.R;

/**
 * Views of a delegate row, kept in the row's tag (see ViewType.getViewHolder).
 */
public abstract class AbstractViewHolder {

    /**
     * A labelled value that can be edited, with the "more" bar of long texts.
     */
    public static class EditTextViewHolder extends AbstractViewHolder {
        public TextView label;
        public EditText textView;
        public ViewGroup moreLayout;
        /**
         * The watcher attached by the last bind, removed by the next one.
         */
        public TextWatcher watcher;
        public int position;
        public String itemType;

        public EditTextViewHolder(View view) {
            label = (TextView) view.findViewById(R.id.textview_delegate_label);
            textView = (EditText) view.findViewById(R.id.edittext_delegate_value);
            moreLayout = (ViewGroup) view.findViewById(R.id.linearlayout_delegate_more);
        }
    }

    public static class ImageViewHolder extends AbstractViewHolder {
        public ImageView imageView;

        public ImageViewHolder(View view) {
            imageView = (ImageView) view.findViewById(R.id.imageview_delegate_image);
        }
    }
}
