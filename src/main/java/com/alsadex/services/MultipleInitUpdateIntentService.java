/*
 * Runs init or update jobs for several events in parallel on a five-thread pool while keeping at
 * most one job per event. onStartCommand forwards to onStart, which records the event in
 * mEventRunning and queues an InitRunnable; the runnable clears that entry when it ends, and a
 * start intent without a valid event id stops the service once nothing is running. An init job
 * wipes the event database, runs a prelaunch or a full V4 init with extra attempts after network
 * errors and expired tokens, and ends with InitUpdateEndedEvent. An update job runs a V4 update
 * and, on success, marks it ready and posts UpdateSuccessEvent.
 */
package com.alsadex.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.SparseBooleanArray;

import com.europaorganisation.medtech.R;
import com.alsadex.Application;
import com.alsadex.auth.ProfileAuthHelper;
import com.alsadex.common.busevents.initupdate.InitUpdateEndedEvent;
import com.alsadex.common.busevents.initupdate.NotifyInitUpdateProgressEvent;
import com.alsadex.common.busevents.initupdate.UpdateSuccessEvent;
import com.alsadex.common.busevents.social.OnNeedAuthEvent;
import com.alsadex.exceptions.ExpiredTokenException;
import com.alsadex.exceptions.GoomeoException;
import com.alsadex.exceptions.MissingTokenException;
import com.alsadex.exceptions.UnknownEventException;
import com.alsadex.libs.eventbus.de.greenrobot.event.EventBus;
import com.alsadex.mappers.exception.V4ServerException;
import com.alsadex.providers.InitProvider;
import com.alsadex.providers.UpdateProvider;
import com.alsadex.providers.moduleproviders.ProfileModuleProvider;
import com.alsadex.requesters.exceptions.NetworkException;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit.RetrofitError;

import timber.log.Timber;

public class MultipleInitUpdateIntentService extends Service {

    /**
     * Events with a job queued or running, keyed by the event id cast to int; read and changed in
     * the synchronized onStart and removeEvent.
     */
    private volatile SparseBooleanArray mEventRunning;
    private volatile ThreadPoolExecutor mThreadPoolExecutor;
    /**
     * Static, so it outlives a service instance; it holds at most 20 waiting jobs, and with five
     * busy threads and a full queue the executor's default policy rejects the next job by
     * throwing.
     */
    private final static BlockingQueue<Runnable> sPoolWorkQueue =
            new LinkedBlockingQueue<Runnable>(20);

