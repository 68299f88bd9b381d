package com.alsadex.dispatchers.modules;

import android.content.Context;

import com.alsadex.providers.moduleproviders.TimelineModuleProvider;

/**
 * Opens a timeline (social feed) module. It has no element target, so dispatchToElement always returns false.
 */
public class TimelineModuleDispatcher extends MenuModuleDispatcher {
	public static final String fID = TimelineModuleProvider.menuId();

	public TimelineModuleDispatcher(Context context, long eventID) {
		super(context, eventID, TimelineModuleProvider.menuId(), false);
	}
}
