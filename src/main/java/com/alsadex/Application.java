/*
 * Holds the process-wide state of a multi-event app. A stack of event ids tracks the current
 * event, whose id is at the top. Only one event's SQLite database is open at a time, chosen from
 * the file name that the id gives. Many per-event settings are kept in SharedPreferences under
 * keys formatted with the id or an account name. pushEvent and popEventId switch events and clear
 * the cached InfoEvent and time zone; pushEvent also rebuilds every provider singleton. Updates
 * are written to a "-update" copy of an event database, and restoreDatabaseIfNeeded later moves
 * that copy over the live files when the event's update-ready flag is set. V4 REST wrappers are
 * cached per event behind a lock.
 */
package com.alsadex;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.location.LocationManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.multidex.MultiDex;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alsadex.beacon.GEBeaconFactory;
import com.alsadex.beacon.GEBeaconManager;
import com.alsadex.common.busevents.VisitChangedEvent;
import com.alsadex.common.busevents.initupdate.InitUpdateEndedEvent;
import com.alsadex.common.tasks.SendMyVisitTask;
import com.alsadex.common.tasks.TasksManager;
import com.alsadex.dao.DaoMaster;
import com.alsadex.dao.DaoSession;
import com.alsadex.exceptions.DBInitException;
import com.alsadex.exceptions.GoomeoExceptionHandler;
import com.alsadex.gcm.GcmRegisterService;
import com.alsadex.libs.eventbus.de.greenrobot.event.EventBus;
import com.alsadex.models.InfoEvent;
import com.alsadex.models.LeadsEncounter;
import com.alsadex.models.LeadsQualifierQualifiers;
import com.alsadex.modules.attendeedirectory.AttendeeDirectorySocket;
import com.alsadex.modules.basic.ActivatedFragmentManager;
import com.alsadex.modules.basic.GEBaseActivity;
import com.alsadex.modules.stats.StatsManager;
import com.alsadex.providers.BasicProvider;
import com.alsadex.providers.HomeProvider;
import com.alsadex.providers.ImageRessourceProvider;
import com.alsadex.providers.InitProvider;
import com.alsadex.providers.SplashProvider;
import com.alsadex.providers.UpdateProvider;
import com.alsadex.providers.designproviders.DesignProvider;
import com.alsadex.providers.designproviders.EventsListDesignProvider;
import com.alsadex.providers.designproviders.SplashDesignProvider;
import com.alsadex.providers.designproviders.moduledesignproviders.BadgeModuleDesignProvider;
import com.alsadex.providers.designproviders.moduledesignproviders.HomeDesignProvider;
import com.alsadex.providers.designproviders.moduledesignproviders.MapModuleDesignProvider;
import com.alsadex.providers.designproviders.moduledesignproviders.MediaModuleDesignProvider;
import com.alsadex.providers.designproviders.moduledesignproviders.ModuleDesignProvider;
import com.alsadex.providers.designproviders.moduledesignproviders.MyVisitModuleDesignProvider;
import com.alsadex.providers.designproviders.moduledesignproviders.NetworkingModuleDesignProvider;
import com.alsadex.providers.designproviders.moduledesignproviders.QrCodeModuleDesignProvider;
import com.alsadex.providers.designproviders.moduledesignproviders.WebLinkModuleDesignProvider;
import com.alsadex.providers.moduleproviders.BadgeModuleProvider;
import com.alsadex.providers.moduleproviders.InfoEventProvider;
import com.alsadex.providers.moduleproviders.InfoModuleProvider;
import com.alsadex.providers.moduleproviders.MapModuleProvider;
import com.alsadex.providers.moduleproviders.MediaModuleProvider;
import com.alsadex.providers.moduleproviders.ModuleProvider;
import com.alsadex.providers.moduleproviders.MyVisitModuleProvider;
import com.alsadex.providers.moduleproviders.ProfileModuleProvider;
import com.alsadex.providers.moduleproviders.SearchModuleProvider;
import com.alsadex.providers.moduleproviders.WebLinkBisModuleProvider;
import com.alsadex.providers.moduleproviders.WebLinkModuleProvider;
import com.alsadex.requesters.RestAdapterFactory;
import com.alsadex.requesters.v4.V4ServiceWrapper;
import com.alsadex.services.UploadTaskService;
import com.alsadex.utils.CrashReportingTree;
import com.alsadex.utils.Encrypt;
import com.alsadex.utils.FileUtils;
import com.alsadex.utils.InformationsContent;

import io.fabric.sdk.android.Fabric;

import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.locks.ReentrantLock;

import timber.log.Timber;

/**
 * Observes the process lifecycle, not single activities, so onAppBackgrounded and
 * onAppForegrounded run when the app as a whole leaves or enters the foreground.
 * getReactNativeHost returns null here.
 */
public class Application extends android.app.Application implements LifecycleObserver, ReactApplication {
    /**
     * The open helper of the database now held in mDaoMaster; initDatabase replaces it on every
     * call.
     */
    private DaoMaster.OpenHelper mDevOpenHelper;
    /**
     * The single open event database. It is set to null after a restore, so the next getDaoSession
     * or getDaoMaster reopens the file from disk.
     */
    private DaoMaster mDaoMaster;
    /**
     * The path of the database most recently opened by initDatabase. getDbPath only fills it when
     * it is still null.
     */
    private String mDbPath;
    private boolean mUpdateAsked;
    private GEBeaconManager mGEBeaconManager;

