package com.alsadex.dispatchers.modules;

import android.content.Context;

import com.alsadex.providers.moduleproviders.MapModuleProvider;

/**
 * Dispatcher for map modules. An element is a place of the map.
 */
public class MapModuleDispatcher extends MenuModuleDispatcher {
	public static final String fID = MapModuleProvider.menuId();

	public MapModuleDispatcher(Context context, long eventID) {
		super(context, eventID, MapModuleProvider.menuId(), true);
	}

	/**
	 * Opens the module showing the user's position, the place passed as "key_you_are_here".
	 */
	public boolean dispatchToYouAreHere(String positionID) {
		startActivity(moduleIntent().putExtra("key_you_are_here", positionID));
		return true;
	}
}
