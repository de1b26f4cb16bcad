package net.ZaldeVel.chat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.util.HashMap;

import org.junit.jupiter.api.Test;

import Messages.PlayerAndHelicopterDescriptionMessage;
import Messages.RemoteStatusMessage21;
import net.ZaldeVel.BehindTheChecks;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.config.ModelFactory;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.model.HeliModel;

/** A pilot's aircraft as the session announces it when the model loads, and as the other side receives it: its description, then its status. */
class RemoteAircraftTest {

    @Test
    void theOtherPlayersAircraftAppearsAndFollowsItsStatus() throws Exception {
        BehindTheChecks.userFiles("remote");
        Paths.setResourcesPath("data/resources/");
        FlightSimulation game = BehindTheChecks.simulation();
        GameLoop loop = BehindTheChecks.frames(game);
        BehindTheChecks.set(FlightSimulation.class, game, "launcher", MainApp.getInstance());
        Paths.setAssetManager(game.getAssetManager());
        BehindTheChecks.scene(1.2f);
        BehindTheChecks.set(com.jme3.app.LegacyApplication.class, game, "listener", new com.jme3.audio.Listener());
        // what connect() sets up before the session's messages come in
        MultiplayerManager manager = MultiplayerManager.getInstance();
        // Raw maps, as the manager's fields hold them.
        HashMap players = new HashMap();
        MessageDispatcher dispatcher = new MessageDispatcher(players, game);
        // The dispatcher builds aircraft on its own thread, hence the wait below.
        dispatcher.start();
        BehindTheChecks.set(MultiplayerManager.class, manager, "players", players);
        BehindTheChecks.set(MultiplayerManager.class, manager, "remotePlayers", new HashMap());
        BehindTheChecks.set(MultiplayerManager.class, manager, "dispatcher", dispatcher);
        BehindTheChecks.set(MultiplayerManager.class, manager, "session", game);
        BehindTheChecks.set(MultiplayerManager.class, manager, "localPlayer",
                new PlayerInfo((short) 0, "Host", InetAddress.getLoopbackAddress(), 0, ""));
        // the host's model loads (as loadHelicopter builds it behind the jar check), then restoreHelicopter's refresh after it
        String obj = "helicopter/Goblin_Kraken/Goblin_Kraken.obj";
        BehindTheChecks.set(FlightSimulation.class, game, "helicopter",
                ModelFactory.createModel(obj, obj.replace(".obj", ".xml"), "helicopter", false, game, false, false));
        // Refreshed after the helicopter is set, so the local player's description reflects the
        // loaded model.
        manager.refreshStatusReporter();
        PlayerAndHelicopterDescriptionMessage host = manager.getLocalPlayer().toMessage(); // its answer to a player's request

        // the guest receives it
        BehindTheChecks.set(MultiplayerManager.class, manager, "localPlayer",
                new PlayerInfo((short) 1, "Guest", InetAddress.getLoopbackAddress(), 0, ""));
        manager.messageReceived(host);
        HeliModel aircraft = null;
        // Up to 100 checks 50 ms apart, five seconds in all, for the dispatcher thread to build
        // the aircraft.
        for (int i = 0; i < 100 && aircraft == null; i++) {
            Thread.sleep(50);
            PilotSlot slot = (PilotSlot) players.get((short) 0);
            aircraft = slot != null ? slot.vehicle : null;
        }
        assertNotNull(aircraft, "the host's aircraft is built");

        // Frame time starts at 4 s in nanoseconds; each frame adds 100 ms.
        long now = 4_000_000_000L;
        for (int i = 0; i < 10; i++) {
            RemoteStatusMessage21 status = new RemoteStatusMessage21();
            status.playerID = 0;
            status.posX = i;
            status.posY = 5.0F;
            // Sender times run 0 to 0.9 s in 0.1 s steps, matching the frame steps.
            status.time = 100_000_000L * i; // the sender's game time, as its body writes it
            manager.messageReceived(status);
            loop.tick(now += 100_000_000L, 100_000_000L);
        }
        assertTrue(game.getHudNode().hasChild(aircraft), "it is in the scene");
        // the copy runs one status behind the newest, between the two it has
        assertEquals(8.0F, aircraft.getBody().getPosition().getX(), 1e-3F);
        assertEquals(5.0F, aircraft.getBody().getPosition().getY(), 1e-3F);
        // Stops the dispatcher thread so it does not outlive the test.
        dispatcher.requestStop();
    }
}
