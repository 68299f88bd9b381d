/*
 * Opens the agenda (v4) module or a single appointment in GEMainActivity. The module path is
 * reached through the inherited dispatch via tryDispatch. Element dispatch always fails.
 * dispatchToRdv is a direct entry point that flags the fragment to show an appointment.
 */
package com.alsadex.dispatchers.modules;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.modules.myagendav4.MyAgendaV4ModuleFragment;
import com.alsadex.providers.moduleproviders.MyAgendaV4ModuleProvider;

public class MyAgendaV4ModuleDispatcher extends AbstractModuleDispatcher<String> {

	public MyAgendaV4ModuleDispatcher(Context context, long eventID) {
		super(context, eventID);
	}

	@Override
	protected boolean dispatchToModule() {
		Intent newIntent = new Intent(mContext, GEMainActivity.class);
		newIntent.setAction("key_dispatch_module");
		newIntent.putExtra("key_dispatch_module", MyAgendaV4ModuleProvider.menuId());
		startActivity(newIntent);
		
		return true;
	}

	@Override
	protected boolean dispatchToElement(String elementID) {
		// Always false; appointments are opened only through dispatchToRdv.
		return false;
	}

	@Override
	public boolean tryDispatch(Object object) {
		if( object == null ) return dispatch(null);
		else 	return dispatch(object.toString());
	}

	/**
	 * The appointment id extra is added only when non-empty. The DISPATCH_RDV flag is always set.
	 */
	public boolean dispatchToRdv(long eventId, String rdv) {

		Intent newIntent = new Intent(mContext, GEMainActivity.class);
		newIntent.setAction("key_dispatch_myagenda_v4");
		newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		newIntent.putExtra(MyAgendaV4ModuleFragment.DISPATCH_RDV, true);
		if( !TextUtils.isEmpty(rdv)) newIntent.putExtra(MyAgendaV4ModuleFragment.DISPATCH_RDV_ID, rdv);
		startActivity(newIntent);
		return true;
	}
}
