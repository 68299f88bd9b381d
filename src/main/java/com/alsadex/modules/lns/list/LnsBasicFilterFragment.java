package com.alsadex.modules.lns.list;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.alsadex.models.LnsCategory;
import com.alsadex.modules.lns.base.GELnsBasicFragment;
import com.alsadex.providers.moduleproviders.ProfileModuleProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Base of the category filters of an LNS list, shown over the list (in the list's child fragment
 * manager, under the list's top bar). The chosen category ids are kept in the preference string
 * set "filtersCatIds".
 */
public abstract class LnsBasicFilterFragment extends GELnsBasicFragment {

    protected static final String PREF_FILTERS_CAT_IDS = "filtersCatIds";

    /**
     * The chosen category ids, as stored in the preferences.
     */
    protected Set<String> mSelectedCategoryIds;
    protected List<LnsCategory> mLnsCategories;

    /**
     * Fills mLnsCategories (and mLnsCategoryCountMap) with the categories to show.
     */
    protected abstract void loadV4Data();

    /**
     * Shows the list filtered with the chosen categories.
     */
    protected abstract void applyFilters();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSelectedCategoryIds = new HashSet<>(prefs.getStringSet(PREF_FILTERS_CAT_IDS, Collections.<String>emptySet()));
        // The counts are rebuilt from the preferences for this module's categories.
        mLnsCategoryCountMap.clear();
    }

    /**
     * The list under the filters shows the top bar.
     */
    @Override
    protected void initTopBar(Bundle savedInstanceState) {
        if (mTopBarView != null) {
            mTopBarView.setVisibility(View.GONE);
        }
    }

    /**
     * The list stays visible around the filters.
     */
    @Override
    protected int getDefaultBackgroundColor() {
        return Color.TRANSPARENT;
    }

    /**
     * The sub-categories of parentId (the roots for null) that hold entities, except those of
     * type "all"; with recursive, their own sub-categories follow each of them.
     *
     * @param parent the category of parentId, null for the roots
     */
    public List<LnsCategory> getCategoriesWithoutAllCats(String parentId, LnsCategory parent, boolean recursive) {
        List<LnsCategory> categories = new ArrayList<>();
        for (LnsCategory category : getProvider().getCategoriesNoEmpty(parentId, null)) {
            if (!"all".equals(category.getType())) {
                categories.add(category);
                if (recursive) {
                    categories.addAll(getCategoriesWithoutAllCats(category.getId(), category, true));
                }
            }
        }
        return categories;
    }

    /**
     * mLnsCategories without the categories the user has no right to see: locked ones (display
     * "lock") while nobody is signed in.
     */
    public List<LnsCategory> cleanCategoriesWithRightFilters() {
        boolean connected = ProfileModuleProvider.getInstance(getEventID()).isConnected();
        List<LnsCategory> categories = new ArrayList<>();
        for (LnsCategory category : mLnsCategories) {
            if (connected || !"lock".equals(category.getDisplay())) {
                categories.add(category);
            }
        }
        return categories;
    }

    /**
     * Adds or removes the category in the chosen ids.
     */
    public void updatePrefCategories(LnsCategory category, boolean add) {
        Set<String> ids = new HashSet<>(prefs.getStringSet(PREF_FILTERS_CAT_IDS, Collections.<String>emptySet()));
        if (add) {
            ids.add(category.getId());
        } else {
            ids.remove(category.getId());
        }
        editor.putStringSet(PREF_FILTERS_CAT_IDS, ids).apply();
        mSelectedCategoryIds = ids;
    }

    /**
     * Closes the filters without applying them.
     */
    public void closeFilters() {
        getFragmentManager().popBackStack();
    }
}
