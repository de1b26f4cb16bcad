/*
 * Runs as its own thread that takes messages from a fixed ring buffer and applies them to the map
 * of pilot slots and to the simulation. Other threads call dispatch, which stores a message; for
 * player descriptions and removal tasks it also drops any message still queued for the same player
 * id. run handles the buffer in order. A description builds or updates a PilotSlot with its
 * PlayerInfo, Attachment, loaded helicopter model and name label. Removal tasks and pilot info
 * messages tear slots down, and scene, IP and wind messages go to the scene loader or
 * MultiplayerManager. After requestStop the thread finishes the queued messages and then removes
 * every slot.
 */
package net.ZaldeVel.chat;

import Messages.PlayerAndHelicopterDescriptionMessage;
import Messages.SceneDescriptionMessage;
import Messages.WindMessage;
import Messages.YourIpMessage;

import com.captiveimagination.jgn.message.Message;

import java.util.HashMap;
import java.util.Map;

import net.ZaldeVel.collision.AssetRef;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.g.SceneSelector;
import net.ZaldeVel.hud.MessageOverlay;
import net.ZaldeVel.hud.WorldLabel;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.config.ModelFactory;
import net.ZaldeVel.model.NodeBinding;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.model.SceneModel;
import net.ZaldeVel.settings.AppSettings2;
import net.ZaldeVel.settings.SoundSettings;
import net.ZaldeVel.app.FlightSimulation;

public final class MessageDispatcher extends Thread {

    /**
     * Size of the ring buffer; dispatch and run both wrap their indices at this value.
     */
    private int capacity = 100;

    private Message[] queue;
    /**
     * Maps a player id (Short) to the buffer index (Integer) of that player's newest queued
     * message, so dispatch can coalesce messages.
     */
    private HashMap queueIndex;
    /**
     * writeIndex is the next slot dispatch fills and readIndex the next slot run reads; equal
     * indices mean the buffer is empty. Both are volatile because they are written and read on
     * different threads.
     */
    private volatile int writeIndex;
    private volatile int readIndex;
    private volatile boolean stopRequested;

    /**
     * Player id (Short) to PilotSlot. The constructor stores the caller's map itself.
     */
    private HashMap slots;
    private FlightSimulation simulation;

    public MessageDispatcher(HashMap slots, FlightSimulation sim) {
        this.slots = slots;
        simulation = sim;
        stopRequested = false;
        queue = new Message[capacity];
        queueIndex = new HashMap();
        writeIndex = 0;
        readIndex = 0;
    }

    public final synchronized void dispatch(Message m) {
        // -100 marks a message without a player id, and such messages are never coalesced.
        short playerId = -100;

        if (m instanceof PlayerAndHelicopterDescriptionMessage) {
            playerId = ((PlayerAndHelicopterDescriptionMessage) m).id;
        }
        else if (m instanceof PlayerRemovalTask){
            playerId = ((PlayerRemovalTask) m).playerId;
        }

        // a newer message for the same player replaces the one still queued
        if ((playerId > -100) && queueIndex.containsKey(playerId)) {
            // The replaced entry becomes null, and run skips it while still moving past it. A
            // removal task and a description use the same key, so either one replaces a queued
            // message of the other kind for the same id.
            queue[(Integer) queueIndex.get(playerId)] = null;
        }

        // the slot is reused, so no player may keep pointing at it
        queueIndex.values().remove(writeIndex);

        queue[writeIndex] = m;

        if (playerId > -100) {
            queueIndex.put(playerId, writeIndex);
        }

        // writeIndex is advanced only after the slot is filled, because the reader treats
        // readIndex != writeIndex as work waiting.
        // One write, so the reader never sees the index at capacity.
        writeIndex = (writeIndex + 1 == capacity) ? 0 : writeIndex + 1;
    }

    /**
     * Only sets the flag; run still handles everything already queued before it exits.
     */
    public final void requestStop() {
        stopRequested = true;
    }

