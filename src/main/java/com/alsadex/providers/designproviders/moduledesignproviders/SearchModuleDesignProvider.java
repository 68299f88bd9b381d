/*
 * Supplies the search screen's colours, gradients and drawables from the current event's database,
 * using the design row with Mod_id 0 and Type 1 and the home button whose module is "search". When
 * that design row exists, each overridden getter computes its value through the inherited
 * ModuleDesignProvider logic on mDesign. When it is missing, each getter forwards to the shared
 * global ModuleDesignProvider instead. One instance is shared and is rebuilt by getInstance
 * whenever instanceNullOrOld rejects the cached one.
 */
package com.alsadex.providers.designproviders.moduledesignproviders;

import android.graphics.drawable.Drawable;

import com.alsadex.Application;
import com.alsadex.dao.DaoSession;
import com.alsadex.dao.DesignDao;
import com.alsadex.dao.HomeButtonDao;

public class SearchModuleDesignProvider  extends ModuleDesignProvider {
    private static volatile SearchModuleDesignProvider instance = null;

    /**
     * Double-checked locking: the outer check skips the lock on the common path. The inner check
     * stops a thread that waited on the lock from building a second instance after another thread
     * has already built one.
     */
    public static SearchModuleDesignProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (SearchModuleDesignProvider.class) {
                if (instanceNullOrOld(instance)) {
                    instance = new SearchModuleDesignProvider();
                }
            }
        }
        return instance;
    }

	/**
	 * Assigned only when no search design row exists, which is the only case in which the getters
	 * below read it.
	 */
	private ModuleDesignProvider mGlobalDesignInstance;

	protected SearchModuleDesignProvider() {
		this.mEvtId = Application.getInstance().getEventId();
		this.mContext = Application.getInstance();
		DaoSession daoSession = Application.getInstance().getCurrentDaoSession();
		DesignDao designDao = daoSession.getDesignDao();
		HomeButtonDao buttonDao = daoSession.getHomeButtonDao();
		// unique() yields null when no row matches, and that null is what switches this provider
		// to the global design below.
		mDesign = designDao.queryBuilder().where(DesignDao.Properties.Mod_id.eq(0),
                DesignDao.Properties.Type.eq(1)).unique();
		// Null as well when no home button has the module "search".
		mButtonModule = buttonDao.queryBuilder().where(HomeButtonDao.Properties.Module.eq("search")).unique();

		if (mDesign == null) {
			mGlobalDesignInstance = ModuleDesignProvider.getInstance();
		}
	}

	public boolean hasActionBar() {
		// Every getter below follows this pattern. With a design row, the superclass derives the
		// value from mDesign; without one, the global provider's value is returned unchanged.
		return mDesign!=null?super.hasActionBar():mGlobalDesignInstance.hasActionBar();
	}

	protected boolean hasActionBarGradient() {
		return mDesign!=null?super.hasActionBarGradient():mGlobalDesignInstance.hasActionBarGradient();
	}

	protected int[] getActionBarGradient() {
		return mDesign!=null?super.getActionBarGradient():mGlobalDesignInstance.getActionBarGradient();
	}

	protected int getActionBarBackgroundColor() {
		return mDesign!=null?super.getActionBarBackgroundColor():mGlobalDesignInstance.getActionBarBackgroundColor();
	}

	public Drawable getActionBarBackgroundDrawable() {
		return mDesign!=null?super.getActionBarBackgroundDrawable():mGlobalDesignInstance.getActionBarBackgroundDrawable();
	}

	public int getActionBarAvgColor() {
		return mDesign!=null?super.getActionBarAvgColor():mGlobalDesignInstance.getActionBarAvgColor();
	}

	public int getActionBarTitleColor() {
		return mDesign!=null?super.getActionBarTitleColor():mGlobalDesignInstance.getActionBarTitleColor();
	}

	public int getTextColor() {
		return mDesign!=null?super.getTextColor():mGlobalDesignInstance.getTextColor();
	}

	public int getListPairColor() {
		return mDesign!=null?super.getListPairColor():mGlobalDesignInstance.getListPairColor();
	}

	public int getListImpairColor() {
		return mDesign!=null?super.getListImpairColor():mGlobalDesignInstance.getListImpairColor();
	}

	public int getListHighlightColor() {
		return mDesign!=null?super.getListHighlightColor():mGlobalDesignInstance.getListHighlightColor();
	}

	public int getListSelectionColor() {
		return mDesign!=null?super.getListSelectionColor():mGlobalDesignInstance.getListSelectionColor();
	}

	public int getTitleBlockBgColor() {
		return mDesign!=null?super.getTitleBlockBgColor():mGlobalDesignInstance.getTitleBlockBgColor();
	}

	public int getTitleBlockTxtColor() {
		return mDesign!=null?super.getTitleBlockTxtColor():mGlobalDesignInstance.getTitleBlockTxtColor();
	}

	public Drawable getPairListDrawable() {
		return mDesign!=null?super.getPairListDrawable():mGlobalDesignInstance.getPairListDrawable();
	}

	public Drawable getImpairListDrawable() {
		return mDesign!=null?super.getImpairListDrawable():mGlobalDesignInstance.getImpairListDrawable();
	}

	public Drawable getHighlightListDrawable() {
		return mDesign!=null?super.getHighlightListDrawable():mGlobalDesignInstance.getHighlightListDrawable();
	}
}
