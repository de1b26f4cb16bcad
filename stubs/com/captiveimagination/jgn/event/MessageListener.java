// Stand-in for JGN's MessageListener, written from this project's callers.
package com.captiveimagination.jgn.event;

import com.captiveimagination.jgn.message.Message;

/** Told about messages received, sent, confirmed or failed; called on the update thread. */
public interface MessageListener {
    void messageCertified(Message message);

    void messageFailed(Message message);

    void messageReceived(Message message);

    void messageSent(Message message);
}
