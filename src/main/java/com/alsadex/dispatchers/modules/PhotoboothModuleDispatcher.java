package com.alsadex.dispatchers.modules;

import android.content.Context;
import android.content.Intent;

import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.providers.moduleproviders.PhotoboothModuleProvider;

/**
 * Opens a photobooth module. It has no element target, so dispatchToElement always returns false.
 */
public class PhotoboothModuleDispatcher extends AbstractModuleDispatcher<String> {
	public static final String fID = PhotoboothModuleProvider.menuId();

	public PhotoboothModuleDispatcher(Context context, long eventID) {
		super(context, eventID);
	}

	@Override
	protected boolean dispatchToModule() {
		Intent newIntent = new Intent(mContext, GEMainActivity.class);
		newIntent.setAction("key_dispatch_module");
		newIntent.putExtra("key_dispatch_module", PhotoboothModuleProvider.menuId());
		newIntent.putExtra("key_dispatch_module_id", getModuleID());
		startActivity(newIntent);
		return true;
	}

	@Override
	protected boolean dispatchToElement(String elementID) {
		return false;
	}

	@Override
	public boolean tryDispatch(Object object) {
		if( object == null ) return dispatch(null);
		else 	return dispatch(object.toString());
	}

}
