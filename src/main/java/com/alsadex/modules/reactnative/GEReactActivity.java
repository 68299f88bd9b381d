/*
 * Hosts React Native module screens in a fragment activity and sends navigation requests on to
 * GEMainActivity. getFragment picks the first fragment from the launching intent's action and
 * extras. addFragment and the More branch of redirectToModuleV4 use each back stack entry's name
 * as its fragment tag, which getLastFragment relies on. The hasPermissionTo...() methods store the
 * permission args and set the static checkPermission flag; onRequestPermissionsResult then resumes
 * the picture listener's action or saves the state onSaveInstanceState held back, and clears both.
 * Activity results fan out to registered listeners.
 */
package com.alsadex.modules.reactnative;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.europaorganisation.medtech.R;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.alsadex.Application;
import com.alsadex.models.EventsLauncherModule;
import com.alsadex.models.ExternalEvent;
import com.alsadex.models.LnsEntity;
import com.alsadex.models.Redirect;
import com.alsadex.modules.basic.GEBasicFragment;
import com.alsadex.modules.basic.GEBasicFragmentActivity;
import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.modules.lns.details.LnsDetailsFragmentFactory;
import com.alsadex.modules.more.MoreFragment;
import com.alsadex.modules.preference.GEPreferencesActivity;
import com.alsadex.modules.reactnative.nativemodule.ActivityResultListener;
import com.alsadex.modules.reactnative.permission.PermissionArgs;
import com.alsadex.modules.reactnative.permission.PictureModulePermissionArgs;
import com.alsadex.modules.reactnative.permission.PictureModulePermissionListener;
import com.alsadex.providers.moduleproviders.AttendeeDirectoryModuleProvider;
import com.alsadex.providers.moduleproviders.ComponentPageModuleProvider;
import com.alsadex.providers.moduleproviders.EventsLauncherModuleProvider;
import com.alsadex.providers.moduleproviders.LeadsModuleProvider;
import com.alsadex.providers.moduleproviders.LnsModuleProvider;
import com.alsadex.providers.moduleproviders.MapModuleProvider;
import com.alsadex.providers.moduleproviders.MediaModuleProvider;
import com.alsadex.providers.moduleproviders.MyAgendaV4ModuleProvider;
import com.alsadex.providers.moduleproviders.MyVisitModuleProvider;
import com.alsadex.providers.moduleproviders.NetworkingModuleProvider;
import com.alsadex.providers.moduleproviders.PhotoboothModuleProvider;
import com.alsadex.providers.moduleproviders.ProfileModuleProvider;
import com.alsadex.providers.moduleproviders.TimelineModuleProvider;
import com.alsadex.providers.moduleproviders.WebLinkModuleProvider;
import com.alsadex.utils.BooleanUtils;
import com.alsadex.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Implements DefaultHardwareBackBtnHandler so React Native can hand a back press it does not
 * consume back to the activity through invokeDefaultOnBackPressed.
 */
public class GEReactActivity extends GEBasicFragmentActivity implements DefaultHardwareBackBtnHandler {

    /*
    Set while a runtime permission request is pending, so that onSaveInstanceState keeps the
    state aside instead of saving it. See PermissionArgs and PictureModulePermissionListener.
     */
    public static boolean checkPermission = false;

    /**
     * Set through addPictureModulePermissionListener; onRequestPermissionsResult dereferences it
     * whenever a PICTURE request is granted, so it must be registered before
     * hasPermissionToSelectFile or hasPermissionToTakePhoto triggers a request.
     */
    private PictureModulePermissionListener mPictureModulePermissionListener;
    /**
     * Every listener added here receives each onActivityResult call, in insertion order. Adding
     * the same listener twice makes it run twice, and nothing here removes entries.
     */
    private List<ActivityResultListener> mListeners = new ArrayList<>();
    /**
     * Holds the args of the one pending request. It is written only when a request is actually
     * launched and reset to null at the end of onRequestPermissionsResult.
     */
    public PermissionArgs permissionArgs;
    /**
     * Bundle kept aside by onSaveInstanceState while checkPermission is set. A later call replaces
     * it, so only the most recent one can be saved on denial.
     */
    public Bundle outState;
    /**
     * Set to true by onBackPressed and never reset in this class.
     */
    public boolean backPressed;
    /**
     * Derived from the intent extras each time getFragment runs. A missing extra or a null extras
     * bundle gives false.
     */
    public boolean isPrelaunch;

