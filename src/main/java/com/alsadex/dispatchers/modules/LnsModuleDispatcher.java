/*
 * Opens LNS modules, entity detail pages, favourites and category lists through GEMainActivity
 * intents. The choice between a local lookup and id-only arguments depends on whether the
 * dispatcher's event equals the application's current event. Entities are loaded from that event's
 * DAO session. If an entity is missing, the id is retried as a category. An entity with a redirect
 * field opens a weblink through the provider instead of the details screen.
 */
package com.alsadex.dispatchers.modules;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alsadex.Application;
import com.alsadex.dao.LnsCategoryDao;
import com.alsadex.dao.LnsEntityDao;
import com.alsadex.models.LnsCategory;
import com.alsadex.models.LnsEntity;
import com.alsadex.models.LnsModule;
import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.modules.lns.details.LnsDetailsFragmentFactory;
import com.alsadex.modules.lns.list.LnsListFragment;
import com.alsadex.providers.moduleproviders.LnsModuleProvider;

public class LnsModuleDispatcher extends AbstractModuleDispatcher<String> {
	public static final String fID = LnsModuleProvider.menuId();
	/**
	 * Created once in the constructor and used to detect and open redirect entities.
	 */
	LnsModuleProvider mLnsModuleProvider = null;

	public LnsModuleDispatcher(Context context, long eventID) {
		super(context, eventID);
		mLnsModuleProvider = new LnsModuleProvider(eventID, getModuleID());
	}

	@Override
	protected boolean dispatchToModule() {
		boolean isOk = true;

		// Returns false without launching when the module id is not in this event's database.
		LnsModule module	= Application.getInstance().getDaoSession(getEventID()).getLnsModuleDao().load(getModuleID());
		if( module == null ) {
			isOk = false;
		} else {
			Intent newIntent = new Intent(mContext,GEMainActivity.class);
			newIntent.setAction("key_dispatch_module");
			newIntent.putExtra("key_dispatch_module", LnsModuleProvider.menuId());
			newIntent.putExtra("key_dispatch_module_id", getModuleID());
			
			startActivity(newIntent);
		}

		return isOk;
	}

	/**
	 * For the current event the entity is loaded locally so redirects can be honoured. For another
	 * event only the two ids are passed to the details screen.
	 */
	public boolean dispatchToLnsEntity(String idModule, String idElement) {
		boolean sameEvent = getEventID() == Application.getInstance().getEventId();

		if( sameEvent ) {
			return dispatchToElement(idElement);
		} else {
			return dispatchToElement(idModule, idElement);
		}
	}
	/**
	 * For the current event this returns false when no local entity has that unik in the module.
	 * For another event the lookup is left to the details screen.
	 */
	public boolean dispatchToLnsEntityByUnik(String idModule, String idForUnik) {
		boolean out = false;
		boolean sameEvent = getEventID() == Application.getInstance().getEventId();

		if( sameEvent ) {
			// Find the local LnsEntity (if it exists) with unik = idForUnik in this module and dispatch to it
			LnsEntity lnsEntity = Application.getInstance().getDaoSession(getEventID()).getLnsEntityDao().queryBuilder()
					.where(LnsEntityDao.Properties.IdModule.eq(idModule), LnsEntityDao.Properties.Unik.eq(idForUnik))
					.unique();
			if (lnsEntity != null) {
				out = dispatchToElement(lnsEntity.getId());
			}
		} else {
			out = dispatchToElementByUnik(idModule, idForUnik);
		}
		return out;

	}

	@Override
	protected boolean dispatchToElement(String elementID) {
		boolean out = true;
		
		LnsEntityDao lnsEntityDao = Application.getInstance().getDaoSession(getEventID()).getLnsEntityDao();
		LnsEntity lnsEntity = lnsEntityDao.load(elementID);
		// No entity has this id, so the same id is tried as a category id; false if that also
		// fails.
		if( lnsEntity == null ) out = dispatchToList(elementID, null);
		else {
			if (mLnsModuleProvider.hasRedirectField(lnsEntity)) {
				// Uses the application context, and still reports true.
				mLnsModuleProvider.dispatchToGenericWeblink(Application.getInstance().getApplicationContext(), lnsEntity);
			} else {
				Intent newIntent = new Intent(mContext, GEMainActivity.class);
				newIntent.setAction("key_dispatch_lns");
				newIntent.putExtras(LnsDetailsFragmentFactory.buildArguments(lnsEntity));
				startActivity(newIntent);
			}
		} 
		return out;
	}

	protected boolean dispatchToElement(String idModule, String idElement) {
		boolean out = true;

		// Both ids are required; an empty one returns false without launching.
		if( TextUtils.isEmpty(idModule) || TextUtils.isEmpty(idElement) ) return false;

		Intent newIntent = new Intent(mContext,GEMainActivity.class);
		newIntent.setAction("key_dispatch_lns");
		newIntent.putExtras(LnsDetailsFragmentFactory.buildArguments(idModule, idElement));
		startActivity(newIntent);
		
		return out;
	}

	protected boolean dispatchToElementByUnik(String idModule, String unik) {
		boolean out = true;

		// Same guard as the id-based variant, with unik in place of the element id.
		if( TextUtils.isEmpty(idModule) || TextUtils.isEmpty(unik)) return false;

		Intent newIntent = new Intent(mContext,GEMainActivity.class);
		newIntent.setAction("key_dispatch_lns");
		newIntent.putExtras(LnsDetailsFragmentFactory.buildArgumentsWithUnik(idModule, unik));
		startActivity(newIntent);
		
		return out;
	}

	@Override
	public boolean tryDispatch(Object object) {
		if( object == null ) return dispatch(null);
		else 	return dispatch(object.toString());
	}

	/**
	 * The user's favourites of the module.
	 */
	public boolean dispatchToFavorites() {
		// Reuses the module menu and attaches list arguments for this module's favourites as
		// key_extra_data; no category is set.
		Intent newIntent = new Intent(mContext,GEMainActivity.class);
		newIntent.setAction("key_dispatch_module");
		newIntent.putExtra("key_dispatch_module", LnsModuleProvider.menuId());
		newIntent.putExtra("key_dispatch_module_id", getModuleID());
		newIntent.putExtra("key_extra_data",
				LnsListFragment.buildArguments(getModuleID(), null, null, true, true, null, null));

		startActivity(newIntent);
		return true;
	}

	/**
	 * Looks the category up in the current event's session, not getEventID's. The module id sent
	 * comes from the category, not from this dispatcher. Returns false when the category is
	 * absent.
	 */
	public boolean dispatchToList(String idCateg, String idEntity) {
		boolean out = true;
		LnsCategory lnsCategory = Application.getInstance().getCurrentDaoSession().getLnsCategoryDao().queryBuilder().where(LnsCategoryDao.Properties.Id.eq(idCateg)).unique();
		if( lnsCategory != null ) {
			Intent newIntent = new Intent(mContext,GEMainActivity.class);
			newIntent.setAction("key_dispatch_module");
			newIntent.putExtra("key_dispatch_module", LnsModuleProvider.menuId());
			newIntent.putExtra("key_dispatch_module_id", lnsCategory.getIdModule());
			newIntent.putExtra("key_dispatch_category_id", idCateg);
			newIntent.putExtra("key_extra_data",
					LnsListFragment.buildArguments(lnsCategory.getIdModule(), idCateg, lnsCategory, true, false, null, null));

			startActivity(newIntent);
		} else out = false;

		return out;
	}

}
