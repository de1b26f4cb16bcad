// Stand-in for JGN's JGN class, written from this project's callers.
package com.captiveimagination.jgn;

import com.captiveimagination.jgn.message.Message;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Registry of the message classes that may travel, and the update thread for clients. */
public final class JGN {

    private static final Set<Class<?>> registered = new CopyOnWriteArraySet<>();

    private JGN() {
    }

    /** Allows the message class on the wire; unregistered messages are refused on receipt. */
    public static void register(Class<? extends Message> messageClass) {
        registered.add(messageClass);
    }

    static boolean isRegistered(Class<?> messageClass) {
        return registered.contains(messageClass);
    }

    /**
     * A thread that calls update() of each updatable every sleepMillis until none is alive any
     * more; an exception of one update is printed and the loop goes on.
     */
    public static Thread createThread(final long sleepMillis, final Updatable... updatables) {
        Thread thread = new Thread(() -> {
            boolean alive = true;
            while (alive) {
                alive = false;
                for (Updatable updatable : updatables) {
                    if (updatable.isAlive()) {
                        alive = true;
                        try {
                            updatable.update();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                try {
                    Thread.sleep(sleepMillis);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "JGN update");
        thread.setDaemon(true);
        return thread;
    }
}
