package com.alsadex.modules.attendeedirectory;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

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
     * Extras of a messages screen opened for a room: its id, or the GUri that names it.
     */
    public static final String NOTIFICATION_ROOM_ID = "key_notification_room_id";
    public static final String NOTIFICATION_GURI = "key_notification_guri";

    /**
     * The messaging server. The system property points it at another host, such as a server on
     * this machine.
     */
    private static String getSocketHost() {
        return System.getProperty("alsadex.socket.host", "https://people.sample-hub.example");
    }

    private String mProfileId;
    private Socket mSocket;

    public AttendeeDirectorySocket(Activity activity, String profileId) {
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

    public Socket getSocket() {
        return mSocket;
    }

    /**
     * Where the user is, for the server: the profile, the messages room open in the app ("" for
     * none) and the attendee whose page is shown in the directory.
     */
    public JSONObject roomsInfosJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("profileId", mProfileId);
            json.put("roomId", AttendeeDirectoryMessagesFragment.currentRoomId);
            json.put("profileRoomId", AttendeeDirectoryModuleFragment.currentRoomProfileId);
        } catch (JSONException e) {
            Timber.e(e, "Cannot write the rooms infos");
        }
        return json;
    }
}
