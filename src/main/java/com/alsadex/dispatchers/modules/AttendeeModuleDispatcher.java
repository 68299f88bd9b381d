/*
 * Sends users to attendee-directory screens by building intents for GEMainActivity. The inherited
 * dispatch flow comes through tryDispatch, which stringifies its argument. Opening a single
 * element is not supported, so only the module-level path can succeed there. The dispatchTo*
 * methods are direct entry points for messaging rooms and invitations. They add
 * FLAG_ACTIVITY_NEW_TASK so they can be started from a non-Activity context.
 */
package com.alsadex.dispatchers.modules;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alsadex.modules.attendeedirectory.AttendeeDirectoryMessagesFragment;
import com.alsadex.modules.attendeedirectory.AttendeeDirectorySocket;
import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.providers.moduleproviders.AttendeeDirectoryModuleProvider;

public class AttendeeModuleDispatcher extends AbstractModuleDispatcher<String> {

	public AttendeeModuleDispatcher(Context context, long eventID) {
		super(context, eventID);
	}

	@Override
	protected boolean dispatchToModule() {
		Intent newIntent = new Intent(mContext, GEMainActivity.class);
		newIntent.setAction("key_dispatch_module");
		newIntent.putExtra("key_dispatch_module", AttendeeDirectoryModuleProvider.menuId());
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
	
	/**
	 * The room id extra is added only when non-empty. The DISPATCH_ROOM flag is always set, so an
	 * empty room still opens the messages screen in room mode.
	 */
	public boolean dispatchToRoom(long eventId, String room) {
		Intent newIntent = new Intent(mContext, GEMainActivity.class);
		newIntent.setAction("key_dispatch_profile_messages");
		newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		newIntent.putExtra(AttendeeDirectoryMessagesFragment.DISPATCH_ROOM, true);
		if( !TextUtils.isEmpty(room)) newIntent.putExtra(AttendeeDirectoryMessagesFragment.DISPATCH_ROOM_ID, room);
		startActivity(newIntent);
		return true;
	}
	
	/**
	 * Uses the socket notification key for the room id rather than the fragment's
	 * DISPATCH_ROOM_ID. It adds no emptiness check and no DISPATCH_ROOM flag.
	 */
	public boolean dispatchToRoom(String room) {
		Intent newIntent = new Intent(mContext, GEMainActivity.class);
		newIntent.setAction("key_dispatch_profile_messages");
		newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		newIntent.putExtra(AttendeeDirectorySocket.NOTIFICATION_ROOM_ID, room);
		startActivity(newIntent);
		return true;
	}
	
	/**
	 * Signals the invitation view only through the DISPATCH_INVITATION boolean; no invitation id
	 * is passed.
	 */
	public boolean dispatchToInvitation(long eventId) {
		Intent newIntent = new Intent(mContext, GEMainActivity.class);
		newIntent.setAction("key_dispatch_profile_messages");
		newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		newIntent.putExtra(AttendeeDirectoryMessagesFragment.DISPATCH_INVITATION, true);
		startActivity(newIntent);
		return true;
	}
}
