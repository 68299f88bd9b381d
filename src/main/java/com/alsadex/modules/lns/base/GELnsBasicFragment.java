/*
 * Base fragment for the Lns module screens. It reads a module id from its arguments, builds the
 * data and design providers from that id, and lazily loads the module to supply the action bar
 * title. onCreate fails fast when no arguments were set. The file also defines a per-category
 * checked counter and a static map of these counters that every instance shares.
 */
package com.alsadex.modules.lns.base;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.alsadex.Application;
import com.alsadex.models.LnsCategory;
import com.alsadex.models.LnsModule;
import com.alsadex.modules.basic.GEBasicFragment;
import com.alsadex.providers.designproviders.moduledesignproviders.LnsModuleDesignProvider;
import com.alsadex.providers.moduleproviders.LnsModuleProvider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class GELnsBasicFragment extends
        GEBasicFragment<LnsModuleProvider, LnsModuleDesignProvider> {

    /**
     * Writes the id under the same key that getModuleId reads; the bundle must be set as the
     * fragment's arguments before onCreate, or onCreate throws.
     */
    public static void collectArguments(String moduleId, Bundle bundle) {
        bundle.putString("key_lns_module_id", moduleId);
    }

    /**
     * Field initialisers run at construction, so the Application instance must already exist; one
     * editor is created per fragment and reused.
     */
    protected SharedPreferences prefs = Application.getInstance().getPreferences();
    protected SharedPreferences.Editor editor = prefs.edit();

    private LnsModule mLnsModule;
    private String mModuleId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() == null){
            throw new RuntimeException("You need to pass the module id as an argument");
        }
    }

    @Override
    public LnsModuleProvider initProvider() {
        // Both providers read the module id from the arguments, so they can only be built once the
        // arguments are in place.
        return new LnsModuleProvider(getEventID(), getModuleId());
    }

    @Override
    public LnsModuleDesignProvider initDesignProvider() {
        return new LnsModuleDesignProvider(getModuleId());
    }

    protected LnsModule getModule(){
        // Only a non-null result is cached; if the provider returns null, the lookup runs again on
        // the next call.
        if(mLnsModule == null){
            mLnsModule = getProvider().getModule(getModuleId());
        }
        return mLnsModule;
    }

    protected String getModuleId(){
        // If the key is absent, getString gives null, so this lookup repeats on every call and
        // callers get null.
        if(mModuleId == null){
            mModuleId = getArguments().getString("key_lns_module_id");
        }
        return mModuleId;
    }

    @Override
    protected String getActionBarTitle() {
        // A missing module yields a null title rather than an exception.
        return (getModule() != null ? getModule().getName() : null);
    }

    /**
     * Inner (non-static) class, so each counter keeps a reference to the fragment that created it.
     */
    public class LnsCategoryCount {
        public int checkedCount;
        public LnsCategory parentCategory;
        public List<LnsCategory> subCategories;

        public LnsCategoryCount(int checkedCount, LnsCategory parentCategory, List<LnsCategory> subCategories) {
            this.checkedCount = checkedCount;
            this.parentCategory = parentCategory;
            this.subCategories = subCategories;
        }

        public void updateCheckedCount(boolean increase) {
            updateCheckedCount(increase, 1);
        }

        /**
         * Decreases clamp at zero (count 2 minus 5 gives 0); increases have no upper bound.
         */
        public void updateCheckedCount(boolean increase, int amount) {
            if (increase) {
                this.checkedCount += amount;
            } else {
                this.checkedCount -= amount;
                if (this.checkedCount < 0) {
                    this.checkedCount = 0;
                }
            }
        }

        public void setCheckedCount(int checkedCount) {
            this.checkedCount = checkedCount;
        }
        public int getSubCatsCount() {
            return subCategories != null ? subCategories.size() : 0;
        }
        @Override
        public String toString() {
            return "LnsCategoryCount { " +
                    "checkedCount : "+checkedCount+
                    ", parentCategory name : "+ (parentCategory != null ? parentCategory.getName() : "null")+
                    ", subCatsCount : "+ (subCategories != null ? subCategories.size() : 0) +
                    " }";
        }
    }

    /**
     * Static, so one map is shared by all fragments and outlives any single instance; lookups
     * depend on LnsCategory's equals and hashCode.
     */
    public static final Map<LnsCategory, LnsCategoryCount> mLnsCategoryCountMap = new HashMap<>();



}