    @Override
    public final void run() {
        // The loop continues while messages remain or no stop has been requested, so a stop waits
        // for the queue to drain.
        while ((readIndex != writeIndex) || (!stopRequested)) {
            if (readIndex != writeIndex) {
                Message m = null;
                try {
                    m = queue[readIndex];

                    // The index advances before the message is handled, so a message that throws
                    // is not retried.
                    ++readIndex; if (readIndex == capacity) readIndex = 0;

                    // Null entries are messages that dispatch replaced.
                    if (m != null) {
                        if (m instanceof PlayerAndHelicopterDescriptionMessage) {
                    		PlayerAndHelicopterDescriptionMessage msg = (PlayerAndHelicopterDescriptionMessage) m;

                        	// Descriptions that arrive after the manager is closed are dropped.
                        	if (!MultiplayerManager.getInstance().isClosed()) {
                                short id = msg.id;

                                String path = msg.helicopterPath;

                                // drop the folders between the second slash and the last one
                        		if (path != null) {
                            		int idxFirstSlash   = path.indexOf('/');
                            		      idxFirstSlash = path.indexOf('/');
                            		// Example: for 'A/B/C/D/heli.xml' the first slash is at 1, the
                            		// second at 3 and the last at 7, so the path becomes 'A/B' +
                            		// '/heli.xml'. With no slash the sum is -1 and nothing
                            		// changes. With one slash the second and last indices match,
                            		// so the path stays as it is.
                            		int idxSecondSlash  = 1 + path.substring(idxFirstSlash+1).indexOf('/') + idxFirstSlash;
                            		if (idxSecondSlash >= 0) {
                                        int lastSlash = path.lastIndexOf('/');
                            			if ((lastSlash != -1) && (lastSlash != idxSecondSlash)) {
                            				path = path.substring(0, idxSecondSlash) + path.substring(lastSlash, path.length());
                                            msg.helicopterPath = path;
                                        }
                            		}
                        		}

                                PlayerInfo info = new PlayerInfo(msg);

                                // same player with the same helicopter: only update what changed
                                if (slots.containsKey(id) && ((PilotSlot) slots.get(id)).player.getPlayerName().equals(info.getPlayerName())) {
                                    // No helicopter before or after means there is nothing to do.
                                    // The continue also skips processPendingActions and
                                    // onRemoteDisconnect at the end of this branch.
                                    if (((PilotSlot) slots.get(id)).player.getHelicopterPath() == null && info.getHelicopterPath() == null) {
                                        continue;
                                    }

                                    // When the paths differ, the slot is rebuilt below. When only
                                    // the prefix changed, the new prefix goes to the loaded model,
                                    // if there is one, and to the stored PlayerInfo.
                                    if (((PilotSlot) slots.get(id)).player.getHelicopterPath() != null && info.getHelicopterPath() != null && ((PilotSlot) slots.get(id)).player.getHelicopterPath().equals(info.getHelicopterPath())) {
                                        if (!((PilotSlot) slots.get(id)).player.getPathPrefix().equals(info.getPathPrefix())) {
                                            if (((PilotSlot) slots.get(id)).vehicle != null) {
                                                ((PilotSlot) slots.get(id)).vehicle.applyTextureColorString(info.getPathPrefix());
                                            }

                                            ((PilotSlot) slots.get(id)).player.setPathPrefix(info.getPathPrefix());
                                        }

                                        continue;
                                    }
                                }

                                short slotId = info.getId();

                                // The pilot and helicopter are announced only for ids of 0 or more
                                // that carry a helicopter name.
                                if ((slotId >= 0) && (info.getHeliName() != null)) {
                                    MessageOverlay.getInstance().show(info.getPlayerName() + ": " + info.getHeliName(), false);
                                }

                                // An existing slot is fully removed first, which takes its model
                                // out of the scene and hides its label.
                                if (slots.containsKey(slotId)) {
                                    removeSlot(slotId);
                                }

                                PilotSlot pilotSlot = new PilotSlot();
                                pilotSlot.player = info;

                                // Keeps the hidden setting stored for this player name in
                                // remotePlayers.
                                if ((MultiplayerManager.getInstance().remotePlayers != null) && MultiplayerManager.getInstance().remotePlayers.containsKey(info.getPlayerName())) {
                                    pilotSlot.hidden = ((ToggleState) MultiplayerManager.getInstance().remotePlayers.get(info.getPlayerName())).hidden;
                                }

                                // Each new slot gets a fresh Attachment, which the model's body is
                                // linked to below.
                                pilotSlot.channel = new Attachment(slotId, simulation);

                                pilotSlot.vehicle = null;
                                pilotSlot.modelMissing = false;

                                slots.put(slotId, pilotSlot);

                                // Without a simulation only the slot bookkeeping happens. Hidden
                                // players and players without a helicopter path get no model.
                                if (simulation != null) {
                                    if ((info.getHelicopterPath() != null) && !((PilotSlot) slots.get(info.getId())).hidden) {
                                        info.refreshHeliName(true);

                                        MultiplayerManager.getInstance().tickStatusReporter();

                                        boolean ok = false;
                                       HeliModel vehicle = null;

                                        // Any exception while creating or setting up the model is
                                        // swallowed and leaves ok false.
                                        try {
                                            // Only names that SceneSelector lists are loaded, and
                                            // modelPath is the text before the first slash. Any
                                            // other name leaves vehicle null and leads to the
                                            // not-available notice.
                                            if (SceneSelector.isListedName(info.getHelicopterPath())) {
                                                String modelPath = info.getHelicopterPath().substring(0, info.getHelicopterPath().indexOf("/"));

                                                vehicle = ModelFactory.createModel(info.getHelicopterPath(), Paths.resolveSubModelFile(info.getHelicopterPath()), modelPath, false, simulation, true, false);
                                            }

                                            if (vehicle != null) {
                                                // The remote gain factor is scaled by 0.01, so a
                                                // factor of 50 gives 0.5.
                                                vehicle.setControlValue(0.01f * SoundSettings.getInstance().getRemoteModelGainFactor());
                                                vehicle.applyTextureColorString(info.getPathPrefix());
                                                vehicle.updateAll(false);

                                                // Links the body to the channel of the entry for id
                                                // in MultiplayerManager's players, so incoming
                                                // status reaches this model.
                                                vehicle.getBody().setAttachment(((PilotSlot) MultiplayerManager.getInstance().getPlayers().get(id)).channel);

                                                simulation.addSceneEntry(new NodeBinding(vehicle, simulation.getHudNode()));

                                                ok = true;
                                            }
                                        }
                                        catch (Exception e) {
                                        }

                                        if (ok) {
                                            ((PilotSlot) slots.get(id)).vehicle = vehicle;
                                            ((PilotSlot) slots.get(id)).nameLabel = new WorldLabel(simulation, ((PilotSlot) slots.get(id)).player.getPlayerName(), AppSettings2.getInstance().isShowPlayerNames(MainApp.getInstance().isVrMode()));
                                            vehicle.getBody().setLabel(((PilotSlot) slots.get(id)).nameLabel);
                                        }
                                        else {
                                            // Reached when the name is not listed, when creation
                                            // returns null or when an exception occurs;
                                            // modelMissing records this on the slot.
                                            MultiplayerManager.getInstance().postChat("System", "The Helicopter " + info.getHelicopterPath() + " of " + info.getPlayerName() + " is not available on your computer.\nUpdate your model library and reload the remote helicopters.", true, false);

                                            ((PilotSlot) slots.get(id)).modelMissing = true;
                                        }
                                    }

                                    // Runs whenever a simulation exists, whether or not a model
                                    // was attempted or loaded.
                                    info.refreshHeliName(false);

                                    MultiplayerManager.getInstance().tickStatusReporter();
                                }

                                MultiplayerManager.getInstance().processPendingActions();

                                MultiplayerManager.getInstance().onRemoteDisconnect(id);
                            }
                        }
                        else if (m instanceof PlayerRemovalTask) {
                        	PlayerRemovalTask t = (PlayerRemovalTask) m;

                            short id = t.playerId;

                            boolean wasForced = t.wasForced;

                            boolean removeHelicopter = t.removeHelicopter;

                            // removeSlot does nothing when no slot has this id.
                            removeSlot(id);
                        }
                        else if (m instanceof PilotInfoMessage) {
                            // A PilotInfoMessage clears every slot.
                            removeAllSlots();
                        }
                        else if (m instanceof SceneDescriptionMessage) {
                            SceneDescriptionMessage msg = (SceneDescriptionMessage) m;

                            if (simulation != null) {
                            	SceneModel scene = new SceneModel();

                                scene.fromMessage(msg);

                            	AssetRef environment = scene.getEnvironment();

                                // map the sky box variants to the plain sky box path
                                if (environment.getName().startsWith("SkyBox")) {
                                	// substring(0, 6) keeps 'SkyBox', and the rest of the path
                                	// starts after the variant tag: 'SkyBox1024/x' and
                                	// 'SkyBoxHD/x' both become 'SkyBox/x'. After the first rewrite
                                	// the path no longer starts with 'SkyBoxHD', so only one rule
                                	// applies.
                                	if (environment.getPath().startsWith("SkyBox1024")) {
                                		environment.setPath(environment.getPath().substring(0, 6) + environment.getPath().substring(10));
                                	}

                                	if (environment.getPath().startsWith("SkyBoxHD")) {
                                		environment.setPath(environment.getPath().substring(0, 6) + environment.getPath().substring(8));
                                	}
                                }

                                float startPositionX = msg.startPositionX;
                                float startPositionY = msg.startPositionY;
                                float startPositionZ = msg.startPositionZ;

                            	// The result of loading the scene is reported to
                            	// MultiplayerManager as the connect result.
                            	boolean ok = scene.loadScene(simulation);

                                if (ok) {
                                    MultiplayerManager.getInstance().onConnectResult(true);
                                }
                                else {
                                    MultiplayerManager.getInstance().onConnectResult(false);
                                }
                            }
                        }
                        else if (m instanceof YourIpMessage) {
                        	YourIpMessage msg = (YourIpMessage) m;

                        	MultiplayerManager.getInstance().handleYourIp(msg);
                        }
                        else if (m instanceof WindMessage) {
                            WindMessage msg = (WindMessage) m;

                            MultiplayerManager.getInstance().applyWind(msg);
                        }
                    }
                }
                catch (Exception e) {
                    // A failing message is printed and the loop goes on with the next one.
                    e.printStackTrace();
                }
            }
            else {
                try {
                    // While nothing is queued the thread polls every 10 ms.
                    Thread.sleep(10);
                }
                catch (InterruptedException e) {
                }
            }
        }

        // Reached only after a stop request with an empty queue.
        removeAllSlots();
    }