    @Override
    protected Fragment getFragment() {
        // getExtras() can return null, hence the null checks on extras before each read below.
        final Bundle extras = getIntent().getExtras();
        final String action = getIntent().getAction();
        isPrelaunch = extras != null && extras.getBoolean("isPrelaunch");

        // Only the "key_dispatch_module" action is handled. A missing or other action, or an empty
        // menu id or module id, falls through to a plain empty Fragment.
        if(action != null) {
            switch (action) {
                case "key_dispatch_module":
                    String moduleMenuId = null;
                    if(extras != null) {
                        moduleMenuId = extras.getString("key_dispatch_module");
                    }

                    String moduleId = null;
                    if(extras != null) {
                        moduleId = extras.getString("key_dispatch_module_id");
                    }

                    if(!TextUtils.isEmpty(moduleMenuId) && !TextUtils.isEmpty(moduleId)) {
                        // Both ids must be non-empty. For example, menu id "x" with module id ""
                        // skips this branch and yields the empty Fragment.
                        return getFragment(moduleMenuId, moduleId);
                    }
                    break;
            }
        }

        return new Fragment();
    }

    /**
     * Only the Timeline menu id produces a fragment. Any other id leaves f null, and that null is
     * what the caller returns.
     */
    private Fragment getFragment(String moduleMenuId, String moduleId) {
        Fragment f = null;
        if (!TextUtils.isEmpty(moduleMenuId)) {
            if(moduleMenuId.equals(TimelineModuleProvider.menuId())) {
                f = TimelineModuleReactFragment.newInstance(moduleId);
            }
        }

        return f;
    }


    @Override
    protected String getFragmentTag() {
        // The same tag is looked up in onBackPressed to find the React fragment.
        return "react";
    }

    /**
     * Adds without custom animations.
     */
    public void addFragment(Fragment fragment, String stackName) {
        addFragment(fragment, stackName, null);
    }

    public void addFragment(Fragment fragment, String stackName, Utils.Func<FragmentTransaction> addCustomAnim) {
        // Hides the soft keyboard before the screen changes.
        closeKeyboard();
        // The stack name is used both as the back stack entry name and, below, as the fragment
        // tag. That lets getLastFragment find the top fragment by its entry name.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction().addToBackStack(stackName);

        // Runs before replace so that any animations the callback sets on the transaction apply to
        // this replace.
        if (addCustomAnim != null) {
            addCustomAnim.apply(fragmentTransaction);
        }

        fragmentTransaction.replace(getResourceFragment(), fragment, stackName);
        fragmentTransaction.commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results of requests not made through hasPermissionTo...() carry no permission args
        if (permissionArgs != null) {
            // Only PICTURE requests are acted on. Results for other modules still fall through to
            // the reset at the end.
            switch (permissionArgs.getNativeModule()) {
                case PICTURE:
                    // Code 1 is sent by hasPermissionToSelectFile and code 2 by
                    // hasPermissionToTakePhoto. The cast assumes those calls were given
                    // PictureModulePermissionArgs.
                    switch (requestCode) {
                        case 1:
                            if(isPermissionOK(grantResults)) {
                                mPictureModulePermissionListener.pickImage((PictureModulePermissionArgs) permissionArgs);
                            }
                            else {
                                //Saves the state kept aside while the permission request was pending
                                if (outState != null) super.onSaveInstanceState(outState);
                            }
                            break;

                        case 2:
                            if(isPermissionOK(grantResults)) {
                                mPictureModulePermissionListener.launchCamera((PictureModulePermissionArgs) permissionArgs);
                            }
                            else {
                                //Saves the state kept aside while the permission request was pending
                                if (outState != null) super.onSaveInstanceState(outState);
                            }
                            break;
                    }
                    break;
            }
        }

        // Cleared for every result, granted or not, so onSaveInstanceState saves normally again
        // and a stale args object is not reused by the next result.
        checkPermission = false;
        permissionArgs = null;
    }