    /**
     * Built lazily inside getJacksonV4Service and read only while mJacksonLock is held.
     */
    private LongSparseArray<V4ServiceWrapper> mJacksonV4Service;
    /**
     * Serialises cache creation, lookup and wrapper building across threads for every event id,
     * not one event at a time.
     */
    private ReentrantLock mJacksonLock = new ReentrantLock();

    /**
     * onCreate and resetAllProviders set this back to null; it is never set to a value here.
     */
    private static Boolean         sIsMooBoxActivated = null;
    private static Application     sInstance;
    /**
     * Created on demand by getBundleMap and dropped by resetAllProviders, so each event switch
     * starts with a fresh Bundle.
     */
    private static Bundle sPFBundle;

    /**
     * Cached InfoEvent row of the current event; getCurrentInfoEvent reloads it when its id no
     * longer matches getEventId.
     */
    private InfoEvent        mCurrentInfoEvent;
    /**
     * Derived from mCurrentInfoEvent and cleared every time that cache is cleared, so it is never
     * kept for another event.
     */
    private TimeZone         mCurrentTimeZone;
    /**
     * Used as a stack: push and peekFirst both work on the front, so the first element is the
     * current event and the last is the oldest.
     */
    private Deque<Long>     mEventsStack;
    private ActivatedFragmentManager mActivatedFragmentManager;

    /**
     * Static, so it outlives activities; initLocationManager sets it and resetLocationManager
     * clears it.
     */
    private static LocationManager   mLocationManager;
    /**
     * Holds the socket made by the latest launchAttendeeSocket call.
     */
    private static AttendeeDirectorySocket mAttendeeDirectorySocket;

    public static HashMap<String, String> mLangsMap = null;
    public static boolean                 mAppLangSet = false;

    public static Application getInstance() {
        return sInstance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // getInstance returns null until this line has run. It runs before any component of the
        // manifest is made, such as GCMBroadcastReceiver, whose constant reads it.
        sInstance = this;
        // MultiDex is installed after the base context is attached and before onCreate, so classes
        // from secondary dex files can load from then on.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // After this registration the annotated ON_START and ON_STOP methods below are called for
        // the whole process.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        sIsMooBoxActivated = null;
        mUpdateAsked = false;
        mEventsStack = new ArrayDeque<>();
        mActivatedFragmentManager = new ActivatedFragmentManager();

        // Seeds the stack so getEventId returns 6670 before any pushEvent. getPrevEventId treats
        // 6670 as having no previous event, and popEventId never lets the stack become empty.
        mEventsStack.push(6670l);

        // Registration lets EventBus deliver InitUpdateEndedEvent to onEventMainThread, a handler
        // this class finds by its method name.
        EventBus.getDefault().register(this);
        Timber.plant(new CrashReportingTree());

        // Crashlytics is started here, before setCrashlyticsInformations runs on the next line.
        Fabric.with(new Fabric.Builder(this).kits(new Crashlytics()).debuggable(true).build());
        GEBaseActivity.setCrashlyticsInformations();
        try {
            // Failing to install the handler is only logged; startup goes on.
            Thread.setDefaultUncaughtExceptionHandler(new GoomeoExceptionHandler());
        } catch (Exception e) {
            Timber.w(e, "Unable to set DefaultUncaughtExceptionHandler");
        }
        // onEventMainThread checks this for null before using it.
        mGEBeaconManager = GEBeaconFactory.build(this);
    }

    /**
     * Each event has its own SQLite file. eventId 4 opens "alsadex4.db"; 0 or a negative id
     * opens "alsadex.db". The new DaoMaster replaces the one used by getDaoSession and
     * getDaoMaster.
     */
    private void initDatabase(final long eventId) {
        String dbName = "alsadex" + (eventId > 0 ? eventId : "") + ".db";
        mDevOpenHelper = new DaoMaster.OpenHelper(this, dbName, null) {
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Schemas at version 226 or older are not migrated. Every table is dropped, the
                // stored versions are removed, the event language is cleared and the tables are
                // created again empty. Newer schemas go to UpdateProvider.updateStatement with
                // both versions.
                if (oldVersion <= 226) {
                    DaoMaster.dropAllTables(db, true);
                    UpdateProvider.removeVersions(db);
                    // Application.this is needed inside the anonymous helper. Writing "" lets the
                    // next setEventLang store a language again, since setEventLang only writes
                    // when the stored value is empty.
                    Application.this.resetEventLang(eventId);
                    // This is the helper's own onCreate, which creates the tables, not
                    // Application.onCreate.
                    onCreate(db);
                } else {
                    UpdateProvider.updateStatement(db, oldVersion, newVersion);
                }
            }
        };

