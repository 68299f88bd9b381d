package com.alsadex.providers.moduleproviders;

import com.alsadex.Application;
import com.alsadex.dao.PushNotificationDao;
import com.alsadex.models.PushNotification;

import java.util.List;

/**
 * The push notifications stored for an event. Status 0 is a new notification, 2 a read one.
 */
public class NotificationsModuleProvider extends ModuleProvider {

    private static final int STATUS_READ = 2;

    private final long mEventId;

    public NotificationsModuleProvider(long eventId) {
        mEventId = eventId;
    }

    public static String menuId() {
        return "notifications";
    }

    @Override
    public String getMenuId() {
        return menuId();
    }

    private PushNotificationDao getDao() {
        return Application.getInstance().getDaoSession(mEventId).getPushNotificationDao();
    }

    /**
     * Stores the notification, replacing a stored one with the same id.
     */
    public void saveNotification(PushNotification notification) {
        getDao().insertOrReplace(notification);
    }

    /**
     * Newest first.
     */
    public List<PushNotification> getPushNotifications() {
        return getDao().queryBuilder().orderDesc(PushNotificationDao.Properties.Date).list();
    }

    public void markNotificationAsRead(PushNotification notification) {
        notification.setStatus(STATUS_READ);
        getDao().update(notification);
    }
}
