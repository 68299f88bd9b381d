/*
 * Opens the QR-code scanner module; the constructor enables launching the module when there is no
 * target, and tryDispatch always passes null.
 */
package com.alsadex.dispatchers.modules;

import android.content.Context;
import android.content.Intent;

import com.alsadex.modules.basic.GEMainActivity;

public class ScanQRCodeModuleDispatcher extends AbstractModuleDispatcher<String> {

	public ScanQRCodeModuleDispatcher(Context context, long eventID) {
		super(context, eventID);
		setLaunchModuleIfNoTarget(true);
	}

	@Override
	protected boolean dispatchToModule() {

		Intent newIntent = new Intent(mContext, GEMainActivity.class);
		newIntent.setAction("key_dispatch_module");
		// Must match the "qrcode" key registered in ModuleDispatcherFactory.
		newIntent.putExtra("key_dispatch_module", "qrcode");
		startActivity(newIntent);

		return true;
	}

	@Override
	protected boolean dispatchToElement(String elementID) {
		return false;
	}

	@Override
	public boolean tryDispatch(Object object) {
		return dispatch(null);
	}

}
