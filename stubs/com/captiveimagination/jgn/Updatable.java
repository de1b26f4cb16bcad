// Stand-in for JGN's Updatable, written from this project's callers.
package com.captiveimagination.jgn;

/** Something JGN.createThread updates periodically while it is alive. */
public interface Updatable {
    void update() throws Exception;

    boolean isAlive();
}
