package com.alsadex.dispatchers.modules;

import android.content.Context;

import com.alsadex.providers.moduleproviders.NotificationsModuleProvider;

/**
 * Opens the notifications list, or one notification as the element. It is not in the factory;
 * the notification GUri uses it.
 */
public class NotificationsModuleDispatcher extends MenuModuleDispatcher {
	public NotificationsModuleDispatcher(Context context, long eventID) {
		super(context, eventID, NotificationsModuleProvider.menuId(), true);
	}
}
