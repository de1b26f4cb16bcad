/*
 * Holds the scene for an online session: an environment asset and a list of utility boxes.
 * toMessage and fromMessage copy this state to and from a SceneDescriptionMessage, and loadScene
 * builds it into a FlightSimulation.
 */
package net.ZaldeVel.model;

import Messages.SceneDescriptionMessage;

import java.util.ArrayList;
import java.util.Iterator;

import net.ZaldeVel.g.SceneSelector;
import net.ZaldeVel.collision.AssetRef;
import net.ZaldeVel.dialog.PopupManager;
import net.ZaldeVel.nifty.ConsoleLog;

public final class SceneModel {
	private AssetRef environment = null;
	private ArrayList utilities = new ArrayList();

	public final void setEnvironment(AssetRef assetref) {
		this.environment = assetref;
	}

	public final AssetRef getEnvironment() {
		return this.environment;
	}

	public final void clearUtilities() {
		this.utilities.clear();
	}

	public final void addUtility(BoxShape bodystate) {
		this.utilities.add(bodystate);
	}

	/**
	 * Requires a non-null environment. Utilities are written in list order into parallel arrays,
	 * so index i of every utility array describes the same box.
	 */
	public final SceneDescriptionMessage toMessage() {
		SceneDescriptionMessage message = new SceneDescriptionMessage();
		message.environmentFile = this.environment.getPath();
		message.environmentType = this.environment.getName();
		int size = this.utilities.size();

		message.utilityFile = new String[size];
		message.utilityType = new String[size];
		message.utilityPosX = new float[size];
		message.utilityPosY = new float[size];
		message.utilityPosZ = new float[size];
		int i = 0;

		Iterator localIterator;
		for (localIterator = this.utilities.listIterator(); localIterator.hasNext();) {
			BoxShape bodystate = (BoxShape) localIterator.next();
			message.utilityFile[i] = bodystate.getFile();
			message.utilityType[i] = bodystate.getType();
			message.utilityPosX[i] = bodystate.getPosition()[0];
			message.utilityPosY[i] = bodystate.getPosition()[1];
			message.utilityPosZ[i] = bodystate.getPosition()[2];
			i++;
		}

		// The start position in the message is always (4, 0, -5), whatever the scene.
		message.startPositionX = 4.0F;
		message.startPositionY = 0.0F;
		message.startPositionZ = -5.0F;

		return message;
	}

	/**
	 * Replaces the environment and all utilities. Every utility array must be at least as long as
	 * utilityFile.
	 */
	public final void fromMessage(SceneDescriptionMessage message) {
		this.environment = new AssetRef(message.environmentFile, message.environmentType);
		this.utilities.clear();

		for (int i = 0; i < message.utilityFile.length; i++) {
			BoxShape bodystate = new BoxShape(message.utilityFile[i], message.utilityType[i], message.utilityPosX[i], message.utilityPosY[i], message.utilityPosZ[i]);

			this.utilities.add(bodystate);
		}
	}

	/**
	 * Restarts the flight first. With no environment, nothing is loaded and true is returned.
	 */
	public final boolean loadScene(net.ZaldeVel.app.FlightSimulation simulation) {
		boolean res = false;
		simulation.restartFlight(true);
		if (this.environment != null) {
			ConsoleLog.getInstance().addLine("Attempt to load " + this.environment.getPath());
			// Only a path that SceneSelector knows is passed to loadAirport; an unknown path
			// counts as a failed load.
			boolean loadable = SceneSelector.isKnownScene(this.environment.getPath().trim());
			res = false;
			if (loadable) {
				res = simulation.loadAirport(this.environment.getPath(), this.environment.getName(), false, null, false);
			}

			ConsoleLog.getInstance().addLine("Loading: " + String.valueOf(res));
			// On failure an error popup is shown and the utilities are not added.
			if (!res) {
				String error = "The online simulation requires the scene " + this.environment.getPath() + ",\n which is not available. Install the required file and reconnect.";

				PopupManager.getInstance().showError(error);
				return false;
			}

			if (this.utilities != null) {
				for (int i = 0; i < this.utilities.size(); i++) {

					simulation.addUtility((BoxShape) this.utilities.get(i));
				}

			}

			// The scene is reloaded only after every utility has been added.
			simulation.reloadScene();
		} else

		{
			res = true;
		}
		return res;
	}
}
