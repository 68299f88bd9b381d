package com.alsadex.modules.basic;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.alsadex.Application;
import com.alsadex.auth.AuthHelper;
import com.alsadex.auth.LoginActivity;
import com.alsadex.common.busevents.initupdate.NotifyUpdateEvent;
import com.alsadex.common.busevents.initupdate.NotifyUpdateNetworkError;
import com.alsadex.common.ui.views.topbar.TopBarItemView;
import com.alsadex.libs.eventbus.de.greenrobot.event.EventBus;
import com.alsadex.models.AttendeeDirectoryModule;
import com.alsadex.models.LnsEntity;
import com.alsadex.models.MyAgendaV4Module;
import com.alsadex.models.Redirect;
import com.alsadex.modules.SuperDialog;
import com.alsadex.modules.attendeedirectory.AttendeeDirectoryMessagesFragment;
import com.alsadex.modules.attendeedirectory.AttendeeDirectoryModuleFragment;
import com.alsadex.modules.componentpage.ComponentPageFragment;
import com.alsadex.modules.home.HomeFragment;
import com.alsadex.modules.leads.LeadsFragmentDispatcher;
import com.alsadex.modules.leads.LeadsListSortClickListener;
import com.alsadex.modules.lns.details.LnsDetailsFragment;
import com.alsadex.modules.lns.details.LnsDetailsFragmentFactory;
import com.alsadex.modules.lns.details.profiles.ProfileViewDetailsFragment;
import com.alsadex.modules.lns.list.LnsListFragment;
import com.alsadex.modules.more.MoreFragment;
import com.alsadex.modules.myagendav4.MyAgendaV4ModuleFragment;
import com.alsadex.modules.myvisit.MyVisitFragmentDispatcher;
import com.alsadex.modules.qrcode.QrCodeActivity;
import com.alsadex.modules.reactnative.GEReactActivity;
import com.alsadex.providers.HomeProvider;
import com.alsadex.providers.moduleproviders.AttendeeDirectoryModuleProvider;
import com.alsadex.providers.moduleproviders.ComponentPageModuleProvider;
import com.alsadex.providers.moduleproviders.LeadsModuleProvider;
import com.alsadex.providers.moduleproviders.LnsModuleProvider;
import com.alsadex.providers.moduleproviders.MapModuleProvider;
import com.alsadex.providers.moduleproviders.MediaModuleProvider;
import com.alsadex.providers.moduleproviders.ModuleProvider;
import com.alsadex.providers.moduleproviders.MyAgendaV4ModuleProvider;
import com.alsadex.providers.moduleproviders.MyVisitModuleProvider;
import com.alsadex.providers.moduleproviders.NetworkingModuleProvider;
import com.alsadex.providers.moduleproviders.PhotoboothModuleProvider;
import com.alsadex.providers.moduleproviders.ProfileModuleProvider;
import com.alsadex.providers.moduleproviders.TimelineModuleProvider;
import com.alsadex.providers.moduleproviders.WebLinkModuleProvider;
import com.alsadex.services.MultipleInitUpdateIntentService;

import java.util.Locale;

/**
 * Host of the module screens. It shows the screen asked by the dispatch intent (action
 * "key_dispatch_module" with the module's menu id in "key_dispatch_module", or
 * "key_dispatch_home", or no action for the home screen); the intent's extras become the
 * screen's arguments. Screens opened later are stacked on it, and back returns to the previous
 * one.
 */
public class GEMainActivity extends GEBasicFragmentActivity {

    private static final SparseArray<String> MODULE_TYPE_MENU_IDS = new SparseArray<>();
    static {
        MODULE_TYPE_MENU_IDS.put(1, LnsModuleProvider.menuId());
        MODULE_TYPE_MENU_IDS.put(2, MapModuleProvider.menuId());
        MODULE_TYPE_MENU_IDS.put(3, MediaModuleProvider.menuId());
        MODULE_TYPE_MENU_IDS.put(4, PhotoboothModuleProvider.menuId());
        MODULE_TYPE_MENU_IDS.put(5, MyVisitModuleProvider.menuId());
        MODULE_TYPE_MENU_IDS.put(6, NetworkingModuleProvider.menuId());
        MODULE_TYPE_MENU_IDS.put(7, WebLinkModuleProvider.menuId());
        MODULE_TYPE_MENU_IDS.put(10, LeadsModuleProvider.menuId());
        MODULE_TYPE_MENU_IDS.put(11, MyAgendaV4ModuleProvider.menuId());
        MODULE_TYPE_MENU_IDS.put(12, AttendeeDirectoryModuleProvider.menuId());
        MODULE_TYPE_MENU_IDS.put(13, ComponentPageModuleProvider.menuId());
        MODULE_TYPE_MENU_IDS.put(14, TimelineModuleProvider.menuId());
    }

