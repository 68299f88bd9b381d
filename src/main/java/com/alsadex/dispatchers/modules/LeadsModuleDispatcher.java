package com.alsadex.dispatchers.modules;

import android.content.Context;

import com.alsadex.providers.moduleproviders.LeadsModuleProvider;

/**
 * Opens a leads module. It has no element target, so dispatchToElement always returns false.
 */
public class LeadsModuleDispatcher extends MenuModuleDispatcher {
	public static final String fID = LeadsModuleProvider.menuId();

	public LeadsModuleDispatcher(Context context, long eventID) {
		super(context, eventID, LeadsModuleProvider.menuId(), false);
	}
}
