/*
 * Runs a session server as a separate Java process on a free loopback port, then connects JGN
 * clients to it and checks the messages each one receives. Every test starts its own server and
 * kills it afterwards. Clients collect incoming messages in an Inbox, and tests wait on them in
 * arrival order. The tests cover the host and guest handshake, chat and packed status values,
 * refusal of a wrong password, holding back scene and wind until the password is right, and hiding
 * a pilot through the client-side manager and pilot window.
 */
package net.ZaldeVel.chat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Messages.ChatMessage;
import Messages.CrashMessage;
import Messages.DisconnectMessage;
import Messages.HelloMessage;
import Messages.PlayerAndHelicopterDescriptionMessage;
import Messages.RemoteStatus;
import Messages.RemoteStatusMessage21;
import Messages.SceneDescriptionMessage;
import Messages.SendPlayerInformationMessage;
import Messages.SendYourInformationMessage;
import Messages.StillAliveMessage;
import Messages.WindMessage;
import Messages.YourIpMessage;
import com.captiveimagination.jgn.JGN;
import com.captiveimagination.jgn.clientserver.JGNClient;
import com.captiveimagination.jgn.event.MessageListener;
import com.captiveimagination.jgn.message.Message;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLEncoder;
import java.util.HashMap;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import net.ZaldeVel.BehindTheChecks;
import net.ZaldeVel.nifty.PilotInfoController;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Hosting and joining a session: the server stand-in runs as an outside process on loopback,
 * started with the options MultiplayerManager.startServerProcess gives it, and two clients
 * exchange descriptions, chat and status through it.
 */
class MultiplayerSessionTest {

    /**
     * The server process of the current test. It is started before each test and destroyed after
     * it.
     */
    private Process server;
    private InetSocketAddress address;

    /** Collects what a client receives, in order. */
    private static final class Inbox implements MessageListener {
        /**
         * Consumed by next; messages skipped while waiting for another type are removed from here.
         */
        final LinkedBlockingQueue<Message> received = new LinkedBlockingQueue<>();
        /**
         * Keeps every message received, including those next skipped, so tests can assert that
         * some type never arrived.
         */
        final java.util.List<Message> all = new java.util.concurrent.CopyOnWriteArrayList<>();

        public void messageCertified(Message message) {
        }

        public void messageFailed(Message message) {
        }

        /**
         * Called on JGN's client thread, so both collections are concurrent types.
         */
        public void messageReceived(Message message) {
            received.add(message);
            all.add(message);
        }

        public void messageSent(Message message) {
        }

        /** The next received message of that type; others before it are skipped. */
        <T extends Message> T next(Class<T> type) throws InterruptedException {
            // Waits up to five seconds in 100 ms polls. A poll that times out returns null, which
            // fails isInstance, so the loop simply polls again.
            long end = System.currentTimeMillis() + 5000;
            while (System.currentTimeMillis() < end) {
                Message m = received.poll(100, TimeUnit.MILLISECONDS);
                if (type.isInstance(m)) {
                    return type.cast(m);
                }
            }
            throw new AssertionError("no " + type.getSimpleName() + " received");
        }
    }

