/*
 * Picks the fragment to show for a leads module from its stored mode: free reports the licence at
 * once, licence first needs a logged-in account, profil validates the licence with the server, and
 * any other mode opens the plain module fragment. The getFragment overloads fill in tracker ids
 * from stored per-account values and all end in the six-argument version, which records the module
 * id in static state. checkIfOnlineAndLicenseValid and askCity are shared by these paths, and
 * server failures become OnLeadsAuthentError events on the default EventBus rather than
 * exceptions.
 */
package com.alsadex.modules.leads;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.europaorganisation.medtech.R;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alsadex.Application;
import com.alsadex.auth.AuthServiceWrapper;
import com.alsadex.auth.GEAuthentDialog;
import com.alsadex.auth.LeadsAuthHelper;
import com.alsadex.common.tasks.LeadsLicenceTask;
import com.alsadex.common.tasks.TasksManager;
import com.alsadex.exceptions.CustomErrorException;
import com.alsadex.exceptions.EmailNotConfirmedException;
import com.alsadex.exceptions.ExpiredTokenException;
import com.alsadex.exceptions.LeadsAuthErrorException;
import com.alsadex.exceptions.LeadsDisabledException;
import com.alsadex.exceptions.LeadsLicenceUsedException;
import com.alsadex.exceptions.LeadsMissingTrackerException;
import com.alsadex.exceptions.LeadsModeUnexistsException;
import com.alsadex.exceptions.LeadsServerErrorException;
import com.alsadex.exceptions.MissingTokenException;
import com.alsadex.exceptions.WrongCredentialsException;
import com.alsadex.libs.eventbus.de.greenrobot.event.EventBus;
import com.alsadex.models.LeadsSettings;
import com.alsadex.models.LeadsSettingsCityTracker;
import com.alsadex.requesters.RestAdapterFactory;
import com.alsadex.utils.BooleanUtils;
import com.alsadex.utils.DateUtils;

import java.util.Date;
import java.util.TimeZone;

import timber.log.Timber;

public class LeadsFragmentDispatcher {
    private static Activity mActivity;
    /**
     * Last module id passed to the six-argument getFragment; it is public and static, so every
     * caller shares it, and it is read back through getModuleID.
     */
    public static String mModuleID;

    /**
     * NOT_VALID is the default result and also covers every server failure except a missing
     * tracker.
     */
    public enum LicenceValidity {
        VALID, NOT_VALID, MISSING_TRACKER
    }

    /**
     * Looks up the account bound to the application's current event and passes on its stored
     * tracker and city tracker ids; isStartup defaults to false.
     */
    public static Fragment getFragment(final Activity activity, final long eventId, final String moduleId) {
        String accountName = Application.getInstance().getEvtIdAccountName(Application.getInstance().getEventId());
        return getFragment(activity, eventId, moduleId, Application.getInstance().getLeadsTracker(accountName), Application.getInstance().getLeadsCityTracker(accountName));
    }

    public static Fragment getFragment(final Activity activity, final long eventId, final String moduleId, boolean isStartup) {
        String accountName = Application.getInstance().getEvtIdAccountName(Application.getInstance().getEventId());
        return getFragment(activity, eventId, moduleId, isStartup, Application.getInstance().getLeadsTracker(accountName), Application.getInstance().getLeadsCityTracker(accountName));
    }

    public static Fragment getFragment(final Activity activity, final long eventId, final String moduleId, String trackerId, final String cityTrackerId) {
        return getFragment(activity, eventId, moduleId, false, trackerId, cityTrackerId);
    }

