/*
 * Opens an events-launcher module. The constructor enables launching the module when there is no
 * target, and tryDispatch discards its argument. Every dispatch therefore ends in
 * dispatchToModule. That method loads the module through EventsLauncherModuleProvider and switches
 * to a single-event menu when exactly one external event exists and no code entry is enabled.
 */
package com.alsadex.dispatchers.modules;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alsadex.models.EventsLauncherModule;
import com.alsadex.models.ExternalEvent;
import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.providers.moduleproviders.EventsLauncherModuleProvider;
import com.alsadex.utils.BooleanUtils;

public class EventsLauncherModuleDispatcher extends AbstractModuleDispatcher<String> {
	public static final String fID = EventsLauncherModuleProvider.menuId();

	public EventsLauncherModuleDispatcher(Context context, long eventID) {
		super(context, eventID);
		setLaunchModuleIfNoTarget(true);
	}

	@Override
	protected boolean dispatchToModule() {
		// Stays true unless the module cannot be loaded.
		boolean out = true;
		boolean unique = false;
		
		EventsLauncherModuleProvider provider = new EventsLauncherModuleProvider(getEventID(), getModuleID());		
		EventsLauncherModule module = provider.getModule(); 

		if( module != null ) {
			Bundle b = new Bundle();
			String moduleId = getModuleID();

			// Unique mode requires addCode not true and exactly one external event; with zero or
			// two events the regular launcher menu is used.
			if ( !BooleanUtils.isTrue(module.getAddCode()) && provider.getExternalEventsCount() == 1) {
				ExternalEvent externalEvent = provider.getExternalEvents().get(0);
				if( externalEvent != null ) {
					if ( !TextUtils.isEmpty(externalEvent.getSplash()) ) {
						b.putString("key_img_splash", externalEvent.getSplash() );
					}

					if (externalEvent.getEventId() != null) {
						// The module id extra is replaced by the external event's id. For example,
						// a sole external event with id 42 sends "42".
						moduleId = String.valueOf(externalEvent.getEventId());
					}
				}

				unique = true;
			}

			Intent newIntent = new Intent(mContext,GEMainActivity.class);
			newIntent.setAction("key_dispatch_module");
			if( unique ) {
				newIntent.putExtra("key_dispatch_module", EventsLauncherModuleProvider.menuIdunique());
			} else {
				newIntent.putExtra("key_dispatch_module", EventsLauncherModuleProvider.menuId());
			}
			newIntent.putExtra("key_dispatch_module_id", moduleId);
			// b may be empty, in which case no splash extra is added.
			newIntent.putExtras(b);
			
			startActivity(newIntent);
			
			
		} else out = false;
		
		return out;
	}

	@Override
	protected boolean dispatchToElement(String elementID) {
		return false;
	}

	@Override
	public boolean tryDispatch(Object object) {
		// Ignores the argument, so any element passed in is never dispatched.
		return dispatch(null);
	}

}
