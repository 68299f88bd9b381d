package com.alsadex;

import android.content.Intent;

import com.alsadex.libs.eventbus.de.greenrobot.event.EventBus;
import com.alsadex.services.MultipleInitUpdateIntentService;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import eventsapi.EventsApiServer;

/**
 * Starts the events API replacement on a free port of this machine and points the app at it.
 */
public class ApiServerRule extends ExternalResource {
    public EventsApiServer server;
    private final File mData;

    public ApiServerRule() {
        this(new File("stubs/data"));
    }

    /** A server of the data in this folder (the sample's by default). */
    public ApiServerRule(File data) {
        mData = data;
    }

    @Override
    protected void before() throws Throwable {
        // The bus outlives each test's application: the subscribers of the previous tests leave
        // it, and so do the main-thread events it still holds for them (Robolectric empties the
        // main looper between tests, which leaves its poster counting as active).
        EventBus bus = EventBus.getDefault();
        Map<?, ?> subscribers = (Map<?, ?>) field(de.greenrobot.event.EventBus.class, "typesBySubscriber").get(bus);
        for (Object subscriber : new ArrayList<>(subscribers.keySet()))
            if (subscriber != Application.getInstance())
                bus.unregister(subscriber);
        bus.removeAllStickyEvents();
        Object poster = field(de.greenrobot.event.EventBus.class, "mainThreadPoster").get(bus);
        field(poster.getClass(), "handlerActive").setBoolean(poster, false);
        Object queue = field(poster.getClass(), "queue").get(poster);
        field(queue.getClass(), "head").set(queue, null);
        field(queue.getClass(), "tail").set(queue, null);
        server = new EventsApiServer(mData);
        int port = server.start(0);
        System.setProperty("alsadex.api.v4.host", "http://127.0.0.1:" + port + "/v1.2");
        System.setProperty("alsadex.api.v3.host", "http://127.0.0.1:" + port);
        // No chat server unless a test starts one: the socket of a signed-in profile stays here.
        System.setProperty("alsadex.socket.host", "http://127.0.0.1:" + port);
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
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
