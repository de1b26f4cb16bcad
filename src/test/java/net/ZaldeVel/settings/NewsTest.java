package net.ZaldeVel.settings;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import net.ZaldeVel.g.Paths;

import org.junit.jupiter.api.Test;

/**
 * The news the options menu shows: with the feed unreachable (no simulation, no network) the
 * stored NewsSettings.xml is read, and an entry without a date is skipped.
 */
class NewsTest {

	@Test
	void storedNewsAreReadWhenTheFeedIsUnreachable() throws Exception {
		File home = Files.createTempDirectory("core-news").toFile();
		// Files.write does not create parent folders, so the application folder has to exist
		// before the settings file is written into it.
		new File(home, "files/Application").mkdirs();
		Paths.setUserDirectory(home.getPath());
		Files.write(new File(Paths.getApplicationPath() + "NewsSettings.xml").toPath(), (
				"<project><Year>2020</Year><Month>5</Month><Day>1</Day>"
				+ "<NewsEntry><Year>2020</Year><Month>5</Month><Day>1</Day><Text>New airport</Text><WWW>a.html</WWW></NewsEntry>"
				+ "<NewsEntry><Text>No date</Text></NewsEntry>"
				+ "</project>").getBytes("UTF-8"));

		Vector entries = NewsManager.getInstance(null).getEntries();

		// The second NewsEntry has no Year, Month or Day, so it is dropped and only the dated
		// entry is left.
		assertEquals(1, entries.size());
		NewsEntry entry = (NewsEntry) entries.get(0);
		assertEquals("New airport", entry.text);
		assertEquals("a.html", entry.url);
		assertEquals(2020, entry.year);
	}
}
