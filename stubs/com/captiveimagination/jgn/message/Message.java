// Stand-in for JGN's Message, written from this project's callers.
package com.captiveimagination.jgn.message;

import java.io.Serializable;

/**
 * Base of everything sent between clients and server. The sender's player id is set by the
 * server when it relays the message.
 */
public abstract class Message implements Serializable {

    private static final long serialVersionUID = 1L;

    private short playerId = -1;
    private long timeout = 0L;

    public short getPlayerId() {
        return playerId;
    }

    public void setPlayerId(short playerId) {
        this.playerId = playerId;
    }

    /**
     * Milliseconds a certified message may wait for its certification. Messages here are plain and
     * go once over a reliable connection, so the value is kept and not used.
     */
    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public long getTimeout() {
        return timeout;
    }
}
