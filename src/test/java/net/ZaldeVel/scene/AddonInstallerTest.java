package net.ZaldeVel.scene;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.ZaldeVel.g.Paths;
import net.ZaldeVel.ui.AbstractTimedTask;

import org.junit.jupiter.api.Test;

/**
 * The add-on installer as the download dialog uses it offline: removing an installed model takes
 * both its helicopter and plane folders, and leaves other models alone.
 */
class AddonInstallerTest {

	@Test
	void offlineInstallRemovesTheModelFolders() throws Exception {
		File home = Files.createTempDirectory("core-addons").toFile();
		Paths.setResourcesPath(home.getPath());
		File heli = new File(Paths.getModelsPath() + "helicopter/Bird");
		File plane = new File(Paths.getModelsPath() + "plane/Bird");
		File other = new File(Paths.getModelsPath() + "helicopter/Other");
		// Other shares the helicopter folder, so removal has to go by model name and not by
		// folder.
		for (File dir : new File[] {heli, plane, other}) {
			assertTrue(new File(dir, "parts").mkdirs());
			// A file in each folder, so removal has to take whole trees and not just empty
			// folders.
			Files.write(new File(dir, "parts/model.obj").toPath(), new byte[] {1, 2, 3});
		}
		List<String> status = new ArrayList<String>();
		AbstractTimedTask task = new AbstractTimedTask(null) {
			@Override
			public boolean onTick(long time) {
				return true;
			}
		};

		AddonInstaller installer = new AddonInstaller(task, 0, true);
		assertTrue(installer.installAddon("Bird", false, false));

		assertFalse(heli.exists());
		assertFalse(plane.exists());
		assertTrue(new File(other, "parts/model.obj").exists());
	}

	/**
	 * An environment update whose archive can't be fetched (the add-on host is an unresolvable
	 * .example name) rolls back: every picture folder of the environment is back in place.
	 */
	@Test
	void failedEnvironmentUpdateRestoresAllItsFolders() throws Exception {
		File home = Files.createTempDirectory("core-addons").toFile();
		Paths.setResourcesPath(home.getPath());
		// Every picture folder an environment has; the rollback must restore each of them, not
		// only the first.
		String[] folders = {"SkyBox", "SkyBox1024", "SkyBoxHD", "Scene3D"};
		for (String folder : folders) {
			File dir = new File(Paths.getEnvironmentsPath() + folder + "/Field");
			assertTrue(dir.mkdirs());
			// The file is what tells a restored folder apart from an empty new one.
			Files.write(new File(dir, "top.jpg").toPath(), new byte[] {1, 2, 3});
		}
		AbstractTimedTask task = new AbstractTimedTask(null) {
			@Override
			public boolean onTick(long time) {
				return true;
			}
		};

		AddonInstaller installer = new AddonInstaller(task, 1, false);
		// The fetch fails, so the call reports failure after rolling back.
		assertFalse(installer.installAddon("Field", false, false));

		for (String folder : folders) {
			assertTrue(new File(Paths.getEnvironmentsPath() + folder + "/Field/top.jpg").exists(), folder);
		}
	}
}
