package com.alsadex.dispatchers.modules;

import android.content.Context;
import android.content.Intent;

import com.alsadex.models.LnsEntity;
import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.modules.lns.details.LnsDetailsFragmentFactory;
import com.alsadex.providers.moduleproviders.ProfileModuleProvider;

/**
 * Opens the screens of the user's profile. It is not in the factory; the profile GUris use it. The
 * profile has no element, so dispatchToElement always returns false.
 */
public class ProfileModuleDispatcher extends AbstractModuleDispatcher<String> {

	public ProfileModuleDispatcher(Context context, long eventID) {
		super(context, eventID);
	}

	@Override
	protected boolean dispatchToModule() {
		Intent newIntent = new Intent(mContext, GEMainActivity.class);
		newIntent.setAction("key_dispatch_module");
		newIntent.putExtra("key_dispatch_module", ProfileModuleProvider.menuId());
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
	 * The profile menu.
	 */
	public boolean dispatchToProfileMenu() {
		Intent newIntent = new Intent(mContext, GEMainActivity.class);
		newIntent.setAction("key_dispatch_profile_home");
		startActivity(newIntent);
		return true;
	}

	/**
	 * The profile sheet. Without a stored profile nothing opens and false is returned.
	 */
	public boolean dispatchToProfileView() {
		LnsEntity profile = ProfileModuleProvider.getInstance(getEventID()).getProfile();
		if( profile == null ) return false;

		Intent newIntent = new Intent(mContext, GEMainActivity.class);
		newIntent.setAction("key_dispatch_profile");
		newIntent.putExtras(LnsDetailsFragmentFactory.buildArguments(profile));
		startActivity(newIntent);
		return true;
	}

	/**
	 * The profile's badge. Without a stored profile nothing opens and false is returned.
	 */
	public boolean dispatchToProfileBadge() {
		ProfileModuleProvider provider = ProfileModuleProvider.getInstance(getEventID());
		LnsEntity profile = provider.getProfile();
		if( profile == null ) return false;

		Intent newIntent = new Intent(mContext, GEMainActivity.class);
		newIntent.setAction("key_dispatch_profile_badge");
		newIntent.putExtras(LnsDetailsFragmentFactory.buildArguments(profile, provider.getProfileStructure()));
		startActivity(newIntent);
		return true;
	}

	/**
	 * The attendee messages of the profile.
	 */
	public boolean dispatchToProfileMessages() {
		Intent newIntent = new Intent(mContext, GEMainActivity.class);
		newIntent.setAction("key_dispatch_profile_messages");
		startActivity(newIntent);
		return true;
	}
}
