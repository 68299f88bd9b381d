/*
 * Checks in the background whether one event has a V4 update and reports the outcome as sticky
 * EventBus events. launchService puts the event id in an intent, and IntentService then runs
 * onHandleIntent on its worker thread, one intent at a time. The handler stops early for a missing
 * id or a running update, asks UpdateProvider about the event, and posts NotifyUpdateEvent when an
 * update exists, OnNeedAuthEvent after clearing the stored profile when the token is missing, or
 * NotifyUpdateNetworkError when the provider asks for it.
 */
package com.alsadex.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alsadex.Application;
import com.alsadex.common.busevents.initupdate.NotifyUpdateEvent;
import com.alsadex.common.busevents.initupdate.NotifyUpdateNetworkError;
import com.alsadex.common.busevents.social.OnNeedAuthEvent;
import com.alsadex.exceptions.GoomeoException;
import com.alsadex.exceptions.MissingTokenException;
import com.alsadex.libs.eventbus.de.greenrobot.event.EventBus;
import com.alsadex.providers.UpdateProvider;
import com.alsadex.providers.moduleproviders.ProfileModuleProvider;
import com.alsadex.utils.NetworkUtils;

import timber.log.Timber;

public class CheckUpdateService extends IntentService {

    public CheckUpdateService() {
        super(CheckUpdateService.class.getName());
    }

    public static void launchService(Context context, long eventId) {

        Intent serviceIntent = new Intent(context, CheckUpdateService.class);
        serviceIntent.putExtra("arg_eventId", eventId);
        context.startService(serviceIntent);

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing extra reads as 0, which the next check rejects.
        long eventId = intent.getLongExtra("arg_eventId", 0);

        // Just an assertion: the event id must be set here
        if (eventId == 0) {
            Throwable throwable = new RuntimeException("EventID cannot be 0 here");
            Timber.e(throwable, throwable.getLocalizedMessage());
            return;
        }

        // Skip when an update is already running
        if (UpdateProvider.getInstance(Application.getInstance().getEventId()).isRequestOrUpdateRunning()) {
            return;
        }

        UpdateProvider updateProvider = UpdateProvider.getInstance(eventId);
        try {
            String prefs_sync = Application.getInstance().getGlobalPreferences().getString(
                    "prefs_sync", "2");

            if (prefs_sync.equals("2")) {
            } else if (prefs_sync.equals("1")) {
                if (NetworkUtils.hasWiFi()) {
                }
            }

            // Can throw MissingTokenException or GoomeoException, which the catches below turn
            // into their own events instead of an update notice.
            boolean hasUpdate = updateProvider.hasV4Update();

            notifyUpdate(eventId, hasUpdate);

        } catch (MissingTokenException e) {
            notifyMissingToken(eventId, intent);
        } catch (GoomeoException e) {
            if (updateProvider.mustNotifyNetworkError()) {
                // Sticky posting keeps the last error, so subscribers that register later still
                // receive it.
                EventBus.getDefault().postSticky(new NotifyUpdateNetworkError(e.getTitle(), e.getMessage()));
            }

        }
    }



    private void notifyMissingToken(long eventId, Intent intent) {
        // The stored profile is deleted before auth is requested, and the original intent travels
        // with the event.
        ProfileModuleProvider.getInstance(eventId).deleteProfileInformationInDatabase();
        EventBus.getDefault().postSticky(new OnNeedAuthEvent(eventId, intent));
    }

    private void notifyUpdate(long eventId, boolean hasUpdate) {
        // Without an update nothing is posted.
        if (hasUpdate) {
            EventBus.getDefault().postSticky(new NotifyUpdateEvent(eventId));
        }

    }

}
