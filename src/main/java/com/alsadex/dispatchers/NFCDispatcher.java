/*
 * Routes a scanned NFC payload to an in-app screen. dispatch records the raw payload and its type,
 * then for a URI it calls uriAction, which reads the target module, element and event id from the
 * URI. It asks ModuleDispatcherFactory for a dispatcher, and if none matches it relaunches
 * SplashActivity carrying the original payload. mData and mType are set in dispatch before
 * uriAction runs, because the splash intent reads them from these fields.
 */
package com.alsadex.dispatchers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alsadex.Application;
import com.alsadex.dispatchers.modules.AbstractModuleDispatcher;
import com.alsadex.dispatchers.modules.ModuleDispatcherFactory;
import com.alsadex.modules.start.splash.SplashActivity;
import com.alsadex.providers.InitProvider;

import timber.log.Timber;

public class NFCDispatcher {
	private Context       mContext;
	private TypeDispatch  mType;
	/**
	 * Raw payload of the current dispatch; the splash intent forwards it unchanged.
	 */
	private String        mData;
	
	public enum TypeDispatch {
 		TYPE_URI,
 		TYPE_VCARD,
 		TYPE_MECARD
 	}
	
	public NFCDispatcher(Context context ) {
		mContext = context;
	}
	
	/**
	 * Returns true only when something was launched. Any exception from uriAction is logged and
	 * yields false, including a non-numeric or missing first path segment.
	 */
	public boolean dispatch(String NFCData, TypeDispatch typeDispatch) {
		boolean out = false;
		mData       = NFCData;
		mType       = typeDispatch;

		if( typeDispatch == TypeDispatch.TYPE_URI ) {
			Uri uri = Uri.parse(NFCData);
			if( uri != null ) {
				try {
					out = uriAction(uri);
				} catch (Exception ex ) {
					Timber.e(ex,"Error while dispatching NFC with uri %s", NFCData );
				}
			}

		} else if( typeDispatch == TypeDispatch.TYPE_VCARD ) {
			// actionVCard returns false for every input, so a vCard payload never launches
			// anything.
			out = actionVCard(NFCData);
		} else {
			// Any other type (TYPE_MECARD) is not handled and returns false.
			mData = null;
		}

		return out;
	}

	private boolean actionVCard( final String vCard ) {
		return false;
	}
	
	private boolean uriAction( final Uri uri ) {
		boolean out = false;

		// e.g. app://nfc.example/12345?gemodule=map&gedata=12
		String moduleId = uri.getQueryParameter("gemodule");
		String element = uri.getQueryParameter("gedata");
		long eventId = Long.parseLong(uri.getPathSegments().get(0));

		// The check uses the application's current event, not the eventId from the URI. If that
		// event is not initialized, nothing is launched and false is returned.
		if (InitProvider.getInstance().isInitialized(Application.getInstance().getEventId())) {//We dispatch to module/element
			final AbstractModuleDispatcher<?> dispatcher = ModuleDispatcherFactory.build(mContext, moduleId, eventId);
			
			if( dispatcher != null ) {	
				// NFC taps without a resolvable element still open the module itself.
				dispatcher.setLaunchModuleIfNoTarget(true);
				dispatcher.setNFC(true);
				out = dispatcher.tryDispatch(element);
			} else {
				// No dispatcher is registered for moduleId, so the app restarts at the splash
				// screen with the NFC extras.
				Intent newIntent = new Intent(mContext,SplashActivity.class);
				newIntent.setAction(Intent.ACTION_MAIN);
				newIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				newIntent.putExtra("key_event_id", eventId);
				newIntent.putExtra("key_nfc_data", mData);
				newIntent.putExtra("key_nfc_type", mType);
				newIntent.putExtra("key_nfc", true);
				newIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				mContext.startActivity(newIntent);
				out = true;
			}
		}


		return out;
	}
}
