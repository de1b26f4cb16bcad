/*
 * Describes one player: id, name, network address and port, OS name and helicopter path. When the
 * path is set, the part from "&" up to the last dot moves into pathPrefix, the rest is stored as
 * the path, and the displayed heli name is derived from it. toMessageWithOs puts the prefix back
 * when it builds a PlayerAndHelicopterDescriptionMessage, and the message constructor splits it
 * off again, so a path survives the round trip.
 */
package net.ZaldeVel.chat;

import Messages.PlayerAndHelicopterDescriptionMessage;

import java.net.InetAddress;

import net.ZaldeVel.nifty.ConsoleLog;

public final class PlayerInfo {
	private short id;
	private String playerName;
	private String heliName;
	private String helicopterPath;
	private String osName;
	private String pathPrefix;

	private InetAddress inetAddress;
	private int port;

	/**
	 * Starts with no helicopter path or name and an empty prefix.
	 */
	public PlayerInfo(short id, String playerName, InetAddress inetAddress,
			int port, String osName) {
		this.id = id;
		this.playerName = playerName;
		this.inetAddress = inetAddress;
		this.port = port;
		this.osName = osName;

		pathPrefix = "";

		heliName = null;
		helicopterPath = null;
	}

	/**
	 * Copies the message fields, then splits the path the way setHelicopterPath does and derives
	 * the heli name.
	 */
	public PlayerInfo(PlayerAndHelicopterDescriptionMessage playerMessage) {
		this(playerMessage.id, playerMessage.playerName,
				playerMessage.inetAddress, playerMessage.port, playerMessage.osName);

		setHelicopterPath(playerMessage.helicopterPath);
	}

	/**
	 * For example, "dir/heli&abc.xml" has & at index 8 and its last dot at 12, which gives the
	 * path "dir/heli.xml" and the prefix "&abc". A path without & clears the prefix. Each call
	 * ends by recomputing the heli name without the loading text.
	 */
	public final void setHelicopterPath(final String helicopterPath) {
		if (helicopterPath == null) {
			this.helicopterPath = null;
		} else {

			// the part from "&" up to the extension is kept apart as path prefix
			int start = helicopterPath.indexOf("&");

			if (start >= 0) {
				int end = helicopterPath.lastIndexOf(".");

				this.helicopterPath = helicopterPath.substring(0, start) +
					helicopterPath.substring(end, helicopterPath.length());

				pathPrefix = helicopterPath.substring(start, end);
			} else {
				this.helicopterPath = helicopterPath;
				pathPrefix = "";
			}
		}

		updateHeliName(false);
	}

	/**
	 * If the lookup fails, the previous address is kept and only a console line is written.
	 */
	public final void setAddress(final String address) {
		try {
			inetAddress = InetAddress.getByName(address);
		} catch (Exception e) {
			ConsoleLog.getInstance().addLine("Can't transform address string " + address);
		}
	}

	public final void setId(final short id) {
		this.id = id;
	}

	/**
	 * Inserts pathPrefix before the last dot, so "dir/heli.xml" with "&abc" gives
	 * "dir/heli&abc.xml". Returns null when the path has no dot.
	 */
	private String buildHelicopterPath(final String path) {
		final int pos = path.lastIndexOf(".");
		String retVal = null;

		if (pos >= 0) {
			retVal = path.substring(0, pos) + pathPrefix + path.substring(pos,
					path.length());
		}

		return retVal;
	}

	public final PlayerAndHelicopterDescriptionMessage toMessageWithOs(final String osRevisionText) {
		final PlayerAndHelicopterDescriptionMessage retVal = new
			PlayerAndHelicopterDescriptionMessage();

		retVal.id = id;

		retVal.helicopterPath = helicopterPath;

		// The prefix is added back only when there is a path and the prefix is non-empty.
		if ((retVal.helicopterPath != null) && (pathPrefix.length() > 0)) {
			retVal.helicopterPath = buildHelicopterPath(helicopterPath);
		}

		retVal.playerName = playerName;
		retVal.inetAddress = inetAddress;
		retVal.port = port;
		// The OS name that is sent is this machine's os.name joined by :: to the given text, not
		// the stored osName.
		retVal.osName = System.getProperty("os.name") + "::" + osRevisionText;
		// The password field carries the manager's server name.
		retVal.password = MultiplayerManager.getInstance().getServerName();

		retVal.version = 11;
		retVal.subversion = 0;
		retVal.revision = -2675;

		return retVal;
	}

	/**
	 * Passes the stored OS name as the revision text.
	 */
	public final PlayerAndHelicopterDescriptionMessage toMessage() {
		return toMessageWithOs(osName);
	}

	/**
	 * Takes the text after the last slash and before the last dot, so "dir/heli.xml" gives "heli",
	 * or "Loading heli" when loading is true. A null path leaves the name null.
	 */
	private void updateHeliName(final boolean loading) {
		if (helicopterPath != null) {
			int pos1 = helicopterPath.lastIndexOf("/");
			heliName = helicopterPath.substring(pos1 + 1);
			heliName = heliName.substring(0, heliName.lastIndexOf("."));

			if (loading) {
				heliName = "Loading " + heliName;
			}
		} else {
			helicopterPath = null;
			heliName = null;
		}
	}

	public final void refreshHeliName(final boolean loading) {
		updateHeliName(loading);
	}

	public final short getId() {
		return id;
	}

	public final String getHeliName() {
		return heliName;
	}

	public final String getHelicopterPath() {
		return helicopterPath;
	}

	public final String getPlayerName() {
		return playerName;
	}

	public final void setPathPrefix(final String prefix) {
		pathPrefix = prefix;
	}

	public final String getPathPrefix() {
		return pathPrefix;
	}
}
