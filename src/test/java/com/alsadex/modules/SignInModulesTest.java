/*
 * Covers sign-in and the modules behind it against the stub events server, with event 6670 loaded
 * into the shared app field before each test. Tests sign in in one of two ways: through
 * LoginActivity with the stub account's credentials, or directly through ProfileAuthHelper. A
 * result for a login started for a result is fed back to the activity that asked, as the system
 * would. One test runs a local chat server and points the socket host property at it. The rule
 * sets that property again before the next test, and the finally block disconnects the socket.
 */
package com.alsadex.modules;

import com.alsadex.ApiServerRule;
import com.alsadex.Application;
import com.alsadex.Screens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alsadex.auth.LoginActivity;
import com.alsadex.auth.ProfileAuthHelper;
import com.alsadex.dispatchers.modules.ProfileModuleDispatcher;
import com.alsadex.modules.attendeedirectory.AttendeeDirectoryMessagesFragment;
import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.modules.myagendav4.MyAgendaV4ModuleFragment;
import com.alsadex.modules.myvisit.AskForLoginFragment;
import com.alsadex.modules.myvisit.MyVisitFragment;
import com.alsadex.modules.lns.LnsManager;
import com.alsadex.providers.moduleproviders.ModuleProvider;
import com.alsadex.services.ProfileLostPasswordService;
import com.alsadex.modules.lns.details.profiles.ProfileViewDetailsFragment;
import com.europaorganisation.medtech.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.Base64;

import chatserver.ChatServer;