    /**
     * Returns null when the profil check yields no fragment or the background task fails; the
     * free, licence and default branches always assign a fragment.
     */
    public static Fragment getFragment(final Activity activity, final long eventId, final String moduleId, final boolean isStartup, final String trackerId, final String cityTrackerId) {
        mActivity = activity;
        mModuleID = moduleId;
        Fragment fragment = null;
        GEAuthentDialog.setModuleName("leads");

        final LeadsSettings leadsSettings = Application.getInstance().getDaoSession(eventId).getLeadsModuleDao().load(moduleId).getLeadsSettings();
        switch (leadsSettings.getMode()) {
            case "free":
                // Report licence
                TasksManager.getInstance().addFirstAndRemoveSame(new LeadsLicenceTask(eventId));
                // When the city has to be asked, the name-and-city fragment opens with name asking
                // off and city asking on; otherwise the module fragment opens, showing the city
                // tracker only when its settings exist and are enabled.
                if (askCity(leadsSettings, eventId)) {
                    fragment = LeadsAskForNameAndCityFragment.newInstance(moduleId, isStartup, false, true);
                } else {
                    fragment = LeadsModuleFragment.newInstance(moduleId, true, BooleanUtils.falseIfNull(leadsSettings.getLeadsSettingsCityTracker() != null && leadsSettings.getLeadsSettingsCityTracker().getEnabled()));
                }
                break;

            case "licence":
                // A logged-in account is one that LeadsAuthHelper returns for this event; without
                // one the login fragment is shown and no licence is reported.
                final boolean isCurrentAccountLogged = LeadsAuthHelper.getCurrentAccountOrNull(Application.getInstance(), eventId) != null;
                if (isCurrentAccountLogged) {
                    // Report licence
                    TasksManager.getInstance().addFirstAndRemoveSame(new LeadsLicenceTask(eventId));
                    if (askCity(leadsSettings, eventId)) {
                        fragment = LeadsAskForNameAndCityFragment.newInstance(moduleId, isStartup, false, true);
                    } else {
                        fragment = LeadsModuleFragment.newInstance(moduleId, true, BooleanUtils.falseIfNull(leadsSettings.getLeadsSettingsCityTracker() != null && leadsSettings.getLeadsSettingsCityTracker().getEnabled()));
                    }

                } else {
                    fragment = LeadsAskForLoginFragment.newInstance(moduleId, isStartup);
                }
                break;

            case "profil":
                // The licence check does network work, so it runs on the thread pool, but get()
                // below blocks the calling thread until it finishes, which makes getFragment
                // synchronous in this mode.
                AsyncTask<Void, Void, Fragment> task = new AsyncTask<Void, Void, Fragment>() {
                    Fragment mFragment;

                    @Override
                    protected Fragment doInBackground(Void... params) {
                        LicenceValidity validity = checkIfOnlineAndLicenseValid(eventId, leadsSettings, trackerId, cityTrackerId);

                        switch (validity) {
                            // The task yields null in both branches; the only difference is that
                            // with an empty tracker the splash flag is set for the event.
                            case NOT_VALID:
                                // no fragment when a tracker was already given
                                if (!TextUtils.isEmpty(trackerId)) {
                                    return null;
                                } else {
                                    Application.getInstance().setShowSplash(eventId, true);
                                }
                                break;

                            case MISSING_TRACKER:
                                // Example: ask-for-id enabled and an empty trackerId give
                                // needToAskForName true, so the fragment asks for the name and,
                                // depending on askCity, also the city.
                                Application.getInstance().setShowSplash(eventId, true);
                                // ask for name, only when askForName is enabled and tracker is empty
                                boolean needToAskForName = leadsSettings.getLeadsSettingsAskForId() != null
                                        && leadsSettings.getLeadsSettingsAskForId().getEnabled()
                                        && TextUtils.isEmpty(trackerId);
                                mFragment = LeadsAskForNameAndCityFragment.newInstance(moduleId, isStartup,
                                        needToAskForName,
                                        askCity(leadsSettings, eventId));
                                break;

                            case VALID:
                                // A null showSplash setting counts as false.
                                Application.getInstance().setShowSplash(eventId, BooleanUtils.falseIfNull(leadsSettings.getShowSplash()));
                                // Report licence
                                TasksManager.getInstance().addFirstAndRemoveSame(new LeadsLicenceTask(eventId));
                                if (askCity(leadsSettings, eventId)) {
                                    mFragment = LeadsAskForNameAndCityFragment.newInstance(moduleId, isStartup, false, true);
                                } else {
                                    boolean showCityTracker = BooleanUtils.falseIfNull(leadsSettings.getLeadsSettingsCityTracker() != null && leadsSettings.getLeadsSettingsCityTracker().getEnabled());
                                    mFragment = LeadsModuleFragment.newInstance(moduleId, true, showCityTracker);
                                }

                                break;
                        }

                        return mFragment;
                    }
                };
                try {
                    // Interruption or an exception inside the task is only logged and leaves
                    // fragment null.
                    fragment = task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
                } catch (Exception e) {
                    Timber.e(e, "Error while validating leads license");
                }
                break;

            default:
                // Modes other than free, licence and profil skip every licence check.
                fragment = LeadsModuleFragment.newInstance(moduleId);
        }

        return fragment;
    }

