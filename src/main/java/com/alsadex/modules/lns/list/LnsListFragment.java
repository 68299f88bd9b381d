package com.alsadex.modules.lns.list;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.common.ui.views.topbar.TopBarItemView;
import com.alsadex.dao.DaoSession;
import com.alsadex.libs.flipimageview.FlipImageView;
import com.alsadex.models.DesignListCat;
import com.alsadex.models.LnsCategory;
import com.alsadex.models.LnsEntity;
import com.alsadex.models.LnsModule;
import com.alsadex.models.LnsSort;
import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.modules.lns.base.GELnsBasicFragment;
import com.alsadex.modules.lns.details.LnsDetailsFragmentFactory;
import com.alsadex.modules.lns.list.adapters.LnsCategoriesAdapter;
import com.alsadex.modules.lns.list.adapters.LnsCategoriesTemplate0Adapter;
import com.alsadex.modules.lns.list.adapters.LnsCategoriesTemplate1Adapter;
import com.alsadex.modules.lns.list.adapters.LnsCategoriesTemplate1DateAdapter;
import com.alsadex.modules.lns.list.adapters.LnsCategoriesTemplate2Adapter;
import com.alsadex.modules.lns.list.adapters.LnsCategoriesTemplateV4Adapter;
import com.alsadex.modules.lns.list.adapters.LnsListGenericAdapter;
import com.alsadex.modules.lns.list.adapters.LnsListTemplateV4Adapter;
import com.alsadex.modules.lns.list.adapters.LnsListTemplateV4SocialFeedAdapter;
import com.alsadex.modules.lns.list.adapters.headersdelegate.DateDelegateHeadersAdapter;
import com.alsadex.modules.stats.StatsManager;
import com.alsadex.providers.moduleproviders.LnsModuleProvider;
import com.alsadex.providers.moduleproviders.ProfileModuleProvider;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * List screen of an LNS module. Without search, filter or "display entities", it shows the
 * sub-categories of its category (the root categories of the module without category) in one of
 * the category templates; a category without sub-categories, the "all" category, a search or a
 * filter show the entities instead, with sticky headers, the search match in bold and the
 * favourite star. The filter button of the top bar (type 3) opens LnsFilterPopoverFragment over
 * the list.
 */
