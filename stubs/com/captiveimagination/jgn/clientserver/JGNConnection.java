// Stand-in for JGN's JGNConnection, written from this project's callers.
package com.captiveimagination.jgn.clientserver;

/** A player's connection: its player id and whether it is up. */
public class JGNConnection {

    private final short playerId;
    private volatile boolean connected;

    JGNConnection(short playerId, boolean connected) {
        this.playerId = playerId;
        this.connected = connected;
    }

    public short getPlayerId() {
        return playerId;
    }

    public boolean isConnected() {
        return connected;
    }

    void setConnected(boolean connected) {
        this.connected = connected;
    }
}