    /**
     * Returns VALID without any network call when the account already has a confirmed profile
     * licence and neither the name nor the city must be asked; otherwise it asks the server.
     * Without an account name for the event it returns NOT_VALID and posts no error.
     */
    public static LicenceValidity checkIfOnlineAndLicenseValid(long eventId, LeadsSettings leadsSettings, String trackerId, String cityTrackerId) {
        LicenceValidity result = LicenceValidity.NOT_VALID;
        String accountName = Application.getInstance().getEvtIdAccountName(eventId);
        if (!TextUtils.isEmpty(accountName)) {
            // The name is asked only when ask-for-id settings exist, are enabled and no tracker id
            // was given; the city likewise only when askCity is true and no city tracker id was
            // given.
            boolean askForName = leadsSettings.getLeadsSettingsAskForId() != null
                    && leadsSettings.getLeadsSettingsAskForId().getEnabled()
                    && TextUtils.isEmpty(trackerId);
            boolean askForCity = askCity(leadsSettings, eventId) && TextUtils.isEmpty(cityTrackerId);

            // Example: licence confirmed, ask-for-id enabled and an empty trackerId make
            // askForName true, so the shortcut is skipped and the server is called again.
            if (Application.getInstance().getKeyPreferencesLeadsProfileLicenceConfirmed(accountName) && !askForName && !askForCity) {
                result = LicenceValidity.VALID;
            } else {
                // The boolean passed to the REST factory is true only for licence mode; from the
                // profil path it is false.
                AuthServiceWrapper authServiceWrapper = new AuthServiceWrapper(RestAdapterFactory.buildAuthRestService(eventId, leadsSettings.getMode().equals("licence")));
                try {
                    String r = authServiceWrapper.loginLeadsWithProfile(eventId, trackerId, cityTrackerId);
                    // An empty response leaves the result NOT_VALID without posting an error and
                    // without touching the confirmed flag.
                    if (TextUtils.isEmpty(r)) {
                        result = LicenceValidity.NOT_VALID;
                    } else {
                        if (r.equals("{}")) { // empty JSON object: licence confirmed without tracker data
                            Application.getInstance().setKeyPreferencesLeadsProfileLicenceConfirmed(accountName, true);
                            result = LicenceValidity.VALID;
                        } else {
                            // Any other response is parsed as JSON; tracker and cityTracker are
                            // stored for the account only when present and non-null, and the
                            // licence is marked confirmed either way so the next call can take the
                            // offline shortcut.
                            ObjectMapper mapper = new ObjectMapper();
                            JsonNode jsonAuth = mapper.readValue(r, JsonNode.class);
                            if (jsonAuth.hasNonNull("tracker")) {
                                Application.getInstance().setLeadsTracker(accountName, jsonAuth.get("tracker").asText());
                            }
                            if (jsonAuth.hasNonNull("cityTracker")) {
                                Application.getInstance().setLeadsCityTracker(Application.getInstance().getEvtIdAccountName(eventId), jsonAuth.get("cityTracker").asText());
                            }
                            Application.getInstance().setKeyPreferencesLeadsProfileLicenceConfirmed(accountName, true);
                            result = LicenceValidity.VALID;
                        }
                    }
                } catch (NetworkErrorException e) {
                    Timber.w(e, "No network");
                    EventBus.getDefault().post(new OnLeadsAuthentError(Application.getInstance().getString(R.string.error_network_big)));
                } catch (LeadsMissingTrackerException e) {
                    Timber.w(e, "Missing tracker");
                    result = LicenceValidity.MISSING_TRACKER;
                } catch (ExpiredTokenException e) {
                    Timber.w(e, "Expired Token on Sign In");
                    EventBus.getDefault().post(new OnLeadsAuthentError(Application.getInstance().getString(R.string.error_unknown_try_later)));
                } catch (WrongCredentialsException e) {
                    Timber.w(e, "Wrong credentials");
                    // The exception message is posted only when it is non-empty and not the
                    // literal text null; otherwise the failure stays silent.
                    if (!TextUtils.isEmpty(e.getMessage()) && !e.getMessage().equals("null"))
                        EventBus.getDefault().post(new OnLeadsAuthentError(e.getMessage()));
                } catch (MissingTokenException e) {
                    Timber.e(e, "Missing token in Sign In. Wat?");
                    EventBus.getDefault().post(new OnLeadsAuthentError(Application.getInstance().getString(R.string.error_unknown_try_later)));
                } catch (EmailNotConfirmedException e) {
                    Timber.w(e, "EmailNotConfirmedException");
                    if (!TextUtils.isEmpty(e.getMessage()) && !e.getMessage().equals("null"))
                        EventBus.getDefault().post(new OnLeadsAuthentError(e.getMessage()));
                } catch (LeadsDisabledException e) {
                    Timber.w(e, "LeadsDisabledException");
                    EventBus.getDefault().post(new OnLeadsAuthentError(Application.getInstance().getString(R.string.connection_failed)));
                } catch (LeadsServerErrorException e) {
                    Timber.w(e, "LeadsServerErrorException");
                    EventBus.getDefault().post(new OnLeadsAuthentError(Application.getInstance().getString(R.string.connection_failed)));
                } catch (CustomErrorException e) {
                    Timber.w(e, "Custom Message Exception Error");
                    if (!TextUtils.isEmpty(e.getMessage()) && !e.getMessage().equals("null"))
                        EventBus.getDefault().post(new OnLeadsAuthentError(e.getMessage()));
                } catch (LeadsModeUnexistsException e) {
                    Timber.w(e, "LeadsModeUnexistsException");
                    EventBus.getDefault().post(new OnLeadsAuthentError(Application.getInstance().getString(R.string.connection_failed)));
                } catch (LeadsLicenceUsedException e) {
                    Timber.w(e, "LeadsLicenceUsedException");
                    EventBus.getDefault().post(new OnLeadsAuthentError(Application.getInstance().getString(R.string.licence_expired)));
                } catch (LeadsAuthErrorException e) {
                    Timber.w(e, "LeadsAuthErrorException");
                    EventBus.getDefault().post(new OnLeadsAuthentError(Application.getInstance().getString(R.string.error_auth)));
                } catch (Exception e) {
                    Timber.e(e, "Error when trying to consume leads license");
                    EventBus.getDefault().post(new OnLeadsAuthentError(Application.getInstance().getString(R.string.error_unknown_try_later)));
                }
            }
        }

        return result;
    }

