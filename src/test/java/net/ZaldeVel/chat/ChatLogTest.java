package net.ZaldeVel.chat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The chat log as the chat window's send and the game loop's posting of received lines fill it. */
class ChatLogTest {

    @Test
    void sentAndReceivedLinesInTurnAreAllKept() throws Exception {
        // ChatManager is one shared instance, so both paths write into the same log.
        ChatManager chat = ChatManager.getInstance();
        chat.addRemoteMessage("Host", "one"); // the chat window's send button
        MultiplayerManager.postChat("Guest", "two", false, true); // a received line, as the game loop posts it
        chat.addRemoteMessage("Host", "three");
        MultiplayerManager.postChat("Guest", "four", false, true);
        MultiplayerManager.postChat("Guest", "five", false, true);

        // The log is an array; slots not yet filled have empty text and are skipped below.
        Field f = ChatManager.class.getDeclaredField("entries");
        f.setAccessible(true);
        List<String> lines = new ArrayList<>();
        for (ChatEntry entry : (ChatEntry[]) f.get(chat)) {
            if (!entry.text.isEmpty()) {
                lines.add(entry.sender + ": " + entry.text);
            }
        }
        // The order proves that sent and received lines interleave without loss or reordering.
        assertEquals(List.of("Host: one", "Guest: two", "Host: three", "Guest: four", "Guest: five"), lines);
    }
}
