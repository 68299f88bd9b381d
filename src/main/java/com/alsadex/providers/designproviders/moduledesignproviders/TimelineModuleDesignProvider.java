package com.alsadex.providers.designproviders.moduledesignproviders;

import android.graphics.drawable.Drawable;

import com.alsadex.Application;
import com.alsadex.dao.DaoSession;
import com.alsadex.dao.DesignDao;

public class TimelineModuleDesignProvider extends ModuleDesignProvider {
    private static volatile TimelineModuleDesignProvider instance = null;

    public static TimelineModuleDesignProvider getInstance() {
        if (instanceNullOrOld(instance)) {
            synchronized (TimelineModuleDesignProvider.class) {
                if (instanceNullOrOld(instance)) {
                    instance = new TimelineModuleDesignProvider();
                }
            }
        }
        return instance;
    }

	private ModuleDesignProvider mGlobalDesignInstance;


	protected TimelineModuleDesignProvider() {
		mEvtId = Application.getInstance().getEventId();
		mContext = Application.getInstance();
		DaoSession daoSession = Application.getInstance().getCurrentDaoSession();
		DesignDao designDao = daoSession.getDesignDao();
		// The event-wide design: Mod_id 0 with type 0 (type 1 is the search design).
		mDesign = designDao.queryBuilder().where(DesignDao.Properties.Mod_id.eq(0L), DesignDao.Properties.Type.eq(0)).unique();

		if (mDesign == null) {
			mGlobalDesignInstance = ModuleDesignProvider.getInstance();
		}
	}

	/**
	 * This always goes through super, even without a design of its own. There is no global
	 * fallback here.
	 */
	public int getActionBarAvgColor() {
		return super.getActionBarAvgColor();
	}
	
	// without a design of its own, falls back to the global design
	protected int getActionBarBackgroundColor() {
		return mDesign !=null ? super.getActionBarBackgroundColor() : mGlobalDesignInstance.getActionBarBackgroundColor();
	}
	// without a design of its own, falls back to the global design
	public Drawable getActionBarBackgroundDrawable() {
		return mDesign !=null ? super.getActionBarBackgroundDrawable() : mGlobalDesignInstance.getActionBarBackgroundDrawable();
	}
	
	/**
	 * This and getNavBarTextColor give the colour of this provider's design row or, without one,
	 * the global design's colour as "#RRGGBB".
	 */
	public String getNavBarBackgroundColor() {
		return mDesign != null ? mDesign.getHbgColor() : String.format("#%06X", 0xFFFFFF & mGlobalDesignInstance.getActionBarBackgroundColor());
	}
	
	public String getNavBarTextColor() {
		return mDesign != null ? mDesign.getHtxtColor() : String.format("#%06X", 0xFFFFFF & mGlobalDesignInstance.getActionBarTitleColor());
	}
}
