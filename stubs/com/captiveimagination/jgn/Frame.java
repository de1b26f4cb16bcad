// Wire format of the JGN stand-in (not a JGN class): one routed message per frame.
package com.captiveimagination.jgn;

import com.captiveimagination.jgn.message.Message;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * A message with its route, as written between a client and the server. Streams only accept
 * frames, registered messages and plain values (strings, numbers, arrays of primitives and
 * strings, internet addresses).
 */
public final class Frame implements Serializable {

    private static final long serialVersionUID = 1L;

    /** To the server only. */
    public static final byte TO_SERVER = 0;
    /** To one player, given by target. */
    public static final byte TO_PLAYER = 1;
    /** To every other player. */
    public static final byte BROADCAST = 2;
    /** From the server: the player given by target joined. */
    public static final byte JOINED = 3;
    /** From the server: the player given by target left. */
    public static final byte LEFT = 4;

    public final byte route;
    public final short target;
    public final Message message;

    public Frame(byte route, short target, Message message) {
        this.route = route;
        this.target = target;
        this.message = message;
    }

    public static ObjectOutputStream output(OutputStream out) throws IOException {
        ObjectOutputStream stream = new ObjectOutputStream(out);
        stream.flush();
        return stream;
    }

    public static ObjectInputStream input(InputStream in) throws IOException {
        ObjectInputStream stream = new ObjectInputStream(in);
        stream.setObjectInputFilter(Frame::check);
        return stream;
    }

    /** Writes the frame; the stream is reset so a reused message object is sent with its new values. */
    public static void write(ObjectOutputStream out, Frame frame) throws IOException {
        synchronized (out) {
            out.writeObject(frame);
            out.reset();
            out.flush();
        }
    }

    public static Frame read(ObjectInputStream in) throws IOException {
        try {
            return (Frame) in.readObject();
        } catch (ClassNotFoundException | ClassCastException e) {
            throw new IOException("Bad frame: " + e);
        }
    }

    private static ObjectInputFilter.Status check(ObjectInputFilter.FilterInfo info) {
        Class<?> type = info.serialClass();
        if (type == null) {
            return ObjectInputFilter.Status.UNDECIDED;
        }
        while (type.isArray()) {
            type = type.getComponentType();
        }
        if (type.isPrimitive() || type == String.class || type == Frame.class || type == Message.class
                || Number.class.isAssignableFrom(type) || type == Boolean.class
                || type.getName().startsWith("java.net.Inet") || JGN.isRegistered(type)
                || type == com.captiveimagination.jgn.message.LocalRegistrationMessage.class) {
            return ObjectInputFilter.Status.ALLOWED;
        }
        return ObjectInputFilter.Status.REJECTED;
    }
}
