/*
 * Runs the client side of an online flight session on top of the JGN networking library. It
 * connects to a server, tracks the other pilots, and relays local state, chat, crashes, wind and
 * scene data. connect starts a message dispatcher thread and a JGN update thread, retries the
 * connection, then polls flags that the listener callbacks set until the server is ready, and only
 * then starts the connection watchdog. Incoming traffic arrives through messageReceived, which
 * either updates per-player state in place or hands work to the dispatcher. stop sets closed first
 * so that callbacks ignore anything still arriving, then releases threads, the client and the
 * windows. startServerProcess separately launches a server as an external process, with a command
 * built for the current platform.
 */
package net.ZaldeVel.chat;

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

import com.captiveimagination.jgn.JGN;
import com.captiveimagination.jgn.Updatable;
import com.captiveimagination.jgn.clientserver.JGNClient;
import com.captiveimagination.jgn.clientserver.JGNConnection;
import com.captiveimagination.jgn.clientserver.JGNConnectionListener;
import com.captiveimagination.jgn.event.MessageListener;
import com.captiveimagination.jgn.message.LocalRegistrationMessage;
import com.captiveimagination.jgn.message.Message;

import java.io.IOException;
import java.net.ConnectException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import net.ZaldeVel.hud.WorldLabel;
import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.app.ViewSelector;
import net.ZaldeVel.collision.AssetRef;
import net.ZaldeVel.control.AircraftMotion;
import net.ZaldeVel.control.Check;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.dialog.PopupManager;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocaleListener;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.mode.AppMode;
import net.ZaldeVel.mode.ModeManager;
import net.ZaldeVel.model.AbstractModel;
import net.ZaldeVel.model.BoxShape;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.model.ModelSpec;
import net.ZaldeVel.model.SceneModel;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.settings.AppSettings2;
import net.ZaldeVel.settings.SoundSettings;
import net.ZaldeVel.settings.ViewSettings;

import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

public final class MultiplayerManager implements JGNConnectionListener, MessageListener, LocaleListener {
    /**
     * Created on the first getInstance call; the constructor registers every message class once,
     * at that moment.
     */
    private static MultiplayerManager instance;
    private JGNClient client = null;
    private DatagramSocket socket = null;
    /**
     * Set by connect and kept after stop, so methods such as updateLocalPlayer still reach the
     * last session.
     */
    FlightSimulation session = null;
    private InetAddress serverAddress;
    private InetAddress bindAddress;
    private String serverName;
    private int localPort;
    private int port;
    /**
     * Counts consecutive failed broadcasts in broadcastStatus; a successful send resets it to
     * zero, and it wraps back to zero at 100.
     */
    private int sendFailures;
    /**
     * Reused by sendSceneDescription across calls and dropped by stop.
     */
    private SceneModel sceneSnapshot = null;
    /**
     * Created in connect with the placeholder id -99, then given the real id once the client is
     * connected.
     */
    private PlayerInfo localPlayer;
    /**
     * Maps Short player ids to PilotSlot entries, as the casts throughout assume. It is created in
     * connect, handed to the MessageDispatcher, and set to null by stop.
     */
    private HashMap players;
    protected HashMap remotePlayers;
    /**
     * Game-loop time in milliseconds of the last received or certified message; it starts at
     * -9999.
     */
    protected long lastMessageTime = -9999L;
    private ConnectionWatchdog heartbeat = null;
    private PilotInfoWindow statusReporter = null;
    private MessageDispatcher dispatcher = null;
    /**
     * Milliseconds between status packets: 100 by default, or 1000 divided by the
     * packets-per-second system property read in the constructor.
     */
    private long packetInterval;
    /**
     * serverReady, clientFailed and registrationFailed are written by callbacks and polled by the
     * wait loop in connect. connect clears all three before it starts.
     */
    private boolean serverReady;
    private boolean clientFailed;
    private boolean registrationFailed;
    /**
     * Set true at the start of stop and false by connect. Callbacks that check it return early, so
     * messages arriving during or after teardown do nothing.
     */
    private boolean closed;
    private ArrayList pendingActions;
    Localizer localizer;
    /**
     * Set when the server's YourIpMessage carries port -999. It decides whether connect switches
     * to ONLINE_SERVER or ONLINE_CLIENT mode.
     */
    private boolean hostingServer;

    private MultiplayerManager() {
        JGN.register(PlayerAndHelicopterDescriptionMessage.class);
        JGN.register(SendYourInformationMessage.class);
        JGN.register(SceneDescriptionMessage.class);
        JGN.register(HelloMessage.class);
        JGN.register(ChatMessage.class);
        JGN.register(YourIpMessage.class);
        JGN.register(RemoteStatusMessage21.class);
        JGN.register(DisconnectMessage.class);
        JGN.register(CrashMessage.class);
        JGN.register(WindMessage.class);
        JGN.register(SendPlayerInformationMessage.class);
        JGN.register(StillAliveMessage.class);
        // Default of 100 ms means ten status packets per second.
        packetInterval = 100L;
        sendFailures = 0;
        String property;
        if ((property = System.getProperty("heliX.PPS")) != null) {
            int packetsPerSecond = Integer.parseInt(property);
            // Example: a property value of 20 gives 1000.0 / 20 = 50 ms, and 3 gives 333 ms after
            // truncation. A value of 0 gives an infinite double, which the cast turns into
            // Long.MAX_VALUE. A value that is not an int makes parseInt throw out of the
            // constructor, so getInstance fails.
            packetInterval = (long)(1000.0D / (double)packetsPerSecond);
        }

        pendingActions = new ArrayList();
        localizer = LocalizationManager.getInstance().getLocalizer();
        // As a locale listener, the manager has onLocaleChanged swap in the new localizer when the
        // language changes.
        LocalizationManager.getInstance().addListener(this);
    }

    /**
     * Not synchronized: the first caller creates the instance.
     */
    public static MultiplayerManager getInstance() {
        if (instance == null) {
            instance = new MultiplayerManager();
        }

        return instance;
    }

