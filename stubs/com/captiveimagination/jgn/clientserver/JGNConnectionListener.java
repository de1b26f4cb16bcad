// Stand-in for JGN's JGNConnectionListener, written from this project's callers.
package com.captiveimagination.jgn.clientserver;

/** Told when a connection (to the server, or of another player) comes up or goes down. */
public interface JGNConnectionListener {
    void connected(JGNConnection connection);

    void disconnected(JGNConnection connection);
}
