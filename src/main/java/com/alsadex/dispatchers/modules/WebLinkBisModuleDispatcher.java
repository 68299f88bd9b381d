/*
 * Opens a "bis" weblink module by reusing the regular weblink menu entry while passing this
 * module's own id. Dispatch reaches dispatchToModule through the inherited flow. Element dispatch
 * always returns false.
 */
package com.alsadex.dispatchers.modules;

import android.content.Context;
import android.content.Intent;

import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.providers.moduleproviders.WebLinkBisModuleProvider;
import com.alsadex.providers.moduleproviders.WebLinkModuleProvider;

public class WebLinkBisModuleDispatcher extends AbstractModuleDispatcher<String> {
	public static final String fID = WebLinkBisModuleProvider.menuId();

	public WebLinkBisModuleDispatcher(Context context, long eventID) {
		super(context, eventID);
	}

	@Override
	protected boolean dispatchToModule() {
		// Opened through the regular weblink module
		Intent newIntent = new Intent(mContext, GEMainActivity.class);
		newIntent.setAction("key_dispatch_module");
		newIntent.putExtra("key_dispatch_module", WebLinkModuleProvider.menuId());
		// The own module id is what tells the shared weblink screen which module's content to
		// load.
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