    private String mFragmentTag;
    private LeadsListSortClickListener mLeadsListSortClickListener;

    @Override
    protected void internalOnCreate(Bundle savedInstanceState) {
        // A signed-in profile starts the attendee-directory socket with the first screen.
        if (Application.getInstance().getAttendeeDirectorySocket() == null)
            Application.getInstance().launchAttendeeSocket(this);
        super.internalOnCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A newer version of the event's data, downloaded in the background, is swapped in when
        // the screens come back.
        Application.getInstance().restoreDatabaseIfNeeded(getEventID());
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * The server has a newer version of the event (CheckUpdateService): it is downloaded into the
     * "-update" copy of the database.
     */
    public void onEventMainThread(NotifyUpdateEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        startService(MultipleInitUpdateIntentService.buildIntent(this, event.getEventId(), false));
    }

    public void onEventMainThread(NotifyUpdateNetworkError event) {
        EventBus.getDefault().removeStickyEvent(event);
        SuperDialog.makeErrorUpdateNetwork(event.getTitle(), event.getMessage()).show(getSupportFragmentManager(), "update_network_error");
    }

    /**
     * Applies the language to the whole application, e.g. "fr".
     */
    public static void setLocaleLang(String lang) {
        if (TextUtils.isEmpty(lang)) {
            return;
        }

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources resources = Application.getInstance().getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        Application.mAppLangSet = true;
    }

    /**
     * A module without a screen here leaves the activity: the home screen when it is the first
     * activity of the task, nothing otherwise.
     */
    @Override
    protected Fragment getFragment() {
        Fragment fragment = getDispatchedFragment(getIntent());
        if (fragment == null && !HomeProvider.menuId().equals(mFragmentTag)) {
            if (isTaskRoot()) {
                mFragmentTag = HomeProvider.menuId();
                fragment = getModuleFragment(mFragmentTag, new Bundle());
            } else {
                finish();
            }
        }
        return fragment;
    }

    @Override
    protected String getFragmentTag() {
        return mFragmentTag;
    }

    /**
     * Dispatch intents for an activity already on top (CLEAR_TOP | SINGLE_TOP). With
     * "key_dispatch_and_replace" the screen replaces all others, otherwise it is stacked.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        Fragment fragment = getDispatchedFragment(intent);
        if (intent.getBooleanExtra("key_dispatch_and_replace", false)) {
            setHomeFragment(fragment, mFragmentTag);
        } else {
            addFragment(fragment, mFragmentTag);
        }
    }

    private Fragment getDispatchedFragment(Intent intent) {
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        String action = intent.getAction();
        // A link, tag or push of another event opens that event.
        Application.getInstance().pushEvent(extras.getLong("key_event_id", Application.getInstance().getEventId()));

        if ("key_dispatch_module".equals(action)) {
            mFragmentTag = extras.getString("key_dispatch_module");
        } else if (action == null || Intent.ACTION_MAIN.equals(action) || "key_dispatch_home".equals(action)) {
            mFragmentTag = HomeProvider.menuId();
        } else {
            // key_dispatch_lns, key_dispatch_myagenda_v4, key_dispatch_profile_...: the action
            // itself names the screen.
            mFragmentTag = action;
        }

        return getModuleFragment(mFragmentTag, extras);
    }

    /**
     * The screen of a module menu id (or of a dispatch action), with these arguments. Null when
     * the module has no screen in this activity, or opens an activity of its own.
     */
    protected Fragment getModuleFragment(String menuId, Bundle args) {
        Fragment fragment = null;

        if (HomeProvider.menuId().equals(menuId)) {
            fragment = HomeFragment.newInstance(args);
        } else if ("qrcode".equals(menuId)) {
            // The scanner is an activity of its own.
            startActivity(new Intent(this, QrCodeActivity.class));
        } else if (LnsModuleProvider.menuId().equals(menuId)) {
            // A module or a category list.
            fragment = LnsListFragment.newInstanceFromExtras(args);
        } else if ("key_dispatch_lns".equals(menuId)) {
            // An entity, by id or by unik.
            fragment = LnsDetailsFragment.newInstance(args);
        } else if ("key_dispatch_profile".equals(menuId) || "key_dispatch_profile_badge".equals(menuId)) {
            fragment = ProfileViewDetailsFragment.newInstance(args);
        } else if (ProfileModuleProvider.menuId().equals(menuId) || "key_dispatch_profile_home".equals(menuId)
                || "key_dispatch_profile_locked".equals(menuId) || "key_dispatch_profile_connection".equals(menuId)) {
            // One's own profile once signed in; otherwise the sign-in screen.
            LnsEntity profile = ProfileModuleProvider.getInstance(getEventID()).getProfile();
            if (profile != null) {
                fragment = ProfileViewDetailsFragment.newInstance(LnsDetailsFragmentFactory.buildArguments(profile));
            } else {
                startActivityForResult(LoginActivity.newIntent(this, ModuleProvider.getAuthOptions(getEventID(), getEventID())),
                        AuthHelper.REQUEST_CODE_LOGIN);
            }
        } else if (MyVisitModuleProvider.menuId().equals(menuId)) {
            fragment = MyVisitFragmentDispatcher.getFragment(true);
            fragment.setArguments(args);
        } else if (MyAgendaV4ModuleProvider.menuId().equals(menuId) || "key_dispatch_myagenda_v4".equals(menuId)) {
            // The agenda's dispatch intents carry no module id: the event's first one is shown.
            if (TextUtils.isEmpty(args.getString("key_dispatch_module_id"))) {
                MyAgendaV4Module module = Application.getInstance().getDaoSession(getEventID()).getMyAgendaV4ModuleDao().queryBuilder().limit(1).unique();
                args.putString("key_dispatch_module_id", module != null ? module.getId() : null);
            }
            fragment = MyAgendaV4ModuleFragment.newInstance(args);
        } else if (AttendeeDirectoryModuleProvider.menuId().equals(menuId) || "key_dispatch_profile_messages".equals(menuId)) {
            // Nor do the messages' ones.
            if (TextUtils.isEmpty(args.getString("key_dispatch_module_id"))) {
                AttendeeDirectoryModule module = Application.getInstance().getDaoSession(getEventID()).getAttendeeDirectoryModuleDao().queryBuilder().limit(1).unique();
                args.putString("key_dispatch_module_id", module != null ? module.getId() : null);
            }
            fragment = "key_dispatch_profile_messages".equals(menuId)
                    ? AttendeeDirectoryMessagesFragment.newInstance(args)
                    : AttendeeDirectoryModuleFragment.newInstance(args);
        } else if (TimelineModuleProvider.menuId().equals(menuId)) {
            // The timeline is a React Native screen of its own, with the same extras.
            Intent intent = new Intent(this, GEReactActivity.class);
            intent.setAction("key_dispatch_module");
            intent.putExtras(args);
            intent.putExtra("key_dispatch_module", menuId);
            startActivity(intent);
        } else if (ComponentPageModuleProvider.menuId().equals(menuId)) {
            fragment = ComponentPageFragment.newInstance(args);
        } else if (LeadsModuleProvider.menuId().equals(menuId)) {
            // The first screen follows the module's mode (free, licence, profil): null when the
            // profil licence check refuses.
            fragment = LeadsFragmentDispatcher.getFragment(this, getEventID(), args.getString("key_dispatch_module_id"));
        }

        return fragment;
    }

    /**
     * Stacks the screen over the current one; back returns to it. The first screen of the
     * activity is not stacked.
     */
    public void addFragment(Fragment fragment, String tag) {
        if (fragment == null) {
            return;
        }

        closeKeyboard();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction()
                .replace(getResourceFragment(), fragment, tag);
        if (fragmentManager.findFragmentById(getResourceFragment()) != null) {
            fragmentTransaction.addToBackStack(tag);
        }
        fragmentTransaction.commit();
    }

    /**
     * Removes the current screen: the last stacked one, or else the first one.
     */
    public void removeLastFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
        } else {
            Fragment fragment = fragmentManager.findFragmentById(getResourceFragment());
            if (fragment != null) {
                fragmentManager.beginTransaction().remove(fragment).commitNow();
            }
        }
    }

    public void replaceFragment(Fragment fragment, String tag) {
        // Popped in turn, not at once: the screen that asks may be inside its own transaction.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0)
            getSupportFragmentManager().popBackStack();
        else
            removeLastFragment();
        addFragment(fragment, tag);
    }

    /**
     * Makes the screen the first one of the activity, removing all the others.
     */
    public void setHomeFragment(Fragment fragment, String tag) {
        if (fragment == null) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction()
                .replace(getResourceFragment(), fragment, tag)
                .commit();
    }

    /**
     * A list of filtered results replaces the previous filtered list instead of stacking on it,
     * so back returns to the unfiltered list.
     */
    public void addFilteredFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        String lastName = count > 0 ? fragmentManager.getBackStackEntryAt(count - 1).getName() : null;

        if (lastName != null && lastName.startsWith("filters#")) {
            replaceFragment(fragment, tag);
        } else {
            addFragment(fragment, tag);
        }
    }

    /**
     * Opens the profile screen, from the screen of this menu id; locked and fromLock tell that
     * it opens for a module locked behind the sign-in.
     */
    public void launchProfileFragment(String fromMenuId, boolean locked, boolean fromLock) {
        addFragment(getModuleFragment(ProfileModuleProvider.menuId(), new Bundle()), ProfileModuleProvider.menuId());
    }

    /**
     * The leads list that the sort button of the top bar toggles.
     */
    public void setLeadsListSortClickListener(LeadsListSortClickListener leadsListSortClickListener) {
        mLeadsListSortClickListener = leadsListSortClickListener;
    }

    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(getResourceFragment());
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof GEBasicFragment && ((GEBasicFragment) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onRedirectViewClicked(View v, Redirect redirect) {
        onRedirectViewClicked(v, redirect, getCurrentItem());
    }

    @Override
    public void onRedirectViewClicked(View v, Redirect redirect, int currentBottomItem) {
        // The sort item of the top bar (type 4) toggles the sort list of the leads list.
        if (v != null && v.getParent() instanceof TopBarItemView
                && Integer.valueOf(4).equals(((TopBarItemView) v.getParent()).getType())) {
            if (mLeadsListSortClickListener != null) {
                mLeadsListSortClickListener.onSortButtonClicked();
            }
            return;
        }

        // A missing redirect or type does nothing, as does any type not listed below.
        if (redirect == null || redirect.getType() == null) {
            return;
        }

        switch (redirect.getType()) {
            case 0:
                selectBottomNavigationItem(currentBottomItem);
                setHomeFragment(getModuleFragment(HomeProvider.menuId(), new Bundle()), HomeProvider.menuId());
                break;

            case 1:
                finish();
                break;

            case 4:
                redirectToModule(redirect, currentBottomItem);
                break;

            case 5:
                startActivity(new Intent(this, QrCodeActivity.class));
                break;

            case 8:
                launchProfileFragment(null, false, false);
                break;

            case 10:
                addFragment(getModuleFragment("key_dispatch_profile_messages", new Bundle()), "key_dispatch_profile_messages");
                break;
        }
    }

    /**
     * Redirects of type 4 open the screen of their module type.
     */
    private void redirectToModule(Redirect redirect, int currentBottomItem) {
        if (redirect.getModuleType() == null) {
            return;
        }

        Bundle args = new Bundle();
        args.putString("key_dispatch_module_id", redirect.getModuleId());
        if (redirect.getId() != null) {
            args.putLong("key_redirect_id", redirect.getId());
        }

        switch (redirect.getModuleType()) {
            case 0:
                // The More list: the same redirect again, while it is shown, closes it.
                if (getCurrentFragment() instanceof MoreFragment) {
                    onBackPressed();
                } else if (getBottomNavigationView() != null) {
                    MoreFragment moreFragment = MoreFragment.newInstance(currentBottomItem, getBottomNavigationView().getMorePosition());
                    moreFragment.setArguments(args);
                    addFragment(moreFragment, "more");
                }
                break;
            default:
                // The other module types, as GEReactActivity.redirectToModuleV4 maps them.
                String menuId = MODULE_TYPE_MENU_IDS.get(redirect.getModuleType());
                if (menuId != null) {
                    selectBottomNavigationItem(currentBottomItem);
                    args.putString("key_dispatch_target", redirect.getIdElem());
                    args.putString("key_category_id", redirect.getParentCategoryId());
                    addFragment(getModuleFragment(menuId, args), menuId);
                }
                break;
        }
    }
}
