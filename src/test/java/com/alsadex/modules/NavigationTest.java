/*
 * Drives the app's ways into GEMainActivity against the stub events server: dispatchers, deep
 * links, NFC tags, bottom-navigation taps and dialogs. Before each test, the rule starts the
 * server and init loads event 6670 into the app field that every test shares. A test then triggers
 * a navigation and reads the intent that the app started. screenOfNextIntent builds the activity
 * from that intent and idles the main looper until the container shows a fragment. Tests that tap
 * views find them by their text and walk up to the view that takes the click.
 */
package com.alsadex.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alsadex.ApiServerRule;
import com.alsadex.Application;
import com.alsadex.Screens;
import com.alsadex.auth.LoginActivity;
import com.alsadex.common.ui.dialogs.CustomDialog;
import com.alsadex.dispatchers.NFCDispatcher;
import com.alsadex.dispatchers.modules.AbstractModuleDispatcher;
import com.alsadex.dispatchers.modules.HomeDispatcher;
import com.alsadex.dispatchers.modules.ModuleDispatcherFactory;
import com.alsadex.guri.GUri;
import com.alsadex.models.HomeTopButton;
import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.modules.home.HomeFragment;
import com.alsadex.modules.lns.details.LnsDetailsFragment;
import com.alsadex.modules.lns.list.LnsListFragment;
import com.alsadex.modules.start.splash.SplashActivity;
import com.alsadex.utils.Encrypt;
import com.europaorganisation.medtech.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Dispatches, deep links and NFC tags reach the screens of GEMainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    private Application app;

    @Before
    public void init() throws Exception {
        app = api.initEvent();
    }

    /** The screen that GEMainActivity shows for the next intent the app started. */
    private Fragment screenOfNextIntent() throws Exception {
        // This takes the oldest started activity intent that has not been read yet. Each call
        // consumes one, so tests read them in the order the app started them.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(GEMainActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume. The fragment is added
        // afterwards, which is why the next line waits for it.
        GEMainActivity main = Robolectric.buildActivity(GEMainActivity.class, intent).setup().get();
        Screens.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.basic_fragment_activity_container) != null);
        return main.getSupportFragmentManager().findFragmentById(R.id.basic_fragment_activity_container);
    }

    @Test
    public void eachKindOfDispatchReachesItsScreen() throws Exception {
        HomeDispatcher home = new HomeDispatcher(app, 6670);
        // With this flag set, a dispatch without a target still opens the module's own screen. The
        // last assertion below shows that without it nothing starts.
        home.setLaunchModuleIfNoTarget(true);
        assertTrue(home.tryDispatch(null));
        assertTrue(screenOfNextIntent() instanceof HomeFragment);

        // The factory picks the dispatcher from the module type "lns". The module id set next
        // selects which stub module it opens.
        AbstractModuleDispatcher<?> lns = ModuleDispatcherFactory.build(app, "lns", 6670);
        lns.setModuleID("exhibitors");
        lns.setLaunchModuleIfNoTarget(true);
        assertTrue(lns.tryDispatch(null));
        assertTrue(screenOfNextIntent() instanceof LnsListFragment);

        // A target id opens the details screen of that entity instead of the list.
        assertTrue(lns.tryDispatch("ex-1"));
        assertTrue(screenOfNextIntent() instanceof LnsDetailsFragment);

        // No module: nothing starts.
        assertFalse(ModuleDispatcherFactory.build(app, "lns", 6670).tryDispatch(null));
    }

    /**
     * Depth-first, in pre-order: a view is checked before its children, and children in index
     * order. It returns the first text view whose text equals the given text exactly, or null.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Taps the tab or row that shows this text: the first clickable view that holds it. */
    private static void tap(View root, String text) {
        View view = findText(root, text);
        // Walks up from the text to the first ancestor that has a click listener, or that is a row
        // of an adapter view. Rows of a list take their clicks through the list's item click, not
        // through a listener of their own.
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof android.widget.AdapterView))
            view = (View) view.getParent();
        if (view.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
            // The list's item click needs the row's position and id, so both are looked up from
            // the row view.
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
    }

    @Test
    public void bottomNavigationTabsAndTheMoreMenuOpenTheirModules() throws Exception {
        // Built without an intent, the activity opens the event's default screen, whose bottom
        // navigation comes from the stub data.
        GEMainActivity main = Robolectric.buildActivity(GEMainActivity.class).setup().get();
        View tabs = main.findViewById(R.id.basic_fragment_activity_bottom_navigation);
        // The tabs fill in after loading, so the test waits until the text appears before tapping
        // it.
        Screens.waitFor(() -> findText(tabs, "Exhibitors") != null);
        tap(tabs, "Exhibitors");
        Screens.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.basic_fragment_activity_container) instanceof LnsListFragment);

        tap(tabs, "More");
        // The "more" fragment and its view appear at different times; both must exist before its
        // view can be read.
        Screens.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("more") != null
                && main.getSupportFragmentManager().findFragmentByTag("more").getView() != null);
        View more = main.getSupportFragmentManager().findFragmentByTag("more").getView();
        Screens.waitFor(() -> findText(more, "My visit") != null);
        // The collected texts are the failure message, so a miss shows what the menu held.
        assertTrue(Screens.texts(more), Screens.texts(more).contains("Leads") && Screens.texts(more).contains("Scan a QR code"));
        tap(more, "My visit");
        // Nobody is signed in, so My Visit shows its sign-in gate rather than its list.
        Screens.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.basic_fragment_activity_container)
                instanceof com.alsadex.modules.myvisit.AskForLoginFragment);
    }

    @Test
    public void webLinksWithAnEncryptedOrABase64QueryReachTheirHandler() throws Exception {
        String details = "{\"eventId\":6670,\"params\":{\"moduleId\":\"exhibitors\",\"entityId\":\"ex-2\"}}";
        // The JSON goes into the q parameter encrypted, then URL-encoded so that characters
        // reserved in a query survive. The stub exhibitor ex-2 is then expected on the details
        // screen.
        GUri encrypted = GUri.from(6670, "https://app.events.example/guri/6670/lnsDetails?q="
                + java.net.URLEncoder.encode(Encrypt.encryptAES256(details), "UTF-8"));
        // fire returns true when a handler took the link and started an activity.
        assertTrue(encrypted.fire(app));
        Fragment screen = screenOfNextIntent();
        assertTrue(screen instanceof LnsDetailsFragment);
        assertTrue(Screens.texts(screen.getView()).contains("Lumen Imaging"));

        String module = "{\"eventId\":6670,\"params\":{\"module\":\"lns\",\"moduleId\":\"programme\"}}";
        // The sq parameter carries the same kind of JSON, this time plain Base64 with NO_WRAP, so
        // no line breaks end up in the query.
        GUri soft = GUri.from(6670, "https://app.events.example/guri/6670/module?sq="
                + Base64.encodeToString(module.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        assertTrue(soft.fire(app));
        assertTrue(screenOfNextIntent() instanceof LnsListFragment);

        // A path with no handler gives a link that is not valid.
        assertFalse(GUri.from(6670, "https://app.events.example/guri/6670/unknown").isValid());
    }

    @Test
    public void nfcTagsOpenTheirModuleOrTheSplash() throws Exception {
        // The device hands a read tag to the activity of the manifest that takes it.
        String uri = "app://nfc.example/6670?gemodule=lns&gedata=ex-3";
        Intent tag = new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED, Uri.parse(uri));
        tag.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new Parcelable[]{new NdefMessage(NdefRecord.createUri(uri))});
        // The target activity is whichever manifest activity first matches the NDEF intent. The
        // test then builds SplashActivity from that intent as the one that reads it.
        tag.setClassName(app, app.getPackageManager().queryIntentActivities(tag, 0).get(0).activityInfo.name);
        SplashActivity reader = Robolectric.buildActivity(SplashActivity.class, tag).setup().get();
        // After handing the tag on, the reader finishes and the details of ex-3 open in
        // GEMainActivity.
        assertTrue(reader.isFinishing());
        Fragment screen = screenOfNextIntent();
        assertTrue(screen instanceof LnsDetailsFragment);
        assertTrue(Screens.texts(screen.getView()).contains("Sutura Robotics"));

        GEMainActivity tagReader = Robolectric.buildActivity(GEMainActivity.class).setup().get();
        // A tag for a module that does not exist is dispatched from an activity that is already
        // running.
        new NFCDispatcher(tagReader).dispatch("app://nfc.example/6670?gemodule=nothing", NFCDispatcher.TypeDispatch.TYPE_URI);
        Intent splash = shadowOf(tagReader).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // The splash is started with the key_nfc flag set, rather than any module screen opening.
        assertTrue(splash.getBooleanExtra("key_nfc", false));
    }

    @Test
    public void homeWithoutTopBarPaintsItsColourAndItsBarOpensTheProfile() throws Exception {
        // Removing every top bar row and inserting one profile button makes home use its own bar.
        app.getDaoSession(6670).getTopBarDao().deleteAll();
        HomeTopButton profile = new HomeTopButton();
        profile.setEvt_id(6670L);
        profile.setModule("profile");
        profile.setTitle("Me");
        app.getDaoSession(6670).getHomeTopButtonDao().insert(profile);
        GEMainActivity main = Robolectric.buildActivity(GEMainActivity.class).setup().get();
        ViewGroup bar = main.findViewById(R.id.homeBar);
        // The bar is expected to hold two children once loaded; the profile button is the one at
        // index 1.
        Screens.waitFor(() -> bar.getChildCount() == 2);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertFalse(main.getSupportActionBar().isShowing());
        // The opaque background colour comes from the stub event data.
        assertEquals(0xFF1E3A5F, ((ColorDrawable) main.findViewById(R.id.home_background).getBackground()).getColor());

        // Nobody is signed in: the profile is the sign-in screen.
        bar.getChildAt(1).performClick();
        // The sign-in screen is started for a result, so the profile can continue once sign-in
        // returns.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void customDialogButtonsCallTheirListeners() throws Exception {
        GEMainActivity main = Robolectric.buildActivity(GEMainActivity.class).setup().get();
        List<String> clicks = new ArrayList<>();
        CustomDialog dialog = CustomDialog.newInstance("Title", "Message", true);
        dialog.setPositiveButton("Yes", d -> clicks.add("yes"));
        // Only the negative listener calls dismiss, so the two buttons behave differently.
        dialog.setNegativeButton("No", d -> { clicks.add("no"); d.dismiss(); });
        dialog.show(main.getSupportFragmentManager(), "dialog");
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog shown = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Yes", shown.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive listener does not dismiss: the dialog stays.
        assertTrue(shown.isShowing());
        shown.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dismissal is waited for, not asserted at once.
        Screens.waitFor(() -> !shown.isShowing());
        // Both listeners ran, in the order they were clicked.
        assertEquals("[yes, no]", clicks.toString());
    }

    @Test
    public void anAttendeeMessagesLinkWithoutQueryOpensTheMessages() throws Exception {
        // A messages link with no query still fires.
        assertTrue(GUri.from(6670, "https://app.events.example/guri/6670/attendeeMessages").fire(app));
        // It reaches the app as an intent carrying the profile-messages action.
        assertEquals("key_dispatch_profile_messages", shadowOf(app).getNextStartedActivity().getAction());
    }

    /**
     * Overrides the name, display name and icon of the stored bottom-navigation item at this
     * index. The index must exist in the loaded list.
     */
    private com.alsadex.models.BottomNavigationItem moreItem(int index, String name, Integer displayName, String icon) {
        com.alsadex.models.BottomNavigationItem item = app.getDaoSession(6670).getBottomNavigationItemDao().loadAll().get(index);
        item.setName(name);
        item.setDisplayName(displayName);
        item.setIcon(icon);
        return item;
    }

    @Test
    public void moreRowsShowTheirDateAndARecycledRowDropsTheOldIcon() throws Exception {
        com.alsadex.modules.home.designs.bottomnavigation.BottomNavigationMoreAdapter adapter =
                new com.alsadex.modules.home.designs.bottomnavigation.BottomNavigationMoreAdapter(app, java.util.Arrays.asList(
                        moreItem(0, "2026-06-10T12:00:00.000Z", 1, "colors:/ff0000"), moreItem(1, "Plain", null, null)), null);
        // With a display name of 1, the row is expected to show the timestamp as a spelled-out
        // month, the day and the year.
        View row = adapter.getView(0, null, null);
        assertEquals("June 10, 2026", ((TextView) row.findViewById(R.id.bottom_navigation_more_item_name)).getText().toString());
        android.widget.ImageView icon = row.findViewById(R.id.bottom_navigation_more_item_icon);
        // Picasso hands its images over in a batch, 200 ms after the first one is ready.
        Screens.waitFor(() -> {
            // Each round moves the main looper's clock on by 250 ms, which is past the 200 ms
            // batch, so the loaded icon reaches the view.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
            return icon.getDrawable() != null;
        });
        // Passing the old row as convertView makes the adapter reuse that same view.
        assertEquals(row, adapter.getView(1, row, null));
        // The second item has no icon, so reuse must clear the drawable left over from the first
        // item.
        assertEquals(null, icon.getDrawable());
    }
}