    @BeforeEach
    void startServer() throws Exception {
        // Both sides must register the same message classes with JGN before they connect, so the
        // client can send and decode them.
        for (Class<? extends Message> type : java.util.List.of(PlayerAndHelicopterDescriptionMessage.class,
                SendYourInformationMessage.class, SceneDescriptionMessage.class, HelloMessage.class, ChatMessage.class,
                YourIpMessage.class, RemoteStatusMessage21.class, DisconnectMessage.class, CrashMessage.class,
                WindMessage.class, SendPlayerInformationMessage.class, StillAliveMessage.class)) {
            JGN.register(type);
        }
        int port;
        // Binding to port 0 lets the system pick a free loopback port. The probe socket is closed
        // at once so the server process can bind that port itself.
        try (ServerSocket probe = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = probe.getLocalPort();
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The assertions later expect environment file SkyBox1024/Field and type SkyBox, so the
        // server decodes this value and splits it at the bar.
        String scene = URLEncoder.encode("SkyBox1024/Field|SkyBox", StandardCharsets.UTF_8);
        // the server's classes: its own, the JGN stand-in and the messages
        java.util.Set<String> path = new java.util.LinkedHashSet<>();
        // The classpath is built from where each class was loaded. The linked set drops a location
        // shared by more than one of the classes and keeps their order.
        for (Class<?> c : new Class<?>[] {server.SessionServer.class, Message.class, ChatMessage.class}) {
            path.add(new File(c.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath());
        }
        // ProcessBuilder starts no shell, so the single quotes around the name and password reach
        // the server as part of those arguments. The same port is passed to both -p and -pp.
        server = new ProcessBuilder(java, "-cp", String.join(File.pathSeparator, path), "server.SessionServer",
                "--enableRemoteShutdown", "-ncp", "--name", "'Test session'", "-p", String.valueOf(port),
                "-pp", String.valueOf(port), "-pw", "'secret'", "-t", "80", "-s", scene, "--wind", "36:90:0:5:5:80")
                .redirectErrorStream(true).start();
        address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
        // the server prints its address once it listens
        java.io.BufferedReader out = new java.io.BufferedReader(new java.io.InputStreamReader(server.getInputStream()));
        // readLine blocks until the server prints its first line, or returns null if the process
        // ends first.
        String line = out.readLine();
        assertNotNull(line, "server did not start");
        assertTrue(line.startsWith("Session"), line);
    }

    @AfterEach
    void stopServer() {
        // destroy asks the process to end without waiting for it.
        server.destroy();
    }

    private JGNClient join(Inbox inbox) throws Exception {
        // Port 0 for both local addresses lets the system pick free client ports, so several
        // clients can run in one test.
        InetSocketAddress local = new InetSocketAddress(InetAddress.getLoopbackAddress(), 0);
        JGNClient client = new JGNClient(local, local);
        client.addMessageListener(inbox);
        // JGN.createThread runs the client's update thread; it is started before connectAndWait,
        // which waits up to three seconds for the connection.
        JGN.createThread(10L, client).start();
        client.connectAndWait(address, address, 3000L);
        return client;
    }

    /**
     * Only the id, name, password and a fixed helicopter path are filled in. The server's password
     * check works on this description.
     */
    private static PlayerAndHelicopterDescriptionMessage description(short id, String name, String password) {
        PlayerAndHelicopterDescriptionMessage d = new PlayerAndHelicopterDescriptionMessage();
        d.id = id;
        d.playerName = name;
        d.helicopterPath = "Models/Heli/heli.xml";
        d.password = password;
        return d;
    }

    @Test
    void hostAndGuestExchangeHelloChatAndStatus() throws Exception {
        Inbox hostInbox = new Inbox();
        JGNClient host = join(hostInbox);
        // The first client to connect gets player id 0 and the second gets id 1.
        assertEquals(0, host.getPlayerId());
        assertEquals(-999, hostInbox.next(YourIpMessage.class).port, "the first client runs the session");
        // Scene and wind only reach the host after it sends a description with the right password;
        // the third test checks this for a guest.
        host.broadcast(description(host.getPlayerId(), "Host", "secret"));
        SceneDescriptionMessage scene = hostInbox.next(SceneDescriptionMessage.class);
        assertEquals("SkyBox1024/Field", scene.environmentFile);
        assertEquals("SkyBox", scene.environmentType);
        // The wind message reports a continuous velocity of 10 for the --wind option the server
        // was started with.
        assertEquals(10.0F, hostInbox.next(WindMessage.class).continuousVelocity, 1e-4F);

        Inbox guestInbox = new Inbox();
        JGNClient guest = join(guestInbox);
        assertEquals(1, guest.getPlayerId());
        assertNotEquals(-999, guestInbox.next(YourIpMessage.class).port);

        // hello: the guest asks for the players, the host answers with its description
        SendPlayerInformationMessage ask = new SendPlayerInformationMessage();
        ask.to = guest.getPlayerId();
        ask.fromWhichPlayer = -1;
        guest.sendToServer(ask);
        SendYourInformationMessage forward = hostInbox.next(SendYourInformationMessage.class);
        assertEquals(guest.getPlayerId(), forward.to);
        // The host replies only to the player that asked, using the forward's to field.
        host.sendToPlayer(description(host.getPlayerId(), "Host", "secret"), forward.to);
        PlayerAndHelicopterDescriptionMessage hello = guestInbox.next(PlayerAndHelicopterDescriptionMessage.class);
        assertEquals("Host", hello.playerName);
        assertEquals(0, hello.getPlayerId(), "the server marks the sender");

        ChatMessage chat = new ChatMessage();
        chat.playerID = host.getPlayerId();
        chat.text = "hello";
        host.broadcast(chat);
        assertEquals("hello", guestInbox.next(ChatMessage.class).text);

        // status with packed animation values (pitch 10): digits of roll are flaps, fold-out, gear
        RemoteStatusMessage21 status = new RemoteStatusMessage21();
        status.playerID = host.getPlayerId();
        status.posX = 3.5F;
        status.pitch = 10.0F;
        status.roll = 903.0F;
        status.time = 42L;
        host.broadcast(status);
        RemoteStatusMessage21 got = guestInbox.next(RemoteStatusMessage21.class);
        // The received status is fed through Attachment as the client does it: the message is
        // stored, marked pending, and unpacked by fillStatus into a RemoteStatus.
        Attachment remote = new Attachment(got.playerID, null);
        remote.statusMessage21 = got;
        remote.pending = true;
        RemoteStatus applied = new RemoteStatus();
        remote.fillStatus(applied);
        assertEquals(3.5F, applied.posX);
        // With roll 903, the unpacked values are 3/9 for the flaps, 0 for the fold-out engine and
        // 1 for the landing gear.
        assertEquals(3.0F / 9.0F, applied.flaps, 1e-6F);
        assertEquals(0.0F, applied.foldOutEngineValue);
        assertEquals(1.0F, applied.landingGearValue, 1e-6F);
        assertEquals(42L, applied.time);

        guest.close();
        // Closing the guest makes the server tell the host to drop player 1.
        assertEquals(1, hostInbox.next(DisconnectMessage.class).whoToDisconnect);
        host.close();
    }

    @Test
    void playerWithWrongPasswordIsTurnedAway() throws Exception {
        Inbox hostInbox = new Inbox();
        JGNClient host = join(hostInbox);
        Inbox intruderInbox = new Inbox();
        JGNClient intruder = join(intruderInbox);
        // The intruder's password does not match, so the server answers it with a HelloMessage and
        // tells the host to disconnect it.
        intruder.broadcast(description(intruder.getPlayerId(), "Intruder", "guess"));
        assertNotNull(intruderInbox.next(HelloMessage.class));
        assertEquals(intruder.getPlayerId(), hostInbox.next(DisconnectMessage.class).whoToDisconnect);
        // By the time the disconnect has arrived, the server never forwarded the intruder's
        // description to the host.
        assertTrue(hostInbox.all.stream().noneMatch(m -> m instanceof PlayerAndHelicopterDescriptionMessage));
        host.close();
        intruder.close();
    }

    @Test
    void sceneAndWindWaitForTheRightPassword() throws Exception {
        Inbox hostInbox = new Inbox();
        JGNClient host = join(hostInbox);
        host.broadcast(description(host.getPlayerId(), "Host", "secret"));
        // Waiting for the wind shows the host has been accepted before any guest joins.
        hostInbox.next(WindMessage.class);
        // a refused guest loads no scene: nothing of the session reaches it before the refusal
        Inbox refusedInbox = new Inbox();
        JGNClient refused = join(refusedInbox);
        refused.broadcast(description(refused.getPlayerId(), "Guest", "guess"));
        assertNotNull(refusedInbox.next(HelloMessage.class));
        // This only covers messages that arrived before the HelloMessage was taken from the inbox.
        assertTrue(refusedInbox.all.stream().noneMatch(m -> m instanceof SceneDescriptionMessage || m instanceof WindMessage));
        refused.close();
        // joining again with the right password brings the scene and wind after the description
        Inbox guestInbox = new Inbox();
        JGNClient guest = join(guestInbox);
        guest.broadcast(description(guest.getPlayerId(), "Guest", "secret"));
        assertEquals("SkyBox1024/Field", guestInbox.next(SceneDescriptionMessage.class).environmentFile);
        assertEquals(10.0F, guestInbox.next(WindMessage.class).continuousVelocity, 1e-4F);
        guest.close();
        host.close();
    }

    @Test
    void hidingAPilotKeepsItInTheSession() throws Exception {
        Inbox hostInbox = new Inbox();
        JGNClient host = join(hostInbox);
        host.broadcast(description(host.getPlayerId(), "Host", "secret"));
        Inbox guestInbox = new Inbox();
        JGNClient guest = join(guestInbox);
        guestInbox.next(YourIpMessage.class);
        // the guest's side of the session, as connect() sets it up
        MultiplayerManager manager = MultiplayerManager.getInstance();
        HashMap players = new HashMap();
        MessageDispatcher dispatcher = new MessageDispatcher(players, null);
        dispatcher.start();
        BehindTheChecks.set(MultiplayerManager.class, manager, "players", players);
        BehindTheChecks.set(MultiplayerManager.class, manager, "remotePlayers", new HashMap());
        BehindTheChecks.set(MultiplayerManager.class, manager, "dispatcher", dispatcher);
        BehindTheChecks.set(MultiplayerManager.class, manager, "client", guest);
        BehindTheChecks.set(MultiplayerManager.class, manager, "localPlayer",
                new PlayerInfo(guest.getPlayerId(), "Guest", InetAddress.getLoopbackAddress(), 0, ""));
        guest.addMessageListener(manager);
        PlayerAndHelicopterDescriptionMessage announce = description(host.getPlayerId(), "Host", "secret");
        // A null path stops the guest from loading a model for the host.
        announce.helicopterPath = null; // no model is loaded on this side
        host.sendToPlayer(announce, guest.getPlayerId());
        // Waits until the host's slot appears on the guest; it may not be hidden yet.
        awaitSlot(players, false);

        // the pilot window's row 1 shows the host; the user unticks its visibility box
        PilotInfoWindow window = BehindTheChecks.allocate(PilotInfoWindow.class);
        HashMap rows = new HashMap();
        rows.put(1, host.getPlayerId());
        BehindTheChecks.set(PilotInfoWindow.class, window, "indexToPlayerId", rows);
        java.util.Vector controls = new java.util.Vector();
        // Twenty controllers that do nothing give onFlagChanged a control for each row index it
        // may use.
        for (int i = 0; i < 20; i++) {
            controls.add(new PilotInfoController() {
                public void setPilotName(String name) {
                }

                public void setHeliName(String name) {
                }

                public void setHeliVisible(boolean value) {
                }

                public void hide() {
                }
            });
        }
        BehindTheChecks.set(PilotInfoWindow.class, window, "pilotControls", controls);
        // Unticking row 1 makes the guest ask for the host's information again, which reaches the
        // host as a SendYourInformationMessage.
        window.onFlagChanged(1, false);

        // the host answers as its program does, and stays in the guest's session, now hidden
        host.sendToPlayer(announce, hostInbox.next(SendYourInformationMessage.class).to);
        // After the host's second answer, the host's slot is still in the players map but is
        // marked hidden.
        assertTrue(awaitSlot(players, true).hidden);
        // The client field is cleared before the dispatcher is stopped and both clients are
        // closed.
        BehindTheChecks.set(MultiplayerManager.class, manager, "client", null);
        dispatcher.requestStop();
        guest.close();
        host.close();
    }

    /** The host's slot on the guest once it is there and, if asked, hidden. */
    private static PilotSlot awaitSlot(HashMap players, boolean hidden) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds. The key is a short because the
        // players map is keyed by Short, and an int 0 would find nothing.
        for (int i = 0; i < 100; i++) {
            PilotSlot slot = (PilotSlot) players.get((short) 0);
            // A slot that exists is enough unless hidden is asked for; then it must also be
            // hidden.
            if (slot != null && (slot.hidden || !hidden)) {
                return slot;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the host is not in the guest's session");
    }
}