    /**
     * True from the moment connect creates the client until stop clears it, even while no
     * connection exists yet.
     */
    public final boolean isActive() {
        if (client != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Needs a client, a server connection object, and that connection reporting itself connected;
     * any missing piece gives false.
     */
    public final boolean isConnected() {
        if (client != null) {
            if (client.getServerConnection() == null) {
                return false;
            } else {
                if (client.getServerConnection().isConnected()) {
                    return true;
                }

                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Opens a client session and blocks the calling thread for up to three 3000 ms connection
     * attempts plus up to 30 s of waiting for the server. It returns true only once the server is
     * ready. Every failure path calls stop with a reason key and returns false, except when a
     * client already exists. In that case only a popup is shown and the running session is left
     * alone.
     */
    private boolean connect(FlightSimulation newSession, String playerName, String host, int serverPort, int requestedPort, String newServerName, InetAddress newBindAddress) {
        serverName = newServerName;
        bindAddress = newBindAddress;
        hostingServer = false;
        if (client != null) {
            PopupManager.getInstance().showInfo(localizer.translate("MP2"));
            return false;
        } else {
            serverReady = false;
            registrationFailed = false;
            clientFailed = false;
            session = newSession;
            closed = false;
            // With no bind address there is nothing to bind the JGN transports to, so the attempt
            // ends before any mode change.
            if (bindAddress == null) {
                stop("MP9");
                return false;
            } else {
                try {
                    serverAddress = InetAddress.getByName(host);
                } catch (UnknownHostException e) {
                    ConsoleLog.getInstance().log(e.toString());
                    stop("MP10");
                    return false;
                }

                ModeManager.getInstance().setMode(AppMode.ONLINE_CLIENT);
                // A local port of 0 lets the operating system pick a free port. A positive
                // requested port is used both for the local socket and as the port stored in
                // localPlayer.
                localPort = 0;
                port = 0;
                if (requestedPort > 0) {
                    port = requestedPort;
                    localPort = requestedPort;
                }

                // -99 is a placeholder id; messageReceived rewrites descriptions that still carry
                // it with the sender's JGN player id.
                localPlayer = new PlayerInfo((short)-99, playerName, bindAddress, port, newSession.getProfileName());

                Thread updateThread;
                try {
                    // The reliable and the fast transport are both bound to the same address and
                    // local port.
                    client = new JGNClient(new InetSocketAddress(bindAddress, localPort), new InetSocketAddress(bindAddress, localPort));
                } catch (IOException e) {
                    stop("MP11");
                    return false;
                }

                // Fresh maps per session, so a reconnect starts without the previous players. The
                // dispatcher is handed the same players map.
                players = new HashMap();
                remotePlayers = new HashMap();
                dispatcher = new MessageDispatcher(players, newSession);
                dispatcher.setPriority(1);
                dispatcher.start();
                client.addClientConnectionListener(this);
                client.addServerConnectionListener(this);
                client.addMessageListener(this);
                // 100000000 ms is over 27 hours, so JGN practically never times a connection out
                // on its own.
                client.getReliableServer().setConnectionTimeout(100000000L);
                client.getFastServer().setConnectionTimeout(100000000L);
                (updateThread = JGN.createThread(10L, new Updatable[]{client})).setPriority(2);
                // The update thread ticks the client every 10 ms. It is started before the
                // connection loop so the client is being updated while connectAndWait waits.
                updateThread.start();

                // Three attempts, with attempt counting down from 2 to 0. A failed attempt
                // disconnects before retrying. Only the last failure stops the session: with MP12
                // for I/O errors, or MP13 for an interrupt.
                for(int attempt = 2; attempt >= 0; --attempt) {
                    boolean connected = true;
                    String error = "";

                    try {
                        client.connectAndWait(new InetSocketAddress(serverAddress, serverPort), new InetSocketAddress(serverAddress, serverPort), 3000L);
                    } catch (ConnectException e) {
                        ConsoleLog.getInstance().log(e.toString());
                        disconnectQuietly();
                        error = "MP12";
                        connected = false;
                    } catch (IOException e) {
                        ConsoleLog.getInstance().log(e.toString());
                        disconnectQuietly();
                        error = "MP12";
                        connected = false;
                    } catch (InterruptedException e) {
                        ConsoleLog.getInstance().log(e.toString());
                        disconnectQuietly();
                        error = "MP13";
                        connected = false;
                    }

                    if (attempt == 0 && !connected) {
                        stop(error);
                        return false;
                    }

                    if (connected) {
                        break;
                    }
                }

                // The id assigned by the server replaces the -99 placeholder.
                localPlayer.setId(client.getPlayerId());
                long startTime = System.currentTimeMillis();

                // Polls every 500 ms for at most 30000 ms. registrationFailed comes from
                // messageFailed; serverReady and clientFailed come from onConnectResult. Checks
                // run in this order, so a registration failure wins over readiness seen in the
                // same pass.
                while(System.currentTimeMillis() < startTime + 30000L) {
                    if (registrationFailed) {
                        stop("MP14");
                        return false;
                    }

                    if (serverReady) {
                        ChatManager.getInstance().setContext(session, localPlayer.getPlayerName());
                        ChatManager.getInstance().show();
                        refreshStatusReporter();
                        // stop may have run during setup, for example from a HelloMessage or a
                        // disconnect callback. closed is therefore checked before the session is
                        // reported as started.
                        if (closed) {
                            return false;
                        }

                        // hostingServer is true only if a YourIpMessage with port -999 has arrived
                        // by now.
                        if (hostingServer) {
                            ModeManager.getInstance().setMode(AppMode.ONLINE_SERVER);
                        } else {
                            ModeManager.getInstance().setMode(AppMode.ONLINE_CLIENT);
                        }

                        // The request goes to the server with the local id as recipient and
                        // fromWhichPlayer -1, not the -2 that requestPlayerList uses.
                        SendPlayerInformationMessage request;
                        (request = new SendPlayerInformationMessage()).to = localPlayer.getId();
                        request.fromWhichPlayer = -1;
                        client.sendToServer(request);
                        // The watchdog starts only after a successful handshake, so failed
                        // attempts leave no heartbeat thread running.
                        heartbeat = new ConnectionWatchdog(session);
                        heartbeat.setPriority(1);
                        heartbeat.start();
                        return true;
                    }

                    if (clientFailed) {
                        stop("MP21");
                        return false;
                    }

                    try {
                        Thread.sleep(500L);
                    } catch (InterruptedException e) {
                        stop("MP15");
                        return false;
                    }
                }

                // Thirty seconds without any flag set ends with the same key as an interrupted
                // sleep.
                stop("MP15");
                return false;
            }
        }
    }

    private void updateLastMessageTime() {
        // Uses the game-loop clock, not System time, so lastMessageTime matches other game-loop
        // timestamps.
        this.lastMessageTime = GameLoop.getInstance().getMillis();
    }

    /**
     * Called by JGN for each incoming message; the chain of instanceof checks picks exactly one
     * branch. Status updates are applied in place on the sender's slot. Descriptions, scene, IP
     * data and removals go through the dispatcher thread. Any message, whatever its type, first
     * refreshes lastMessageTime.
     */
    public final void messageReceived(Message message) {
        if (this.closed) {
            return;
        }

        updateLastMessageTime();
        // RemoteStatusMessage21 is tested before RemoteStatusMessage, so it takes this branch even
        // if it is also a RemoteStatusMessage.
        if (message instanceof RemoteStatusMessage21) {
            try {
                RemoteStatusMessage21 status = (RemoteStatusMessage21)message;
                // Statuses from players with no slot, or whose slot has no channel yet, are
                // dropped. Any exception in the lookup is swallowed and the message is dropped.
                if (!this.players.containsKey(status.playerID) || ((PilotSlot)this.players.get(status.playerID)).channel == null) {
                    return;
                }

                Attachment channel = ((PilotSlot)this.players.get(status.playerID)).channel;
                long time;
                // an older status never replaces a newer one
                if ((time = status.time) > channel.updatedAt) {
                    // Example: after a status with time 500, one with time 480 is ignored, while
                    // one with 520 replaces it and sets pending again.
                    channel.statusMessage21 = status;
                    channel.updatedAt = time;
                    channel.pending = true;
                }
            } catch (Exception e) {
            }
            return;
        }

        if (message instanceof RemoteStatusMessage) {
            try {
                RemoteStatusMessage status = (RemoteStatusMessage)message;
                if (!this.players.containsKey(status.playerID) || ((PilotSlot)this.players.get(status.playerID)).channel == null) {
                    return;
                }

                Attachment channel = ((PilotSlot)this.players.get(status.playerID)).channel;
                long time;
                // Same ordering rule, stored in the separate statusMessage field. Both kinds share
                // updatedAt, so a newer status of either kind blocks an older one of the other.
                if ((time = status.time) > channel.updatedAt) {
                    channel.statusMessage = status;
                    channel.updatedAt = time;
                    channel.pending = true;
                }
            } catch (Exception e) {
            }
            return;
        }

        if (message instanceof PlayerAndHelicopterDescriptionMessage) {
            PlayerAndHelicopterDescriptionMessage description;
            short id = (description = (PlayerAndHelicopterDescriptionMessage)message).id;
            // Descriptions of the local player echoed back are ignored.
            if (this.localPlayer.getId() == id) {
                return;
            }

            // A description still carrying the -99 placeholder is identified by the JGN player id
            // of the message that brought it.
            if (description.id == -99) {
                description.id = message.getPlayerId();
            }

            this.dispatcher.dispatch(description);
            return;
        }

        if (message instanceof SendPlayerInformationMessage) {
            SendPlayerInformationMessage request;
            // -2 marks the request that requestPlayerList sends, and such requests get no answer
            // here. Otherwise the reply describes the local player or a known remote player. It
            // goes to the server when to is -1 and to that player otherwise. Unknown ids get no
            // reply.
            if ((request = (SendPlayerInformationMessage)message).fromWhichPlayer != -2) {
                short fromWhichPlayer = request.fromWhichPlayer;
                PlayerAndHelicopterDescriptionMessage description = null;
                if (fromWhichPlayer == this.localPlayer.getId()) {
                    description = this.localPlayer.toMessage();
                } else if (this.players.containsKey(fromWhichPlayer)) {
                    description = ((PilotSlot)this.players.get(fromWhichPlayer)).player.toMessage();
                }

                if (description != null && this.client != null) {
                    if (request.to == -1) {
                        this.client.sendToServer(description);
                    } else {
                        this.client.sendToPlayer(description, request.to);
                    }
                }
            }
        } else if (message instanceof CrashMessage) {
            // The engine stops only when online crashes are enabled and this player is the one
            // that was hit; the sender stops its own engine in checkCollision.
            if (this.session != null && ViewSettings.getInstance().isOnlineCrash() && ((CrashMessage)message).collisionPartnerReceiver == this.localPlayer.getId()) {
                this.session.stopEngine();
            }
        } else if (message instanceof SendYourInformationMessage) {
            short to;
            // to -1 addresses the server; any other value sends the reply straight to that player.
            // The reply uses toMessageWithOs with the profile name, not the plain toMessage used
            // for player-information requests.
            if ((to = ((SendYourInformationMessage)message).to) == -1) {
                this.client.sendToServer(this.localPlayer.toMessageWithOs(this.session.getProfileName()));
                return;
            }

            this.client.sendToPlayer(this.localPlayer.toMessageWithOs(this.session.getProfileName()), to);
        } else if (message instanceof WindMessage) {
            this.applyWind((WindMessage)message);
        } else if (message instanceof YourIpMessage) {
            // port -999 tells this client that it runs the server itself
            if (((YourIpMessage)message).port == -999) {
                this.hostingServer = true;
                ((YourIpMessage)message).port = 0;
            }

            // The message, with its port reset to 0 when it was -999, is handled later on the
            // dispatcher thread.
            this.dispatcher.dispatch(message);
        } else if (message instanceof SceneDescriptionMessage) {
            if (this.client != null) {
                this.dispatcher.dispatch(message);
            }
        } else if (message instanceof ChatMessage) {
            ChatMessage chat = (ChatMessage)message;
            // Chat from players without a slot is dropped. Known senders are shown by name through
            // the queued path of postChat, not added to the chat window directly.
            if (!chat.text.startsWith("!_!")) {
                short playerID = chat.playerID;
                if (this.players.containsKey(playerID)) {
                    postChat(((PilotSlot)this.players.get(Short.valueOf(playerID))).player.getPlayerName(), chat.text, false, false);
                }

                return;
            }

            // messages starting with "!_!" only go to the console
            ConsoleLog.getInstance().log("ChatMessage from " + chat.playerID);
            ConsoleLog.getInstance().log(chat.text);
        } else if (message instanceof HelloMessage) {
            // Receiving a HelloMessage ends the session with MP17.
            this.stop("MP17");
        } else if (message instanceof DisconnectMessage) {
            DisconnectMessage disconnect;
            // A disconnect naming the local player ends the session. Any other id is removed
            // through the dispatcher with both PlayerRemovalTask flags false, whereas kickPlayer
            // sets the first flag.
            if ((disconnect = (DisconnectMessage)message).whoToDisconnect == this.localPlayer.getId()) {
                this.stop("MP18");
            } else {
                this.dispatcher.dispatch(new PlayerRemovalTask(disconnect.whoToDisconnect, false, false));
            }
        }
    }

    /**
     * Only a failed LocalRegistrationMessage matters: it makes the wait loop in connect stop with
     * MP14. Other failures are ignored.
     */
    public final void messageFailed(Message message) {
        if (this.closed) {
        } else {
            if ((Object)message instanceof LocalRegistrationMessage) {
                this.registrationFailed = true;
            }

        }
    }

    public final void messageCertified(Message message) {
        // A certified reliable message also counts as a sign of life, just like a received one.
        updateLastMessageTime();
    }

    public final void messageSent(Message message) {
    }

    /**
     * Stores the address reported by the server and broadcasts the updated description. It does
     * nothing once closed or without a client.
     */
    public final void handleYourIp(YourIpMessage message) {
        if (this.closed) {
        } else {
            if (this.client != null) {
                this.localPlayer.setAddress(message.ipName);
                this.client.broadcast(this.localPlayer.toMessageWithOs(this.session.getProfileName()));
            }

        }
    }

    public final void connected(JGNConnection connection) {
    }

    /**
     * Negative player ids are never dispatched for removal. Losing the connection that carries the
     * local id ends the session with MP20.
     */
    public final void disconnected(JGNConnection connection) {
        if (this.closed) {
        } else {
            if (connection != null) {
                short playerId;
                if ((playerId = connection.getPlayerId()) != this.localPlayer.getId()) {
                    if (playerId >= 0) {
                        this.dispatcher.dispatch(new PlayerRemovalTask(playerId, false, false));
                    }
                } else {
                    this.stop("MP20");
                }
            }
        }
    }

    public final void onRemoteDisconnect(short playerId) {
        // A player is removed from view selector 1 only while the info window has that player
        // selected.
        if (this.statusReporter != null && this.statusReporter.getSelectedPlayerId() == playerId) {
            ViewSelector.get(1).removePlayer(playerId);
        }

    }

    /**
     * Stamps the local id on the status and broadcasts it. sendFailures counts failures in a row:
     * a success resets it, and the hundredth failure wraps it to 0.
     */
    public final void broadcastStatus(RemoteStatusMessage21 message) {
        if (this.closed) {
        } else {
            message.playerID = this.localPlayer.getId();

            try {
                if (this.client != null) {
                    this.client.broadcast(message);
                }

                this.sendFailures = 0;
            } catch (Exception e) {
                e.printStackTrace();
                ++this.sendFailures;
                if (this.sendFailures >= 100) {
                    this.sendFailures = 0;
                }
            }

        }
    }

    /**
     * Clears the helicopter path and rebroadcasts the description, but only if a path was set. The
     * info window is refreshed in any case.
     */
    public final void resetLocalPlayer() {
        if (this.localPlayer != null) {
            if (this.localPlayer.getHelicopterPath() != null) {
                this.localPlayer.setHelicopterPath(null);
                if (this.client != null) {
                    this.client.broadcast(this.localPlayer.toMessageWithOs(this.session.getProfileName()));
                }
            }

            this.tickStatusReporter();
        }
    }

    /**
     * Copies the current helicopter model path into the local description, plus its variant key
     * when createSpec yields a ModelSpec, then broadcasts it. Without a helicopter the previous
     * path stays and the description is still sent.
     */
    public final void updateLocalPlayer() {
        if (this.localPlayer != null) {
            HeliModel helicopter;
            if ((helicopter = this.session.getHelicopter()) != null) {
                this.localPlayer.setHelicopterPath(helicopter.getModelPath());
                ModelSpec spec = null;
                AbstractModel model;
                if ((model = helicopter.createSpec()) instanceof ModelSpec) {
                    spec = (ModelSpec)model;
                }

                if (spec != null) {
                    this.localPlayer.setPathPrefix(spec.getVariantKey());
                }
            }

            if (this.client != null) {
                this.client.broadcast(this.localPlayer.toMessageWithOs(this.session.getProfileName()));
            }

            this.tickStatusReporter();
        }
    }

    /**
     * The local PilotInfoMessage goes through the dispatcher first. The server request uses
     * fromWhichPlayer -2, the marker that messageReceived leaves unanswered.
     */
    public final void requestPlayerList() {
        this.dispatcher.dispatch(new PilotInfoMessage());
        if (this.client != null) {
            SendPlayerInformationMessage request;
            (request = new SendPlayerInformationMessage()).fromWhichPlayer = -2;
            request.to = this.localPlayer.getId();
            this.client.sendToServer(request);
        }
    }

    /**
     * Returns the live map, not a copy; it is null before the first connect and after stop.
     */
    public final HashMap getPlayers() {
        return this.players;
    }

    /**
     * Creates the info window lazily at the saved position and size, which stop writes back to the
     * settings. Without a client only the local description is updated.
     */
    public final void refreshStatusReporter() {
        updateLocalPlayer();
        if (this.client != null) {
            if (this.statusReporter == null) {
                this.statusReporter = new PilotInfoWindow(this.localPlayer.getPlayerName(), this.session, AppSettings2.getInstance().getInfoWindowX(), AppSettings2.getInstance().getInfoWindowY(), AppSettings2.getInstance().getInfoWindowWidth(), AppSettings2.getInstance().getInfoWindowHeight());
            }

            this.statusReporter.show();
            this.statusReporter.refreshPilots();
        }
    }

    public final void flushChatLog() {
        if (this.client != null) {
            ChatManager.getInstance().show();
        }
    }

    /**
     * With immediate true the line goes straight to the chat window, and highlighted chooses
     * addRemoteMessage over addLocalMessage. Otherwise the values are packed into a LoginInfo:
     * sender as username, text as password, highlighted as remember. That LoginInfo is then queued
     * on the game loop.
     */
    public static void postChat(String sender, String text, boolean highlighted, boolean immediate) {
        if (immediate) {
            if (highlighted) {
                ChatManager.getInstance().addRemoteMessage(sender, text);
                return;
            }

            ChatManager.getInstance().addLocalMessage(sender, text);
            return;
        }

        // otherwise the line is handed to the game loop
        LoginInfo pending;
        (pending = new LoginInfo()).username = sender;
        pending.password = text;
        pending.remember = highlighted;
        GameLoop.getInstance().addLoginRequest(pending);
    }

    private static String buildWindArgs(FlightSimulation session) {
        // An empty string means no wind option; callers test its length before appending it.
        if (!AircraftMotion.getInstance().isEnabled()) {
            return "";
        } else {
            // speeds in km/h, direction in degrees
            String args = "--wind " + Math.round(AircraftMotion.getInstance().getSpeed() * 3.6F) + ":";
            args = args + Math.round(AircraftMotion.getInstance().getHeading() * 57.295776F) + ":";
            args = args + Math.round(AircraftMotion.getInstance().getThrust() * 3.6F) + ":";
            args = args + Math.round(AircraftMotion.getInstance().getType()) + ":";
            args = args + Math.round(AircraftMotion.getInstance().getVariant()) + ":";
            args = args + session.getAirportLevel() + " ";
            System.out.println(args);
            return args;
        }
    }

    private static String shellQuote(String value) {
        // Example: O'Neil becomes 'O'\''Neil'. The quote closes, an escaped quote is added and a
        // new quoted part opens, so the shell sees one word.
        return "'" + value.replace("'", "'\\''") + "'";
    }

    private static String cmdQuote(String value) {
        // Doubles trailing backslashes and any backslashes before a quote, and doubles each quote
        // itself. Example: a"b becomes "a""b", and dir\ becomes "dir\\".
        return "\"" + value.replaceAll("(\\\\+)$", "$1$1").replaceAll("(\\\\*)\"", "$1$1\"\"") + "\"";
    }

    private static String appleScriptEscape(String value) {
        // Escapes backslashes, then double quotes, so the value keeps its characters inside the
        // AppleScript string literal. Example: 'a"b' becomes 'a\"b'.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static String hidePassword(String text, String password) {
        // keeps the server password out of the console log
        if (password.length() > 1) {
            // Same threshold as the -pw option in startServerProcess: a password of zero or one
            // character is neither passed nor masked. Example: with password abc, -pw 'abc' is
            // logged as -pw '****'.
            return text.replace(password, "****");
        }

        return text;
    }

    /** The scene for the server's -s option: the airport's path and name, URL-encoded so the command needs no quoting. */
    private static String sceneArgument(FlightSimulation session) {
        AssetRef scene = session.getAirport().getAssetRef();
        return java.net.URLEncoder.encode(scene.getPath() + "|" + scene.getName(), java.nio.charset.StandardCharsets.UTF_8);
    }

    public final void updatePlayerName(String pathPrefix) {
        // Stores the given value with setPathPrefix and rebroadcasts the local description when a
        // client exists.
        if (this.localPlayer != null) {
            this.localPlayer.setPathPrefix(pathPrefix);
            if (this.client != null) {
                this.client.broadcast(this.localPlayer.toMessageWithOs(this.session.getProfileName()));
            }

        }
    }

    public final void tickStatusReporter() {
        // Does nothing once closed; the window is shown again only while its info option is
        // checked.
        if (!this.closed) {
            if (this.statusReporter != null) {
                this.statusReporter.refreshPilots();
                if (this.statusReporter.isInfoChecked()) {
                    this.statusReporter.show();
                }
            }
        }
    }

    public final PlayerInfo getLocalPlayer() {
        return this.localPlayer;
    }

    public static boolean isChatLogOpen() {
        return ChatManager.getInstance().isFocused();
    }

    public final void postChat(String text) {
        // Shows the text at once as the local player's own line, then broadcasts it to the others.
        ChatManager.getInstance().addLocalMessage(this.localPlayer.getPlayerName(), text);
        this.sendChat(text);
    }

    public final void kickPlayer(short playerId) {
        // Removal with the first PlayerRemovalTask flag set, unlike remote disconnects, which pass
        // false.
        this.dispatcher.dispatch(new PlayerRemovalTask(playerId, true, false));
    }

    public final void sendChat(String text) {
        if (this.closed) {
        } else {
            ChatMessage message;
            (message = new ChatMessage()).text = text;
            message.setTimeout(10L);
            // Stamped with the local id so receivers can look up the sender's name in their
            // players map.
            message.playerID = this.localPlayer.getId();
            if (this.client != null) {
                this.client.broadcast(message);
            }

        }
    }

    public final PilotInfoWindow getStatusReporter() {
        return this.statusReporter;
    }

    public final void stopWithConfirm(String reason) {
        // With confirmation enabled, the stop happens only through ConfirmListener, which carries
        // the reason. View selectors 1 and 2 are cleared right away either way, before any answer.
        if (this.session.getLauncher().isAskDisconnectConfirmation()) {
            PopupManager.getInstance().showPromptWithConfirm(LocalizationManager.getInstance().getLocalizer().translate("sureForStoppingMultiplayer"), new ConfirmListener(this, reason), new OptionToggleListener(this));
        } else {
            this.stop(reason);
        }

        ViewSelector.get(1).clear();
        ViewSelector.get(2).clear();
    }

    /**
     * Used between connection attempts; an IOException from disconnect is ignored so the next
     * attempt can go ahead.
     */
    private void disconnectQuietly() {
        try {
            this.client.disconnect();
        } catch (IOException e) {
        }

    }

    /**
     * Releases threads, client and windows in this order. The dispatcher and heartbeat are asked
     * to stop, the client is closed with any exception ignored, and window geometry is saved.
     * session and localPlayer are kept, while players, dispatcher, snapshot and heartbeat are
     * cleared so a later connect starts fresh. A second call finds most of these null and skips
     * their steps.
     */
    public final void stop(String reason) {
        this.closed = true;
        if (this.session != null) {
            // Clears the mode only if it is ONLINE_SERVER or ONLINE_CLIENT, so any other mode
            // stays.
            ModeManager.getInstance().clearIfEither(AppMode.ONLINE_SERVER, AppMode.ONLINE_CLIENT);
        }

        if (this.dispatcher != null) {
            this.dispatcher.requestStop();
        }

        if (this.heartbeat != null) {
            this.heartbeat.shutdown();
        }

        DatagramSocket oldSocket = this.socket;
        this.socket = null;
        if (this.client != null) {
            try {
                this.client.close();
            } catch (Exception e) {
            }

            this.client = null;
        }

        if (this.statusReporter != null) {
            AppSettings2.getInstance().setInfoWindow((int)this.statusReporter.getX(), (int)this.statusReporter.getY(), (int)this.statusReporter.getWidth4(), (int)this.statusReporter.getHeight4());
            this.statusReporter.hide2();
        }

        ChatManager.getInstance().hide();
        // A chat window at position 0,0 counts as never placed, and its geometry is not saved.
        if (ChatManager.getInstance().getPosX() > 0.0F || ChatManager.getInstance().getPosY() > 0.0F) {
            AppSettings2.getInstance().setChatWindow((int)ChatManager.getInstance().getPosX(), (int)ChatManager.getInstance().getPosY(), (int)ChatManager.getInstance().getWidth(), (int)ChatManager.getInstance().getHeight());
        }

        if (reason != null) {
            ConsoleLog.getInstance().log("Multiplayer: " + reason);
            // A DelayedMessage shows the reason to the user after the game loop has waited 1000
            // ms; a null reason stops silently.
            GameLoop.getInstance().addUpdateTask(new DelayedMessage(this, 1000L, reason));
        }

        this.players = null;
        this.dispatcher = null;
        this.sceneSnapshot = null;
        this.heartbeat = null;
    }

    public final long getPacketInterval() {
        return this.packetInterval;
    }

    public final void processPendingActions() {
        for (Check action : (ArrayList<Check>)this.pendingActions) {
        }

    }

    public final String getServerName() {
        return this.serverName;
    }

    public final void onConnectResult(boolean success) {
        // Success sets serverReady for the wait in connect and forces client mode unless server
        // mode is already set. Failure sets clientFailed, which ends that wait with MP21.
        if (success) {
            this.serverReady = true;
            if (ModeManager.getInstance().getMode() != AppMode.ONLINE_SERVER) {
                ModeManager.getInstance().forceMode(AppMode.ONLINE_CLIENT);
            }
        } else {
            this.clientFailed = true;
        }

    }

    @Override
    public final void onLocaleChanged() {
        this.localizer = LocalizationManager.getInstance().getLocalizer();
    }

    /**
     * Returns true, after stopping the engine, when a simulated remote body is close enough to the
     * given position. It returns false when offline, without a helicopter, when its body reports
     * isEngaged, or when nobody is near.
     */
    public final boolean checkCollision(Vector3f position, float radius) {
        if (!this.isActive()) {
            return false;
        } else if (this.session.getHelicopter() == null) {
            return false;
        } else if (this.session.getHelicopter().getBody().isEngaged()) {
            return false;
        } else {
            // Distances are squared, so the start value of 1000000 only admits bodies within 1000
            // units.
            float nearestDistance = 1000000.0F;
            if (this.players != null) {
                HeliModel nearest = null;
                Iterator iterator = this.players.values().iterator();

                // An exception during the scan is swallowed, and the nearest body found up to then
                // is kept.
                try {
                    while(iterator.hasNext()) {
                        VehicleBase body;
                        float distance;
                        if ((body = ((PilotSlot)iterator.next()).vehicle.getBody()) != null && body.isSimulated()
                                && (distance = VectorMath.distanceSquared((Tuple3f)position, (Tuple3f)body.getPosition())) < nearestDistance) {
                            nearestDistance = distance;
                            nearest = body.getModel();
                        }
                    }
                } catch (Exception e) {
                }

                // Example: radius 2 gives a threshold of 1.5 * 4 = 6, so a hit needs a distance
                // below about 2.45 units.
                if (nearestDistance < 1.5D * radius * radius) {
                    for (Short key : (Set<Short>)this.players.keySet()) {
                        short playerId = key;
                        // The slot is found by comparing its vehicle with the nearest body's
                        // model. When no slot matches, no crash message is sent, but the engine
                        // still stops below.
                        if (((PilotSlot)this.players.get(playerId)).vehicle != nearest) {
                            continue;
                        }

                        CrashMessage crash;
                        (crash = new CrashMessage()).collisionPartnerSender = this.localPlayer.getId();
                        crash.collisionPartnerReceiver = playerId;
                        if (this.client != null) {
                            // Id -1 is addressed through sendToServer rather than sendToPlayer.
                            if (playerId == -1) {
                                this.client.sendToServer(crash);
                            } else {
                                this.client.sendToPlayer(crash, playerId);
                            }
                        }
                        break;
                    }

                    this.session.stopEngine();
                    return true;
                }
            }

            return false;
        }
    }

    public final void applyWind(WindMessage message) {
        // Wind counts as enabled when either the continuous or the turbulent velocity exceeds 0.1;
        // both time constants are rounded to whole numbers. Without an airport the brightness
        // cannot be set here, so the message is passed to the dispatcher instead.
        if (this.session != null) {
            float elevation = 0.0F;
            if (this.session.getAirport() != null) {
                elevation = this.session.getAirport().getRotationAngle();
            }

            AircraftMotion.getInstance().configure(message.continuousVelocity, message.continuousDirection, message.turbulentVelocityAmplitude, Math.round(message.timeConstantAmplitude), Math.round(message.timeConstantAngular), message.continuousVelocity > 0.1F | message.turbulentVelocityAmplitude > 0.1F, elevation);
            if (this.session.getAirport() != null) {
                this.session.getAirport().setBrightness((int)message.lightness);
            } else {
                this.dispatcher.dispatch(message);
            }

        }
    }

    public final boolean isClosed() {
        return this.closed;
    }

    /**
     * Rebuilds the reused SceneModel from the airport and its utility boxes, then sends it and a
     * WindMessage to the server. When motion is disabled, windFactor 0 zeroes both velocities,
     * while direction, time constants and lightness are still sent.
     */
    public final void sendSceneDescription() {
        if (this.session != null) {
            AssetRef environment = this.session.getAirport().getAssetRef();
            Vector utilities = this.session.getUtilities();
            if (this.sceneSnapshot == null) {
                this.sceneSnapshot = new SceneModel();
            }

            this.sceneSnapshot.setEnvironment(environment);
            this.sceneSnapshot.clearUtilities();
            if (utilities != null) {
                for(int i = 0; i < utilities.size(); ++i) {
                    this.sceneSnapshot.addUtility((BoxShape)utilities.elementAt(i));
                }
            }
        }

        if (this.client != null) {
            SceneDescriptionMessage description = this.sceneSnapshot.toMessage();
            this.client.sendToServer(description);
            WindMessage wind = new WindMessage();
            if (this.session != null) {
                float windFactor = 0.0F;
                if (AircraftMotion.getInstance().isEnabled()) {
                    windFactor = 1.0F;
                }

                wind.continuousVelocity = AircraftMotion.getInstance().getSpeed() * windFactor;
                wind.continuousDirection = AircraftMotion.getInstance().getHeading();
                wind.turbulentVelocityAmplitude = AircraftMotion.getInstance().getThrust() * windFactor;
                wind.timeConstantAmplitude = AircraftMotion.getInstance().getType();
                wind.timeConstantAngular = AircraftMotion.getInstance().getVariant();
                wind.lightness = this.session.getAirportLevel();
            }

            if (this.client != null) {
                this.client.sendToServer(wind);
            }

        }
    }

    /**
     * Launches a separate server process in a new terminal for the current platform and returns
     * without waiting for it. The password option is added only for passwords longer than one
     * character. -l and -f are left out when their skip flags are set, and scene and wind settings
     * come from the session. Each form of the command is logged with the password masked.
     */
    public final void startServerProcess(FlightSimulation session, String name, boolean skipLFlag, int serverPort, int secondPort, String password, int httpPort, boolean skipFFlag, boolean showGui) {
        if (secondPort <= 0) {
            // A second port of zero or less falls back to the main server port.
            secondPort = serverPort;
        }

        // The HTTP port is used both as a system property and in the allowed origin on localhost.
        String[] jvmArgs = {"-Dserver.port=" + httpPort, "-DAllowedOrigins=http://localhost:" + httpPort};
        ConsoleLog.getInstance().log("Starting server with command:");
        String script;
        if (MainApp.isMac) {
            // On macOS the whole server command is one AppleScript string run by osascript. Inner
            // double quotes are therefore written as \" and quoted values pass through
            // appleScriptEscape.
            script = "tell application \"Terminal\" to do script \"";
            script = script + "java " + jvmArgs[0] + " " + jvmArgs[1];
            script = script + " -jar \\\"" + Paths.getJarLocation() + "HeliX/server.jar\\\"";
            script = script + " --enableRemoteShutdown -ncp --name " + appleScriptEscape(shellQuote(name));
            script = script + " --resources \\\"" + Paths.getResourcesPath() + "\\\"";
            script = script + " -s " + sceneArgument(session);
            if (showGui) {
                script = script + " --gui";
            }

            script = script + " -p " + serverPort + " -pp " + secondPort;
            script = script + " -t " + String.valueOf(session.getAirportLevel());
            script = script + (skipLFlag ? "" : " -l ") + (password.length() > 1 ? " -pw " + appleScriptEscape(shellQuote(password)) : "") + (skipFFlag ? "" : " -f");
            script = script + " --dataDir \\\"" + Paths.getServerPath() + "\\\"";
            script = script + " " + buildWindArgs(session);
            script = script + "\"";
            String[] command = new String[]{"/usr/bin/osascript", "-e", script};

            for(int i = 0; i < 3; ++i) {
                // command has exactly three elements: the osascript path, -e and the script.
                ConsoleLog.getInstance().log(hidePassword(command[i], password));
            }

            try {
                Runtime.getRuntime().exec(command);
            } catch (Exception e) {
                ConsoleLog.getInstance().log(e.toString());
            }
        } else if (MainApp.isLinux) {
            // The configured terminal command is split on single whitespace characters, and the
            // server command follows it. The parts are later joined with spaces and run through sh
            // -c, which is why values are quoted in shell syntax.
            String[] terminalParts = Paths.getTerminalCommandValue().split("[\\s]");
            List list = new ArrayList();

            for(int i = 0; i < terminalParts.length; ++i) {
                list.add(terminalParts[i]);
            }

            list.add("\"" + Paths.getJavaBinaryPath() + "java" + "\"");
            list.add(jvmArgs[0]);
            list.add(jvmArgs[1]);
            list.add("-jar");
            list.add("\"" + Paths.getJarLocation() + "HeliX/server.jar" + "\"");
            list.add("--enableRemoteShutdown");
            list.add("--resources");
            list.add("\"" + Paths.getResourcesPath() + "\"");
            if (!skipLFlag) {
                list.add("-l ");
            }

            if (!skipFFlag) {
                list.add("-f");
            }

            list.add("-ncp");
            list.add("--name");
            list.add(shellQuote(name));
            list.add("--dataDir");
            list.add("\"" + Paths.getServerPath() + "\"");
            if (showGui) {
                list.add("--gui");
            }

            list.add("-p");
            list.add(String.valueOf(serverPort));
            list.add("-pp");
            list.add(String.valueOf(secondPort));
            if (password.length() > 1) {
                list.add("-pw");
                list.add(shellQuote(password));
            }

            list.add("-t");
            list.add(String.valueOf(session.getAirportLevel()));
            list.add("-s");
            list.add(sceneArgument(session));
            String windArgs;
            // buildWindArgs returns an empty string when motion is off, and the length check then
            // leaves the option out.
            if ((windArgs = buildWindArgs(session)).length() > 1) {
                list.add(windArgs);
            }

            String commandLine = "";
            // Each part is logged on its own, then the joined line once more.
            for (String part : (List<String>)list) {
                ConsoleLog.getInstance().log(hidePassword(part, password));
                commandLine = commandLine + part + " ";
            }

            ConsoleLog.getInstance().log(hidePassword(commandLine, password));

            try {
                Runtime.getRuntime().exec(new String[]{"sh", "-c", commandLine});
            } catch (Exception e) {
                ConsoleLog.getInstance().log(e.toString());
            }
        } else {
            // On Windows the leading extra quote pairs with the one appended at the end, wrapping
            // the whole line for cmd.exe /K. start runs that in a new window, and /K keeps the
            // window open.
            script = "\"\"" + Paths.getJavaBinaryPath().replace("/", "\\") + "java\"";
            script = script + " " + jvmArgs[0];
            script = script + " " + jvmArgs[1];
            script = script + " -jar ";
            script = script + "\"" + Paths.getJarLocation().replace("/", "\\") + "HeliX\\server.jar\"";
            script = script + " --enableRemoteShutdown";
            script = script + " --resources \"" + Paths.getResourcesPath() + "\"";
            if (!skipLFlag) {
                script = script + " -l";
            }

            if (!skipFFlag) {
                script = script + " -f";
            }

            script = script + " -ncp --name " + cmdQuote(name);
            script = script + " --dataDir \"" + Paths.getServerPath() + "\"";
            if (showGui) {
                script = script + " --gui";
            }

            script = script + " -p " + serverPort;
            script = script + " -pp " + secondPort;
            if (password.length() > 1) {
                script = script + " -pw " + cmdQuote(password);
            }

            script = script + " -t " + String.valueOf(session.getAirportLevel());
            script = script + " -s " + sceneArgument(session);
            String windArgs;
            if ((windArgs = buildWindArgs(session)).length() > 1) {
                script = script + " " + windArgs;
            }

            script = script + "\"";
            ConsoleLog.getInstance().log(hidePassword(script, password));

            try {
                Runtime.getRuntime().exec(new String[]{"cmd", "/c", "start", "cmd.exe", "/K", script});
            } catch (Exception e) {
                ConsoleLog.getInstance().log(e.toString());
            }
        }

        // ModeToggle is updated after every launch attempt, including one whose exec failed.
        ModeToggle.getInstance().update();
    }

    /**
     * Captures the helicopter path before connecting and reloads it with loadScene only if connect
     * succeeds; the player name gets a "(Demo) " prefix. ModeToggle is updated whether or not the
     * connection worked.
     */
    public static void hostDemo(FlightSimulation session, String playerName, String host, int serverPort, int localPort, String serverName, InetAddress bindAddress) {
        String helicopterPath = null;
        if (session.getHelicopter() != null) {
            helicopterPath = session.getHelicopter().getModelPath();
        }

        if (getInstance().connect(session, "(Demo) " + playerName, host, serverPort, localPort, serverName, bindAddress)) {
            if (helicopterPath != null) {
                session.getLauncher().loadScene(helicopterPath, false);
            }

            MultiplayerManager manager = getInstance();
            PopupManager.getInstance().showTimed(manager.localizer.translate("MP16"), 5.0F, null);
        }

        ModeToggle.getInstance().update();
    }

    public final void updateRemoteVolume() {
        if (this.players == null) {
            return;
        }

        // The gain setting is a percentage: 80 becomes 0.8, passed to each remote vehicle through
        // setControlValue.
        float gain = SoundSettings.getInstance().getRemoteModelGainFactor() * 0.01F;
        for (Map.Entry entry : (Set<Map.Entry>)this.players.entrySet()) {
            PilotSlot slot;
            if ((slot = (PilotSlot)entry.getValue()) != null && slot.vehicle != null) {
                slot.vehicle.setControlValue(gain);
            }
        }
    }

    /**
     * Applies the show-player-names setting, which depends on VR mode, to each name label that
     * exists.
     */
    public final void refreshPlayerActors() {
        if (this.players != null) {
            for (PilotSlot slot : (Collection<PilotSlot>)this.players.values()) {
                WorldLabel label;
                if ((label = slot.nameLabel) != null) {
                    label.setVisible(AppSettings2.getInstance().isShowPlayerNames(MainApp.getUtilities().isVrMode()));
                }
            }

        }
    }
}
