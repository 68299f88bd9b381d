package com.alsadex.libs.delegateadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Binds one kind of row of a DelegateAdapterDispatcher. The dispatcher hands over a view already
 * inflated for the delegate's ViewType (see DelegateAdapterType), so convertView is never null.
 * isPreview is true when the values may be edited; lastChecked is an optional row position the
 * list remembers, null when none.
 */
public interface DelegateAdapter<T> {

    View getView(DelegateAdapterDispatcher data, View convertView, ViewGroup parent, LayoutInflater inflater,
                 T item, String type, int position, boolean isPreview, Integer lastChecked);
}
