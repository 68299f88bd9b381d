package com.alsadex.common.actions;

import android.view.View;

import com.alsadex.models.Redirect;

/**
 * Receives the clicks on views that carry a Redirect (top bar items, bottom navigation and More
 * items, component views). The host activity decides where each redirect leads.
 */
public interface RedirectListener {

    void onRedirectViewClicked(View v, Redirect redirect);

    /**
     * Same, with the position of the bottom navigation item to keep selected.
     */
    void onRedirectViewClicked(View v, Redirect redirect, int currentBottomItem);
}
