package net.ZaldeVel.hud2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The favourites and ignore flags of a selection list (MainApp's heliWriters and its siblings):
 * what the load dialog sets is written on exit and read at the next start.
 */
class FavoritesTest {

	@Test
	void flagsSetInTheSessionAreReadAtTheNextStart() throws Exception {
		// A fresh temporary folder, so the list file holds only the two rows written here.
		File list = new File(Files.createTempDirectory("core-lists").toFile(), "helicopterList.xml");
		Files.write(list.toPath(), "<project><Name Favorite=\"true\">Old</Name><Name Ignore=\"maybe\">Odd</Name></project>"
				.getBytes("UTF-8"));

		NameFilterList session = new NameFilterList(list.getPath());
		// A flag that is not a boolean reads as false.
		assertFalse(session.reportMissingTag("Odd"));
		session.setFavorite("Bird", true);
		session.setIgnored("Junk", true);
		session.setFavorite("Old", false);
		// save2 writes the file; the second list reads it anew, as the next start does.
		session.save2();

		NameFilterList next = new NameFilterList(list.getPath());
		assertTrue(next.isFavorite("Bird"));
		// reportMissingTag reads the ignore flag: it answers true for Junk, which only setIgnored
		// marked.
		assertTrue(next.reportMissingTag("Junk"));
		assertFalse(next.isFavorite("Old"));
		// Only Bird is left: Old's flag was cleared, and Junk was only ignored.
		assertEquals(List.of("Bird"), next.getFavorites());
	}
}