    private static final ThreadFactory sThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            // Threads are numbered from 1 across the process, giving names like "IntentService
            // #1", "IntentService #2".
            return new Thread(r, "IntentService #" + mCount.getAndIncrement());
        }
    };

    public MultipleInitUpdateIntentService () {}


    public static Intent buildIntent(Context context, long eventid, boolean isInit) {
        Intent serviceIntent = new Intent(context, MultipleInitUpdateIntentService.class);
        serviceIntent.putExtra("key_event_id", eventid);
        serviceIntent.putExtra("key_isinit", isInit);
        return serviceIntent;
    }

    /**
     * Internal class to perform the work and emulate IntentService behaviour
     */
    private class InitRunnable implements Runnable {

        private long mEventid;
        private boolean  mIsInit;

        /**
         * One runnable per accepted start intent; isInit true selects the init branch, false the
         * update branch.
         */
        public InitRunnable(long eventid, boolean isInit) {
            mEventid = eventid;
            mIsInit = isInit;
        }

        @Override
        public void run() {
            Timber.d("Init for event "+mEventid+" running");
            boolean success = true;
            String errorToDisplay = null;
            // Read before any work so the expired-token handlers invalidate the same token that
            // was in use.
            String token = Application.getInstance().getAccessToken(mEventid);

            if (mIsInit) {

                // A progress of 0 announces that the init has started.
                EventBus.getDefault().post(new NotifyInitUpdateProgressEvent(mEventid, false, 0));

                try {

                    // When launching an init, we have to clean the DB
                    InitProvider.getInstance().removeDatabase(mEventid);

                    // Failure of the retry done after a network error
                    RetrofitError retryError = null;

                    try {
                        try {
                            // Prelaunch alone is used only when launchPrelaunch returns true and
                            // the user is neither connected nor allowed in as a guest; otherwise
                            // the full init runs.
                            if (InitProvider.getInstance().launchPrelaunch(mEventid)
                                    && !ProfileModuleProvider.getInstance(mEventid).isConnected()
                                    && !ProfileModuleProvider.getInstance(mEventid).hasGuestConnectionAllowed()) {
                                // Prelaunch only: reset the V4 version of the event
                                Application.getInstance().setEventV4Version(mEventid, 0);
                                Timber.d("Has prelaunch !");
                            } else {
                                InitProvider.getInstance().launchInitializationV4(mEventid);
                            }
                        } catch (RetrofitError retrofitError) {
                            // Only a response with status 400 to 499 leaves success as it was, so
                            // a 404 keeps true while a 503 or a missing response sets false.
                            if (retrofitError.getResponse() == null || retrofitError.getResponse().getStatus() < 400 || retrofitError.getResponse().getStatus() >= 500) {
                                success = false;
                            }

                            // A pure network error with no response gets one immediate retry, whose
                            // result becomes success. The retry's failure is kept in retryError and
                            // handled after the catches.
                            if (retrofitError.isNetworkError() && retrofitError.getResponse() == null) {
                                try {
                                    success = InitProvider.getInstance().launchInitializationV4(mEventid);
                                } catch (RetrofitError retryFailure) {
                                    retryError = retryFailure;
                                }
                            }
                        }
                    } catch (MissingTokenException e) {
                        // Returns early, so the entry is removed here because the removeEvent at
                        // the end of run is skipped; catchNeedAuth posts a new intent for the same
                        // event and mode.
                        catchNeedAuth(mEventid, mIsInit);
                        removeEvent(mEventid);
                        return;
                    } catch (ExpiredTokenException e) {
                        // Access token needs to be refreshed.
                        ProfileAuthHelper.invalidateToken(MultipleInitUpdateIntentService.this, token);
                        // The init is run once more with a fresh token, and its result becomes
                        // success.
                        success = InitProvider.getInstance().launchInitializationV4(mEventid);
                    } catch (V4ServerException | UnknownEventException e) {
                        // The server refused the event: the init failed
                        success = false;
                    }

                    if (retryError != null) {
                        // The retry failure gets the same status test as the first error, and a
                        // server error or missing response earns one more init whose result
                        // becomes success; a pure network failure also sets the short network
                        // error message.
                        if (retryError.getResponse() == null || retryError.getResponse().getStatus() < 400 || retryError.getResponse().getStatus() >= 500) {
                            success = InitProvider.getInstance().launchInitializationV4(mEventid);
                        }
                        if (retryError.isNetworkError() && retryError.getResponse() == null) {
                            errorToDisplay = getString(R.string.error_network_small);
                        }
                    }

                } catch (GoomeoException e) {
                    // Failures thrown by the reruns inside the inner handlers land here or in the
                    // Exception catch below, since those handlers sit inside this try; the
                    // exception message becomes the error shown.
                    success = false;
                    errorToDisplay = e.getMessage();
                } catch (Exception e) {
                    success = false;
                }

                // A failed init leaves no partial database behind; a signed-in user gets the
                // profile back that the new database lacks.
                if (!success) {
                    InitProvider.getInstance().removeDatabase(mEventid);
                } else if (ProfileModuleProvider.getInstance(mEventid).isConnected()) {
                    ProfileAuthHelper.refreshProfile(mEventid);
                }

                // Posted for every init that does not return early, whether it succeeded or not;
                // the last argument is always false here.
                EventBus.getDefault().post(new InitUpdateEndedEvent(mEventid, success, errorToDisplay, false));

            } else {

                try {
                    Application app = Application.getInstance();
                    // Cleared before work starts, and set back to true only after a successful
                    // update below.
                    app.setUpdateReady(mEventid, false);

                    // Runs before launchUpdateV4 and outside its inner try, so a failure here
                    // skips the update and is handled by the outer catches.
                    app.copyDatabaseForUpdateIfNeeded(mEventid);

                    try {
                        UpdateProvider.getInstance(mEventid).launchUpdateV4(mEventid);
                    } catch (V4ServerException | UnknownEventException e) {
                        // The server refused the event: the update failed
                        success = false;
                    } catch (RetrofitError retrofitError) {
                        // Inverse of the init rule: only a response with status 400 to 499 counts
                        // as success, so a 404 gives true and a 500 or missing response gives
                        // false.
                        success = retrofitError.getResponse() != null && retrofitError.getResponse().getStatus() >= 400 && retrofitError.getResponse().getStatus() < 500;
                        if (retrofitError.isNetworkError() && retrofitError.getResponse() == null) {
                            errorToDisplay = getString(R.string.error_network_small);
                        }

                    } catch (MissingTokenException e) {
                        // Same early return as in the init path, clearing the entry itself.
                        catchNeedAuth(mEventid, mIsInit);
                        removeEvent(mEventid);
                        return;
                    } catch (ExpiredTokenException e) {
                        ProfileAuthHelper.invalidateToken(MultipleInitUpdateIntentService.this, token);
                        // With an expired token, the update path runs a full init instead and
                        // reports that init's result.
                        success = InitProvider.getInstance().launchInitializationV4(mEventid);
                    }

                } catch (GoomeoException e) {
                    success = false;
                    errorToDisplay = e.getMessage();
                } catch (NetworkException e){
                    success = false;
                    errorToDisplay = getString(R.string.error_network_small);
                } catch (Exception e) {
                    success = false;
                }

                // Outside the missing-token path, a failed update ends without posting any event.
                if (success) {
                    Application.getInstance().setUpdateReady(mEventid, true);
                    EventBus.getDefault().post(new UpdateSuccessEvent(mEventid));
                }

            }

            Timber.d((mIsInit ? "Init " : "Update ") + (success ? "SUCCEEDED" : "FAILED") + " with id " + mEventid);
            // Frees the event so the next start intent for it is accepted.
            removeEvent(mEventid);
        }
    }

    @Override
    public void onCreate() {
        if (Application.isLog()) {
            Timber.d("Service created");
        }

        super.onCreate();

        // A fresh map per service instance, while the work queue stays shared through the static
        // field.
        mEventRunning = new SparseBooleanArray();

        // Worker threads are managed by the service itself
        mThreadPoolExecutor = new ThreadPoolExecutor(5, 5, 1, TimeUnit.HOURS, sPoolWorkQueue, sThreadFactory);
    }

    @Override
    public synchronized void onStart(Intent intent, int startId) {
        // The long id is cast to int to match the map keys; a missing extra gives 0, which falls
        // to the else branch.
        int eventid = (int) intent.getLongExtra("key_event_id", 0);
        boolean isSessionExpired = intent.getBooleanExtra("key_is_session_expired", false);


        Timber.d("Service started with ID " + eventid);

        if (eventid > 0) {
            // A start for an event already queued or running, or one flagged as session expired,
            // is dropped; a missing init flag means init.
            if (!mEventRunning.get(eventid, false) && !isSessionExpired) {
                mEventRunning.put(eventid, true);
                mThreadPoolExecutor.execute(new InitRunnable(eventid, intent.getBooleanExtra("key_isinit", true)));
            }
        } else if (mEventRunning.size() == 0) {
            mThreadPoolExecutor.shutdown();
            stopSelf(startId);
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {

        // All start work goes through the synchronized onStart, so it cannot overlap removeEvent.
        onStart(intent, startId);

        // The system does not recreate the service after killing it, so queued jobs are not
        // restarted.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        Timber.d("Service shutdown");
        // shutdown lets queued and running jobs finish but accepts no new ones.
        mThreadPoolExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; only start intents drive the service.
        return null;
    }


    private void catchNeedAuth(long eventid, boolean isInit) {
        // The rebuilt intent carries the same event and init flag, so it can start the same job
        // again once auth is done.
        Intent intent = buildIntent(this, eventid, isInit);
        OnNeedAuthEvent event = new OnNeedAuthEvent(eventid, intent);
        EventBus.getDefault().post(event);
    }

    private synchronized void removeEvent(long eventId) {
        // Uses the same int cast as onStart, so the key removed matches the one stored.
        mEventRunning.delete((int) eventId);
    }

}
