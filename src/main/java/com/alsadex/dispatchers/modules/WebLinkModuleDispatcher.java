package com.alsadex.dispatchers.modules;

import android.content.Context;

import com.alsadex.providers.moduleproviders.WebLinkModuleProvider;

/**
 * Opens a weblink module. It has no element target, so dispatchToElement always returns false.
 */
public class WebLinkModuleDispatcher extends MenuModuleDispatcher {
	public static final String fID = WebLinkModuleProvider.menuId();

	public WebLinkModuleDispatcher(Context context, long eventID) {
		super(context, eventID, WebLinkModuleProvider.menuId(), false);
	}
}
