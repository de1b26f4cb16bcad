/*
 * Parses one comma-separated server-list line into id, player count, name, address, port, player
 * limit and an optional tag, all read through getters. Any parse failure leaves the constructor as
 * the original exception, unchecked, so a bad line produces no object.
 */
package net.ZaldeVel.chat;

import java.util.StringTokenizer;

public final class ServerEntry {

	private String name = null;
	private String address = null;
	private String id = null;
	private int players = 0;
	private int port = 0;
	private String tag = null;
	private int maxPlayers = 0;

	public ServerEntry(String line) {
		try {
			final String[] attr = new String[7];
			int i = 0;
			StringTokenizer st = new StringTokenizer(line, ",");
			// StringTokenizer skips empty fields, so "a,,b" yields two tokens and shifts every
			// later field; tokens after the seventh are ignored.
			while (i < 7 && st.hasMoreTokens()) {
				attr[i] = st.nextToken().trim();
				i++;
			}
			// Six tokens are accepted, and the tag is then empty; five or fewer throw.
			if (i < 6) {
				throw new Exception();
			}
			// format: id,players,name,ip,port,maxplayers,tag
			// example: N1234567890,4,myServer,server.example,13428,8,myServer
			this.name = attr[2].trim();
			this.address = attr[3].trim();
			this.port = Integer.parseInt(attr[4]);
			this.id = attr[0].trim();
			this.players = Integer.parseInt(attr[1]);
			this.maxPlayers = Integer.parseInt(attr[5]);
			// The tag is never null after construction, so hasTag can call isEmpty directly.
			if (i == 7) {
				this.tag = attr[6].trim();
			} else {
				this.tag = "";
			}
		} catch (Throwable t) {
			// A NumberFormatException from a non-numeric count or port, or the Exception above,
			// passes through sneakyThrow unchanged.
			throw sneakyThrow(t);
		}
	}

	public final String getName() {
		return this.name;
	}

	public final String getAddress() {
		return this.address;
	}

	public final String getId() {
		return this.id;
	}

	public final int getPlayers() {
		return this.players;
	}

	public final int getPort() {
		return this.port;
	}

	/**
	 * Returns "yes" when the tag is non-empty, otherwise "no".
	 */
	public final String getTagStatus() {
		if (this.hasTag()) {
			return "yes";
		}
		return "no";
	}

	public final boolean hasTag() {
		if (this.tag.isEmpty()) {
			return false;
		}
		return true;
	}

	public final String getTag() {
		return this.tag;
	}

	// rethrows any throwable, checked ones included, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