public class LnsListFragment extends GELnsBasicFragment implements LnsListGenericAdapter.OnFavoriteClickListener,
        TopBarItemView.TopBarSearchViewListener {

    private static final String KEY_CATEGORY_ID = "key_category_id";
    private static final String KEY_CATEGORY_NAME = "key_category_name";
    private static final String KEY_DISPLAY_ENTITIES = "key_display_entities";
    private static final String KEY_FAVORITES_ONLY = "key_favorites_only";
    private static final String KEY_FILTER_CATEGORY_IDS = "key_filter_category_ids";
    private static final String KEY_SEARCH = "key_search";
    /**
     * Entity opened over the list once it is shown (pushes, React Native redirects).
     */
    private static final String KEY_TARGET = "key_dispatch_target";

    /**
     * Module type whose entities are shown as a social feed.
     */
    private static final String TYPE_SOCIAL_FEED = "socialfeed";

    private StickyListHeadersListView mEntitiesListView;
    private ListView mCategoriesListView;
    private TextView mEmptyTextView;

    private LnsListGenericAdapter mEntityAdapter;

    private String mCategoryId;
    private String mCategoryName;
    private boolean mDisplayEntities;
    private boolean mFavoritesOnly;
    private ArrayList<String> mFilterCategoryIds;
    private String mSearch;

    /**
     * The module's entities in the given categories (see LnsListCursorHelper.query).
     */
    public static LnsListFragment newInstance(String moduleId, ArrayList<String> filterCategoryIds) {
        return newInstance(buildArguments(moduleId, null, null, true, false, filterCategoryIds, null));
    }

    /**
     * The list of a category (of the module for null); with displayEntities its entities rather
     * than its sub-categories.
     */
    public static LnsListFragment newInstance(String moduleId, String categoryId, boolean displayEntities) {
        return newInstance(buildArguments(moduleId, categoryId, null, displayEntities, false, null, null));
    }

    /**
     * The list asked by a dispatch intent to GEMainActivity (action "key_dispatch_module" with the
     * menu id LnsModuleProvider.menuId()), from its extras: "key_extra_data" (arguments made by
     * buildArguments), or else the module "key_dispatch_module_id" (or "key_dispatch_submodule"
     * for pushes), the parent category "key_category_id" and the entity "key_dispatch_target" to
     * open over the list.
     */
    public static LnsListFragment newInstanceFromExtras(Bundle extras) {
        Bundle args = extras.getBundle("key_extra_data");
        if (args == null) {
            String moduleId = extras.getString("key_dispatch_module_id", extras.getString("key_dispatch_submodule"));
            args = buildArguments(moduleId, extras.getString(KEY_CATEGORY_ID), null, false, false, null, null);
            args.putString(KEY_TARGET, extras.getString(KEY_TARGET));
        }
        return newInstance(args);
    }

    private static LnsListFragment newInstance(Bundle args) {
        LnsListFragment fragment = new LnsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @param category          the category of categoryId, for the title; may be null
     * @param displayEntities   the entities rather than the sub-categories
     * @param favoritesOnly     only the user's favourites
     * @param filterCategoryIds only the entities of these categories; null for all
     * @param search            the text searched at first; null for none
     */
    public static Bundle buildArguments(String moduleId, String categoryId, LnsCategory category, boolean displayEntities,
                                        boolean favoritesOnly, ArrayList<String> filterCategoryIds, String search) {
        Bundle args = new Bundle();
        GELnsBasicFragment.collectArguments(moduleId, args);
        args.putString(KEY_CATEGORY_ID, categoryId);
        args.putString(KEY_CATEGORY_NAME, category != null ? category.getName() : null);
        args.putBoolean(KEY_DISPLAY_ENTITIES, displayEntities);
        args.putBoolean(KEY_FAVORITES_ONLY, favoritesOnly);
        args.putStringArrayList(KEY_FILTER_CATEGORY_IDS, filterCategoryIds);
        args.putString(KEY_SEARCH, search);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        mCategoryId = args.getString(KEY_CATEGORY_ID);
        mCategoryName = args.getString(KEY_CATEGORY_NAME);
        mDisplayEntities = args.getBoolean(KEY_DISPLAY_ENTITIES);
        mFavoritesOnly = args.getBoolean(KEY_FAVORITES_ONLY);
        mFilterCategoryIds = args.getStringArrayList(KEY_FILTER_CATEGORY_IDS);
        mSearch = args.getString(KEY_SEARCH);

        if (mCategoryId != null) {
            LnsCategory category = getProvider().getCategory(getEventID(), mCategoryId);
            // The "all" category stands for every entity of the module.
            if (category != null && "all".equals(category.getType())) {
                mCategoryId = null;
                mDisplayEntities = true;
            }
            if (category != null && mCategoryName == null) {
                mCategoryName = category.getName();
            }
        }
    }

    @Override
    public int getFragmentLayoutResource() {
        return R.layout.lns_list_fragment;
    }

    @Override
    protected void bindViews(View v) {
        super.bindViews(v);
        mEntitiesListView = (StickyListHeadersListView) v.findViewById(R.id.listview_lns_entities);
        mCategoriesListView = (ListView) v.findViewById(R.id.listview_lns_categories);
        mEmptyTextView = (TextView) v.findViewById(R.id.textview_lns_empty);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mEmptyTextView.setTextColor(getDesignProvider().getTextColor());
        mEntitiesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openEntity(LnsListCursorHelper.getId(mEntityAdapter.getItem(position)));
            }
        });
        mCategoriesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openCategory((LnsCategory) parent.getItemAtPosition(position));
            }
        });
    }

    @Override
    protected String getActionBarTitle() {
        return mCategoryName != null ? mCategoryName : super.getActionBarTitle();
    }

    @Override
    protected int getSearchViewVisibility() {
        return View.VISIBLE;
    }

    @Override
    protected int getFilterIconVisibility() {
        return getProvider().getCategoriesNoEmpty(null, null).isEmpty() ? View.GONE : View.VISIBLE;
    }

    /**
     * The filter button of the top bar opens the filters over this list.
     */
    @Override
    protected void populateTopBar(Bundle savedInstanceState) {
        super.populateTopBar(savedInstanceState);
        TopBarItemView filterItem = mTopBarView.getTopBarItemView(3);
        if (filterItem != null && filterItem.getChildCount() > 0) {
            filterItem.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFilters();
                }
            });
        }
    }

    @Override
    public void addListeners(final SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                StatsManager.getInstance().saveSearch(getEventID(), query);
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (!TextUtils.equals(newText, mSearch)) {
                    mSearch = newText;
                    launchLoadTask();
                }
                return true;
            }
        });
    }

    @Override
    protected void statsAction() {
        super.statsAction();
        StatsManager.getInstance().saveLnsModule(getEventID(), getModuleId());
    }

    /**
     * The categories to show (a List), or else the entities (a Cursor); null without module.
     */
    @Override
    protected Object doInBackgroundLoadData() {
        LnsModule module = getModule();
        if (module == null) {
            return null;
        }
        if (!mDisplayEntities && TextUtils.isEmpty(mSearch) && (mFilterCategoryIds == null || mFilterCategoryIds.isEmpty())) {
            List<LnsCategory> categories = getProvider().getCategoriesNoEmpty(mCategoryId, null);
            if (!categories.isEmpty()) {
                return categories;
            }
        }
        DaoSession session = Application.getInstance().getDaoSession(getEventID());
        Cursor cursor = LnsListCursorHelper.query(session, module, mCategoryId, mFilterCategoryIds, mFavoritesOnly, mSearch);
        // Runs the query here rather than on the main thread.
        cursor.getCount();
        return cursor;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void postLoadData(Object result) {
        super.postLoadData(result);
        if (getView() == null) {
            if (result instanceof Cursor) {
                ((Cursor) result).close();
            }
            return;
        }

        int count = 0;
        if (result instanceof Cursor) {
            count = ((Cursor) result).getCount();
            showEntities((Cursor) result);
        } else if (result instanceof List) {
            count = ((List<LnsCategory>) result).size();
            showCategories((List<LnsCategory>) result);
        }
        mEmptyTextView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);

        String target = getArguments().getString(KEY_TARGET);
        if (target != null) {
            getArguments().remove(KEY_TARGET);
            openEntity(target);
        }
    }

    private void showEntities(Cursor cursor) {
        if (mEntityAdapter == null) {
            mEntityAdapter = createEntityAdapter();
            mEntitiesListView.setAdapter(mEntityAdapter);
        }
        Cursor oldCursor = mEntityAdapter.getCursor();
        mEntityAdapter.setNewData(cursor, mSearch);
        if (oldCursor != null && oldCursor != cursor) {
            oldCursor.close();
        }
        mCategoriesListView.setVisibility(View.GONE);
        mEntitiesListView.setVisibility(View.VISIBLE);
    }

    private LnsListGenericAdapter createEntityAdapter() {
        LnsListGenericAdapter adapter;
        if (TYPE_SOCIAL_FEED.equals(getModule().getType())) {
            adapter = new LnsListTemplateV4SocialFeedAdapter(getActivity(), null, getProvider(), getDesignProvider(), this,
                    Application.getInstance().getCurrentTimeZone(), true, false);
        } else {
            adapter = new LnsListTemplateV4Adapter(getActivity(), null, getDesignProvider(), this,
                    Application.getInstance().getCurrentTimeZone(), true, false);
        }
        LnsSort sort = LnsListCursorHelper.getSort(Application.getInstance().getDaoSession(getEventID()), getModuleId());
        if (sort != null) {
            adapter.setSort(sort);
            // Rows sorted by start are grouped by day; otherwise by first letter (the default).
            if ("startDate".equals(sort.getField())) {
                adapter.setDelegateHeadersAdapter(new DateDelegateHeadersAdapter(Application.getInstance().getCurrentTimeZone()));
            }
        }
        return adapter;
    }

    private void showCategories(List<LnsCategory> categories) {
        mCategoriesListView.setAdapter(createCategoriesAdapter(categories));
        mEntitiesListView.setVisibility(View.GONE);
        mCategoriesListView.setVisibility(View.VISIBLE);
    }

    /**
     * Template by the categories and the module's list design: dates when a category is shown as
     * a date; without design the default one (V4); background images (2); a coloured favourite
     * badge (1); otherwise 0.
     */
    private LnsCategoriesAdapter createCategoriesAdapter(List<LnsCategory> categories) {
        DesignListCat design = getDesignProvider().getCatListDesign();
        boolean dates = false;
        boolean backgrounds = design != null && !TextUtils.isEmpty(design.getBgPlaceholder());
        for (LnsCategory category : categories) {
            dates |= "date".equals(category.getDisplay());
            backgrounds |= !TextUtils.isEmpty(category.getBgImg());
        }

        if (dates) {
            return new LnsCategoriesTemplate1DateAdapter(getActivity(), categories, getDesignProvider(), getProvider(), getModule().getLnsSettings());
        } else if (design == null) {
            return new LnsCategoriesTemplateV4Adapter(getActivity(), categories, getDesignProvider(), getProvider(), getModule().getLnsSettings());
        } else if (backgrounds) {
            return new LnsCategoriesTemplate2Adapter(getActivity(), categories, getDesignProvider(), getProvider(), getModule().getLnsSettings());
        } else if (!TextUtils.isEmpty(design.getFavICol()) || !TextUtils.isEmpty(design.getFavBgCol())) {
            return new LnsCategoriesTemplate1Adapter(getActivity(), categories, getDesignProvider(), getProvider(), getModule().getLnsSettings());
        }
        return new LnsCategoriesTemplate0Adapter(getActivity(), categories, getDesignProvider(), getProvider(), getModule().getLnsSettings());
    }

    /**
     * A locked category asks the user to sign in first.
     */
    private void openCategory(LnsCategory category) {
        GEMainActivity activity = (GEMainActivity) getActivity();
        if ("lock".equals(category.getDisplay()) && !ProfileModuleProvider.getInstance(getEventID()).isConnected()) {
            activity.launchProfileFragment(LnsModuleProvider.menuId(), true, true);
            return;
        }
        activity.addFragment(newInstance(buildArguments(getModuleId(), category.getId(), category, false, mFavoritesOnly, null, null)),
                LnsModuleProvider.menuId());
    }

    /**
     * The entity's sheet, or its web page when it has a redirect field.
     */
    private void openEntity(String entityId) {
        LnsEntity entity = Application.getInstance().getDaoSession(getEventID()).getLnsEntityDao().load(entityId);
        if (entity == null) {
            return;
        }
        if (getProvider().hasRedirectField(entity)) {
            getProvider().dispatchToGenericWeblink(getActivity(), entity);
        } else {
            ((GEMainActivity) getActivity()).addFragment(LnsDetailsFragmentFactory.build(entity), "key_dispatch_lns");
        }
    }

    /**
     * Opens the filters over the list, or closes them when they are open. The filter button shows
     * its selected state while they are open.
     */
    private void openFilters() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return;
        }
        mTopBarView.toggleState(3);
        getChildFragmentManager().beginTransaction()
                .add(R.id.framelayout_lns_filters, LnsFilterPopoverFragment.newInstance(getModuleId(), mTopBarView))
                .addToBackStack(null)
                .commit();
    }

    /**
     * Back closes the filters first.
     */
    @Override
    public boolean onBackPressed() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    /**
     * The star is stored by the adapter; it turns here. A list of favourites drops the entity.
     */
    @Override
    public void onFavoriteClick(String id, FlipImageView imageView, int position) {
        imageView.setFlipped(!imageView.isFlipped(), true);
        if (mFavoritesOnly) {
            launchLoadTask();
        }
    }

    @Override
    public void onDestroyView() {
        if (mEntityAdapter != null) {
            Cursor cursor = mEntityAdapter.swapCursor(null);
            if (cursor != null) {
                cursor.close();
            }
            mEntityAdapter = null;
        }
        super.onDestroyView();
    }
}