    public void addPictureModulePermissionListener(PictureModulePermissionListener listener) {
        mPictureModulePermissionListener = listener;
    }

    /**
     * An empty array yields false. Android delivers empty result arrays when a permission request
     * is interrupted.
     */
    public static boolean isPermissionOK(int[] grantResults) {
        // Starts true only for a non-empty array. For example, {GRANTED, GRANTED} stays true,
        // while {GRANTED, DENIED} turns false at the second entry and stops the loop.
        boolean allPermissionGranted = grantResults.length > 0;

        for (int grantResult : grantResults) {
            if(grantResult != PackageManager.PERMISSION_GRANTED) {
                allPermissionGranted = false;
                break;
            }
        }

        return allPermissionGranted;
    }

    /**
     * Returns true at once when both storage permissions are already held; permissionArgs is then
     * left untouched. Otherwise it starts a request and returns false, and the caller's action
     * resumes in onRequestPermissionsResult.
     */
    public boolean hasPermissionToSelectFile(PermissionArgs permissionArgs) {
        String[] neededPermissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        // The first missing permission triggers a request for the whole array, including any
        // already granted, and the loop stops there.
        for (String permission : neededPermissions) {
            if(ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                // Set before requesting, so that an onSaveInstanceState arriving while the request
                // is pending keeps the Bundle aside.
                checkPermission = true;
                this.permissionArgs = permissionArgs;
                ActivityCompat.requestPermissions(this, neededPermissions, 1);
                return false;
            }
        }

        return true;
    }

    /**
     * Same flow as hasPermissionToSelectFile, but CAMERA is added and request code 2 is used,
     * which routes a grant to launchCamera.
     */
    public boolean hasPermissionToTakePhoto(PermissionArgs permissionArgs) {
        String[] neededPermissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };

