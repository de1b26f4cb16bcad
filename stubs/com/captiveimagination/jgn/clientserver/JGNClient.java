// Stand-in for JGN's JGNClient, written from this project's callers.
package com.captiveimagination.jgn.clientserver;

import com.captiveimagination.jgn.Frame;
import com.captiveimagination.jgn.MessageServer;
import com.captiveimagination.jgn.Updatable;
import com.captiveimagination.jgn.event.MessageListener;
import com.captiveimagination.jgn.message.LocalRegistrationMessage;
import com.captiveimagination.jgn.message.Message;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A client of a multiplayer server over one TCP connection. Messages are queued by the send
 * methods and written, like received messages are handed to the listeners, in update(), which
 * the thread of JGN.createThread calls.
 */
public class JGNClient implements Updatable {

    private final InetSocketAddress localAddress;
    private final MessageServer reliableServer = new MessageServer();
    private final MessageServer fastServer = new MessageServer();
    private final List<JGNConnectionListener> clientListeners = new CopyOnWriteArrayList<>();
    private final List<JGNConnectionListener> serverListeners = new CopyOnWriteArrayList<>();
    private final List<MessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final ConcurrentLinkedQueue<Frame> incoming = new ConcurrentLinkedQueue<>();
    private final ConcurrentLinkedQueue<Outgoing> outgoing = new ConcurrentLinkedQueue<>();
    private volatile Socket socket;
    private volatile ObjectOutputStream output;
    private volatile JGNConnection serverConnection;
    private volatile short playerId = -1;
    private volatile boolean alive = true;
    private volatile boolean lostReported;

    private static final class Outgoing {
        final Frame frame;

        Outgoing(Frame frame) {
            this.frame = frame;
        }
    }

    /**
     * The addresses are where this client binds its reliable and fast side; port 0 takes any free
     * port. Only the reliable (TCP) side is used: every message travels reliably.
     */
    public JGNClient(InetSocketAddress reliableAddress, InetSocketAddress fastAddress) throws IOException {
        this.localAddress = reliableAddress;
    }

    public MessageServer getReliableServer() {
        return reliableServer;
    }

    public MessageServer getFastServer() {
        return fastServer;
    }

    public void addClientConnectionListener(JGNConnectionListener listener) {
        clientListeners.add(listener);
    }

    public void addServerConnectionListener(JGNConnectionListener listener) {
        serverListeners.add(listener);
    }

    public void addMessageListener(MessageListener listener) {
        messageListeners.add(listener);
    }

    /**
     * Connects to the server and waits until it has given this client its player id.
     *
     * @throws java.net.ConnectException when nobody listens there
     * @throws IOException when the server does not register this client within timeout ms
     */
    public void connectAndWait(InetSocketAddress reliableRemote, InetSocketAddress fastRemote, long timeout)
            throws IOException, InterruptedException {
        Socket newSocket = new Socket();
        if (localAddress != null) {
            newSocket.bind(localAddress);
        }
        newSocket.connect(reliableRemote, (int) Math.min(timeout, Integer.MAX_VALUE));
        newSocket.setTcpNoDelay(true);
        newSocket.setSoTimeout((int) Math.min(reliableServer.getConnectionTimeout(), Integer.MAX_VALUE));
        ObjectOutputStream newOutput = Frame.output(newSocket.getOutputStream());
        socket = newSocket;
        output = newOutput;
        playerId = -1;
        lostReported = false;
        Thread reader = new Thread(() -> read(newSocket), "JGN client reader");
        reader.setDaemon(true);
        reader.start();
        long end = System.currentTimeMillis() + timeout;
        while (playerId < 0) {
            if (newSocket.isClosed() || System.currentTimeMillis() > end) {
                newSocket.close();
                throw new IOException("No registration from " + reliableRemote + " within " + timeout + " ms");
            }
            Thread.sleep(5L);
        }
    }

    private void read(Socket from) {
        try {
            ObjectInputStream input = Frame.input(from.getInputStream());
            while (true) {
                Frame frame = Frame.read(input);
                if (frame.message instanceof LocalRegistrationMessage && playerId < 0) {
                    short id = ((LocalRegistrationMessage) frame.message).getId();
                    serverConnection = new JGNConnection(id, true);
                    playerId = id;
                }
                incoming.add(frame);
            }
        } catch (SocketTimeoutException e) {
            // silent for longer than the connection timeout: the connection counts as lost
        } catch (IOException e) {
            // closed by either side
        }
        try {
            from.close();
        } catch (IOException e) {
        }
    }

    public short getPlayerId() {
        return playerId;
    }

    /** The connection to the server (its player id is this client's), or null before connecting. */
    public JGNConnection getServerConnection() {
        return serverConnection;
    }

    public void sendToServer(Message message) {
        outgoing.add(new Outgoing(new Frame(Frame.TO_SERVER, (short) -1, message)));
    }

    public void sendToPlayer(Message message, short toPlayerId) {
        outgoing.add(new Outgoing(new Frame(Frame.TO_PLAYER, toPlayerId, message)));
    }

    /** Sends the message to every other player. */
    public void broadcast(Message message) {
        outgoing.add(new Outgoing(new Frame(Frame.BROADCAST, (short) -1, message)));
    }

    /**
     * Writes the queued messages (one that cannot be written fails), then hands received messages
     * and connection changes to the listeners.
     */
    @Override
    public void update() {
        Outgoing next;
        while ((next = outgoing.poll()) != null) {
            Message message = next.frame.message;
            ObjectOutputStream out = output;
            boolean sent = false;
            if (out != null && !socket.isClosed()) {
                try {
                    Frame.write(out, next.frame);
                    sent = true;
                } catch (IOException e) {
                    closeQuietly();
                }
            }
            for (MessageListener listener : messageListeners) {
                if (sent) {
                    listener.messageSent(message);
                } else {
                    listener.messageFailed(message);
                }
            }
        }
        Frame frame;
        while ((frame = incoming.poll()) != null) {
            if (frame.route == Frame.JOINED || frame.route == Frame.LEFT) {
                JGNConnection connection = new JGNConnection(frame.target, frame.route == Frame.JOINED);
                for (JGNConnectionListener listener : clientListeners) {
                    if (frame.route == Frame.JOINED) {
                        listener.connected(connection);
                    } else {
                        listener.disconnected(connection);
                    }
                }
            } else if (frame.message instanceof LocalRegistrationMessage) {
                for (JGNConnectionListener listener : serverListeners) {
                    listener.connected(serverConnection);
                }
            } else {
                for (MessageListener listener : messageListeners) {
                    listener.messageReceived(frame.message);
                }
            }
        }
        Socket current = socket;
        JGNConnection connection = serverConnection;
        if (current != null && current.isClosed() && connection != null && !lostReported) {
            lostReported = true;
            connection.setConnected(false);
            for (JGNConnectionListener listener : serverListeners) {
                listener.disconnected(connection);
            }
        }
    }

    @Override
    public boolean isAlive() {
        return alive;
    }

    /** Closes the connection to the server; the client may connect again. */
    public void disconnect() throws IOException {
        Socket current = socket;
        if (current != null) {
            current.close();
        }
        if (serverConnection != null) {
            serverConnection.setConnected(false);
        }
    }

    /** Disconnects and ends the update thread. */
    public void close() throws IOException {
        alive = false;
        disconnect();
    }

    private void closeQuietly() {
        try {
            disconnect();
        } catch (IOException e) {
        }
    }
}
