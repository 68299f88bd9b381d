/*
 * Abstract base for per-module providers. Each subclass supplies a menu id, and optionally a
 * module id, which the base uses to look up the module's advert configuration in the current DAO
 * session. The title-block getters return the app icon and nulls by default, so a subclass
 * overrides only what it shows. Two static helpers read an event's authentication hints: equal ids
 * select the event's own info record, and different ids select the external event record with that
 * id.
 */
package com.alsadex.providers.moduleproviders;

import android.text.TextUtils;
import android.widget.ImageView;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.auth.AuthOptions;
import com.alsadex.dao.AdvertConfigDao;
import com.alsadex.dao.DaoSession;
import com.alsadex.dao.ExternalEventDao;
import com.alsadex.entities.Authenticable;
import com.alsadex.models.AdvertConfig;
import com.alsadex.providers.BasicProvider;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public abstract class ModuleProvider extends BasicProvider {

    protected ModuleProvider() {
    }

    public abstract String getMenuId();

    public void setTitleBlockDrawable(ImageView logo) {
        logo.setImageResource(R.drawable.icon);
    }

    public String getTitleBlockTextView1() {
        return null;
    }

    public String getTitleBlockTextView2() {
        return null;
    }

    public String getTitleBlockTextView3() {
        return null;
    }

    public String getTitleBlockTextView4() {
        return null;
    }

    public String getModuleId() {
        return null;
    }

    /**
     * The query always filters by menu id. Module id and loc narrow it only when non-empty, so a
     * provider with a null module id matches every config of its menu. When several rows match,
     * the first in list order is returned, and no match gives null.
     */
    public AdvertConfig getAdvertConfig(String loc) {
        DaoSession session = Application.getInstance().getCurrentDaoSession();
        QueryBuilder<AdvertConfig> qb = session.getAdvertConfigDao().queryBuilder()
                .where(AdvertConfigDao.Properties.Module.eq(getMenuId()));
        final String moduleId = getModuleId();
        if (!TextUtils.isEmpty(moduleId)) {
            qb.where(AdvertConfigDao.Properties.ModuleId.eq(moduleId));
        }
        if (!TextUtils.isEmpty(loc)) {
            qb.where(AdvertConfigDao.Properties.Loc.eq(loc));
        }
        final List<AdvertConfig> advertConfigs = qb.build().list();
        return (advertConfigs != null && !advertConfigs.isEmpty()) ? advertConfigs.get(0) : null;
    }

    public static AuthOptions getAuthOptions(long eventId, long evtId) {
        final Authenticable authenticable = getAuthenticable(eventId, evtId);
        // Without an authenticable record, the options carry only the event id and null login and
        // password hints.
        return authenticable == null ? new AuthOptions(evtId, null, null)
                : new AuthOptions(evtId, authenticable.getAuthLoginHint(), authenticable.getAuthPasswordHint());
    }

    public static Authenticable getAuthenticable(long eventId, long evtId) {
        final DaoSession daoSession = Application.getInstance().getDaoSession(eventId);
        // eventId picks the DAO session (the database) and evtId the record inside it. Equal ids
        // mean the main event, read with unique(), which expects at most one info row.
        return eventId == evtId ? daoSession.getInfoEventDao().queryBuilder().unique()
                : daoSession.getExternalEventDao().queryBuilder()
                        .where(ExternalEventDao.Properties.EventId.eq(evtId)).unique();
    }

}
