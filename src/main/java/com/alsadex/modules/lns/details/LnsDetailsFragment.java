/*
 * Creates the read-only entity sheet from the arguments it is given. It differs from the base
 * sheet only by answering false to isPreview.
 */
package com.alsadex.modules.lns.details;

import android.os.Bundle;

/**
 * Read-only sheet of an entity.
 */
public class LnsDetailsFragment extends BaseLnsDetailsFragment {

    /**
     * Arguments from LnsDetailsFragmentFactory.buildArguments.
     */
    public static LnsDetailsFragment newInstance(Bundle args) {
        LnsDetailsFragment fragment = new LnsDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isPreview() {
        return false;
    }
}
