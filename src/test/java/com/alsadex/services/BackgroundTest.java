/*
 * Robolectric tests of background work against the fake events API server from ApiServerRule: push
 * registration and unregistration, receiving a push, stats and visit uploads, the upload task
 * queue, and GEPicasso image loading. The tests find started services with
 * Screens.nextStartedService and run them by hand through Robolectric controllers. Results are
 * then read straight out of the server's private fields through field().
 */
package com.alsadex.services;

import static org.junit.Assert.*;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.alsadex.ApiServerRule;
import com.alsadex.Application;
import com.alsadex.gcm.GCMBroadcastReceiver;
import com.alsadex.gcm.GcmRegisterService;
import com.alsadex.models.Statistic;
import com.alsadex.modules.stats.StatsManager;
import com.alsadex.common.picasso.GEPicasso;
import com.alsadex.common.tasks.TasksManager;
import com.alsadex.common.tasks.UploadNoteFileTask;
import com.alsadex.models.PushNotification;
import com.alsadex.modules.basic.GEMainActivity;
import com.sun.net.httpserver.HttpServer;

import eventsapi.EventsApiServer;
import com.fasterxml.jackson.databind.node.ArrayNode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPendingIntent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Push registration and notifications, stats, the background task queue and images.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    private Application app() {
        return (Application) RuntimeEnvironment.getApplication();
    }

    /**
     * Reads a named private field of api.server and casts it unchecked to the type the caller
     * expects, so a wrong type only fails where the value is used. The object returned is the
     * server's own, not a copy, so later changes by the server show in it.
     */
    @SuppressWarnings("unchecked")
    private <T> T field(String name) throws Exception {
        Field f = EventsApiServer.class.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(api.server);
    }

    @Test
    public void theEventsStartRegistersForPushThenUnregisters() throws Exception {
        // initEvent must start GcmRegisterService. Running that same intent once registers, and
        // after notifications are turned off, running it again unregisters.
        api.initEvent();
        Intent intent = com.alsadex.Screens.nextStartedService(GcmRegisterService.class);
        assertTrue(app().shouldRegisterPush(6670));
        Robolectric.buildIntentService(GcmRegisterService.class, intent).create().handleIntent();
        assertFalse(app().shouldRegisterPush(6670));
        // Entries are keyed by event id. This map is read once and checked again after
        // unregistering, which works because it is the server's live map.
        Map<String, Map<String, Object>> regs = field("mPushRegistrations");
        assertEquals(1, regs.get("6670").size());

        // commit writes the preference synchronously, so shouldUnregisterPush already sees it on
        // the next line.
        app().getSharedPreferences().edit().putBoolean("notif_status_6670", false).commit();
        assertTrue(app().shouldUnregisterPush(6670));
        Robolectric.buildIntentService(GcmRegisterService.class, intent).create().handleIntent();
        assertFalse(app().shouldUnregisterPush(6670));
        assertEquals(0, regs.get("6670").size());
    }

    @Test
    public void receiverStoresShowsAndOpens() throws Exception {
        Intent push = new Intent("com.europaorganisation.medtech.gcm.RECEIVE");
        push.putExtra("id", "p1");
        push.putExtra("module", "lns");
        push.putExtra("msge", "Hello");
        push.putExtra("title", "T");
        push.putExtra("idevent", "6670");
        push.putExtra("idtarget", "42");
        // The string extra idevent "6670" must come out as the long key_event_id 6670 in the
        // notification's intent.
        new GCMBroadcastReceiver().onReceive(app(), push);

        List<PushNotification> stored = app().getDaoSession(6670).getPushNotificationDao().loadAll();
        assertEquals(1, stored.size());
        assertEquals("Hello", stored.get(0).getMessage());

        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager snm = Shadows.shadowOf(nm);
        // Exactly one notification is posted for the single push.
        assertEquals(1, snm.size());
        Notification n = snm.getAllNotifications().get(0);
        // The shadow of the content PendingIntent exposes the intent it would start.
        ShadowPendingIntent spi = Shadows.shadowOf(n.contentIntent);
        Intent open = spi.getSavedIntent();
        assertEquals(GEMainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("key_dispatch_module", open.getAction());
        assertEquals("lns", open.getStringExtra("key_dispatch_module"));
        assertEquals(6670L, open.getLongExtra("key_event_id", 0));
        assertNotNull(open.getSerializableExtra("key_notitication"));
    }

    @Test
    public void theEventsStartSendsMyVisit() throws Exception {
        api.initEvent();
        // Favoriting an exhibitor must queue an upload that starts UploadTaskService.
        new com.alsadex.modules.lns.LnsManager(6670).setFavorite("ex-1", true);
        Intent upload = com.alsadex.Screens.nextStartedService(UploadTaskService.class);
        Robolectric.buildService(UploadTaskService.class, upload).create().startCommand(0, 1);
        Map<String, com.fasterxml.jackson.databind.JsonNode> visits = field("mMyVisits");
        // Polled with waitFor because the visit reaches the server only after the service's work
        // completes.
        com.alsadex.Screens.waitFor(() -> visits.containsKey("6670"));
        assertTrue(visits.get("6670").toString(), visits.get("6670").toString().contains("ex-1"));
    }

    @Test
    public void savedStatsReachTheServerAndLeaveTheDatabase() throws Exception {
        StatsManager.getInstance().saveLnsModule(6670, "exhibitors");
        StatsManager.getInstance().saveLnsDetails(6670, "exhibitors", "ex-1");
        // Two stats are saved, and then sending starts SendStatsService; both rows stay in the
        // database until the service runs.
        StatsManager.getInstance().sendStats(6670);
        Intent send = com.alsadex.Screens.nextStartedService(SendStatsService.class);
        assertEquals(2, app().getDaoSession(6670).getStatisticDao().count());
        Robolectric.buildIntentService(SendStatsService.class, send).create().handleIntent();
        Map<String, ArrayNode> stats = field("mStats");
        // Both stats arrive in one batch, the first entry for the event, and are then removed from
        // the database.
        assertEquals(2, stats.get("6670").get(0).size());
        assertEquals(0, app().getDaoSession(6670).getStatisticDao().count());
    }

    @Test
    public void picassoColorsPlaceholderDrawableAndNetwork() throws Exception {
        // The placeholder parameter is read as an RGB hex value with full alpha, with or without
        // an encoded '#' (%23). A URL with no parameter returns the given default, 7.
        assertEquals(0xFFFF8800, GEPicasso.getPlaceholder("https://x.example/a.png?placeholder=ff8800", 0));
        assertEquals(0xFFFF8800, GEPicasso.getPlaceholder("https://x.example/a.png?placeholder=%23ff8800", 0));
        assertEquals(7, GEPicasso.getPlaceholder("https://x.example/a.png", 7));
        assertNotNull(GEPicasso.loadWithPlaceHolder(app(), "https://x.example/a.png?placeholder=ff8800"));

        // network image server
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 2x2 red PNG is served for every path.
        Bitmap.createBitmap(new int[]{Color.RED, Color.RED, Color.RED, Color.RED}, 2, 2, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] bytes = png.toByteArray();
        final AtomicInteger hits = new AtomicInteger();
        // Port 0 lets the system pick a free loopback port, which is read back to build the URL.
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", ex -> { hits.incrementAndGet(); ex.sendResponseHeaders(200, bytes.length); ex.getResponseBody().write(bytes); ex.close(); });
        http.start();
        final String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/img/photo_77.png";
        try {
            // Picasso's get() refuses to run on the main thread, so the loads run on a separate
            // executor thread.
            Future<Bitmap[]> f = Executors.newSingleThreadExecutor().submit(new Callable<Bitmap[]>() {
                public Bitmap[] call() throws Exception {
                    // The colors URI lists two colours and yields a bitmap two pixels wide, red
                    // then green.
                    Bitmap colors = GEPicasso.with(app()).load(new Uri.Builder().scheme("colors").appendPath("#ff0000,#00ff00").build()).get();
                    Bitmap drawable = GEPicasso.with(app()).load("https://cdn.events-api.example/6670/icon.png").get();
                    Bitmap net1 = GEPicasso.with(app()).load(url).get();
                    // This load skips the memory cache, yet the hit count below stays at 1.
                    Bitmap net2 = GEPicasso.with(app()).load(url).memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE).get();
                    return new Bitmap[]{colors, drawable, net1, net2};
                }
            });
            Bitmap[] b = f.get();
            assertEquals(2, b[0].getWidth());
            assertEquals(Color.RED, b[0].getPixel(0, 0));
            assertEquals(Color.GREEN, b[0].getPixel(1, 0));
            assertEquals(48, b[1].getWidth());
            assertEquals(2, b[2].getWidth());
            assertEquals(2, b[3].getWidth());
            assertEquals(1, hits.get());
        } finally {
            http.stop(0);
        }
    }

    @Test
    public void uploadNoteFileTaskRunsThroughService() throws Exception {
        File img = new File(app().getCacheDir(), "note.png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Two tasks with different file ids are queued, so each is added and both must reach the
        // server.
        TasksManager.getInstance().addIfNotExists(new UploadNoteFileTask(6670, "file-1", Uri.fromFile(img).toString(), 1234L, "photo"));
        TasksManager.getInstance().addIfNotExists(new UploadNoteFileTask(6670, "file-2", Uri.fromFile(img).toString(), 1235L, "photo"));
        UploadTaskService.startService(app());
        Intent started = com.alsadex.Screens.nextStartedService(UploadTaskService.class);
        Robolectric.buildService(UploadTaskService.class, started).create().startCommand(0, 1);
        Map<String, byte[]> files = field("mFiles");
        // Waits up to 100 rounds of 100 ms, stopping once both files have arrived.
        for (int i = 0; i < 100 && files.size() < 2; i++) Thread.sleep(100);
        assertTrue(files.containsKey("file-1"));
        assertTrue(files.containsKey("file-2"));
    }
}
