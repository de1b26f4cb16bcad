// Stand-in for the multiplayer server that MultiplayerManager.startServerProcess launches, written from this project's callers.
package server;

import Messages.ChatMessage;
import Messages.CrashMessage;
import Messages.DisconnectMessage;
import Messages.HelloMessage;
import Messages.PlayerAndHelicopterDescriptionMessage;
import Messages.RemoteStatusMessage;
import Messages.RemoteStatusMessage21;
import Messages.SceneDescriptionMessage;
import Messages.SendPlayerInformationMessage;
import Messages.SendYourInformationMessage;
import Messages.StillAliveMessage;
import Messages.WindMessage;
import Messages.YourIpMessage;
import com.captiveimagination.jgn.Frame;
import com.captiveimagination.jgn.JGN;
import com.captiveimagination.jgn.message.LocalRegistrationMessage;
import com.captiveimagination.jgn.message.Message;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A plain session server on this machine's loopback address: gives each client a player id,
 * tells it its address (port -999 to the first client, which hosts the session), hands it the
 * scene and wind once its description has passed the password check, and relays what clients
 * send to the others. A player whose description does
 * not carry the session password (-pw) is sent a HelloMessage and dropped.
 * Options as MultiplayerManager.startServerProcess passes them: -p port, -pp published port,
 * -pw password, --name name, -s scene ("path|name", URL-encoded), -t light level,
 * --wind speed:direction:turbulence:timeConstantAmplitude:timeConstantAngular:light (km/h and
 * degrees); the other options are accepted and have no effect here.
 */
public final class SessionServer {

    private static final long STILL_ALIVE_MILLIS = 10000L;

    private final Map<Short, Client> clients = new ConcurrentHashMap<>();
    private final String name;
    private final String password;
    private final ServerSocket serverSocket;
    private volatile SceneDescriptionMessage scene;
    private volatile WindMessage wind;
    private boolean hostAssigned = false;

    private final class Client {
        final short id;
        final Socket socket;
        final ObjectOutputStream out;
        boolean admitted;

        Client(short id, Socket socket) throws IOException {
            this.id = id;
            this.socket = socket;
            this.out = Frame.output(socket.getOutputStream());
        }

        void send(byte route, short target, Message message) {
            try {
                Frame.write(out, new Frame(route, target, message));
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException e) {
            }
        }
    }

    public SessionServer(int port, String name, String password, SceneDescriptionMessage scene, WindMessage wind)
            throws IOException {
        this.name = name;
        this.password = password;
        this.scene = scene;
        this.wind = wind;
        this.serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    public static void main(String[] args) throws IOException {
        for (Class<? extends Message> type : java.util.List.of(PlayerAndHelicopterDescriptionMessage.class,
                SendYourInformationMessage.class, SceneDescriptionMessage.class, HelloMessage.class, ChatMessage.class,
                YourIpMessage.class, RemoteStatusMessage21.class, RemoteStatusMessage.class, DisconnectMessage.class,
                CrashMessage.class, WindMessage.class, SendPlayerInformationMessage.class, StillAliveMessage.class)) {
            JGN.register(type);
        }
        int port = 0;
        String name = "";
        String password = "";
        SceneDescriptionMessage scene = null;
        WindMessage wind = null;
        float light = 100.0F;
        for (int i = 0; i < args.length; i++) {
            String value = i + 1 < args.length ? unquote(args[i + 1]) : "";
            switch (args[i]) {
                case "-p":
                    port = Integer.parseInt(value);
                    i++;
                    break;
                case "--name":
                    name = value;
                    i++;
                    break;
                case "-pw":
                    password = value;
                    i++;
                    break;
                case "-s":
                    scene = sceneOf(URLDecoder.decode(value, StandardCharsets.UTF_8));
                    i++;
                    break;
                case "-t":
                    light = Float.parseFloat(value);
                    i++;
                    break;
                case "--wind":
                    wind = windOf(value);
                    i++;
                    break;
                case "-pp":
                case "--resources":
                case "--dataDir":
                    i++;
                    break;
                default:
                    break;
            }
        }
        if (wind != null && wind.lightness == 0.0F) {
            wind.lightness = light;
        }
        SessionServer server = new SessionServer(port, name, password, scene, wind);
        System.out.println("Session \"" + name + "\" on " + server.serverSocket.getLocalSocketAddress());
        server.run();
    }

    private static String unquote(String value) {
        if (value.length() >= 2 && (value.startsWith("'") && value.endsWith("'") || value.startsWith("\"") && value.endsWith("\""))) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    /** "path|name": the scene's environment, with no utility objects and the default start position. */
    static SceneDescriptionMessage sceneOf(String argument) {
        int bar = argument.lastIndexOf('|');
        SceneDescriptionMessage message = new SceneDescriptionMessage();
        message.environmentFile = bar < 0 ? argument : argument.substring(0, bar);
        message.environmentType = bar < 0 ? "" : argument.substring(bar + 1);
        message.utilityFile = new String[0];
        message.utilityType = new String[0];
        message.utilityPosX = new float[0];
        message.utilityPosY = new float[0];
        message.utilityPosZ = new float[0];
        message.startPositionX = 4.0F;
        message.startPositionY = 0.0F;
        message.startPositionZ = -5.0F;
        return message;
    }

    /** speed:direction:turbulence:timeConstantAmplitude:timeConstantAngular:light, km/h and degrees. */
    static WindMessage windOf(String argument) {
        String[] parts = argument.trim().split(":");
        WindMessage message = new WindMessage();
        message.continuousVelocity = Float.parseFloat(parts[0]) / 3.6F;
        message.continuousDirection = Float.parseFloat(parts[1]) / 57.295776F;
        message.turbulentVelocityAmplitude = Float.parseFloat(parts[2]) / 3.6F;
        message.timeConstantAmplitude = Float.parseFloat(parts[3]);
        message.timeConstantAngular = Float.parseFloat(parts[4]);
        if (parts.length > 5) {
            message.lightness = Float.parseFloat(parts[5]);
        }
        return message;
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** Accepts clients until the server socket is closed; still-alive notes go out every 10 s. */
    public void run() throws IOException {
        Thread alive = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try {
                    Thread.sleep(STILL_ALIVE_MILLIS);
                } catch (InterruptedException e) {
                    return;
                }
                for (Client client : clients.values()) {
                    client.send(Frame.TO_PLAYER, client.id, new StillAliveMessage());
                }
            }
        }, "still alive");
        alive.setDaemon(true);
        alive.start();
        while (!serverSocket.isClosed()) {
            Socket socket;
            try {
                socket = serverSocket.accept();
            } catch (IOException e) {
                break;
            }
            socket.setTcpNoDelay(true);
            Client client = join(socket);
            Thread reader = new Thread(() -> serve(client), "client " + client.id);
            reader.setDaemon(true);
            reader.start();
        }
    }

