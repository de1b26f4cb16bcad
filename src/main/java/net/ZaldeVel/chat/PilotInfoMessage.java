/*
 * JGN network message subclass that declares no fields or methods of its own.
 */
package net.ZaldeVel.chat;

import com.captiveimagination.jgn.message.Message;

public final class PilotInfoMessage extends Message {
}
