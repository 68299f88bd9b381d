/*
 * Stands in for the messaging server of the attendee directory (socket.io), for tests under
 * Robolectric and for manual runs on this machine. It answers the room events that the app
 * emits (com.alsadex.modules.attendeedirectory): "room" joins the room it names ("room:<id>"),
 * "room:exit" leaves it, "v1.2:rooms:infos" tells where the user is. A client names its profile
 * in the query of its address (profileId=...).
 *
 * Run: java -cp "target/classes:$(mvn -q dependency:build-classpath -Dmdep.outputFile=/dev/stdout)" chatserver.ChatServer [port]
 * and point the app at it with the system property alsadex.socket.host=http://127.0.0.1:<port>.
 */
package chatserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public class ChatServer {

    private SocketIOServer mServer;
    /** The last rooms infos sent, per profile id. */
    private final Map<String, Map<?, ?>> mRoomsInfos = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        int port = new ChatServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Chat server on http://127.0.0.1:" + port);
    }

    /**
     * Listens on the loopback interface; port 0 takes a free port. Returns the bound port.
     */
    public int start(int port) throws IOException {
        if (port == 0) {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
        }
        Configuration configuration = new Configuration();
        configuration.setHostname("127.0.0.1");
        configuration.setPort(port);
        mServer = new SocketIOServer(configuration);
        mServer.addEventListener("room", String.class, (client, room, ack) -> client.joinRoom(room));
        mServer.addEventListener("room:exit", String.class, (client, room, ack) -> client.leaveRoom(room));
        mServer.addEventListener("v1.2:rooms:infos", Map.class, (client, infos, ack) -> mRoomsInfos.put(profileId(client), infos));
        mServer.start();
        return port;
    }

    public void stop() {
        mServer.stop();
    }

    /**
     * The rooms that the connected clients of this profile are in.
     */
    public Set<String> roomsOf(String profileId) {
        Set<String> rooms = new TreeSet<>();
        for (SocketIOClient client : mServer.getAllClients()) {
            if (profileId.equals(profileId(client))) {
                rooms.addAll(client.getAllRooms());
            }
        }
        // Every client is in the namespace's default room "".
        rooms.remove("");
        return rooms;
    }

    /**
     * True when a client of this profile is connected.
     */
    public boolean isConnected(String profileId) {
        for (SocketIOClient client : mServer.getAllClients()) {
            if (profileId.equals(profileId(client))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The last rooms infos of this profile ("profileId", "roomId", "profileRoomId"), or null.
     */
    public Map<?, ?> roomsInfosOf(String profileId) {
        return mRoomsInfos.get(profileId);
    }

    private static String profileId(SocketIOClient client) {
        String profileId = client.getHandshakeData().getSingleUrlParam("profileId");
        return profileId != null ? profileId : "";
    }
}
