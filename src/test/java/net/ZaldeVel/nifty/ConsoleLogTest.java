/*
 * Fills the shared console singleton with 62 lines before any window exists and reads its text
 * back as newline-separated lines.
 */
package net.ZaldeVel.nifty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The console keeps the last 50 lines, oldest first, also before its window exists. */
class ConsoleLogTest {

    @Test
    void keepsTheLastFiftyLinesInOrder() {
        ConsoleLog console = ConsoleLog.getInstance();
        for (int i = 1; i <= 60; i++) {
            console.addLine("line " + i);
        }
        console.log("from log");
        console.print("from print");

        String[] lines = console.getText().split("\n");
        assertEquals(50, lines.length);
        assertEquals("line 13", lines[0]);
        assertEquals("line 60", lines[47]);
        assertEquals("from print", lines[49]);
        assertTrue(console.getText().endsWith("\n"));
        assertEquals(0.0F, console.getWidth(), "no window yet");
    }
}
