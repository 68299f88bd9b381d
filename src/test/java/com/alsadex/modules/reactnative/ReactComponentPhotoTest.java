/*
 * Robolectric tests for the React Native timeline screen and its native modules, the component
 * page, and the photo viewer, all run against the fake API server of ApiServerRule. Before each
 * test, init runs an init-update for event 6670 and blocks until the ended event arrives over
 * EventBus, so every test starts with that event's database loaded. The helpers do shared setup
 * and inspection. timeline() builds a timeline screen, field() reads private fields, started()
 * checks a shown root view, and waitFor() advances the paused main looper while polling a
 * condition.
 */
package com.alsadex.modules.reactnative;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alsadex.ApiServerRule;
import com.alsadex.Application;
import com.alsadex.Screens;
import com.alsadex.common.busevents.initupdate.InitUpdateEndedEvent;
import com.alsadex.common.ui.gallery.PhotoFragment;
import com.alsadex.libs.eventbus.de.greenrobot.event.EventBus;
import com.alsadex.models.Redirect;
import com.alsadex.modules.basic.GEMainActivity;
import com.alsadex.providers.moduleproviders.*;
import com.alsadex.modules.componentpage.ComponentPageFragment;
import com.alsadex.modules.componentpage.components.ComponentView;
import com.alsadex.modules.preference.GEPreferencesActivity;
import com.alsadex.modules.reactnative.nativemodule.DialogsModule;
import com.alsadex.modules.reactnative.nativemodule.PictureModule;
import com.alsadex.modules.reactnative.nativemodule.SendEventsModule;
import com.alsadex.services.MultipleInitUpdateIntentService;
import com.alsadex.services.reactnative.SendEventsService;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.europaorganisation.medtech.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The React Native host and its native modules, the component page and the photo viewer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReactComponentPhotoTest {
    @Rule
    public ApiServerRule api = new ApiServerRule();

    /**
     * Holds the InitUpdateEndedEvent received while init is registered. It is guarded by this test
     * object's monitor, which is the same monitor init waits on.
     */
    private final List<Object> mEvents = new ArrayList<>();
    /**
     * Synchronized so the add and notifyAll happen under the monitor held by init's wait loop,
     * which lets the waiter wake as soon as the event lands.
     */
    public synchronized void onEvent(InitUpdateEndedEvent e) { mEvents.add(e); notifyAll(); }

    /**
     * Polls the condition for up to 30 s of real time. Each round runs the main looper 100 ms of
     * fake time ahead, checks the condition, and then sleeps 50 ms so background threads can
     * progress. If the condition never holds, the test fails with "timed out".
     */
    static void waitFor(java.util.concurrent.Callable<Boolean> c) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // Runs every main-looper message due within the next 100 ms of fake time, so posted
            // and delayed callbacks get their chance before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (c.call()) return;
            Thread.sleep(50);
        }
        fail("timed out");
    }


    private Application app() { return (Application) RuntimeEnvironment.getApplication(); }

    @Before
    public void init() throws Exception {
        // FileProvider keeps the roots of the first test's data folder in a static cache.
        Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // Registered before the service starts, so the ended event cannot be posted before anyone
        // listens.
        EventBus.getDefault().register(this);
        Robolectric.buildService(MultipleInitUpdateIntentService.class,
                MultipleInitUpdateIntentService.buildIntent(app(), 6670, true)).create().startCommand(0, 1);
        // wait(200) releases the monitor and returns on notifyAll or after 200 ms. If 30 s pass
        // with no event, mEvents stays empty and the get(0) below throws.
        synchronized (this) {
            long end = System.currentTimeMillis() + 30000;
            while (mEvents.isEmpty() && System.currentTimeMillis() < end) wait(200);
        }
        // Unregistered here so events from later init-updates in the test do not reach this list.
        EventBus.getDefault().unregister(this);
        assertTrue(((InitUpdateEndedEvent) mEvents.get(0)).isSuccess());
        // The timeline tests all open module id social-feed, so its timeline row must exist after
        // the init-update.
        assertNotNull(app().getDaoSession(6670).getTimelineDao().load("social-feed"));
    }

    private GEReactActivity timeline() {
        // Sets the root view kept for social-feed to null before building the activity, so this
        // call does not start from one left by an earlier call.
        GEReactFragment.setReactRootView("social-feed", null);
        Intent intent = new Intent(app(), GEReactActivity.class).setAction("key_dispatch_module")
                .putExtra("key_dispatch_module", "timeline").putExtra("key_dispatch_module_id", "social-feed");
        return Robolectric.buildActivity(GEReactActivity.class, intent).setup().get();
    }

    /**
     * Looks the field up on the given class c rather than on o's runtime class. This lets
     * GEReactFragment fields be read from a TimelineModuleReactFragment instance.
     */
    private static Object field(Object o, Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name); f.setAccessible(true); return f.get(o);
    }

    @Test
    public void timelineFromMainAndProps() throws Exception {
        Intent main = new Intent(app(), GEMainActivity.class).setAction("key_dispatch_module")
                .putExtra("key_dispatch_module", "timeline").putExtra("key_dispatch_module_id", "social-feed");
        GEMainActivity m = Robolectric.buildActivity(GEMainActivity.class, main).setup().get();
        // getNextStartedActivity removes the oldest started intent from the shadow's queue. Each
        // redirect below is read the same way, so each redirect must start one activity to keep
        // the queue in step.
        Intent started = shadowOf(m).getNextStartedActivity();
        assertEquals(GEReactActivity.class.getName(), started.getComponent().getClassName());

        GEReactActivity a = Robolectric.buildActivity(GEReactActivity.class, started).setup().get();
        TimelineModuleReactFragment f = (TimelineModuleReactFragment) a.getSupportFragmentManager().findFragmentByTag("react");
        assertNotNull(f);
        // The initial props carry the event id as the string "6670", along with the module id and
        // the language.
        Bundle props = (Bundle) field(f, GEReactFragment.class, "mInitialProps");
        assertEquals("6670", props.getString("evt_id"));
        assertEquals("social-feed", props.getString("mod_id"));
        assertEquals("en", props.getString("lang"));
        assertEquals("en", Application.mLangsMap.get("6670"));
        LinearLayout container = a.findViewById(R.id.reactRootViewContainer);
        assertEquals(1, container.getChildCount());

        // Each redirect type reaches its intent.
        String[][] actions = {{"5", "key_dispatch_module"}, {"0", null}, {"7", "key_dispatch_profile_home"},
                {"10", "key_dispatch_profile_messages"}, {"14", "key_dispatch_profile_locked"}};
        // Each row holds a redirect type and the action it must start. A null action means only
        // the target class, GEMainActivity, is checked.
        for (String[] t : actions) {
            Redirect r = new Redirect(); r.setType(Integer.parseInt(t[0]));
            a.onRedirectViewClicked(null, r, 0);
            Intent i = shadowOf(a).getNextStartedActivity();
            assertEquals(GEMainActivity.class.getName(), i.getComponent().getClassName());
            if (t[1] != null)
                assertEquals(t[1], i.getAction());
        }
        Redirect preferences = new Redirect(); preferences.setType(6);
        a.onRedirectViewClicked(null, preferences, 0);
        assertEquals(GEPreferencesActivity.class.getName(), shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // The array index is the redirect's module type, and each entry is the dispatch module
        // expected for it. Null entries at 0, 8 and 9 are skipped; type 0 is checked on its own
        // below.
        String[] menuIds = {null, "lns", MapModuleProvider.menuId(), MediaModuleProvider.menuId(), PhotoboothModuleProvider.menuId(),
                MyVisitModuleProvider.menuId(), NetworkingModuleProvider.menuId(), WebLinkModuleProvider.menuId(), null, null,
                LeadsModuleProvider.menuId(), MyAgendaV4ModuleProvider.menuId(), AttendeeDirectoryModuleProvider.menuId(),
                ComponentPageModuleProvider.menuId(), TimelineModuleProvider.menuId()};
        for (int mt = 1; mt < menuIds.length; mt++) {
            if (menuIds[mt] == null) continue;
            // Type 4 is the module redirect. For example, module type 1 with id "m1" must start an
            // intent whose key_dispatch_module is "lns".
            Redirect r = new Redirect(); r.setType(4); r.setModuleType(mt); r.setModuleId("m" + mt);
            a.onRedirectViewClicked(null, r, 0);
            Intent i = shadowOf(a).getNextStartedActivity();
            assertEquals(menuIds[mt], i.getStringExtra("key_dispatch_module"));
        }
        // Module type 0 does not start an activity. It adds a "more" fragment in this activity, so
        // the looper is idled to commit that transaction before the lookup.
        Redirect more = new Redirect(); more.setType(4); more.setModuleType(0);
        a.onRedirectViewClicked(null, more, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("more"));
        // Back goes through the instance manager to the activity.
        a.getSupportFragmentManager().popBackStackImmediate();
        // With the "more" fragment popped, back finishes the activity.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aRedirectOfTheMainScreenOpensItsTimeline() throws Exception {
        GEMainActivity m = Robolectric.buildActivity(GEMainActivity.class).setup().get();
        // Module type 14 maps to TimelineModuleProvider.menuId() in the table above, so the
        // started screen must host a timeline fragment.
        Redirect r = new Redirect(); r.setType(4); r.setModuleType(14); r.setModuleId("social-feed");
        m.onRedirectViewClicked(null, r, 0);
        GEReactActivity a = Robolectric.buildActivity(GEReactActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("react") instanceof TimelineModuleReactFragment);
    }

    @Test
    public void aTimelineWithoutDesignTakesTheGlobalColours() throws Exception {
        // The design row with key 1 is deleted and the BasicProvider singleton reset, so the
        // instance used next is not one created while the design existed.
        app().getDaoSession(6670).getDesignDao().deleteByKey(1L);
        com.alsadex.providers.BasicProvider.resetSingleton();
        try {
            Bundle props = (Bundle) field(timeline().getSupportFragmentManager().findFragmentByTag("react"),
                    GEReactFragment.class, "mInitialProps");
            // navBar is a JSON string. The whole string is passed as the failure message so a
            // missing textColor shows what was sent.
            assertTrue(props.getString("navBar"), props.getString("navBar").contains("\"textColor\":\"#"));
        } finally {
            // The other tests' timelines have the design again.
            com.alsadex.providers.BasicProvider.resetSingleton();
        }
    }

    @Test
    public void aSecondTimelineTakesOverTheCachedRootView() throws Exception {
        GEReactActivity first = timeline();
        LinearLayout firstContainer = first.findViewById(R.id.reactRootViewContainer);
        View rootView = firstContainer.getChildAt(0);
        // Started over the first one, which is still there: the cached view moves to it.
        GEReactActivity second = Robolectric.buildActivity(GEReactActivity.class, first.getIntent()).setup().get();
        LinearLayout secondContainer = second.findViewById(R.id.reactRootViewContainer);
        // The very same View object is asserted, and the first container ends up empty, since a
        // view can have only one parent.
        assertSame(rootView, secondContainer.getChildAt(0));
        assertEquals(0, firstContainer.getChildCount());
    }

    // The root view a timeline screen shows, checked to run the app on the screen's own manager.
    private static View started(GEReactActivity a) throws Exception {
        View v = ((LinearLayout) a.findViewById(R.id.reactRootViewContainer)).getChildAt(0);
        Object f = a.getSupportFragmentManager().findFragmentByTag("react");
        // Compares the fragment's instance manager with the one held by the root view. The two
        // must be the same object.
        assertSame(field(f, GEReactFragment.class, "mReactInstanceManager"),
                field(v, com.facebook.react.ReactRootView.class, "mReactInstanceManager"));
        return v;
    }

    @Test
    public void aTimelineAfterADestroyOrANewTokenShowsAStartedView() throws Exception {
        Intent intent = timeline().getIntent();
        org.robolectric.android.controller.ActivityController<GEReactActivity> c =
                Robolectric.buildActivity(GEReactActivity.class, intent).setup();
        View view = started(c.get());
        // The full pause, stop and destroy sequence ends the first screen, yet the next screen
        // built from the same intent shows the same started view.
        c.pause().stop().destroy();
        assertSame(view, started(Robolectric.buildActivity(GEReactActivity.class, intent).setup().get()));
        app().setAccessToken(6670, "signed-in");
        // After a new access token for event 6670, the next screen shows a different view object.
        assertNotSame(view, started(Robolectric.buildActivity(GEReactActivity.class, intent).setup().get()));
    }

    @Test
    public void picturesThatFailStillAnswer() throws Exception {
        GEReactActivity a = timeline();
        PictureModule pictures = new PictureModule(new ReactApplicationContext(a), a);
        final List<Integer> got = new ArrayList<>();
        // Denied: the state kept aside while the permission was asked is saved.
        pictures.pickImage(new WritableNativeMap(), args -> got.add(args.length));
        Bundle state = new Bundle();
        a.onSaveInstanceState(state);
        // The bundle is still empty after the save call but filled after the permission result.
        // The activity therefore writes into this same bundle later, not at save time.
        assertTrue(state.isEmpty());
        // Request code 1 with a single denied result.
        a.onRequestPermissionsResult(1, new String[0], new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertFalse(state.isEmpty());
        // A remote image is refused with an answer.
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pictures.pickImage(new WritableNativeMap(), args -> got.add(args.length));
        // Request code 2 is the picker's result; here it carries an https URI instead of a local
        // one.
        a.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("https://cdn.events-api.example/6670/a.png")));
        // Across both picks, exactly one answer arrived, and it had zero arguments.
        assertEquals(java.util.Collections.singletonList(0), got);
    }

    @Test
    public void nativeModules() throws Exception {
        GEReactActivity a = timeline();
        ReactApplicationContext ctx = new ReactApplicationContext(a);
        final List<Object> got = new ArrayList<>();
        // Records each answer's first argument, or "none" when the answer has no arguments.
        Callback cb = args -> got.add(args.length == 0 ? "none" : args[0]);

        DialogsModule dialogs = new DialogsModule(ctx, a);
        WritableNativeMap opts = new WritableNativeMap();
        opts.putString("title", "Report"); opts.putString("report", "Report it"); opts.putString("cancel", "No");
        dialogs.openReportMenu(opts, cb);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Pressing the positive button of the report menu gives the first recorded answer, true.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WritableNativeMap opts2 = new WritableNativeMap();
        opts2.putString("file", "Gallery"); opts2.putString("photo", "Camera"); opts2.putString("cancel", "No");
        dialogs.openAttachmentMenu(opts2, cb);
        AlertDialog d2 = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item index 1 of the attachment menu, listed after "Gallery", answers "camera".
        shadowOf(d2.getListView()).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, got.get(0));
        assertEquals("camera", got.get(1));

        dialogs.openModal("https://cdn.events-api.example/6670/component_partner_a.png");
        // openModal adds a PhotoFragment tagged "gallery", which exists once the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("gallery") instanceof PhotoFragment);

        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        PictureModule pictures = new PictureModule(ctx, a);
        got.clear();
        pictures.launchCamera(new WritableNativeMap(), cb);
        // With camera and storage granted, launchCamera answers with no arguments before it
        // returns, since no idle comes between the call and the check.
        assertEquals("none", got.get(0));
        pictures.pickImage(new WritableNativeMap(), cb);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        java.io.File jpg = new java.io.File(a.getCacheDir(), "in.jpg");
        // A 1024x768 JPEG at quality 90 is written to the cache folder to stand as the picked
        // file.
        android.graphics.Bitmap bm = android.graphics.Bitmap.createBitmap(1024, 768, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(jpg)) { bm.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out); }
        a.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(jpg)));
        WritableMap picked = (WritableMap) got.get(got.size() - 1);
        assertTrue(picked.getString("path").startsWith("file://"));
        assertTrue(picked.getInt("size") > 0);

        // send events
        SendEventsModule sem = new SendEventsModule(ctx);
        final List<String> emitted = new ArrayList<>();
        // Swaps the device event emitter JS module for a lambda that records each emit as "name
        // data".
        ctx.setJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class, (name, data) -> emitted.add(name + " " + data));
        Bundle params = new Bundle(); params.putString("lang", "fr");
        Intent si = new Intent(app(), SendEventsService.class).putExtra("extraName", "updateParams").putExtra("params", params);
        Robolectric.buildIntentService(SendEventsService.class, si).create().handleIntent();
        shadowOf(Looper.getMainLooper()).idle();
        // Handling the updateParams intent and idling the looper yields exactly one emitted event,
        // named updateParams.
        assertEquals(1, emitted.size());
        assertTrue(emitted.get(0), emitted.get(0).startsWith("updateParams "));
    }


    @Test
    public void componentPageRotates() throws Exception {
        Intent main = new Intent(app(), GEMainActivity.class).setAction("key_dispatch_module")
                .putExtra("key_dispatch_module", "component-page").putExtra("key_dispatch_module_id", "news");
        GEMainActivity m = Robolectric.buildActivity(GEMainActivity.class, main).setup().get();
        // The first wait is for the page to lay out its two components; the second is for the
        // first image to become visible.
        waitFor(() -> {
            LinearLayout c = m.findViewById(R.id.component_page_container);
            return c != null && c.getChildCount() == 2;
        });
        LinearLayout c = m.findViewById(R.id.component_page_container);
        FrameLayout texts = c.getChildAt(0).findViewById(R.id.frameLayout_text_container);
        waitFor(() -> {
            FrameLayout imgs = c.getChildAt(1).findViewById(R.id.frameLayout_image_container);
            return imgs.getChildAt(0).getVisibility() == View.VISIBLE;
        });
        FrameLayout imgs = c.getChildAt(1).findViewById(R.id.frameLayout_image_container);
        // After 3.5 s of fake time, the second text shows and the first is gone, and the second
        // image is visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(View.VISIBLE, texts.getChildAt(1).getVisibility());
        assertEquals(View.GONE, texts.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, imgs.getChildAt(1).getVisibility());
    }

    @Test
    public void photoSharesAndSaves() throws Exception {
        GEMainActivity m = Robolectric.buildActivity(GEMainActivity.class).setup().get();
        // As the React Native modal does it, with the share, save and photobooth options.
        m.addFragment(PhotoFragment.newInstance(new PhotoFragment.Options()
                .image("https://cdn.events-api.example/6670/component_partner_a.png" + (char) 29 + "Partner A")
                .shareButton(true).saveButton(true).shareText("At MedTech Expo")
                .moduleId("12").setSendPicturePhotobooth(4)), "gallery");
        shadowOf(Looper.getMainLooper()).idle();
        PhotoFragment f = (PhotoFragment) m.getSupportFragmentManager().findFragmentByTag("gallery");
        // The test waits until the picture has loaded as a BitmapDrawable before pressing share
        // and save.
        waitFor(() -> ((android.widget.ImageView) m.findViewById(R.id.imageview_photo)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        f.onOptionsItemSelected(new RoboMenuItem(R.id.menu_share));
        Intent chooser = shadowOf(m).getNextStartedActivity();
        // The chooser carries the share intent in EXTRA_INTENT, and that intent must hold a stream
        // extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        f.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        // Screens.texts gathers the screen's texts; the wait lasts until "Picture saved" appears.
        waitFor(() -> Screens.texts(m.findViewById(android.R.id.content)).contains("Picture saved"));
        // upload
        com.alsadex.common.tasks.GETask t;
        while (!((t = com.alsadex.common.tasks.TasksManager.getInstance().poll()) instanceof com.alsadex.common.tasks.PhotoboothPictureUploadTask)) continue;
        final com.alsadex.common.tasks.GETask task = t; final int[] r = {0};
        // The task runs on its own thread, joined for up to 30 s. Afterwards the server must hold
        // one picture for module 12.
        Thread th = new Thread(() -> r[0] = task.execute(app())); th.start(); th.join(30000);
        assertEquals(1, api.server.getPhotoboothPictures("12").size());
    }
}