    /**
     * Takes the slot's model out of the scene and unlinks its body from the Attachment so status
     * no longer reaches it. It then hides the name label, drops the slot and lets
     * MultiplayerManager react. Unknown ids are ignored.
     */
    private void removeSlot(short id) {
        if (slots.containsKey(id)) {
            if (simulation != null) {
                HeliModel vehicle = ((PilotSlot) slots.get(id)).vehicle;
                if (vehicle != null) {
                    // The NodeBinding passed here is built from the same model and HUD node as the
                    // one added when the slot was created.
                    simulation.removeSceneEntry(new NodeBinding(vehicle, simulation.getHudNode()));

                    vehicle.getBody().setAttachment((Attachment) null);
                }

                if (((PilotSlot) slots.get(id)).nameLabel != null) {
                    ((PilotSlot) slots.get(id)).nameLabel.hide();
                }
            }

            slots.remove(id);

            MultiplayerManager.getInstance().processPendingActions();

            if (simulation != null) {
                MultiplayerManager.getInstance().tickStatusReporter();
            }
        }
    }

    /**
     * Each pass removes the first remaining key, and removeSlot always deletes a key that is
     * present, so the loop ends once the map is empty. A null map is skipped, but the manager is
     * still notified.
     */
    private void removeAllSlots() {
        if (slots != null) {
            while (slots.size() > 0) {
                removeSlot(((Short) ((Map.Entry) slots.entrySet().iterator().next()).getKey()).shortValue());
            }
        }

        MultiplayerManager.getInstance().processPendingActions();

        if (simulation != null) {
            MultiplayerManager.getInstance().tickStatusReporter();
        }
    }
}
