/*
 * Background loop that, every 15 seconds, compares the game-loop clock with the last multiplayer
 * message time and stops the session with "MP14" once more than 60000 ms have passed. For example,
 * a last message at 100000 and a clock at 160001 trigger the stop. A last time of 0 or less skips
 * the check, and shutdown ends the loop after the current sleep.
 */
package net.ZaldeVel.chat;

import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.app.FlightSimulation;

public final class ConnectionWatchdog extends Thread {

	private boolean stopped = false;
	private FlightSimulation flightsim = null;

	public ConnectionWatchdog(FlightSimulation flightsim) {
		this.flightsim = flightsim;
		this.stopped = false;
	}

	public final void shutdown() {
		this.stopped = true;
	}

	@Override
	public final void run() {
		while (!this.stopped) {
			if (this.flightsim == null) {
				break;
			}
			long now = GameLoop.getInstance().getMillis();
			long lastMsgTime = MultiplayerManager.getInstance().lastMessageTime;
			if (lastMsgTime > 0) {
				if (now > lastMsgTime + 60000) {
					MultiplayerManager.getInstance().stop("MP14");
				}
			}
			try {
				Thread.sleep(15000);
			} catch (InterruptedException ex) {
			}
		}
	}

}