        // Opening the writable database is what runs onCreate or onUpgrade of the helper above,
        // synchronously on the calling thread.
        SQLiteDatabase db = mDevOpenHelper.getWritableDatabase();
        db.setLockingEnabled(false);
        // Read from the opened database, so it is the real file path, not just dbName.
        mDbPath = db.getPath();
        mDaoMaster = new DaoMaster(db);
    }

    /**
     * Once any database has been opened, this returns the last opened path whatever id is passed.
     * For example, after alsadex4.db is opened, getDbPath(7) still returns the path of
     * alsadex4.db.
     */
    public String getDbPath(long eventId) {
        if (mDbPath == null) {
            initDatabase(eventId);
        }

        return mDbPath;
    }

    public String getApplicationPackageName() {
        return getApplicationInfo().packageName;
    }

    public SharedPreferences getPreferences() {
        return getSharedPreferences(getApplicationPackageName(), Context.MODE_PRIVATE);
    }

    public static boolean isLog() {
        return false;
    }

    public long getEventId() {
        // Returns 6670 before onCreate has made the stack, 0 if the stack is empty, and otherwise
        // the id at the top.
        return mEventsStack == null ? 6670 : (mEventsStack.isEmpty() ? 0 : mEventsStack.peekFirst());
    }

    /**
     * Finds the id pushed just before evtId. With pushes 6670, 4 and 9, the deque is [9, 4, 6670].
     * For evtId 9 the result is 4, for 4 it is 6670, and for an id not found it is the top, 9.
     * evtId 6670 or an empty stack gives 0, and a stack of one gives that single id.
     */
    public long getPrevEventId(long evtId) {
        long result = 0;
        if (mEventsStack != null && !mEventsStack.isEmpty() && evtId != 6670) {
            if (mEventsStack.size() == 1)
                result = mEventsStack.peekFirst();
            else {
                // Each id is inserted at index 0, which reverses the deque: [9, 4, 6670] becomes
                // [6670, 4, 9], oldest first.
                ArrayList<Long> reverseList = new ArrayList<>();
                for (long stackedId : mEventsStack)
                    reverseList.add(0, stackedId);

                // The search starts at 1 because the oldest id has no predecessor. With
                // duplicates, the oldest match wins.
                for (int i = 1; i < reverseList.size(); ++i) {
                    if (evtId == reverseList.get(i)) {
                        return reverseList.get(i-1);
                    }
                }
                // Reached when evtId is the oldest entry or is not on the stack.
                result = mEventsStack.peekFirst();
            }
        }
        return result;
    }

    public InfoEvent getCurrentInfoEvent() {
        // The table is expected to hold one row for the open event's database. When no row exists,
        // null is cached and the query runs again on the next call.
        if (mCurrentInfoEvent == null || mCurrentInfoEvent.getId() != getEventId()) {
            mCurrentInfoEvent = getCurrentDaoSession().getInfoEventDao().queryBuilder().unique();
            // Clearing the time zone here is what makes getCurrentTimeZone rebuild it after an
            // event switch.
            mCurrentTimeZone = null;
        }
        return mCurrentInfoEvent;
    }

    public TimeZone getCurrentTimeZone() {
        // Called for its side effect: if the event changed, it reloads the InfoEvent and clears
        // mCurrentTimeZone.
        getCurrentInfoEvent();
        // The event's timezone string is used when present. With no event or an empty string, the
        // device default is cached instead. An unknown id string gives GMT through
        // TimeZone.getTimeZone.
        if (mCurrentTimeZone == null && mCurrentInfoEvent != null && ! TextUtils.isEmpty(mCurrentInfoEvent.getTimezone()))
            mCurrentTimeZone = TimeZone.getTimeZone(mCurrentInfoEvent.getTimezone());
        else if (mCurrentTimeZone == null)
            mCurrentTimeZone = TimeZone.getDefault();
        return mCurrentTimeZone;
    }

    public void pushEvent(long eventId) {
        long id = getEventId();
        // Pushing the id that is already current does nothing, so no stats are sent and no
        // providers are reset. An id lower in the stack can still be pushed again, which leaves
        // duplicates.
        if (eventId != id) {
            // Stats go out for the event being left, before the stack changes.
            StatsManager.getInstance().sendStats(id);
            mCurrentTimeZone = null;
            mCurrentInfoEvent = null;
            mEventsStack.push(eventId);
            // Every provider singleton is rebuilt so the next read loads the new event's data.
            resetAllProviders();
        }
    }

    public long popEventId() {
        // Pops the top and returns the id now on top. Stack [9, 6670] pops 9, sends stats for 9
        // and returns 6670. Stack [6670] pops it, reads 0 from the now empty stack, pushes 6670
        // back and returns 0. Unlike pushEvent, providers are not reset.
        long currentId = mEventsStack.pop();
        long eventId = getEventId();
        if (mEventsStack.isEmpty())
            mEventsStack.push(currentId);
        else
            StatsManager.getInstance().sendStats(currentId);

        mCurrentTimeZone = null;
        mCurrentInfoEvent = null;

        return eventId;
    }

    public DaoSession getCurrentDaoSession() {
        return getDaoSession(getEventId());
    }

    /**
     * DevOpenHelper is used here rather than the custom OpenHelper, so the custom upgrade rule in
     * initDatabase does not apply to update copies.
     */
    public DaoSession getUpdateDaoSession(long eventId) {
        // A separate file next to the live one, such as "alsadex4.db-update". A new helper
        // and session are built on every call.
        String dbName = "alsadex" + (eventId > 0 ? eventId : "") + ".db-update";
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, dbName, null);

        return new DaoMaster(helper.getWritableDatabase()).newSession();
    }

    public void restoreDatabaseIfNeeded(final long eventId) {
        // The flag is set through setUpdateReady and cleared below only after the files are moved.
        // If a step throws first, the flag stays set and the next call tries again.
        if (isUpdateReady(eventId)) {
            EventBus.getDefault().post(new Application.OnDatabaseRestoreStarted());

            // The merge runs while the live database is still open, before any file is moved.
            UpdateProvider.mergeDatabases(eventId);

            // May reopen the database if another event's file is the one held. The "-update"
            // suffix matches the name getUpdateDaoSession builds when the path ends with
            // "alsadex<id>.db".
            final String path = getDaoSession(eventId).getDatabase().getPath();
            final String pathUpdate = path + "-update";


            // The live database is closed first, so no connection or transaction of it is open
            // while its files are replaced.
            getDaoSession(eventId).getDatabase().close();
            // Besides the main file, the WAL, shared-memory and rollback journal files are moved
            // too, so the live name gets the update's pending state along with it.
            FileUtils.move(pathUpdate, path);
            FileUtils.move(pathUpdate + "-wal", path + "-wal");
            FileUtils.move(pathUpdate + "-shm", path + "-shm");
            FileUtils.move(pathUpdate + "-journal", path + "-journal");

            Application.resetAllProviders();
            // The helper is left as is; dropping the master is enough to force the next
            // getDaoSession to open the moved file.
            mDaoMaster = null;

            setUpdateReady(eventId, false);
            // Listeners receive these in this order, after OnDatabaseRestoreStarted. The
            // InitUpdateEndedEvent reports success, so onEventMainThread in this class handles it
            // as well.
            EventBus.getDefault().post(new Application.OnDatabaseRestored(eventId));
            EventBus.getDefault().post(new InitUpdateEndedEvent(eventId, true, null, true));
        }
    }

    public void copyDatabaseForUpdateIfNeeded(long eventId) {
        // If another event's database is open, this opens this event's file first. The copy then
        // sits under the same "-update" name that getUpdateDaoSession opens, together with its
        // three side files.
        String path = getDaoSession(eventId).getDatabase().getPath();
        String pathUpdate = path + "-update";

        FileUtils.copy(path, pathUpdate, false);
        FileUtils.copy(path + "-wal", pathUpdate + "-wal", false);
        FileUtils.copy(path + "-shm", pathUpdate + "-shm", false);
        FileUtils.copy(path + "-journal", pathUpdate + "-journal", false);
    }

    public DaoSession getDaoSession(long eventId) {
        // For eventId greater than 0, the open file must end with "alsadex<id>.db". Event 4
        // does not match "alsadex14.db". For 0 or below, any open ".db" file is reused. Each
        // call returns a new session on the same DaoMaster.
        if (mDaoMaster == null || ! mDaoMaster.getDatabase().getPath().endsWith(eventId > 0 ? "alsadex" + eventId + ".db" : ".db"))
            initDatabase(eventId);
        return mDaoMaster.newSession();
    }

    /**
     * Uses the same file-name test as getDaoSession; callers share this master and its single
     * connection.
     */
    public DaoMaster getDaoMaster(long eventId) {
        if (mDaoMaster == null || ! mDaoMaster.getDatabase().getPath().endsWith(eventId > 0 ? "alsadex" + eventId + ".db" : ".db"))
            initDatabase(eventId);
        return mDaoMaster;
    }

    public boolean testDatabase(long eventId) throws DBInitException {
        // Any failure while opening or reading the row with key 1 is wrapped in DBInitException.
        // The method only ever returns true, so a failed check shows up only as the exception.
        DaoSession session = getDaoMaster(eventId).newSession();
        try {
            session.getInfoEventDao().load(1l);
            return true;
        }
        catch (Exception e) {
            throw new DBInitException("Error while testing database after copy: " + e.toString(), e);
        }
    }

    public void setAskedUpdate(boolean askedUpdate) {
        mUpdateAsked = askedUpdate;
    }

    public int getEventV4Version() {
        // -1 means no version has been stored for the current event.
        return getPreferences().getInt("versionv4_" + getEventId(), -1);
    }

    public int getEventV4Version(long eventId) {
        return getPreferences().getInt("versionv4_" + eventId, -1);
    }

    public void setEventV4Version(long eventId, int version) {
        getPreferences().edit().putInt("versionv4_" + eventId, version).apply();
    }

    /**
     * Clears the three version keys of this event from getPreferences and resets both update
     * timestamps to 0. getPreferences and getSharedPreferences both name their file after the
     * package.
     */
    public void removeVersions(long eventId) {
        getPreferences().edit().remove("version_" + eventId).remove("versionv4_" + eventId).remove("version_adv_" + eventId).apply();
        setLastMyVisitUpdateTimestamp(eventId, 0);
        setLastDataUpdateTimestamp(eventId, 0);
    }

    public boolean getIsEventV6(long eventId) {
        // %s formats the long id in decimal, so event 12 gives "is_event_v6_12".
        return getSharedPreferences().getBoolean(String.format("is_event_v6_%s", eventId), false);
    }

    public void setIsEventV6(long eventId, boolean isEventV6) {
        getSharedPreferences().edit().putBoolean(String.format("is_event_v6_%s", eventId), isEventV6).apply();
    }

    public void setGcmRegistrationId(String pushId, long eventId) {
        getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().putString(String.format("registration_id_%d", eventId), pushId).apply();
    }

    /**
     * True only when no registration id is stored and notifications are on. The notif_status key
     * defaults to true when unset.
     */
    public boolean shouldRegisterPush(long eventId) {
        SharedPreferences prefs = getSharedPreferences();
        return TextUtils.isEmpty(prefs.getString(String.format("registration_id_%d", eventId), null)) && prefs.getBoolean(String.format("notif_status_%d", eventId), true);
    }

    public boolean shouldUnregisterPush(long eventId) {
        SharedPreferences prefs = getSharedPreferences();
        // The reverse case: a registration id is stored but notifications have been turned off
        // explicitly.
        return !TextUtils.isEmpty(prefs.getString(String.format("registration_id_%d", eventId), null)) && !prefs.getBoolean(String.format("notif_status_%d", eventId), true);
    }

    public void setRefreshBackground(boolean refresh) {
        getSharedPreferences().edit().putBoolean("key_preferences_reload_design", refresh).apply();
    }

    public boolean shouldRefreshBackground() {
        return getSharedPreferences().getBoolean("key_preferences_reload_design", false);
    }

    public String getAccessToken(long eventId) {
        // Tokens are stored encrypted with Encrypt.encryptAES256 and decrypted on every read. A
        // missing key passes null to decryptAES256.
        return Encrypt.decryptAES256(getSharedPreferences().getString(String.format("key_preferences_access_token_%s", eventId), null));
    }

    public void setAccessToken(long eventId, String accessToken) {
        accessToken = Encrypt.encryptAES256(accessToken);
        getSharedPreferences().edit().putString(String.format("key_preferences_access_token_%s", eventId), accessToken).apply();
    }

    public String getRefreshToken(long eventId) {
        return Encrypt.decryptAES256(getSharedPreferences().getString(String.format("key_preferences_refresh_token_%s", eventId), null));
    }

    public void setRefreshToken(long eventId, String refreshToken) {
        refreshToken = Encrypt.encryptAES256(refreshToken);
        getSharedPreferences().edit().putString(String.format("key_preferences_refresh_token_%s", eventId), refreshToken).apply();
    }

    public String getProfileImagePath(long eventId) {
        // Without a stored path, the bare default file name is returned.
        return getSharedPreferences().getString(String.format("key_preferences_profile_image_path_%s", eventId), "pickImageResult.jpeg");
    }

    public void setProfileImagePath(long eventId, String path) {
        getSharedPreferences().edit().putString(String.format("key_preferences_profile_image_path_%s", eventId), path).apply();
    }

    public String getReactNativeHashProperties(String hash) {
        // Keyed by the given hash, not by event.
        return getSharedPreferences().getString(String.format("key_preferences_rn_hash_%s", hash), null);
    }

    public void setReactNativeHashProperties(String hash, String value) {
        getSharedPreferences().edit().putString(String.format("key_preferences_rn_hash_%s", hash), value).apply();
    }

    public boolean getStopRemindMeBarcodeReader(long eventId) {
        return getSharedPreferences().getBoolean(String.format("key_preferences_stopremindme_barcode_reader_%s", eventId), false);
    }

    public void setStopRemindMeBarcodeReader(long eventId, boolean stopRemindMe) {
        getSharedPreferences().edit().putBoolean(String.format("key_preferences_stopremindme_barcode_reader_%s", eventId), stopRemindMe).apply();
    }

    public String getEventLang(long eventId) {
        return getSharedPreferences().getString(String.format("key_preferences_langs_map_%s", eventId), null);
    }

    /**
     * Stores a language only once per event. After storing "fr", a later call with "en" keeps "fr"
     * until resetEventLang writes "" again.
     */
    public void setEventLang(long eventId, String rLang) {

        if (TextUtils.isEmpty(getSharedPreferences().getString(String.format("key_preferences_langs_map_%s", eventId), ""))) {
            getSharedPreferences().edit().putString(String.format("key_preferences_langs_map_%s", eventId), rLang).apply();
        }

    }

    public String getLeadsTracker(long eventId) {
        // Trackers are keyed by account name, so events with the same account share one tracker.
        // An event with no account name gives null.
        return getLeadsTracker(getEvtIdAccountName(eventId));
    }

    public String getLeadsTracker(String accountName) {
        return !TextUtils.isEmpty(accountName) ? getSharedPreferences().getString(String.format("key_preferences_leads_tracker_%s", accountName), null) : null;
    }

    public void setLeadsTracker(String accountName, String tracker) {
        getSharedPreferences().edit().putString(String.format("key_preferences_leads_tracker_%s", accountName), tracker).apply();
    }
    public String getLeadsCityTracker(long eventId) {
        return getLeadsCityTracker(getEvtIdAccountName(eventId));
    }

    public String getLeadsCityTracker(String accountName) {
        // Gives null with no account name, and "" rather than null when the account has no tracker
        // stored.
        return TextUtils.isEmpty(accountName) ? null : getSharedPreferences().getString(String.format("key_preferences_leads_city_tracker_%s", accountName), "");
    }

    public void setLeadsCityTracker(String accountName, String tracker) {
        getSharedPreferences().edit().putString(String.format("key_preferences_leads_city_tracker_%s", accountName), tracker).apply();
    }
    /**
     * Keyed by event id, while the city tracker itself is keyed by account name.
     */
    public void setCityTrackerTimestamp(long eventId, long timestamp) {
        getSharedPreferences().edit().putLong(String.format("key_preferences_leads_city_tracker_timestamp_%d", eventId), timestamp).apply();
    }

    public long getCityTrackerTimestamp(long eventId) {
        return getSharedPreferences().getLong(String.format("key_preferences_leads_city_tracker_timestamp_%d", eventId), 0);
    }
    public boolean getLeadsDisplayContactAfterScan(long eventId) {
        // Defaults to true when the key has never been written.
        return getSharedPreferences().getBoolean(String.format("key_preferences_settings_leads_silent_scan_%s", eventId), true);
    }

    /**
     * Saves a JSON snapshot of all of this event's LeadsEncounter rows under
     * "database_leads_list<id>". An empty table stores "".
     */
    public void updateLeadsEncounterSharedPreferences(long eventId) {
        SharedPreferences.Editor preferencesEditor = Application.getInstance().getPreferences().edit();
        List<LeadsEncounter> leadsEncounterList = getDaoSession(eventId).getLeadsEncounterDao().queryBuilder().list();
        if (leadsEncounterList.size() > 0) {
            Gson gson = new Gson();
            String leads_list_toJson = gson.toJson(leadsEncounterList);
            preferencesEditor.putString("database_leads_list"+eventId, leads_list_toJson);
        } else {
            preferencesEditor.putString("database_leads_list"+eventId,  "");
        }
        preferencesEditor.apply();
    }


    public List<LeadsEncounter> getLeadsEncounterSharedPreferences(long eventId) {
        List<LeadsEncounter> leadsEncounterList = null;
        try {
            String json_leads_list = getSharedPreferences().getString( "database_leads_list"+eventId, "");
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<LeadsEncounter>>() {}.getType();
            // Gson returns null for an empty string, so a missing key or an empty snapshot gives
            // null, not an empty list. Parse errors are logged and also give null.
            leadsEncounterList = gson.fromJson(json_leads_list, type);
        } catch (Exception e) {
            Timber.e("Error while trying to cast Leads Encounter SharedPreferences into LeadsEncounter list : ", e);
        }
        return leadsEncounterList;
    }


    /**
     * Same snapshot scheme as the encounters, for qualifier rows under
     * "database_qualifiers_list<id>".
     */
    public void updateLeadsQualifierSharedPreferences(long eventId) {
        SharedPreferences.Editor preferencesEditor = Application.getInstance().getPreferences().edit();
        List<LeadsQualifierQualifiers> qualifierList = getDaoSession(eventId).getLeadsQualifierQualifiersDao().queryBuilder().list();

        if (qualifierList.size() > 0) {
            Gson gson = new Gson();
            String leads_list_toJson = gson.toJson(qualifierList);
            preferencesEditor.putString("database_qualifiers_list"+eventId, leads_list_toJson);
        } else {
            preferencesEditor.putString("database_qualifiers_list"+eventId,  "");
        }
        preferencesEditor.apply();

    }

    public List<LeadsQualifierQualifiers> getLeadsQualifierSharedPreferences(long eventId) {
        String json_leads_list = getSharedPreferences().getString( "database_qualifiers_list"+eventId, "");
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<LeadsQualifierQualifiers>>() {}.getType();
        // Empty or missing JSON gives null. With no try/catch here, malformed JSON throws to the
        // caller, unlike getLeadsEncounterSharedPreferences.
        return gson.fromJson(json_leads_list, type);
    }

    public void setShowLeadsDisclamer(long eventId, boolean showDialog) {
        getSharedPreferences().edit().putBoolean(String.format("key_preferences_leads_show_disclaimer_%s", eventId), showDialog).apply();
    }

    public boolean getShowLeadsDisclamer(long eventId) {
        return getSharedPreferences().getBoolean(String.format("key_preferences_leads_show_disclaimer_%s", eventId), true);
    }

    /**
     * The stored value must carry the key's own prefix, which is then stripped:
     * "preferences_profile_account_name_abc" gives "abc". Anything else, including an empty or
     * missing value, gives null.
     */
    public String getEvtIdAccountName(long eventId) {
        String accountName = Application.getInstance().getPreferences().getString(String.format("preferences_profile_account_name_%s", eventId), null);
        if (! TextUtils.isEmpty(accountName) && accountName.startsWith("preferences_profile_account_name_"))
            return accountName.replace("preferences_profile_account_name_", "");
        return null;
    }

    public boolean getShowSplash(long eventId) {
        return getSharedPreferences().getBoolean(String.format("key_preferences_show_splash_%s", eventId), true);
    }

    public void setShowSplash(long eventId, boolean value) {
        getSharedPreferences().edit().putBoolean(String.format("key_preferences_show_splash_%s", eventId), value).apply();
    }

    public int getGDPRCheckedVersion(long eventId) {
        // -1 means no version has been checked for this event.
        return getSharedPreferences().getInt(String.format("key_preferences_gdpr_version_checked_%s", eventId), -1);
    }

    public void setGDPRCheckedVersion(long eventId, int value) {
        getSharedPreferences().edit().putInt(String.format("key_preferences_gdpr_version_checked_%s", eventId), value).apply();
    }

    public void resetEventLang(long eventId) {
        // Writes "" rather than removing the key, so getEventLang then returns "" instead of null,
        // and setEventLang will accept a new value.
        getSharedPreferences().edit().putString(String.format("key_preferences_langs_map_%s", eventId), "").apply();
    }

    public SharedPreferences getSharedPreferences() {
        return getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
    }

    public boolean isGooglePlayAlreadyAsked() {
        return getSharedPreferences().getBoolean("key_preferences_googleplay_asked", false);
    }

    public void setGooglePlayAsked(boolean askedGooglePlay) {
        getSharedPreferences().edit().putBoolean("key_preferences_googleplay_asked", askedGooglePlay).apply();
    }

    public boolean isUpdateReady(long eventId) {
        // Read by restoreDatabaseIfNeeded to decide whether the "-update" files should replace the
        // live ones.
        return getSharedPreferences().getBoolean(String.format("key_preferences_update_ready_%d", eventId), false);
    }

    public void setUpdateReady(long eventId, boolean updateReady) {
        getSharedPreferences().edit().putBoolean(String.format("key_preferences_update_ready_%d", eventId), updateReady).apply();
    }

    public SharedPreferences getGlobalPreferences() {
        // A separate file from the package-named preferences used by the other accessors.
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * Only the portrait ratio is stored and landscape is its reciprocal. setLandscapeRatio(2)
     * stores 0.5 and this returns 2. Float division means 0 stores Infinity and reads back as 0
     * instead of throwing.
     */
    public float getLandscapeRatio() {
        return (1 / getPortraitRatio());
    }

    public float getPortraitRatio() {
        return getPreferences().getFloat("key_preferences_ratio_portrait", 1f);
    }

    public void setLandscapeRatio(float landscapeRatio) {
        setPortraitRatio(1 / landscapeRatio);
    }

    public void setPortraitRatio(float portraitRatio) {
        getPreferences().edit().putFloat("key_preferences_ratio_portrait", portraitRatio).apply();
    }

    public float getRatio() {
        // Chooses by the orientation InformationsContent reports at the time of the call.
        return (InformationsContent.isLandscapeOriented() ? getLandscapeRatio() : getPortraitRatio());
    }

    public void setScale(float scale) {
        getPreferences().edit().putFloat("key_preferences_scale", scale).apply();
    }

    public float getScale() {
        return getPreferences().getFloat("key_preferences_scale", 1f);
    }

    public GEBeaconManager getGEBeaconManager() {
        return mGEBeaconManager;
    }

    public static Bundle getBundleMap() {
        if (sPFBundle == null)
            sPFBundle = new Bundle();
        return sPFBundle;
    }

    public static String getApiV3Host() {
        // The system property points the API at another host, such as a server on this machine.
        return System.getProperty("alsadex.api.v3.host", "https://v3.events-api.example");
    }

    public static String getApiV4Host() {
        // Overridden by its own system property, in the same way as getApiV3Host.
        return System.getProperty("alsadex.api.v4.host", "https://gapi.events-api.example/v1.2");
    }

    /**
     * Each provider drops its singleton, so the next getInstance builds it again for the current
     * event and database. pushEvent and restoreDatabaseIfNeeded call this; popEventId does not.
     */
    public static void resetAllProviders() {
        BadgeModuleDesignProvider.resetSingleton();
        HomeDesignProvider.resetSingleton();
        MapModuleDesignProvider.resetSingleton();
        MediaModuleDesignProvider.resetSingleton();
        ModuleDesignProvider.resetSingleton();
        MyVisitModuleDesignProvider.resetSingleton();
        QrCodeModuleDesignProvider.resetSingleton();
        QrCodeModuleDesignProvider.resetSingleton();
        WebLinkModuleDesignProvider.resetSingleton();

        DesignProvider.resetSingleton();
        EventsListDesignProvider.resetSingleton();
        SplashDesignProvider.resetSingleton();
        NetworkingModuleDesignProvider.resetSingleton();

        BadgeModuleProvider.resetSingleton();
        InfoEventProvider.resetSingleton();
        InfoModuleProvider.resetSingleton();
        MapModuleProvider.resetSingleton();
        MediaModuleProvider.resetSingleton();
        ModuleProvider.resetSingleton();
        MyVisitModuleProvider.resetSingleton();
        SearchModuleProvider.resetSingleton();
        WebLinkModuleProvider.resetSingleton();

        WebLinkBisModuleProvider.resetSingleton();
        BasicProvider.resetSingleton();
        HomeProvider.resetSingleton();
        ImageRessourceProvider.resetSingleton();
        InitProvider.resetSingleton();
        SplashProvider.resetSingleton();
        UpdateProvider.resetSingleton();

        sIsMooBoxActivated = null;
        sPFBundle = null;
    }

    public V4ServiceWrapper getJacksonV4Service(long eventId) {
        return getJacksonV4Service(eventId, false);
    }

    /**
     * The cached wrapper is returned unless force is set. A forced wrapper is built with the extra
     * true argument and is not stored, so later unforced calls still get the cached one. Building
     * happens while the lock is held.
     */
    public V4ServiceWrapper getJacksonV4Service(long eventId, boolean force) {
        V4ServiceWrapper pWrapper;
        try {
            mJacksonLock.lock();
            if (mJacksonV4Service == null) {
                mJacksonV4Service = new LongSparseArray<>();
            }

            if (force)
                pWrapper = RestAdapterFactory.buildV4RestService(eventId, true);
            else {
                pWrapper = mJacksonV4Service.get(eventId);
                if (pWrapper == null) {
                    pWrapper = RestAdapterFactory.buildV4RestService(eventId);
                    mJacksonV4Service.put(eventId, pWrapper);
                }
            }
        } finally {
            mJacksonLock.unlock();
        }
        return pWrapper;
    }

    public long getLastCrashTime() {
        // 0 means no crash time has been recorded.
        return getPreferences().getLong("key_preferences_last_crash", 0);
    }

    public void setLastCrashTime() {
        getPreferences().edit().putLong("key_preferences_last_crash", System.currentTimeMillis()).apply();
    }
    public void notifyVisitChanged(long eventId) {
        notifyVisitChanged(eventId, true);
    }

    public void notifyVisitChanged(long eventId, boolean forceSelfie) {
        // The flag is written before the event is posted, so a listener that reads it sees the new
        // value. The one-argument form passes true.
        getPreferences().edit().putBoolean(String.format("key_preferences_visit_changed_%d", eventId), forceSelfie).apply();
        EventBus.getDefault().post(new VisitChangedEvent(eventId));
    }

    public ActivatedFragmentManager getActivatedFragmentManager() {
        return mActivatedFragmentManager;
    }

    public void setLastMyVisitUpdateTimestamp(long eventId, long updateTimestamp) {
        getSharedPreferences().edit().putLong(String.format("key_preferences_last_myvisit_timestamp_%d", eventId), updateTimestamp).apply();
    }

    public long getLastMyVisitUpdateTimestamp(long eventId) {
        return getSharedPreferences().getLong(String.format("key_preferences_last_myvisit_timestamp_%d", eventId), 0);
    }

    public void setLastDataUpdateTimestamp(long eventId, long updateTimestamp) {
        getSharedPreferences().edit().putLong(String.format("key_preferences_last_update_timestamp_%d", eventId), updateTimestamp).apply();
    }

    public long getLastDataUpdateTimestamp(long eventId) {
        return getSharedPreferences().getLong(String.format("key_preferences_last_update_timestamp_%d", eventId), 0);
    }

    public void setTutorialGuideMeFirstLaunch(boolean value) {
        getSharedPreferences().edit().putBoolean("key_preferences_tutorial_guide_me_first_launch",value).apply();
    }

    public boolean getTutorialGuideMeFirstLaunch(){
        return getSharedPreferences().getBoolean("key_preferences_tutorial_guide_me_first_launch",true);
    }

    public void setTutorialTrafficLightsFirstLaunch(boolean value) {
        getSharedPreferences().edit().putBoolean("key_preferences_tutorial_traffic_lights_first_launch",value).apply();
    }

    public boolean getTutorialTrafficLightsFirstLaunch(){
        return getSharedPreferences().getBoolean("key_preferences_tutorial_traffic_lights_first_launch",true);
    }

    public void setKeyPreferencesLeadsProfileLicenceConfirmed(String evtIdAccountName, boolean confirmed) {
        getSharedPreferences().edit().putBoolean(String.format("key_preferences_leads_profile_licence_confirmed_%s", evtIdAccountName),confirmed).apply();
    }

    public boolean getKeyPreferencesLeadsProfileLicenceConfirmed(String evtIdAccountName){
        return getSharedPreferences().getBoolean(String.format("key_preferences_leads_profile_licence_confirmed_%s", evtIdAccountName),false);
    }

    /**
     * Posted by restoreDatabaseIfNeeded once the update files have replaced the live ones.
     */
    public static class OnDatabaseRestored {
        private final long eventId;

        public OnDatabaseRestored(long eventId) {
            this.eventId = eventId;
        }
    }

    /**
     * Posted before the databases are merged and the files are moved.
     */
    public static class OnDatabaseRestoreStarted {
    }

    /**
     * EventBus calls this on the main thread. Only a success starts the follow-up work: beacons
     * are told about the update, SendMyVisitTask is queued first in place of any equal task, the
     * upload service starts, and push registration starts for that event. A failure does nothing.
     */
    public void onEventMainThread(InitUpdateEndedEvent e) {
        if (e.isSuccess()) {
            if (mGEBeaconManager != null) {
                mGEBeaconManager.notifyUpdate(e.getEventId());
            }
            TasksManager.getInstance().addFirstAndRemoveSame(new SendMyVisitTask(e.getEventId()));
            UploadTaskService.startService(this);
            // Push registration follows the event's start.
            startService(new android.content.Intent(this, GcmRegisterService.class).putExtra("key_event_id", e.getEventId()));
        }

    }

    public void initLocationManager() {
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
    }

    public void resetLocationManager() {
        // Does nothing if initLocationManager has not run or the manager has already been reset.
        if (mLocationManager != null) {
            mLocationManager.addGpsStatusListener(null);
            mLocationManager = null;
        }
    }

    public AttendeeDirectorySocket getAttendeeDirectorySocket() {
        return mAttendeeDirectorySocket;
    }

    public void launchAttendeeSocket(Activity pActivity) {
        // A socket is made only when the current event has a profile with a non-empty id;
        // otherwise any existing socket is kept. A new socket replaces the field, so
        // disconnectAttendeeSocket reaches only the latest one.
        if (ProfileModuleProvider.getInstance(getEventId()).getProfile() != null) {
            String profileId = ProfileModuleProvider.getInstance(getEventId()).getProfile().getId();
            if (!TextUtils.isEmpty(profileId)) {
                mAttendeeDirectorySocket = new AttendeeDirectorySocket(pActivity, profileId);
                mAttendeeDirectorySocket.initSocketEvents();
            }
        }
    }

    public void disconnectAttendeeSocket() {
        // The field keeps its value after disconnecting.
        if (mAttendeeDirectorySocket != null) {
            mAttendeeDirectorySocket.disconnectSocket();
        }
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return null;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onAppBackgrounded() {
        // Runs each time the whole process goes to the background. It writes 0, the same value
        // removeVersions writes, for whatever event is current at that moment.
        setLastDataUpdateTimestamp(getEventId(), 0); // reset last data updates
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onAppForegrounded() {

    }
}
