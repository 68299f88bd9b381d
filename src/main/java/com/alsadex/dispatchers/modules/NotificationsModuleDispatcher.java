package com.alsadex.dispatchers.modules;

import android.content.Context;
import android.content.Intent;

import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.providers.moduleproviders.NotificationsModuleProvider;

/**
 * Opens the notifications list, or one notification as the element. It is not in the factory;
 * the notification GUri uses it.
 */
public class NotificationsModuleDispatcher extends AbstractModuleDispatcher<String> {

	public NotificationsModuleDispatcher(Context context, long eventID) {
		super(context, eventID);
	}

	@Override
	protected boolean dispatchToModule() {
		Intent newIntent = new Intent(mContext, GEMainActivity.class);
		newIntent.setAction("key_dispatch_module");
		newIntent.putExtra("key_dispatch_module", NotificationsModuleProvider.menuId());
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
		newIntent.putExtra("key_dispatch_module", NotificationsModuleProvider.menuId());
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
