/*
 * Shows filter categories as an expandable tree whose rows are tinted, ticked and counted from the
 * selected category ids kept in shared preferences, and opens a list built from that selection
 * when applied. Loading first fills a count map: each category gets a checked count, its parent
 * and its subcategories, and each selected category adds one to every ancestor. postLoadData then
 * inflates one row per top-level category. Tapping a parent row builds or removes its child rows,
 * while tapping a leaf toggles its id in preferences, adjusts the counts of its ancestors and
 * refreshes every visible row. Applying reads the selection back, splits off the "all" category
 * and hands a filtered or unfiltered list to the main activity before the popover leaves the back
 * stack.
 */
package com.alsadex.modules.lns.list;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.common.ui.views.topbar.TopBarView;
import com.alsadex.models.LnsCategory;
import com.alsadex.models.LnsSettings;
import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.modules.lns.base.GELnsBasicFragment;
import com.alsadex.providers.moduleproviders.LnsModuleProvider;
import com.alsadex.utils.AnimationsUtils;
import com.alsadex.utils.CollectionsUtils;
import com.alsadex.utils.ColorUtils;
import com.alsadex.utils.DateUtils;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Works on fields inherited from LnsBasicFilterFragment (the count map, the category list, the
 * selected ids and prefs), which this class both reads and writes.
 */
public class LnsFilterPopoverFragment extends LnsBasicFilterFragment {

    /**
     * Backdrop container: a tap on it closes the popover without applying anything.
     */
    private LinearLayout mContainer;
    /**
     * Holds the generated tree; updateCats reads its first child as the list of top-level rows.
     */
    private LinearLayout mLinearLayoutList;
    private FrameLayout  mTitleBorder;
    private TextView     mTitleTextView;
    private Button		 mApplyButton;
    
    /**
     * Static, so all instances share the top bar from the latest newInstance call, and
     * onDestroyView toggles that one. Null in a fragment the system recreated after the process
     * died, since no newInstance call passed the top bar then.
     */
    private static TopBarView mTopBarView;
    
    /**
     * Id of the category whose type is "all", recorded while loading; while it stays null,
     * applyFilters treats no selected id as the all category.
     */
    private String allCategoryId;

    /**
     * Default hex color strings, parsed into the int fields below by initDesign.
     */
    public static String DEFAULT_BGCOL 		= "#FFFFFF";
    public static String DEFAULT_TITLECOL 	= "#77798F";
    public static String DEFAULT_BDRCOL 	= "#77798F";
    public static String DEFAULT_TXTCOL 	= "#1A171B";
    public static String DEFAULT_CHKCOL 	= "#8CC63F";
    public static String DEFAULT_SELBGCOL 	= "#E8E8E8";
    public static String DEFAULT_CLSBGCOL 	= "#F2F2F2";
    public static String DEFAULT_CLSTXTCOL 	= "#000000";
    public static String DEFAULT_CTCOL 	    = "CACACA";
    public static String DEFAULT_SELCTCOL 	= "808080";
    public static String DEFAULT_ARROWCOL	= "CACACA";
    public static String DEFAULT_SELARRCOL 	= "808080";

    /**
     * Parsed colors that every row build and refresh reads, so initDesign has to run before any
     * row is created.
     */
    private int bgCol;
    private int titleCol;
    private int bdrCol;
    private int txtCol;
    private int chkCol;
    private int selbgCol;
    private int clsBgCol;
    private int clsTxtCol;
    private int ctCol;
    private int selCtCol;
    private int arrowCol;
    private int selArrCol;
    
    private SmoothProgressBar mSmoothProgressBar;

