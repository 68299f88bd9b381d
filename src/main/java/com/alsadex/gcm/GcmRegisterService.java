/*
 * Background worker that, as Application.shouldRegisterPush or shouldUnregisterPush asks, either
 * registers with GCM and sends the new id to the backend, or unregisters from both. Event id 0 and
 * offline devices end the call early. The stored registration id changes only after the whole
 * chain succeeds, set to the new id or cleared to null.
 */
package com.alsadex.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.alsadex.Application;
import com.alsadex.utils.NetworkUtils;

import java.io.IOException;

import retrofit.RetrofitError;

import timber.log.Timber;

public class GcmRegisterService extends IntentService {

    public GcmRegisterService() {
        super("GcmRegisterService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing extra also reads as 0 and is rejected below, so callers must pass a real event
        // id.
        long eventId = intent.getLongExtra("key_event_id", 0L);
        Timber.d("Called GcmRegisterService with eventID %d", eventId);
        if(eventId == 0L) {
            Timber.d("Cannot register push with eventID = 0");
            return;
        }

        // Is a network available?
        if (!NetworkUtils.hasNetwork()) {
            Timber.d("GcmRegisterService No network");
            return;
        }

        // Registration is checked first, so unregistration runs only when registration is not
        // needed.
        if (((Application) getApplicationContext()).shouldRegisterPush(eventId)) {
            launchPushRegistration(eventId);
        } else if((((Application) getApplicationContext()).shouldUnregisterPush(eventId))) {
            launchPushUnregistration(eventId);
        } else {
            Timber.d("GcmRegisterService called but nothing to do");
        }
    }

    private void launchPushRegistration(long eventId) {
        Timber.d("Launching GCM registration");

        // Getting GCM registration ID
        String registrationID = null;
        // An IOException from GCM leaves the id null, which the empty check below turns into an
        // early return with nothing stored.
        try {
            registrationID = GoogleCloudMessaging.getInstance(this).register("YOUR_GCM_SENDER_ID");
        } catch (IOException e) {
            Timber.w(e, "Error while registering Push");
        }

        if (TextUtils.isEmpty(registrationID)) {
            Timber.d("GCM Registration ID null or empty, quick return");
            return;
        }
        Timber.d("GCM Registration ID not empty, sending it to the backend...");

        boolean success = true;
        try {
            Application.getInstance().getJacksonV4Service(eventId).registerForPush(registrationID);
        } catch(RetrofitError error) {
            Timber.d(error, "Error while trying to send push registration ID to backend");
            success = false;
        }

        // After a RetrofitError the stored id is left unchanged, even though GCM already issued a
        // new one.
        if (success) {
            ((Application) getApplicationContext()).setGcmRegistrationId(registrationID, eventId);
            Timber.d("Push registration succeeded!");
        } else {
            Timber.d("Push registration failed!");
        }
    }

    private void launchPushUnregistration(long eventId) {
        Timber.d("Launching GCM unregistration");

        boolean success = true;
        // Unregister from GCM and the backend
        try {
            // GCM is unregistered before the backend; an IOException there skips the backend call,
            // and a backend failure after GCM succeeded still keeps the stored id.
            GoogleCloudMessaging.getInstance(this).unregister();
            Application.getInstance().getJacksonV4Service(eventId).unregisterForPush();
        } catch(RetrofitError error) {
            Timber.d(error, "Error while trying to send push unregistration to backend");
            success = false;
        } catch(IOException error) {
            Timber.d(error, "Error while trying to send push unregistration to GCM");
            success = false;
        }

        if ( success) {
            Timber.d("Push unregistration succeeded!");
            ((Application) getApplicationContext()).setGcmRegistrationId(null, eventId);
        } else {
            Timber.d("Push unregistration failed!");
        }
    }
}