    /**
     * Returns true only when city tracker settings exist and are enabled, and either no city
     * timestamp is stored yet (value 0) or askEveryDay is set and the stored timestamp falls on a
     * different day from now in the event's time zone.
     */
    public static boolean askCity(LeadsSettings settings, final long eventId) {
        boolean result = true;

        LeadsSettingsCityTracker cityDisabled = settings.getLeadsSettingsCityTracker();
        if (cityDisabled != null && BooleanUtils.falseIfNull(cityDisabled.getEnabled())) {
            long cityTrackerTimestamp = Application.getInstance().getCityTrackerTimestamp(eventId);
            if (cityTrackerTimestamp != 0) {
                // Example: enabled, timestamp stored and askEveryDay false give false, so the city
                // is asked once; with askEveryDay true and a timestamp from the previous day in
                // the event zone the result is true.
                if (BooleanUtils.falseIfNull(cityDisabled.getAskEveryDay())) {
                    // TimeZone.getTimeZone falls back to GMT for an id it does not recognise, so
                    // the day comparison then uses GMT.
                    String timezone = Application.getInstance().getCurrentInfoEvent().getTimezone();
                    if (DateUtils.isSameDay(new Date(cityTrackerTimestamp), new Date(), TimeZone.getTimeZone(timezone))) {
                        result = false;
                    }
                } else {
                    result = false;
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    public static String getModuleID() {
        return mModuleID;
    }

    /**
     * Posted on the default EventBus for every reported licence failure; eventId is taken from the
     * application's current event at construction, not from the event being checked.
     */
    public static class OnLeadsAuthentError {
        public long eventId;
        public String message;

        public OnLeadsAuthentError(String message) {
            eventId = Application.getInstance().getEventId();
            this.message = message;
        }
    }
}
