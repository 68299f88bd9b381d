package com.alsadex.dispatchers.modules;

import android.content.Context;
import android.content.Intent;

import com.alsadex.modules.basic.GEMainActivity;

/**
 * Goes back to the home screen, closing the screens above it. The home has no element, so
 * dispatchToElement always returns false.
 */
public class HomeDispatcher extends AbstractModuleDispatcher<String> {

	public HomeDispatcher(Context context, long eventID) {
		super(context, eventID);
	}

	@Override
	protected boolean dispatchToModule() {
		Intent newIntent = new Intent(mContext, GEMainActivity.class);
		newIntent.setAction("key_dispatch_home");
		newIntent.putExtra("key_dispatch_and_replace", true);
		newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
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
