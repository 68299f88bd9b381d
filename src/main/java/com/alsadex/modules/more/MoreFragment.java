/*
 * Shows the bottom-navigation entries whose IsChild flag is true as a list, and hands a tapped
 * entry's redirect to the redirect listener. doInBackgroundLoadData fills mItems from the current
 * event's database. postLoadData then builds the adapter from mItems, so it depends on that load
 * having run first. The positions given to newInstance are kept in static fields and reused to
 * highlight the bottom navigation and as the origin of every redirect.
 */
package com.alsadex.modules.more;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.dao.BottomNavigationItemDao;
import com.alsadex.models.BottomNavigationItem;
import com.alsadex.modules.basic.GEBasicFragment;
import com.alsadex.modules.home.designs.bottomnavigation.BottomNavigationMoreAdapter;
import com.alsadex.providers.designproviders.moduledesignproviders.MoreModuleDesignProvider;
import com.alsadex.providers.moduleproviders.MoreModuleProvider;

import java.util.List;

import timber.log.Timber;

public class MoreFragment extends GEBasicFragment<MoreModuleProvider, MoreModuleDesignProvider> {

    private ListView mListView;

    private BottomNavigationMoreAdapter mAdapter;
    private List<BottomNavigationItem> mItems;

    /**
     * Static, so each newInstance call overwrites the value for every MoreFragment instance,
     * including one already on screen.
     */
    private static int mMorePosition;
    private static int mCurrentPosition;

    /**
     * Stores both positions in the static fields before creating the fragment, so the fragment
     * itself carries no arguments.
     */
    public static MoreFragment newInstance(int position, int morePosition) {
        mCurrentPosition = position;
        mMorePosition = morePosition;
        return new MoreFragment();
    }


    @Override
    protected void bindViews(View v) {
        super.bindViews(v);

        mListView = (ListView) v.findViewById(R.id.listView_listMore);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Re-selects the More slot each time the view is created, so the bar marks that slot while
        // this list is shown.
        if(hasBottomNavigation()) {
            mActivity.selectBottomNavigationItem(mMorePosition);
        }
    }


    @Override
    public int getFragmentLayoutResource() {
        return R.layout.more_fragment;
    }


    @Override
    protected MoreModuleDesignProvider initDesignProvider() {
        return MoreModuleDesignProvider.getInstance();
    }


    @Override
    protected MoreModuleProvider initProvider() {
        return MoreModuleProvider.getInstance();
    }


    @Override
    protected Object doInBackgroundLoadData() {
        super.doInBackgroundLoadData();

        // Loads only rows whose IsChild flag is true, from the session for the current event id;
        // the null return value is not used by postLoadData.
        mItems = Application.getInstance().getDaoSession(getEventID())
                .getBottomNavigationItemDao().queryBuilder()
                .where(BottomNavigationItemDao.Properties.IsChild.eq(true)).list();

        return null;
    }


    @Override
    protected void postLoadData(Object result) {
        mAdapter = new BottomNavigationMoreAdapter(getActivity(), mItems, getRedirect());
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BottomNavigationItem item = mAdapter.getItem(position);
                if (item != null) {
                    // A failing redirect is only logged at debug level, with its trace, so a bad More
                    // entry never crashes the click.
                    try {
                        // The More position, not the tapped row position, is passed as the origin,
                        // so all redirects from this list report the same slot.
                        mRedirectListener.onRedirectViewClicked(view, item.getRedirect(), mMorePosition);
                    } catch (Exception e) {
                        Timber.d(e, "There is an error while trying to redirect on a More item");
                    }
                }
            }
        });
    }

    /**
     * Filter and sort icons are hidden, since this list has no filtering or sorting of its own.
     */
    @Override
    protected int getFilterIconVisibility() {
        return View.GONE;
    }

    @Override
    protected int getSortIconVisibility() {
        return View.GONE;
    }
}
