package com.alsadex.dispatchers.modules;

import android.content.Context;
import android.content.Intent;

import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.providers.moduleproviders.MediaModuleProvider;

/**
 * Dispatcher for media modules. An element is one media of the module.
 */
public class MediaModuleDispatcher extends AbstractModuleDispatcher<String> {
	public static final String fID = MediaModuleProvider.menuId();

	public MediaModuleDispatcher(Context context, long eventID) {
		super(context, eventID);
	}

	@Override
	protected boolean dispatchToModule() {
		Intent newIntent = new Intent(mContext, GEMainActivity.class);
		newIntent.setAction("key_dispatch_module");
		newIntent.putExtra("key_dispatch_module", MediaModuleProvider.menuId());
		newIntent.putExtra("key_dispatch_module_id", getModuleID());
		startActivity(newIntent);
		return true;
	}

	/**
	 * Opens the module on one of its elements, passed as "key_dispatch_target".
	 */
	@Override
	protected boolean dispatchToElement(String elementID) {
		Intent newIntent = new Intent(mContext, GEMainActivity.class);
		newIntent.setAction("key_dispatch_module");
		newIntent.putExtra("key_dispatch_module", MediaModuleProvider.menuId());
		newIntent.putExtra("key_dispatch_module_id", getModuleID());
		newIntent.putExtra("key_dispatch_target", elementID);
		startActivity(newIntent);
		return true;
	}

	@Override
	public boolean tryDispatch(Object object) {
		if( object == null ) return dispatch(null);
		else 	return dispatch(object.toString());
	}

}
