// Stand-in for JGN's MessageServer, written from this project's callers.
package com.captiveimagination.jgn;

/** One transport of a client (reliable or fast) with the time a silent connection is kept. */
public final class MessageServer {

    private volatile long connectionTimeout = 30000L;

    /** Milliseconds without any incoming data after which the connection counts as lost. */
    public void setConnectionTimeout(long connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public long getConnectionTimeout() {
        return connectionTimeout;
    }
}
