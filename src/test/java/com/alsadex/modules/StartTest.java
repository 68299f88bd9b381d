/*
 * Follows the app's launch path against the default stub data. It checks that the launcher intent
 * from the manifest names SplashActivity, builds the splash, and runs the init service that the
 * splash started. It then waits for the splash to launch the next screen and finish.
 * GEMainActivity is built from that intent, and the test waits for the event title and the home
 * fragment, checks the bottom tabs, and lets the tab icons load. Screens.save is called on the
 * splash and on the home screen.
 */
package com.alsadex.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.alsadex.ApiServerRule;
import com.alsadex.Application;
import com.alsadex.Screens;
import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.modules.home.HomeFragment;
import com.alsadex.modules.start.splash.SplashActivity;
import com.alsadex.services.MultipleInitUpdateIntentService;
import com.europaorganisation.medtech.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The program's own start: the launcher of the manifest initialises event 6670 from the events
 * API, then the home screen shows it. Each screen reached is saved under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    /**
     * With no argument the rule serves the stub data unchanged, so event 6670 is open to all.
     */
    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void launcherInitialisesTheEventThenShowsHome() throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the launcher activity declared in the manifest. A
        // null here would fail on the next line.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Screens.save(splash, "1-splash");
        // The init intent is popped from the application's started-service queue, since
        // Robolectric only records it.
        Intent init = shadowOf(app).getNextStartedService();
        assertEquals(MultipleInitUpdateIntentService.class.getName(), init.getComponent().getClassName());
        // The service is created and given start id 1 by hand. The splash reacts only after the
        // init work ends.
        Robolectric.buildService(MultipleInitUpdateIntentService.class, init).create().startCommand(0, 1);
        Screens.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The splash finishes itself once it has launched the main screen.
        assertTrue(splash.isFinishing());

        Intent main = shadowOf(splash).getNextStartedActivity();
        GEMainActivity home = Robolectric.buildActivity(GEMainActivity.class, main).setup().get();
        // Title text appears in the top bar only once the event data has been bound, so its
        // presence marks that the home screen has loaded.
        Screens.waitFor(() -> Screens.texts(home.findViewById(R.id.basic_fragment_topbar)).contains("MedTech Expo 2025"));
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("home"));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("home") instanceof HomeFragment);
        String tabs = Screens.texts(home.findViewById(R.id.basic_fragment_activity_bottom_navigation));
        // The tab text is the assertion message, so a failure shows what the bar actually held.
        assertTrue(tabs, tabs.contains("Exhibitors") && tabs.contains("More"));
        // Picasso hands its images over in a batch, 200 ms after the first one is ready.
        ImageView icon = home.findViewById(R.id.bottom_navigation_item_icon);
        // Moving the paused main looper's clock forward by 250 ms passes the batch delay, so the
        // delayed hand-over runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Screens.waitFor(() -> icon.getDrawable() != null);
        // The screen is saved only after the icon is set, so the saved image shows it.
        Screens.save(home, "2-home");
    }
}