    public void close() throws IOException {
        serverSocket.close();
        for (Client client : clients.values()) {
            client.close();
        }
    }

    private synchronized Client join(Socket socket) throws IOException {
        short id = 0;
        while (clients.containsKey(id)) {
            id++;
        }
        Client client = new Client(id, socket);
        client.send(Frame.TO_PLAYER, id, new LocalRegistrationMessage(id));
        YourIpMessage yourIp = new YourIpMessage();
        yourIp.ipName = socket.getInetAddress().getHostAddress();
        yourIp.port = hostAssigned ? socket.getPort() : -999;
        hostAssigned = true;
        client.send(Frame.TO_PLAYER, id, yourIp);
        for (Client other : clients.values()) {
            other.send(Frame.JOINED, id, null);
        }
        clients.put(id, client);
        System.out.println("Player " + id + " joined from " + socket.getRemoteSocketAddress());
        return client;
    }

    private void serve(Client client) {
        try {
            ObjectInputStream input = Frame.input(client.socket.getInputStream());
            while (true) {
                Frame frame = Frame.read(input);
                if (frame.message == null) {
                    continue;
                }
                frame.message.setPlayerId(client.id);
                handle(client, frame);
            }
        } catch (IOException e) {
            // the client left
        }
        leave(client);
    }

    private void handle(Client from, Frame frame) {
        Message message = frame.message;
        if (message instanceof PlayerAndHelicopterDescriptionMessage
                && password.length() > 1 && !password.equals(((PlayerAndHelicopterDescriptionMessage) message).password)) {
            System.out.println("Player " + from.id + " gave a wrong password");
            from.send(Frame.TO_PLAYER, from.id, new HelloMessage());
            from.close();
            return;
        }
        if (message instanceof PlayerAndHelicopterDescriptionMessage && !from.admitted) {
            // the scene and wind go to a pilot once its description has passed the password
            from.admitted = true;
            if (scene != null) {
                from.send(Frame.TO_PLAYER, from.id, scene);
            }
            if (wind != null) {
                from.send(Frame.TO_PLAYER, from.id, wind);
            }
        }
        if (frame.route == Frame.TO_PLAYER) {
            Client to = clients.get(frame.target);
            if (to != null) {
                to.send(Frame.TO_PLAYER, to.id, message);
            }
            return;
        }
        if (frame.route == Frame.TO_SERVER) {
            if (message instanceof SceneDescriptionMessage) {
                scene = (SceneDescriptionMessage) message;
            } else if (message instanceof WindMessage) {
                wind = (WindMessage) message;
            } else if (message instanceof SendPlayerInformationMessage) {
                SendPlayerInformationMessage request = (SendPlayerInformationMessage) message;
                for (Client other : clients.values()) {
                    if (other != from && (request.fromWhichPlayer < 0 || request.fromWhichPlayer == other.id)) {
                        SendYourInformationMessage ask = new SendYourInformationMessage();
                        ask.to = request.to;
                        other.send(Frame.TO_PLAYER, other.id, ask);
                    }
                }
                return;
            } else if (!(message instanceof PlayerAndHelicopterDescriptionMessage)) {
                return;
            }
        }
        for (Client other : clients.values()) {
            if (other != from) {
                other.send(Frame.BROADCAST, (short) -1, message);
            }
        }
    }

    private void leave(Client client) {
        if (clients.remove(client.id) == null) {
            return;
        }
        client.close();
        System.out.println("Player " + client.id + " left");
        DisconnectMessage gone = new DisconnectMessage();
        gone.whoToDisconnect = client.id;
        for (Client other : clients.values()) {
            other.send(Frame.BROADCAST, (short) -1, gone);
            other.send(Frame.LEFT, client.id, null);
        }
    }
}