    /**
     * Puts the module id into the arguments and stores the top bar in the static field, replacing
     * whatever an earlier call stored.
     */
    public static LnsFilterPopoverFragment newInstance(String moduleId, TopBarView topBarView) {
        Bundle args = new Bundle();
        GELnsBasicFragment.collectArguments(moduleId, args);

        LnsFilterPopoverFragment f = new LnsFilterPopoverFragment();
        f.setArguments(args);
        
        mTopBarView = topBarView;

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getFragmentLayoutResource() {
        return R.layout.lns_filter_popover_fragment;
    }

    /**
     * Each cast must match the widget type in the layout, or a ClassCastException is thrown here.
     */
    @Override
    protected void bindViews(View v) {
        super.bindViews(v);

        mContainer = (LinearLayout) v.findViewById(R.id.linearlayout_container);
        mLinearLayoutList = (LinearLayout) v.findViewById(R.id.linearlayout_list);
        mTitleBorder = (FrameLayout) v.findViewById(R.id.framelayout_title_border);
        mTitleTextView = (TextView)v.findViewById(R.id.textview_title);
        mSmoothProgressBar = (SmoothProgressBar) v.findViewById(R.id.smoothprogressbar);
        mApplyButton = (Button) v.findViewById(R.id.apply_button);
    }

    @Override
    protected void initViews() {
        super.initViews();
        
        mApplyButton.setOnClickListener(mOkClickListener);
        mContainer.setOnClickListener(mCloseClickListener);
        
        initDesign();
    }
    
    private void initDesign()
    {
        bgCol 		= ColorUtils.parseColor(DEFAULT_BGCOL, 0);
        titleCol 	= ColorUtils.parseColor(DEFAULT_TITLECOL, 0);
        bdrCol 		= ColorUtils.parseColor(DEFAULT_BDRCOL, 0);
        txtCol 		= ColorUtils.parseColor(DEFAULT_TXTCOL, 0);
        chkCol 		= ColorUtils.parseColor(DEFAULT_CHKCOL, 0);
        selbgCol 	= ColorUtils.parseColor(DEFAULT_SELBGCOL, 0);
        clsBgCol 	= ColorUtils.parseColor(DEFAULT_CLSBGCOL, 0);
        clsTxtCol 	= ColorUtils.parseColor(DEFAULT_CLSTXTCOL, 0);
        ctCol 		= ColorUtils.parseColor(DEFAULT_CTCOL, 0);
        selCtCol 	= ColorUtils.parseColor(DEFAULT_SELCTCOL, 0);
        arrowCol 	= ColorUtils.parseColor(DEFAULT_ARROWCOL, 0);
        selArrCol 	= ColorUtils.parseColor(DEFAULT_SELARRCOL, 0);
        
        mTitleBorder.setBackgroundColor(bdrCol);
        mTitleTextView.setBackgroundColor(bgCol);
        mTitleTextView.setTextColor(titleCol);
        
        mApplyButton.setBackgroundColor(clsBgCol);
        mApplyButton.setTextColor(clsTxtCol);
    }

    @Override
    protected void preLoadData() {
        // Made indeterminate and brought in front of the list, so it shows above any rows while
        // loading runs.
        mSmoothProgressBar.setVisibility(View.VISIBLE);
        mSmoothProgressBar.bringToFront();
        mSmoothProgressBar.setIndeterminate(true);
    }

    @Override
    protected Object doInBackgroundLoadData() {
        super.doInBackgroundLoadData();

        loadV4Data();

        // Returns null, so postLoadData works only from the fields that loadV4Data filled.
        return null;
    }

    @Override
    protected void loadV4Data() {
        // An empty map means nothing has been counted yet, so categories are fetched and counted;
        // otherwise the map from an earlier load is reused and only the top-level list is rebuilt
        // from it.
        if(mLnsCategoryCountMap.isEmpty()) // defines count
        {
           mLnsCategories      = getProvider().getCategoriesNoEmpty(null, null);
           // The cleaned list replaces the fetched one before counting, so only its categories and
           // their subcategories enter the map.
           mLnsCategories      = cleanCategoriesWithRightFilters();
           
           // Top-level categories have no parent, hence the null.
           setCategories(mLnsCategories, null);
        }
        else
        {
            mLnsCategories  = new ArrayList<LnsCategory>();

            // Top-level entries are those whose count has no parent; the map's key order doesn't
            // matter, because the list is sorted below.
            for (LnsCategory category : mLnsCategoryCountMap.keySet()) {
                if(mLnsCategoryCountMap.get(category).parentCategory == null)
                {
                    mLnsCategories.add(category);
                    
                    if("all".equals(category.getType()))
                        allCategoryId  = category.getId();
                }
            }

            // Sorts by prio, then by lower-cased name on ties; for example equal prios with names
            // "beta" and "Alpha" compare "alpha" with "beta", so Alpha comes first.
            Collections.sort(mLnsCategories,new Comparator<LnsCategory>() {
                public int compare(final LnsCategory category1,final LnsCategory category2) {
                    int ret  = category1.getPrio().compareTo(category2.getPrio());

                    return (ret == 0) ? category1.getName().toLowerCase().compareTo(category2.getName().toLowerCase()) : ret;
                }
            });
        }
    }
    
    /**
     * Walks the tree depth-first and puts one count entry per category reached, at every level,
     * each recording its parent and its subcategories.
     */
    public void setCategories(List<LnsCategory> categories, LnsCategory parentCategory) {
        for (LnsCategory category : categories) 
        {
            if("all".equals(category.getType()))
                allCategoryId  = category.getId();
            
            List<LnsCategory> subCategories   = getCategoriesWithoutAllCats(category.getId(), category, false);
            // A category starts checked when mSelectedCategoryIds holds its id, and each checked one
            // then bumps every ancestor up to the root.
            int checkedCount                  = mSelectedCategoryIds.contains(category.getId()) ? 1 : 0;

            // The entry goes in before the recursion into the subcategories, so when a checked
            // child calls updateCategoryCount on this category, its entry is already there.
            mLnsCategoryCountMap.put(category, new LnsCategoryCount(checkedCount, parentCategory, subCategories));

            // Example: a selected leaf two levels down adds one to its parent and one to its
            // grandparent, so a root with two selected descendant leaves starts at 2, or 3 if its
            // own id is selected too.
            if(checkedCount > 0)
                updateCategoryCount(parentCategory);
            if(!CollectionsUtils.isEmpty(subCategories))
                setCategories(subCategories,category);
        }
    }

    /**
     * Adds one to the checked count of the category and of each ancestor reached through
     * parentCategory; a null category or one missing from the map ends the walk.
     */
    public void updateCategoryCount(LnsCategory category) {
        if(category != null)
        {
            LnsCategoryCount ccount = mLnsCategoryCountMap.get(category);
            if(ccount != null)
            {
                ccount.updateCheckedCount(true);
                mLnsCategoryCountMap.put(category, ccount);

                if(ccount.parentCategory != null)
                    updateCategoryCount(ccount.parentCategory);
            }
        }    	
    }
    
    @Override
    protected void postLoadData(Object data) {
        super.postLoadData(data);
        mSmoothProgressBar.setVisibility(View.GONE);
        
        // Rows are built only after loading, because each row reads the count map.
        generateCategory();
    }
    
    public void generateCategory()
    {
        ViewGroup.LayoutParams layoutParams    = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fresh vertical layout wraps all top-level rows at depth 0 and is added to
        // mLinearLayoutList.
        LinearLayout linearLayout       = new LinearLayout(getActivity());
        
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        
        for (LnsCategory category : mLnsCategories) {
            linearLayout.addView(getCategoryView(linearLayout, category, 0));
        }

        linearLayout.setLayoutParams(layoutParams);
        mLinearLayoutList.addView(linearLayout);
    }
    
    /**
     * Inflates one row and indents its name by the item padding dimension times depth plus two;
     * for example a 16 px dimension gives 32 px at depth 0 and 48 px at depth 1.
     */
    private LinearLayout getCategoryView(LinearLayout parent, final LnsCategory category, int parentCount)
    {
        // Inflated without attaching, so the caller decides where the row goes.
        LinearLayout convertView            = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.lns_filter_popover_item, parent, false);
        TextView txtName                    = (TextView) convertView.findViewById(R.id.textview_name);
        TextView txtCount                   = (TextView) convertView.findViewById(R.id.textview_counter);
        ImageView imgTick                   = (ImageView) convertView.findViewById(R.id.imageview_tick);
        ImageView imgArrow                  = (ImageView) convertView.findViewById(R.id.imageview_arrow);
        
        // Set categories padding
        txtName.setPadding(((int) getResources().getDimension(R.dimen.list_item_padding_left_right) * (parentCount + 2)),
                convertView.getPaddingTop(), convertView.getPaddingRight(), convertView.getPaddingBottom());
        
        // The map must hold an entry for this category or this line throws; setCategories puts one
        // for every category it reaches.
        boolean hasSubCategories    = mLnsCategoryCountMap.get(category).getSubCatsCount() > 0;

        bindViews(category, convertView, txtCount, imgTick, imgArrow, hasSubCategories ? 1 : 0, parentCount);
        initViews(category, convertView, txtName, txtCount, imgArrow, hasSubCategories ? 1 : 0, parentCount);

        return convertView;
    }
    
