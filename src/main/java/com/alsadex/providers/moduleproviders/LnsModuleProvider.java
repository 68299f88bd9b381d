package com.alsadex.providers.moduleproviders;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alsadex.Application;
import com.alsadex.dao.DaoSession;
import com.alsadex.dao.LnsCategoryDao;
import com.alsadex.models.LnsCategory;
import com.alsadex.models.LnsEntity;
import com.alsadex.models.LnsField;
import com.alsadex.models.LnsFieldDescription;
import com.alsadex.models.LnsModule;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * An LNS (list and sheet) module of an event: its module row, categories and entities.
 */
public class LnsModuleProvider extends ModuleProvider {

    /**
     * Field type whose value is a URL that an entity opens instead of its details screen.
     */
    private static final String FIELD_TYPE_REDIRECT = "redirect";

    private final long mEventId;
    private final String mModuleId;

    public LnsModuleProvider(long eventId, String moduleId) {
        mEventId = eventId;
        mModuleId = moduleId;
    }

    public static String menuId() {
        return "lns";
    }

    @Override
    public String getMenuId() {
        return menuId();
    }

    @Override
    public String getModuleId() {
        return mModuleId;
    }

    private DaoSession getDaoSession() {
        return Application.getInstance().getDaoSession(mEventId);
    }

    public LnsModule getModule() {
        return getModule(mModuleId);
    }

    public LnsModule getModule(String moduleId) {
        return getDaoSession().getLnsModuleDao().load(moduleId);
    }

    /**
     * Every LNS module of the event.
     */
    public List<LnsModule> getAllModulesEnabled() {
        return getDaoSession().getLnsModuleDao().loadAll();
    }

    public LnsCategory getCategory(long eventId, String categoryId) {
        return Application.getInstance().getDaoSession(eventId).getLnsCategoryDao().load(categoryId);
    }

    /**
     * The module's categories that hold at least one entity, by priority then name. A null
     * parentId gives the root categories, a null type any type.
     */
    public List<LnsCategory> getCategoriesNoEmpty(String parentId, String type) {
        final QueryBuilder<LnsCategory> qb = getDaoSession().getLnsCategoryDao().queryBuilder()
                .where(LnsCategoryDao.Properties.IdModule.eq(mModuleId), LnsCategoryDao.Properties.Count.gt(0),
                        parentId == null ? LnsCategoryDao.Properties.IdParent.isNull() : LnsCategoryDao.Properties.IdParent.eq(parentId));
        if (type != null) {
            qb.where(LnsCategoryDao.Properties.Type.eq(type));
        }
        return qb.orderAsc(LnsCategoryDao.Properties.Prio, LnsCategoryDao.Properties.Name).list();
    }

    /**
     * The entity's field of type "redirect", or null.
     */
    private LnsField getRedirectField(LnsEntity entity) {
        for (LnsField field : entity.getLnsFieldList()) {
            final LnsFieldDescription description = field.getLnsFieldDescription();
            if (description != null && FIELD_TYPE_REDIRECT.equals(description.getType())) {
                return field;
            }
        }
        return null;
    }

    public boolean hasRedirectField(LnsEntity entity) {
        return getRedirectField(entity) != null;
    }

    /**
     * Opens the URL of the entity's redirect field outside the app.
     */
    public void dispatchToGenericWeblink(Context context, LnsEntity entity) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getRedirectField(entity).getStringValue()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