/**
 * Sign-in and the modules behind it: My Visit, My Agenda, the attendee directory and messages.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInModulesTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    Application app;

    @Before
    public void init() throws Exception {
        app = api.initEvent();
    }

    /**
     * The action and the extra share the key "key_dispatch_module"; the extra holds the menu id of
     * the module to open.
     */
    private Intent module(String menuId) {
        Intent intent = new Intent(app, GEMainActivity.class);
        intent.setAction("key_dispatch_module");
        intent.putExtra("key_dispatch_module", menuId);
        return intent;
    }

    /**
     * Fills in the stub account, taps sign in, and waits until the login screen finishes. The
     * screen must finish with RESULT_OK, so wrong credentials fail the test here.
     */
    private void signInThroughScreen(Intent loginIntent) throws Exception {
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        ((EditText) login.findViewById(R.id.auth_login)).setText("claire.martin@cardiotech.example");
        ((EditText) login.findViewById(R.id.auth_password)).setText("medtech2025");
        login.findViewById(R.id.auth_sign_in).performClick();
        // The sign-in reply arrives later through the main looper, so the test polls instead of
        // checking at once.
        Screens.waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void myVisitGateThenList() throws Exception {
        GEMainActivity main = Robolectric.buildActivity(GEMainActivity.class, module("myVisit")).setup().get();
        // Signed out, the module's tag holds the gate fragment.
        Screens.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("myVisit") instanceof AskForLoginFragment);
        main.findViewById(R.id.button_login).performClick();
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        // wrong password first
        LoginActivity bad = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        ((EditText) bad.findViewById(R.id.auth_login)).setText("claire.martin@cardiotech.example");
        ((EditText) bad.findViewById(R.id.auth_password)).setText("nope");
        bad.findViewById(R.id.auth_sign_in).performClick();
        // A wrong password keeps the screen open and shows the error view.
        Screens.waitFor(() -> bad.findViewById(R.id.auth_error).getVisibility() == android.view.View.VISIBLE);

        // A second LoginActivity is built from the same intent, this time with the right password.
        signInThroughScreen(started);
        // This hands RESULT_OK back to the activity that started the login, which then replaces
        // the gate.
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, null);
        // The list fragment is looked up under the lowercase tag "myvisit", not the gate's
        // "myVisit".
        Screens.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("myvisit") instanceof MyVisitFragment
                && ((ListView) main.findViewById(R.id.listView_list)).getAdapter() != null);
        ListView list = (ListView) main.findViewById(R.id.listView_list);
        Screens.waitFor(() -> Screens.texts(list).contains("Exhibitors"));
        // A successful sign-in stores an account name for the event.
        assertNotNull(app.getEvtIdAccountName(6670));
        // A module's row lists the user's favourites in it.
        new LnsManager(6670).setFavorite("ex-2", true);
        // The first row is expected to be the exhibitors module. Clicking it starts an lns module
        // intent that lists only the favourites of the signed-in user.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals("lns", open.getStringExtra("key_dispatch_module"));
        GEMainActivity favourites = Robolectric.buildActivity(GEMainActivity.class, open).setup().get();
        Screens.waitFor(() -> Screens.texts(favourites.findViewById(R.id.basic_fragment_activity_container)).contains("Lumen Imaging"));
        // Only the exhibitor marked as a favourite is listed; other stub exhibitors are not.
        assertFalse(Screens.texts(favourites.findViewById(R.id.basic_fragment_activity_container)).contains("Cardiotech"));

        // again: no gate now (profile stored)
        GEMainActivity again = Robolectric.buildActivity(GEMainActivity.class, module("myVisit")).setup().get();
        // With a profile already stored, the same module opens its list at once.
        Screens.waitFor(() -> again.getSupportFragmentManager().findFragmentByTag("myVisit") instanceof MyVisitFragment);
    }

    @Test
    public void profileActionsOpenTheSignInThenTheProfileSheet() throws Exception {
        // Both profile actions start the sign-in screen for a result while nobody is signed in.
        for (String action : new String[]{"key_dispatch_profile_locked", "key_dispatch_profile_connection"}) {
            GEMainActivity main = Robolectric.buildActivity(GEMainActivity.class, new Intent(app, GEMainActivity.class).setAction(action)).setup().get();
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        }
        // Signs in directly, without a screen, and loads the profile that the badge dispatch
        // needs.
        ProfileAuthHelper.login(6670, "claire.martin@cardiotech.example", "medtech2025");
        assertTrue(ProfileAuthHelper.refreshProfile(6670));
        assertTrue(new ProfileModuleDispatcher(app, 6670).dispatchToProfileBadge());
        GEMainActivity badge = Robolectric.buildActivity(GEMainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        Screens.waitFor(() -> badge.getSupportFragmentManager().findFragmentByTag("key_dispatch_profile_badge") instanceof ProfileViewDetailsFragment);
    }

    @Test
    public void theSignInScreensLostPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.newIntent(app, ModuleProvider.getAuthOptions(6670, 6670))).setup().get();
        TextView forgot = login.findViewById(R.id.auth_forgot_password);
        assertEquals("Forgot your password?", forgot.getText().toString());
        ((EditText) login.findViewById(R.id.auth_login)).setText("visitor@medtech-expo.example");
        forgot.performClick();
        // Robolectric records started services without running them, so the test builds the
        // service from the recorded intent and runs its work itself.
        Robolectric.buildIntentService(ProfileLostPasswordService.class, Screens.nextStartedService(ProfileLostPasswordService.class))
                .create().handleIntent();
        TextView message = login.findViewById(R.id.auth_error);
        // The server's message ends with " : " and the address typed in the login field.
        Screens.waitFor(() -> message.getText().toString().endsWith(" : visitor@medtech-expo.example"));
    }

    @Test
    public void myAgendaAutologinAndMeeting() throws Exception {
        ProfileAuthHelper.login(6670, "claire.martin@cardiotech.example", "medtech2025");
        assertTrue(ProfileAuthHelper.refreshProfile(6670));
        GEMainActivity main = Robolectric.buildActivity(GEMainActivity.class, module("my-agenda")).setup().get();
        WebView webView = (WebView) main.findViewById(R.id.auth_webview);
        Screens.waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        String url = shadowOf(webView).getLastLoadedUrl();
        // Once signed in, My Agenda loads its cached page with an autologin route and a device id.
        assertTrue(url.contains("/cache/my-agenda/index.html#en/event/6670/autologin/deviceId/"));

        // This uses the JVM's Base64, which needs no Android runtime, to encode a JSON payload
        // whose rdvId is 7.
        String sq = Base64.getEncoder().encodeToString("{\"eventId\":6670,\"params\":{\"rdvId\":\"7\"}}".getBytes("UTF-8"));
        String link = "https://app.events.example/guri/6670/rdv?sq=" + sq;
        // Returning true means the web view does not load the link itself; the app opens a new
        // screen for it instead.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
        Intent rdv = shadowOf(app).getNextStartedActivity();
        GEMainActivity second = Robolectric.buildActivity(GEMainActivity.class, rdv).setup().get();
        WebView webView2 = (WebView) second.findViewById(R.id.auth_webview);
        Screens.waitFor(() -> shadowOf(webView2).getLastLoadedUrl() != null);
        String base = shadowOf(webView2).getLastLoadedUrl();
        // The planning URL is the loaded URL with everything from "/autologin" on replaced by
        // "/planning".
        String planning = base.substring(0, base.indexOf("/autologin")) + "/planning";
        // When the planning page finishes, the client goes on to the meeting whose id came from
        // the link.
        shadowOf(webView2).getWebViewClient().onPageFinished(webView2, planning);
        assertTrue(shadowOf(webView2).getLastLoadedUrl().endsWith("/planning/meeting/7"));
    }

    @Test
    public void messagesJoinAndLeaveRoom() throws Exception {
        ChatServer chat = new ChatServer();
        // Port 0 gives a free port. The property set next overrides the one from the rule, so the
        // socket opened at sign-in reaches this server.
        int port = chat.start(0);
        System.setProperty("alsadex.socket.host", "http://127.0.0.1:" + port);
        try {
            Intent login = LoginActivity.newIntent(app, ModuleProvider.getAuthOptions(6670, 6670));
            signInThroughScreen(login);
            // Signing in through the screen connects the attendee socket, which the server sees as
            // attendee-1.
            Screens.waitFor(() -> chat.isConnected("attendee-1"));
            Intent intent = new Intent(app, GEMainActivity.class);
            intent.setAction("key_dispatch_profile_messages");
            GEMainActivity main = Robolectric.buildActivity(GEMainActivity.class, intent).setup().get();
            WebView webView = (WebView) main.findViewById(R.id.auth_webview);
            Screens.waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
            Object js = shadowOf(webView).getJavascriptInterface("Android");
            // The page's script calls captureUrl on the interface named "Android"; reflection
            // makes the same call here.
            Method capture = js.getClass().getMethod("captureUrl", String.class);
            capture.invoke(js, "acs://people.sample-hub.example/room?roomId=42");
            // A room URL joins room:42 on the chat server, and the exit URL below leaves every
            // room.
            Screens.waitFor(() -> chat.roomsOf("attendee-1").contains("room:42"));
            capture.invoke(js, "acs://people.sample-hub.example/exitroom");
            Screens.waitFor(() -> chat.roomsOf("attendee-1").isEmpty());
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("key_dispatch_profile_messages");
            assertTrue(f instanceof AttendeeDirectoryMessagesFragment);
            // Removing the messages fragment is expected to send the server a rooms-info request
            // for the attendee.
            main.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
            Screens.waitFor(() -> chat.roomsInfosOf("attendee-1") != null);
        } finally {
            // The socket is closed and the server stopped even when an assertion fails, so neither
            // stays open into later tests.
            app.disconnectAttendeeSocket();
            chat.stop();
        }
    }

    @Test
    public void attendeeDirectoryAndExpire() throws Exception {
        ProfileAuthHelper.login(6670, "claire.martin@cardiotech.example", "medtech2025");
        assertTrue(ProfileAuthHelper.refreshProfile(6670));
        GEMainActivity main = Robolectric.buildActivity(GEMainActivity.class, module("attendee-directory")).setup().get();
        WebView webView = (WebView) main.findViewById(R.id.auth_webview);
        Screens.waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        Object js = shadowOf(webView).getJavascriptInterface("Android");
        // The expire URL, as the page would send it, drops the access token and asks for a new
        // sign-in.
        js.getClass().getMethod("captureUrl", String.class).invoke(js, "acs://people.sample-hub.example/expire");
        // Idling runs the work that the call posted to the main thread before the token is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(app.getAccessToken(6670));
        Intent login = shadowOf(main).getNextStartedActivityForResult().intent;
        signInThroughScreen(login);
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);
        // After signing in again, the page reloads with a URL that carries the new access token.
        Screens.waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null && app.getAccessToken(6670) != null
                && shadowOf(webView).getLastLoadedUrl().contains(app.getAccessToken(6670)));
    }

    @Test
    public void roomUrlsWithoutAMessagingSocketKeepTheScreen() throws Exception {
        AttendeeDirectoryMessagesFragment messages = AttendeeDirectoryMessagesFragment.newInstance(null);
        // No socket is connected here, yet a room URL still records its room id.
        messages.JsObjectCaptureUrl(app, "acs://people.sample-hub.example/room?roomId=7");
        // The room id is a static field, so it is shared across every instance of the fragment.
        assertEquals("7", AttendeeDirectoryMessagesFragment.currentRoomId);
        messages.JsObjectCaptureUrl(app, "acs://people.sample-hub.example/exitroom");
        // The exit URL resets the room id to an empty string, not to null.
        assertEquals("", AttendeeDirectoryMessagesFragment.currentRoomId);
    }
}
