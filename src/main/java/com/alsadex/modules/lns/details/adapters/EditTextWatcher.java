/*
 * Forwards each finished edit of one list row to the dispatcher's onValueChanged, tagged with the
 * row position fixed at construction. A view rebound to another row therefore needs a new watcher,
 * and the old one removed.
 */
package com.alsadex.modules.lns.details.adapters;

import android.text.Editable;
import android.text.TextWatcher;

import com.alsadex.libs.delegateadapter.DelegateAdapterDispatcher;

/**
 * Reports each edit of a row's value to the list, with the row's position.
 */
public class EditTextWatcher implements TextWatcher {

    private final int mPosition;
    private final DelegateAdapterDispatcher mDispatcher;

    public EditTextWatcher(int position, DelegateAdapterDispatcher dispatcher) {
        mPosition = position;
        mDispatcher = dispatcher;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Only the final text is reported, as a String. The two earlier callbacks do nothing.
     */
    @Override
    public void afterTextChanged(Editable s) {
        mDispatcher.onValueChanged(mPosition, s.toString());
    }
}