    private void bindViews(LnsCategory category, ViewGroup convertView, TextView txtCount, ImageView imgTick, ImageView imgArrow, int hasSubCategories, int parentCount)
    {
        boolean isSelected                          = false;
        // Selection is read straight from preferences; a null set means nothing is selected.
        Set<String> filtersCatIds                   = prefs.getStringSet(PREF_FILTERS_CAT_IDS, null);
        
        if(filtersCatIds != null && filtersCatIds.contains(category.getId()))
            isSelected  = true;

        LinearLayout categoryLayout     = (LinearLayout) convertView.findViewById(R.id.linearlayout_category);
        
        categoryLayout.setBackgroundColor((isSelected) ? selbgCol : bgCol);

        // The tick and arrow drawables are recolored in place and then set back on their views.
        Drawable imgCheck       = imgTick.getDrawable();
        
        ColorUtils.setColorToDrawable(imgCheck, chkCol);
        imgTick.setImageDrawable(imgCheck);
        
        txtCount.setTextColor((isSelected) ? selCtCol : ctCol);
        
        Drawable imgArr         = imgArrow.getDrawable();
        
        ColorUtils.setColorToDrawable(imgArr, (isSelected) ? selArrCol : arrowCol);
        imgArrow.setImageDrawable(imgArr);       

        // 0 is a leaf: no counter, and the arrow is INVISIBLE so it still takes space. 1 is a
        // parent: the counter starts at "(none)" and initViews replaces it with the real count.
        switch (hasSubCategories) {
            case 0:
                txtCount.setVisibility(View.GONE);
                imgTick.setVisibility((isSelected) ? View.VISIBLE : View.INVISIBLE);
                imgArrow.setVisibility(View.INVISIBLE);
                break;
            case 1:
                txtCount.setText("(" + getResources().getString(R.string.none) + ")");
                txtCount.setVisibility(View.VISIBLE);
                imgTick.setVisibility((isSelected) ? View.VISIBLE : View.INVISIBLE);
                imgArrow.setVisibility(View.VISIBLE);

                break;
            default:
                break;
        }
        // The tag lets updateViews recover the row's category during refreshes.
        categoryLayout.setTag(category);
    }

