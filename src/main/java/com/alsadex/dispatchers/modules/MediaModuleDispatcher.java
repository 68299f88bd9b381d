package com.alsadex.dispatchers.modules;

import android.content.Context;

import com.alsadex.providers.moduleproviders.MediaModuleProvider;

/**
 * Dispatcher for media modules. An element is one media of the module.
 */
public class MediaModuleDispatcher extends MenuModuleDispatcher {
	public static final String fID = MediaModuleProvider.menuId();

	public MediaModuleDispatcher(Context context, long eventID) {
		super(context, eventID, MediaModuleProvider.menuId(), true);
	}
}
