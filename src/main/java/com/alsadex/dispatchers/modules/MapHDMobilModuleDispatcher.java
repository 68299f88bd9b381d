package com.alsadex.dispatchers.modules;

import android.content.Context;
import android.content.Intent;

import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.providers.moduleproviders.MapHDMobilModuleProvider;

/**
 * Dispatcher for the HD map module. An element is a place of the map. It is not in the
 * factory; the mapHD GUri uses it.
 */
public class MapHDMobilModuleDispatcher extends AbstractModuleDispatcher<String> {

	public MapHDMobilModuleDispatcher(Context context, long eventID) {
		super(context, eventID);
	}

	@Override
	protected boolean dispatchToModule() {
		Intent newIntent = new Intent(mContext, GEMainActivity.class);
		newIntent.setAction("key_dispatch_module");
		newIntent.putExtra("key_dispatch_module", MapHDMobilModuleProvider.menuId());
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
		newIntent.putExtra("key_dispatch_module", MapHDMobilModuleProvider.menuId());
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
