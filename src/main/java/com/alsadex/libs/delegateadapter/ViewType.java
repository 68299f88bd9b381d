package com.alsadex.libs.delegateadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.europaorganisation.medtech.R;

/**
 * The row layouts of the delegates. Rows are recycled only within one ViewType, so a delegate
 * always receives a row of its own layout.
 */
public enum ViewType {

    /**
     * Labelled value, tappable (mail, phone, web) or editable.
     */
    EDIT_TEXT(R.layout.delegate_edit_text) {
        @Override
        AbstractViewHolder createViewHolder(View view) {
            return new AbstractViewHolder.EditTextViewHolder(view);
        }
    },
    /**
     * Labelled text that can be selected, annotated and highlighted, with "more" for long texts.
     * Same layout as EDIT_TEXT, kept apart so that the two are not recycled into each other.
     */
    TEXT(R.layout.delegate_edit_text) {
        @Override
        AbstractViewHolder createViewHolder(View view) {
            return new AbstractViewHolder.EditTextViewHolder(view);
        }
    },
    MAPVIEW(R.layout.delegate_mapview) {
        @Override
        AbstractViewHolder createViewHolder(View view) {
            return new AbstractViewHolder.ImageViewHolder(view);
        }
    };

    private final int mLayout;

    ViewType(int layout) {
        mLayout = layout;
    }

    abstract AbstractViewHolder createViewHolder(View view);

    public View inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(mLayout, parent, false);
    }

    /**
     * The holder kept in the row's tag, created and stored on first use.
     */
    public AbstractViewHolder getViewHolder(View convertView) {
        Object tag = convertView.getTag(R.id.delegate_view_holder);
        if (tag instanceof AbstractViewHolder) {
            return (AbstractViewHolder) tag;
        }
        AbstractViewHolder holder = createViewHolder(convertView);
        convertView.setTag(R.id.delegate_view_holder, holder);
        return holder;
    }
}
