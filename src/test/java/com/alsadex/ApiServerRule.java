package com.alsadex;

import android.content.Intent;

import com.alsadex.services.MultipleInitUpdateIntentService;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;

import eventsapi.EventsApiServer;

/**
 * Starts the events API replacement on a free port of this machine and points the app at it.
 */
public class ApiServerRule extends ExternalResource {
    public EventsApiServer server;

    @Override
    protected void before() throws Throwable {
        // Robolectric empties the main looper between tests: a main-thread event of the previous
        // test may have been dropped while the bus's main-thread poster still counts as active.
        Field poster = de.greenrobot.event.EventBus.class.getDeclaredField("mainThreadPoster");
        poster.setAccessible(true);
        Object mainThreadPoster = poster.get(com.alsadex.libs.eventbus.de.greenrobot.event.EventBus.getDefault());
        Field active = mainThreadPoster.getClass().getDeclaredField("handlerActive");
        active.setAccessible(true);
        active.setBoolean(mainThreadPoster, false);
        server = new EventsApiServer(new File("stubs/data"));
        int port = server.start(0);
        System.setProperty("alsadex.api.v4.host", "http://127.0.0.1:" + port + "/v1.2");
        System.setProperty("alsadex.api.v3.host", "http://127.0.0.1:" + port);
        // No chat server unless a test starts one: the socket of a signed-in profile stays here.
        System.setProperty("alsadex.socket.host", "http://127.0.0.1:" + port);
    }

    /** Initialises event 6670 from the server, as the splash screen does, and waits for it. */
    public Application initEvent() throws Exception {
        Application app = (Application) RuntimeEnvironment.getApplication();
        Intent init = MultipleInitUpdateIntentService.buildIntent(app, 6670, true);
        Robolectric.buildService(MultipleInitUpdateIntentService.class, init).create().startCommand(0, 1);
        Screens.waitFor(() -> app.getEventV4Version(6670) > 0);
        return app;
    }

    @Override
    protected void after() {
        server.stop();
    }
}
