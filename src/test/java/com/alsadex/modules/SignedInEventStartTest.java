/*
 * Tests the start of an event whose stub data is rewritten so that each "authRequired": false
 * becomes true before the API rule serves it. The splash is built, and the init service it asked
 * for is run by hand. The test then finds the sign-in screen the splash launched for a result,
 * fills it in and clicks it, and hands RESULT_OK back to the splash. The service is run a second
 * time, and the test checks that the main screen is started, that event 6670 sits at version 1 and
 * that a profile is stored.
 */
package com.alsadex.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alsadex.ApiServerRule;
import com.alsadex.Application;
import com.alsadex.Screens;
import com.alsadex.auth.LoginActivity;
import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.modules.start.splash.SplashActivity;
import com.alsadex.providers.moduleproviders.ProfileModuleProvider;
import com.alsadex.services.MultipleInitUpdateIntentService;
import com.europaorganisation.medtech.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The start of an event that shows its data to signed-in users only.
 */
@RunWith(RobolectricTestRunner.class)
public class SignedInEventStartTest {
    /**
     * signedInOnly() runs as each test instance is built, so every instance gets its own freshly
     * rewritten copy of the data for the rule.
     */
    @Rule
    public ApiServerRule api = new ApiServerRule(signedInOnly());

    /** The sample data, with its event open to signed-in users only. */
    private static File signedInOnly() {
        // An instance field initialiser may not throw a checked exception while the constructor
        // declares none, so any IOException here is rethrown unchecked.
        try {
            // Each call makes a new temporary directory, and nothing here deletes it.
            File data = Files.createTempDirectory("events").toFile();
            // The relative path resolves against the test run's working directory. Each file is
            // read as UTF-8, and only the exact spelling with one space after the colon is
            // replaced, so a file written as "authRequired":false would stay open to all.
            for (File file : new File("stubs/data").listFiles())
                Files.write(new File(data, file.getName()).toPath(), new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                        .replace("\"authRequired\": false", "\"authRequired\": true").getBytes(StandardCharsets.UTF_8));
            return data;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void theSplashAsksForTheSignInThenInitialisesTheEvent() throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        // setup() takes the splash through create, start and resume, and during that it asks for
        // the init service.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The service the splash started is not run for it, so the test creates it from that
        // intent and delivers start id 1 by hand.
        Robolectric.buildService(MultipleInitUpdateIntentService.class, Screens.nextStartedService(MultipleInitUpdateIntentService.class))
                .create().startCommand(0, 1);
        Screens.waitFor(() -> shadowOf(splash).peekNextStartedActivityForResult() != null);
        // Popping the for-result queue gives the intent that opened the sign-in screen.
        Intent signIn = shadowOf(splash).getNextStartedActivityForResult().intent;
        // The same intent also sits on the plain started queue. Taking it off here means the later
        // wait for a started activity sees only the next launch and not this one.
        assertEquals(signIn, shadowOf(splash).getNextStartedActivity());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, signIn).setup().get();
        ((EditText) login.findViewById(R.id.auth_login)).setText("visitor@medtech-expo.example");
        ((EditText) login.findViewById(R.id.auth_password)).setText("visitor");
        login.findViewById(R.id.auth_sign_in).performClick();
        // The sign-in screen finishes itself once the stub server has accepted the credentials.
        Screens.waitFor(login::isFinishing);
        // Activities built one by one are not linked, so the sign-in result is fed to the splash
        // by hand with the intent it first sent.
        shadowOf(splash).receiveResult(signIn, Activity.RESULT_OK, null);

        // The init service runs again, now with start id 2, this time for the signed-in session.
        Robolectric.buildService(MultipleInitUpdateIntentService.class, Screens.nextStartedService(MultipleInitUpdateIntentService.class))
                .create().startCommand(0, 2);
        Screens.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(GEMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Version 1 shows that the event was written once, and only after sign-in.
        assertEquals(1, app.getEventV4Version(6670));
        // The new database holds the profile again.
        assertNotNull(ProfileModuleProvider.getInstance(6670).getProfile());
    }
}
