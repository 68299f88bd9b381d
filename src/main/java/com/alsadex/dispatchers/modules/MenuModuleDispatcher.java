package com.alsadex.dispatchers.modules;

import android.content.Context;
import android.content.Intent;

import com.alsadex.modules.basic.GEMainActivity;

/**
 * Opens a module of GEMainActivity by its menu id. A module whose elements open inside it gets
 * the element as "key_dispatch_target"; for the others dispatchToElement returns false.
 */
public class MenuModuleDispatcher extends AbstractModuleDispatcher<String> {
	private final String mMenuId;
	private final boolean mHasElements;

	public MenuModuleDispatcher(Context context, long eventID, String menuId, boolean hasElements) {
		super(context, eventID);
		mMenuId = menuId;
		mHasElements = hasElements;
	}

	protected Intent moduleIntent() {
		Intent newIntent = new Intent(mContext, GEMainActivity.class);
		newIntent.setAction("key_dispatch_module");
		newIntent.putExtra("key_dispatch_module", mMenuId);
		newIntent.putExtra("key_dispatch_module_id", getModuleID());
		return newIntent;
	}

	@Override
	protected boolean dispatchToModule() {
		startActivity(moduleIntent());
		return true;
	}

	@Override
	protected boolean dispatchToElement(String elementID) {
		if (!mHasElements) {
			return false;
		}
		startActivity(moduleIntent().putExtra("key_dispatch_target", elementID));
		return true;
	}

	@Override
	public boolean tryDispatch(Object object) {
		if( object == null ) return dispatch(null);
		else 	return dispatch(object.toString());
	}
}