        for (String permission : neededPermissions) {
            if(ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                checkPermission = true;
                this.permissionArgs = permissionArgs;
                ActivityCompat.requestPermissions(this, neededPermissions, 2);
                return false;
            }
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        // Set on every back press, before the branch is chosen.
        backPressed = true;
        final Fragment reactFragment = getSupportFragmentManager().findFragmentByTag("react");
        // A MoreFragment on top of the back stack takes the default handling first, so closing
        // More does not go to the React fragment.
        if (getLastFragment() != null && getLastFragment() instanceof MoreFragment) {
            super.onBackPressed();
        } else if (reactFragment != null && reactFragment instanceof GEReactFragment) {
            ((GEReactFragment) reactFragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Listeners run before super, so they see each result before the base class or its
        // fragments handle it.
        for (ActivityResultListener listener : mListeners) {
            listener.onActivityResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    public void addActivityResultListener(ActivityResultListener listener) {
        this.mListeners.add(listener);
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Calls super directly to bypass this class's onBackPressed override; going through the
        // override would send the press back to the React fragment.
        super.onBackPressed();
    }

    /**
     * Exposes this activity as the back handler React Native needs.
     */
    public DefaultHardwareBackBtnHandler getDefaultHardwareBackBtnHandler() {
        return this;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Below Android M permissions are not requested at runtime, so the state is always saved.
        // From M on, while checkPermission is set, the Bundle is only kept in outState, and passed
        // to super once the request is denied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // The outcome of this check is fixed by the platform version alone, whatever the value
            // of checkPermission.
            super.onSaveInstanceState(outState);
        }
        else if(BooleanUtils.falseIfNull(checkPermission)){
            // super is not called here; the Bundle reaches super only through
            // onRequestPermissionsResult when a PICTURE request is denied.
            this.outState = outState;
        }
        else {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onRedirectViewClicked(View v, Redirect redirect) {
        // Uses the currently selected bottom item as the third argument.
        onRedirectViewClicked(v, redirect, getCurrentItem());
    }

    @Override
    public void onRedirectViewClicked(final View v, final Redirect redirect, final int currentBottomItem) {
        // A null redirect or type does nothing. Any type not listed below is ignored as well.
        if (redirect == null || redirect.getType() == null) {
            return;
        }

        Intent intent;
        switch (redirect.getType()) {
            case 1:
                finish();
                break;

            case 6: {
                // The language is looked up by the current event id turned into a String and
                // applied before the preferences screen is launched. The request code comes from
                // an integer resource, so results arrive through onActivityResult and its
                // listeners.
                final String lang = Application.mLangsMap.get(String.valueOf(Application.getInstance().getEventId()));
                GEMainActivity.setLocaleLang(lang);
                startActivityForResult(new Intent(this, GEPreferencesActivity.class),
                        getResources().getInteger(R.integer.requestcode_preferences));
                break;
            }
            case 5:
                intent = new Intent(this, GEMainActivity.class);
                intent.setAction("key_dispatch_module");
                // Asks GEMainActivity to open the "qrcode" module.
                intent.putExtra("key_dispatch_module", "qrcode");
                startActivity(intent);
                break;

            case 4:
                redirectToModuleV4(redirect);
                break;

            case 0:
                // Shares the home route with redirectTo, which finishes this activity.
                redirectTo("home");
                break;

            case 7: {
                intent = new Intent(Application.getInstance().getApplicationContext(), GEMainActivity.class);
                intent.setAction("key_dispatch_profile_home");
                startActivity(intent);
                break;
            }

            case 8:
                // A null profile does nothing. Any exception thrown while building the extras or
                // starting the activity is logged instead of being raised.
                final LnsEntity lnsEntity = ProfileModuleProvider.getInstance(Application.getInstance().getEventId()).getProfile();
                if(lnsEntity != null) {
                    try {
                        intent = new Intent(Application.getInstance().getApplicationContext(), GEMainActivity.class);
                        intent.setAction("key_dispatch_profile");
                        intent.putExtras(LnsDetailsFragmentFactory.buildArguments(lnsEntity));
                        startActivity(intent);
                    } catch (Exception exception) {
                        Timber.e("Something was wrong when trying to display the profile", exception);
                    }
                }
                break;

            case 9: {
                final LnsEntity profileLns = ProfileModuleProvider.getInstance(Application.getInstance().getEventId()).getProfile();
                if(profileLns != null) {
                    try {
                        intent = new Intent(Application.getInstance().getApplicationContext(), GEMainActivity.class);
                        intent.setAction("key_dispatch_profile_badge");
                        // Unlike type 8, this also passes the profile structure to the argument
                        // builder.
                        intent.putExtras(LnsDetailsFragmentFactory.buildArguments(profileLns, ProfileModuleProvider.getInstance(Application.getInstance().getEventId()).getProfileStructure()));
                        startActivity(intent);
                    } catch (Exception exception) {
                        Timber.e("Something was wrong when trying to display the badge profile user through ProfileMenu", exception);
                    }
                }
                break;
            }

            case 10: {
                intent = new Intent(this, GEMainActivity.class);
                intent.setAction("key_dispatch_profile_messages");
                startActivity(intent);
                break;
            }

            case 14: {
                intent = new Intent(this, GEMainActivity.class);
                intent.setAction("key_dispatch_profile_locked");
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Builds one "key_dispatch_module" intent for GEMainActivity from the module type. A null type
     * does nothing, and an unlisted type returns without starting anything. Type 0 opens or closes
     * More inside this activity.
     */
    public void redirectToModuleV4(Redirect redirect) {
        String moduleId = redirect.getModuleId();

        // Extras used only by type 9, for the splash image.
        Bundle options = new Bundle();
        if(redirect.getModuleType() != null) {
            Intent intent = new Intent(this, GEMainActivity.class);
            intent.setAction("key_dispatch_module");
            switch (redirect.getModuleType()) {
                case 1:
                    // With a target element the intent carries it; otherwise it carries the parent
                    // category id instead.
                    if(redirect.getIdElem() != null) {
                        intent.putExtra("key_dispatch_module", LnsModuleProvider.menuId());
                        intent.putExtra("key_dispatch_module_id", moduleId);
                        intent.putExtra("key_dispatch_target", redirect.getIdElem());
                    }
                    else {
                        intent.putExtra("key_dispatch_module", LnsModuleProvider.menuId());
                        intent.putExtra("key_dispatch_module_id", moduleId);
                        intent.putExtra("key_category_id", redirect.getParentCategoryId());
                    }
                    break;
                case 0:
                    // Toggles More: if it is already on top, the back press pops it; otherwise it
                    // is pushed under the "more" tag and entry name. Nothing happens when there is
                    // no bottom navigation view.
                    if(getLastFragment() != null && getLastFragment() instanceof MoreFragment) {
                        onBackPressed();
                    }
                    else {
                        if(getBottomNavigationView() != null) {
                            MoreFragment moreFragment = MoreFragment.newInstance(getCurrentItem(), getBottomNavigationView().getMorePosition());
                            getSupportFragmentManager().beginTransaction()
                                    .addToBackStack("more")
                                    .replace(getResourceFragment(), moreFragment, "more")
                                    .commit();
                        }
                    }
                    // Returns, so no intent is started for type 0.
                    return;

                case 2:
                    intent.putExtra("key_dispatch_module", MapModuleProvider.menuId());
                    intent.putExtra("key_dispatch_module_id", moduleId);
                    break;
                case 3:
                    intent.putExtra("key_dispatch_module", MediaModuleProvider.menuId());
                    intent.putExtra("key_dispatch_module_id", moduleId);
                    break;
                case 4:
                    intent.putExtra("key_dispatch_module", PhotoboothModuleProvider.menuId());
                    intent.putExtra("key_dispatch_module_id", moduleId);
                    break;
                case 5:
                    intent.putExtra("key_dispatch_module", MyVisitModuleProvider.menuId());
                    intent.putExtra("key_dispatch_module_id", moduleId);
                    break;
                case 6:
                    // This type sends no module id.
                    intent.putExtra("key_dispatch_module", NetworkingModuleProvider.menuId());
                    break;
                case 7:
                    intent.putExtra("key_dispatch_module", WebLinkModuleProvider.menuId());
                    intent.putExtra("key_dispatch_module_id", moduleId);
                    break;
                case 9:
                    boolean single = false;

                    EventsLauncherModuleProvider provider = new EventsLauncherModuleProvider(Application.getInstance().getEventId(), moduleId);
                    EventsLauncherModule eventsLauncherModule = provider.getModule();

                    if(eventsLauncherModule != null) {
                        // Counts as a single launcher only when adding a code is not enabled and
                        // there is exactly one external event. For example, addCode false with one
                        // event whose id is 42 gives the unique menu id and module id "42".
                        if(!BooleanUtils.isTrue(eventsLauncherModule.getAddCode()) && provider.getExternalEventsCount() == 1) {
                            single = true;
                            ExternalEvent event = provider.getExternalEvents().get(0);
                            if(event != null) {
                                // The splash image is passed only when non-empty.
                                if(!TextUtils.isEmpty(event.getSplash())) {
                                    options.putString("key_img_splash", event.getSplash());
                                }
                                // The launcher's module id is replaced by the one event's id; a
                                // null event id keeps the original module id.
                                if(event.getEventId() != null) {
                                    moduleId = String.valueOf(event.getEventId());
                                }
                            }
                        }

                        if(single) {
                            intent.putExtra("key_dispatch_module", EventsLauncherModuleProvider.menuIdunique());
                        }
                        else {
                            intent.putExtra("key_dispatch_module", EventsLauncherModuleProvider.menuId());
                        }

                        intent.putExtra("key_dispatch_module_id", moduleId);
                        // Adds the splash image, if any, to the intent's extras.
                        intent.putExtras(options);
                    }
                    // When the module lookup returns null, the intent still starts below with its
                    // action alone.
                    break;
                case 10:
                    intent.putExtra("key_dispatch_module", LeadsModuleProvider.menuId());
                    intent.putExtra("key_dispatch_module_id", moduleId);
                    break;
                case 11:
                    intent.putExtra("key_dispatch_module", MyAgendaV4ModuleProvider.menuId());
                    intent.putExtra("key_dispatch_module_id", moduleId);
                    break;
                case 12:
                    intent.putExtra("key_dispatch_module", AttendeeDirectoryModuleProvider.menuId());
                    intent.putExtra("key_dispatch_module_id", moduleId);
                    break;
                case 13: {
                    intent.putExtra("key_dispatch_module", ComponentPageModuleProvider.menuId());
                    intent.putExtra("key_dispatch_module_id", moduleId);
                    break;
                }
                case 14:
                    intent.putExtra("key_dispatch_module", TimelineModuleProvider.menuId());
                    intent.putExtra("key_dispatch_module_id", moduleId);
                    break;
                default:
                    return;
            }
            startActivity(intent);
        }
    }

    /**
     * Returns the fragment whose tag equals the name of the top back stack entry, or null when the
     * stack is empty. The cast requires that fragment to be a GEBasicFragment.
     */
    protected GEBasicFragment getLastFragment() {
        FragmentManager fm = getSupportFragmentManager();
        GEBasicFragment currentFrag = null;

        if (fm.getBackStackEntryCount() > 0) {
            currentFrag = (GEBasicFragment) fm.findFragmentByTag(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName());
        }

        return currentFrag;
    }

    /**
     * A null route throws NullPointerException, since a switch on a String dereferences it; any
     * other unknown route does nothing.
     */
    public void redirectTo(String route) {
        Intent intent;
        switch (route) {
            case "home":
                intent = new Intent(Application.getInstance().getApplicationContext(), GEMainActivity.class);
                intent.setAction("key_dispatch_home");
                intent.putExtra("key_dispatch_and_replace", true);
                intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP 		// If set and the activity being launched is already running in the current task,
                        // then instead of launching a new instance of that activity,
                        // all of the other activities on top of it will be closed and this Intent
                        // will be delivered to the (now on top) old activity as a new Intent.
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP	// The activity will not be launched if it is already running at the top of the history stack.
                );

                // This activity is finished before the home intent starts, so it is not left on
                // the stack under the home screen.
                finish();
                startActivity(intent);
                break;

            case "profile":
                intent = new Intent(Application.getInstance().getApplicationContext(), GEMainActivity.class);
                intent.setAction("key_dispatch_module");
                // Opens the profile module by its menu id, without a module id.
                intent.putExtra("key_dispatch_module", ProfileModuleProvider.menuId());
                startActivity(intent);
                break;

            case "login":
                intent = new Intent(Application.getInstance().getApplicationContext(), GEMainActivity.class);
                intent.setAction("key_dispatch_profile_connection");
                // Passes the current event id to GEMainActivity with the login action.
                intent.putExtra("key_event_id", Application.getInstance().getEventId());
                startActivity(intent);
                break;
        }
    }

}
