package com.alsadex.dispatchers.modules;

import android.content.Context;

import com.alsadex.providers.moduleproviders.PhotoboothModuleProvider;

/**
 * Opens a photobooth module. It has no element target, so dispatchToElement always returns false.
 */
public class PhotoboothModuleDispatcher extends MenuModuleDispatcher {
	public static final String fID = PhotoboothModuleProvider.menuId();

	public PhotoboothModuleDispatcher(Context context, long eventID) {
		super(context, eventID, PhotoboothModuleProvider.menuId(), false);
	}
}
