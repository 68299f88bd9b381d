package com.alsadex.providers.designproviders.moduledesignproviders;

import com.alsadex.Application;
import com.alsadex.dao.DesignListCatDao;
import com.alsadex.models.DesignListCat;

/**
 * Design of an LNS module: the global design, plus the category-list colours of the module.
 */
public class LnsModuleDesignProvider extends ModuleDesignProvider {

    private final DesignListCat mCatListDesign;

    public LnsModuleDesignProvider(String moduleId) {
        mCatListDesign = Application.getInstance().getCurrentDaoSession().getDesignListCatDao().queryBuilder()
                .where(DesignListCatDao.Properties.IdModule.eq(moduleId)).limit(1).unique();
    }

    /**
     * The module's category-list design, or null when it has none.
     */
    public DesignListCat getCatListDesign() {
        return mCatListDesign;
    }

    /**
     * Image shown behind a category that has no image of its own, or null.
     */
    public String getCatBgPlaceholder() {
        return mCatListDesign == null ? null : mCatListDesign.getBgPlaceholder();
    }
}