    private void initViews(final LnsCategory lnsCategory, final LinearLayout convertView, TextView txtName, TextView txtCount, final ImageView imgArrow, int hasSubCategories, final int parentCount) {
        // A leaf with display "date" holds epoch milliseconds in its name; Long.parseLong throws
        // NumberFormatException on a non-numeric name, and the date is formatted in the
        // application's current time zone.
        if (isDate(lnsCategory, hasSubCategories)) {
            String date = DateUtils.getSchedulerDate(new Date(Long.parseLong(lnsCategory.getName())), Application.getInstance().getCurrentTimeZone());
            txtName.setText(date);
        } else {
            txtName.setText(lnsCategory.getName());
        }
        txtName.setTextColor(txtCol);
        txtName.setTypeface(null,Typeface.BOLD);
        
        // Add listener
        LinearLayout layoutCategory     = (LinearLayout) convertView.findViewById(R.id.linearlayout_category);
        
        // Tapping a parent row only expands or collapses it and never selects it; tapping a leaf
        // toggles its selection.
        if (hasSubCategories == 1) {
            layoutCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    collapseExpandSubCategories(lnsCategory, convertView, imgArrow, parentCount);
                }
            });
        } else {
            layoutCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectFilter(lnsCategory);
                }
            });
        }
        
        if(hasSubCategories == 1)
            updateCounter(lnsCategory, txtCount);
    }
    
    private void collapseExpandSubCategories(final LnsCategory category, LinearLayout convertView, final ImageView imgArrow, int parentCount)
    {
        // Goes up from the row to the item root; child 0 is the row and child 1, when present, is
        // the expanded sub list, which is the only record of the open state.
        final LinearLayout layoutParent  = (LinearLayout) ((LinearLayout) convertView.findViewById(R.id.linearlayout_category)).getParent();
        boolean showSubCategories = (layoutParent.getChildAt(1) != null);
        // The arrow turns back to 0 degrees when closing and to 90 degrees when opening, over 100
        // ms.
        imgArrow.animate().rotation(showSubCategories ? 0 : 90).setDuration(100).start();
        
        if(!showSubCategories) 
            convertView.addView(generateSubCategories(category, parentCount + 1));

        LinearLayout expandableLayout = (LinearLayout) layoutParent.getChildAt(1);

        if(showSubCategories)
        {
            AnimationsUtils.collapse(expandableLayout, 500);
            
            // Removal waits out the 500 ms collapse animation; the child count check skips removal
            // if child 1 has already gone.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(layoutParent.getChildCount() > 1)
                        layoutParent.removeViewAt(1);
                }
            }, 500);
        }
        else
        {
            AnimationsUtils.expand(expandableLayout, 500);
        }
    }

    /**
     * Builds one row per subcategory stored in the parent's count entry, all at the given depth
     * and in list order.
     */
    private LinearLayout generateSubCategories(final LnsCategory category, int parentCount)
    {
        ViewGroup.LayoutParams layoutParams    = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout linearLayout       = new LinearLayout(getActivity());
        
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        for (LnsCategory subCategory : mLnsCategoryCountMap.get(category).subCategories) {
            linearLayout.addView(getCategoryView(linearLayout, subCategory, parentCount));
        }

        linearLayout.setLayoutParams(layoutParams);
        
        return linearLayout;
    }
    
    private void selectFilter(LnsCategory category)
    {
        // Selection is read before preferences change; this one value sets the leaf's new count,
        // the direction of the ancestor update and the preference update.
        boolean isSelected              = isSelected(category);
        LnsCategoryCount ccount         = mLnsCategoryCountMap.get(category);
        // A leaf's own count is 1 when selected and 0 otherwise.
        ccount.setCheckedCount((isSelected) ? 0 : 1);
        mLnsCategoryCountMap.put(category, ccount);
        
        if(ccount.parentCategory != null)
        {
            updateLnsCategoryCount(ccount.parentCategory, isSelected);
        }
        
        // Preferences are updated before updateCats, because each refreshed row reads its
        // selection from them.
        updatePrefCategories(category, !isSelected);
        updateCats(category, isSelected);
    }
    
    /**
     * Walks to the root, adding one to each ancestor when the leaf was just selected (isSelected
     * false) and taking one away when it was cleared; there is no null check here, so every
     * ancestor must be in the map.
     */
    private void updateLnsCategoryCount(LnsCategory category, boolean isSelected)
    {
        LnsCategoryCount ccount         = mLnsCategoryCountMap.get(category);
        ccount.updateCheckedCount(!isSelected);
        mLnsCategoryCountMap.put(category, ccount);
        
        if(ccount.parentCategory != null)
            updateLnsCategoryCount(ccount.parentCategory, isSelected);
    }
    
    /**
     * Refreshes each top-level row and, through updateViews, each expanded descendant; collapsed
     * levels have no views and are rebuilt from current state when they open.
     */
    private void updateCats(LnsCategory category, boolean isSelected)
    {
        LinearLayout linearLayout       = (LinearLayout) mLinearLayoutList.getChildAt(0);
        
        for(int i = 0; i < linearLayout.getChildCount(); i++)
        {
            LinearLayout linearLayoutItem    = (LinearLayout) linearLayout.getChildAt(i);
            
            if(linearLayoutItem != null)
                updateViews(linearLayoutItem);
        }
    }
    
    /**
     * Expects the item layout used by getCategoryView: the tagged category row at child 0 and an
     * optional sub list at child 1.
     */
    private void updateViews(LinearLayout linearLayout)
    {
        LinearLayout linearLayoutCategory   = (LinearLayout) linearLayout.getChildAt(0);
        
        LnsCategory category = (LnsCategory) linearLayoutCategory.getTag();
        boolean isSelected   = isSelected(category);
        
        linearLayoutCategory.setBackgroundColor((isSelected) ? selbgCol : bgCol);
        
        TextView txtCount   = (TextView) linearLayoutCategory.findViewById(R.id.textview_counter);
        txtCount.setTextColor((isSelected) ? selCtCol : ctCol);
        
        ImageView imgCheck   = (ImageView) linearLayoutCategory.findViewById(R.id.imageview_tick);
        imgCheck.setVisibility((isSelected) ? View.VISIBLE : View.INVISIBLE);
        
        ImageView imgArrow  = (ImageView) linearLayoutCategory.findViewById(R.id.imageview_arrow);        
        Drawable imgArr     = imgArrow.getDrawable();
        
        ColorUtils.setColorToDrawable(imgArr, (isSelected) ? selArrCol : arrowCol);
        imgArrow.setImageDrawable(imgArr);
        
        // The counter text is updated for leaves too, although their counter stays hidden.
        updateCounter(category, txtCount);

        LinearLayout linearLayoutSubCategory   = (LinearLayout) linearLayout.getChildAt(1);
        
        if(linearLayoutSubCategory != null)
        {
            for(int i = 0; i < linearLayoutSubCategory.getChildCount(); i++)
            {
                LinearLayout linearLayoutItem    = (LinearLayout) linearLayoutSubCategory.getChildAt(i);

                if(linearLayoutItem != null)
                    updateViews(linearLayoutItem);
            }            
        }
    }
    
    /**
     * Shows "(none)" at zero, "(all)" when the checked count equals getSubCatsCount, and otherwise
     * the number; for example 2 checked against 3 gives "(2)". A category missing from the map
     * shows "(none)".
     */
    private void updateCounter(LnsCategory category, TextView txtCount)
    {
        LnsCategoryCount ccount     = mLnsCategoryCountMap.get(category);
        
        if(ccount != null)
        {
            int subCategoriesCount  = ccount.getSubCatsCount();
            int checkedCount        = ccount.checkedCount;
            
            if(checkedCount == 0)
            {
                txtCount.setText("(" + getResources().getString(R.string.none) + ")");
            }
            else if(checkedCount == subCategoriesCount)
            {
                txtCount.setText("(" + getResources().getString(R.string.all) + ")");
            }
            else
            {
                txtCount.setText("(" + checkedCount + ")");
            }
        }
        else
        {
            txtCount.setText("("+ getResources().getString(R.string.none) + ")");
        }
    }

    /**
     * Scans the preference set and skips empty ids, so a category whose id is empty is never
     * reported as selected here.
     */
    private boolean isSelected(LnsCategory category)
    {
        Set<String> filtersCatIds   = prefs.getStringSet(PREF_FILTERS_CAT_IDS, null);

        if(!CollectionsUtils.isEmpty(filtersCatIds))
        {
            for (String id : filtersCatIds) {
                if(!TextUtils.isEmpty(id) && id.equals(category.getId()))
                    return true;
            }
        }

        return false;
    }

    boolean isDate(LnsCategory category, int hasSubCategories) {
        // Only leaves can be dates; parent rows always show their plain name.
        return hasSubCategories == 0 && !TextUtils.isEmpty(category.getDisplay()) && category.getDisplay().equals("date");
    }


    @Override
    protected void applyFilters()
    {
        // Reloads the selection from preferences, which also replaces mSelectedCategoryIds for the
        // next count.
        mSelectedCategoryIds = prefs.getStringSet(PREF_FILTERS_CAT_IDS, null);
        
        ArrayList<String> filterIds = new ArrayList<String>();
        boolean hasAllCat           = false;
        
        if(mSelectedCategoryIds != null)
        {
            for(String id : mSelectedCategoryIds)
            {
                // While allCategoryId is null, no id matches and hasAllCat stays false.
                if(id.equals(allCategoryId))
                    hasAllCat       = true;
                else
                    filterIds.add(id);
            }
        }
        
        LnsSettings lnsSet  = getProvider().getModule().getLnsSettings();
        
        // Example: with {all, 7, 9} selected and operator "AND", filterIds becomes 7 and 9 and the
        // filtered list opens; with "OR", or with only {all}, the unfiltered list opens. The
        // operator is read only when all is chosen together with other ids.
        if(hasAllCat && (filterIds.size() == 0 || lnsSet.getFilterOperator().equals("OR")))
        {
            // Unfiltered list with no filter ids, added under the module's menu id.
            LnsListFragment fragment = LnsListFragment.newInstance(getModuleId(), null, true);
            ((GEMainActivity)getActivity()).addFilteredFragment(fragment, LnsModuleProvider.menuId());

        }
        else
        {
            // The key is "filters#" followed by the ids joined with ";", for example
            // "filters#7;9"; the id order follows the set's iteration order.
            String filters          = CollectionsUtils.join(";", filterIds);
            LnsListFragment fragment = LnsListFragment.newInstance(getModuleId(), filterIds);
            ((GEMainActivity)getActivity()).addFilteredFragment(fragment, "filters#" + filters);
        }
    }
    
    private View.OnClickListener mCloseClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            closeFilters();
        }
    };
    
    private View.OnClickListener mOkClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Applies first, which adds the list fragment, and then pops the popover off the back
            // stack.
            applyFilters();
            getFragmentManager().popBackStack();
        }
    };

    @Override
    public void onDestroyView()
    {
        // Runs before super.onDestroyView, on the shared static top bar, if any.
        if (mTopBarView != null) {
            mTopBarView.toggleState(3);
        }

        super.onDestroyView();
    }
}
