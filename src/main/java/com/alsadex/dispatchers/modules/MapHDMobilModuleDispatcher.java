package com.alsadex.dispatchers.modules;

import android.content.Context;

import com.alsadex.providers.moduleproviders.MapHDMobilModuleProvider;

/**
 * Dispatcher for the HD map module. An element is a place of the map. It is not in the
 * factory; the mapHD GUri uses it.
 */
public class MapHDMobilModuleDispatcher extends MenuModuleDispatcher {
	public MapHDMobilModuleDispatcher(Context context, long eventID) {
		super(context, eventID, MapHDMobilModuleProvider.menuId(), true);
	}
}
