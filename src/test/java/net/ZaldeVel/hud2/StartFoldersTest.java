package net.ZaldeVel.hud2;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import net.ZaldeVel.g.Paths;

import org.junit.jupiter.api.Test;

/**
 * The start's folder check as MainApp runs it after setting the paths: the install folders must
 * exist, the user folders are created; a missing install folder stops the start before any is made.
 */
class StartFoldersTest {

	/**
	 * Makes a fresh temp home holding resources/environments, Rotor and miscellaneous, plus
	 * resources/models only when withModels is true. Install and user paths both point at it, so
	 * each test starts without any user folders.
	 */
	private static File install(boolean withModels) throws Exception {
		File home = Files.createTempDirectory("core-start").toFile();
		// The null entry is skipped, so models is the only install folder that can be left out.
		for (String dir : new String[] {"environments", "Rotor", "miscellaneous", withModels ? "models" : null}) {
			if (dir != null) {
				// mkdirs is asserted so that a folder which already exists, or cannot be made,
				// fails here and not later in the check.
				assertTrue(new File(home, "resources/" + dir).mkdirs());
			}
		}
		Paths.setInstallDirectory(home.getPath());
		Paths.setUserDirectory(home.getPath());
		return home;
	}

	@Test
	void userFoldersAreCreatedBehindTheInstallFolders() throws Exception {
		install(true);
		assertTrue(FileUtils.checkDirectories(null));
		assertTrue(new File(Paths.getApplicationPath()).isDirectory());
		assertTrue(new File(Paths.getMyFlightsPath()).isDirectory());
		assertTrue(new File(Paths.getServerPath()).isDirectory());
	}

	@Test
	void missingInstallFolderStopsTheStart() throws Exception {
		install(false);
		assertFalse(FileUtils.checkDirectories(null));
		// The check stops before creating anything, so no user folder appears.
		assertFalse(new File(Paths.getScenesPath()).exists());
		assertFalse(new File(Paths.getUserFilesPath()).exists());
	}
}
