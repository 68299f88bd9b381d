/*
 * Requests a lost-password message for a login and reports the outcome on EventBus. launchService
 * puts the login and event id into an intent; onHandleIntent runs on the IntentService worker
 * thread, calls sendLostPassword through the Jackson V4 service for that event, and posts
 * onLostPasswordFinishedEvent with a success flag and a message.
 */
package com.alsadex.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.europaorganisation.medtech.R;
import com.fasterxml.jackson.databind.JsonNode;
import com.alsadex.Application;
import com.alsadex.common.busevents.profile.onLostPasswordFinishedEvent;
import com.alsadex.exceptions.WrongCredentialsException;
import com.alsadex.libs.eventbus.de.greenrobot.event.EventBus;

import timber.log.Timber;

public class ProfileLostPasswordService extends IntentService {
    public ProfileLostPasswordService() {
        super(ProfileLostPasswordService.class.getName());
    }

    public static void launchService(Context context, long eventId, String email) {

        Intent serviceIntent = new Intent(context, ProfileLostPasswordService.class);
        serviceIntent.putExtra("login", email);
        serviceIntent.putExtra("key_event_id", eventId);
        context.startService(serviceIntent);

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Surrounding spaces are removed from the login before it is sent.
        String email = intent.getStringExtra("login").trim();

        String ret = "";
        String params = "";
        try {
            Timber.d("Starting to request our server to recover the password");
            // Without an event id extra, the application's current event is used.
            JsonNode result = Application.getInstance().getJacksonV4Service(
                    intent.getLongExtra("key_event_id", Application.getInstance().getEventId())).sendLostPassword(email);

            // The message joins usrMsge and params.email with " : "; a missing part stays empty,
            // so usrMsge "Sent" with no email gives "Sent : ".
            if ((result.hasNonNull("params") || result.hasNonNull("usrMsge"))) {
                if (result.hasNonNull("usrMsge")){
                    ret = result.get("usrMsge").asText();
                }

                JsonNode node = result.get("params");
                // Needed because params may be absent when only usrMsge is present.
                if(node != null && node.hasNonNull("email")) {
                    params = node.get("email").asText();
                }
            }

            EventBus.getDefault().post(new onLostPasswordFinishedEvent(true, ret + " : " + params));
        }  catch (WrongCredentialsException e) {
            // A wrong login gets its own message; this catch sits before the generic one so it is
            // reached.
            EventBus.getDefault().post(new onLostPasswordFinishedEvent(false, getResources().getString(R.string.invalid_login)));
        }
        catch (Exception e) {
            Timber.d("An error occured while trying to request server to recover a password");
            // Any other failure, including a null result, reports the generic try-later message.
            EventBus.getDefault().post(new onLostPasswordFinishedEvent(false, getResources().getString(R.string.error_unknown_try_later)));
        }
    }

}
