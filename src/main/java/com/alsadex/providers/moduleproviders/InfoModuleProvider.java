/*
 * Caches the current event's InfoEvent, Info row and partners sorted by name, and supplies the
 * event icon, name, date range, venue and places text for a title block. initData loads or reloads
 * all three from the current DAO session. setTitleBlockDrawable calls initData itself when the
 * event is not loaded yet, but the text getters read mEvent directly, so initData must run before
 * them.
 */
package com.alsadex.providers.moduleproviders;

import android.widget.ImageView;

import com.alsadex.Application;
import com.alsadex.common.asynctasks.ImageRessourceLoader;
import com.alsadex.dao.DaoSession;
import com.alsadex.dao.InfoDao;
import com.alsadex.dao.InfoEventDao;
import com.alsadex.dao.PartnerDao;
import com.alsadex.models.Info;
import com.alsadex.models.InfoEvent;
import com.alsadex.models.Partner;
import com.alsadex.providers.ImageRessourceProvider;
import com.alsadex.utils.DateUtils;

import de.greenrobot.dao.query.LazyList;

import java.util.TimeZone;

public class InfoModuleProvider extends ModuleProvider {

    /** singleton */
    private static InfoModuleProvider instance = null;

    public static String menuId() {
        return "info";
    }

    @Override
    public String getMenuId() {
        return menuId();
    }

    private LazyList<Partner> mPartners;
    private Info mInfo;
    private InfoEvent mEvent;

    @Override
    public void initData() {
        DaoSession daoSession = Application.getInstance().getCurrentDaoSession();
        InfoDao infoDao = daoSession.getInfoDao();
        InfoEventDao infoEventDao = daoSession.getInfoEventDao();
        PartnerDao partnerDao = daoSession.getPartnerDao();

        // Loaded by primary key, namely the event id; null when the event has no row.
        mEvent = infoEventDao.load(Application.getInstance().getEventId());
        mInfo = infoDao.queryBuilder().where(InfoDao.Properties.Evt_id.eq(Application.getInstance().getEventId())).unique();
        // Partners are sorted by name. With listLazyUncached, each entity is read from the cursor
        // on access and not kept, and the list holds that cursor open until it is closed, as the
        // previous list is here.
        if (mPartners != null)
            mPartners.close();
        mPartners = partnerDao.queryBuilder().where(PartnerDao.Properties.Evt_id.eq(Application.getInstance().getEventId())).orderAsc(PartnerDao.Properties.Name).listLazyUncached();

    }


    /**
     * Title block
     */
    public void setTitleBlockDrawable(ImageView titleBlockIcon) {
        // Loads the data on first use, so the icon can be drawn even before initData has been
        // called.
        if(mEvent == null) {
            initData();
        }
        ImageRessourceLoader imageRessource = new ImageRessourceLoader();
        imageRessource.start(titleBlockIcon, mEvent.getIcon(), ImageRessourceProvider.ResType.Icon);
    }
    public String getTitleBlockTextView1() {
        return getEventName();
    }
    public String getTitleBlockTextView2() {
        // Start and end are formatted in the event's own time zone, and TimeZone.getTimeZone falls
        // back to GMT for an id it does not recognise.
        return DateUtils.getScreenDates(mEvent.getStart(), mEvent.getEnd(), TimeZone.getTimeZone(mEvent.getTimezone()));
    }
    public String getTitleBlockTextView3() {
        return mEvent.getVenue();
    }
    public String getTitleBlockTextView4() {
        return mEvent.getPlacesScreen();
    }

    public String getEventName() {
        return mEvent.getName();
    }

    /**
     * Only clears the static field.
     */
    public static void resetSingleton() {
        instance = null;
    }
}
