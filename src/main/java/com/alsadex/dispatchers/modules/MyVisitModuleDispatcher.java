package com.alsadex.dispatchers.modules;

import android.content.Context;

import com.alsadex.providers.moduleproviders.MyVisitModuleProvider;

/**
 * Opens the My Visit module. It has no element target, so dispatchToElement always returns false.
 */
public class MyVisitModuleDispatcher extends MenuModuleDispatcher {
	public static final String fID = MyVisitModuleProvider.menuId();

	public MyVisitModuleDispatcher(Context context, long eventID) {
		super(context, eventID, MyVisitModuleProvider.menuId(), false);
	}
}
