/*
 * Checks how XmlConfig2 reads a model file written into a JUnit temporary folder. It covers
 * flight-mode lists that fill unset modes from earlier tags, and node trees that map child names
 * to their text and attributes. Each test writes its own fragment through load and reads it back
 * with a fresh XmlConfig2.
 */
package net.ZaldeVel.settings;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Vector;

import net.ZaldeVel.config.MapPair;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XmlConfig2Test {

    @TempDir
    Path dir;

    /**
     * Wraps the fragment in a project root and writes it as model.xml in the temporary folder. A
     * later call overwrites the same file.
     */
    private XmlConfig2 load(String body) throws IOException {
        Path file = dir.resolve("model.xml");
        Files.writeString(file, "<project>" + body + "</project>");
        return new XmlConfig2(file.toString());
    }

    /** Flight-mode variants: tag2 and tag3 fall back to the mode before, tagA to the base tag. */
    @Test
    void flightModeVariantsFallBack() throws IOException {
        // Worked case: GyroGain gives mode 1 as [1, 2]. GyroGain2 is absent, so mode 2 repeats [1,
        // 2]. GyroGain3 gives [5]. GyroGainA is absent, so the last entry is [1, 2] rather than
        // mode 3's [5].
        XmlConfig2 config = load("<GyroGain>1,2</GyroGain><GyroGain3>5</GyroGain3>");
        Vector gains = config.getVector("GyroGain");
        assertEquals(4, gains.size());
        assertArrayEquals(new float[] { 1f, 2f }, (float[]) gains.get(0));
        assertArrayEquals(new float[] { 1f, 2f }, (float[]) gains.get(1));
        assertArrayEquals(new float[] { 5f }, (float[]) gains.get(2));
        assertArrayEquals(new float[] { 1f, 2f }, (float[]) gains.get(3));
        // A tag absent in every form still yields a four-entry list; its last entry is a single 0.
        assertArrayEquals(new float[] { 0f }, (float[]) config.getVector("Missing").get(3));
    }

    /** A node tree maps child names to their text and their attributes. */
    @Test
    void nodeTreeReadsChildrenAndAttributes() throws IOException {
        XmlConfig2 config = load("<Wing><ProfileType mode=\"x\">Standard</ProfileType><Span>2.5</Span></Wing>");
        MapPair wing = config.getNodeTree("Wing");
        assertEquals("Standard", wing.entries.get("ProfileType"));
        assertEquals("2.5", wing.entries.get("Span"));
        // The attributes are kept apart from the text: index maps each child name to a HashMap of
        // attribute names and values.
        assertEquals("x", ((HashMap) wing.index.get("ProfileType")).get("mode"));
        // A missing node gives a MapPair with an empty entries map, not null.
        assertEquals(0, config.getNodeTree("Tail").entries.size());
    }
}
