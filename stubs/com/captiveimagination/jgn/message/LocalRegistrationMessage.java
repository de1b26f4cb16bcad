// Stand-in for JGN's LocalRegistrationMessage, written from this project's callers.
package com.captiveimagination.jgn.message;

/** Sent by the server to a new connection: the player id it is known by. */
public class LocalRegistrationMessage extends Message {

    private static final long serialVersionUID = 1L;

    private short id;

    public LocalRegistrationMessage() {
    }

    public LocalRegistrationMessage(short id) {
        this.id = id;
    }

    public short getId() {
        return id;
    }
}
