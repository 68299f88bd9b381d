package com.alsadex.modules.lns;

import com.alsadex.Application;
import com.alsadex.dao.DaoSession;
import com.alsadex.dao.MvLnsDao;
import com.alsadex.models.LnsEntity;
import com.alsadex.models.MvLns;
import com.alsadex.utils.BooleanUtils;

/**
 * The user's favourite entities of an event, kept in MvLns (one row per entity) and sent with the
 * visit (SendMyVisitTask).
 */
public class LnsManager {

    private final long mEventId;

    public LnsManager(long eventId) {
        mEventId = eventId;
    }

    private DaoSession getDaoSession() {
        return Application.getInstance().getDaoSession(mEventId);
    }

    private MvLns getMvLns(String entityId) {
        return getDaoSession().getMvLnsDao().queryBuilder()
                .where(MvLnsDao.Properties.EntId.eq(entityId)).limit(1).unique();
    }

    public boolean getFavorite(String entityId) {
        MvLns mvLns = getMvLns(entityId);
        return mvLns != null && BooleanUtils.falseIfNull(mvLns.getFavorite());
    }

    /**
     * Stores the state and tells the visit screens that the visit changed.
     */
    public void setFavorite(String entityId, boolean favorite) {
        MvLns mvLns = getMvLns(entityId);
        if (mvLns == null) {
            LnsEntity entity = getDaoSession().getLnsEntityDao().load(entityId);
            mvLns = new MvLns(null, entityId, entity != null ? entity.getIdModule() : null, favorite);
            getDaoSession().getMvLnsDao().insert(mvLns);
        } else {
            mvLns.setFavorite(favorite);
            getDaoSession().getMvLnsDao().update(mvLns);
        }
        Application.getInstance().notifyVisitChanged(mEventId);
    }
}
