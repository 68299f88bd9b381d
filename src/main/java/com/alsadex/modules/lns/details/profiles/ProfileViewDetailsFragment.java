package com.alsadex.modules.lns.details.profiles;

import android.os.Bundle;

import com.alsadex.models.LnsField;
import com.alsadex.modules.lns.details.BaseLnsDetailsFragment;

/**
 * Sheet of the user's own profile entity: the editable fields can be changed, and the changes are
 * saved in the event's database when the screen is left.
 */
public class ProfileViewDetailsFragment extends BaseLnsDetailsFragment {

    /**
     * Arguments from LnsDetailsFragmentFactory.buildArguments.
     */
    public static ProfileViewDetailsFragment newInstance(Bundle args) {
        ProfileViewDetailsFragment fragment = new ProfileViewDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isPreview() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdapter != null) {
            for (LnsField field : mAdapter.getEditedFields()) {
                field.update();
            }
            mAdapter.clearEditedFields();
        }
    }
}
