package com.alsadex;

import org.junit.rules.ExternalResource;

import java.io.File;

import eventsapi.EventsApiServer;

/**
 * Starts the events API replacement on a free port of this machine and points the app at it.
 */
public class ApiServerRule extends ExternalResource {
    public EventsApiServer server;

    @Override
    protected void before() throws Throwable {
        server = new EventsApiServer(new File("stubs/data"));
        int port = server.start(0);
        System.setProperty("alsadex.api.v4.host", "http://127.0.0.1:" + port + "/v1.2");
        System.setProperty("alsadex.api.v3.host", "http://127.0.0.1:" + port);
    }

    @Override
    protected void after() {
        server.stop();
    }
}
