package com.alsadex.modules.attendeedirectory;

import android.app.Activity;

import java.net.URISyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import timber.log.Timber;

/**
 * The connection of the user's profile to the messaging server of the attendee directory.
 */
public class AttendeeDirectorySocket {

    /**
     * The messaging server. The system property points it at another host, such as a server on
     * this machine.
     */
    private static String getSocketHost() {
        return System.getProperty("alsadex.socket.host", "https://people.sample-hub.example");
    }

    private Activity mActivity;
    private String mProfileId;
    private Socket mSocket;

    public AttendeeDirectorySocket(Activity activity, String profileId) {
        mActivity = activity;
        mProfileId = profileId;
        IO.Options options = new IO.Options();
        options.query = "profileId=" + profileId;
        try {
            mSocket = IO.socket(getSocketHost(), options);
        } catch (URISyntaxException e) {
            Timber.e(e, "Wrong messaging server address %s", getSocketHost());
        }
    }

    /**
     * Listens to the connection state and connects.
     */
    public void initSocketEvents() {
        if (mSocket == null) {
            return;
        }
        mSocket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Timber.d("Messaging connected for profile %s", mProfileId);
            }
        });
        mSocket.on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Timber.d("Messaging disconnected for profile %s", mProfileId);
            }
        });
        mSocket.connect();
    }

    public void disconnectSocket() {
        if (mSocket != null) {
            mSocket.disconnect();
            mSocket.off();
        }
    }
}
