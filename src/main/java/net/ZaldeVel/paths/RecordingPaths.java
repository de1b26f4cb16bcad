package net.ZaldeVel.paths;

import java.io.File;

import net.ZaldeVel.g.Paths;

/** Resolves the config, scene and texture paths of models and scenes below the data folder. */
public final class RecordingPaths {

	private RecordingPaths() {
	}

	/** The path with forward slashes; null stays null. */
	public static String normalize(String path) {
		return path == null ? null : path.replace('\\', '/');
	}

	/**
	 * The path as given when it exists, else the first of the environments, models, utilities,
	 * balloon and resources folders that holds it, else the path as given.
	 */
	public static String resolve(String path) {
		path = normalize(path);
		// A relative path is checked against the working directory and wins over the root folders.
		if (path == null || new File(path).exists())
			return path;
		// Roots are joined by plain concatenation, so each has to end in a separator.
		String[] roots = { Paths.getEnvironmentsPath(), Paths.getModelsPath(), Paths.getUtilsPath(), Paths.getBalloonPath(), Paths.getResourcesPath() };
		for (int i = 0; i < roots.length; i++)
			if (new File(roots[i] + path).exists())
				return roots[i] + path;
		return path;
	}

	/** The scene file of a scene path (e.g. "SkyBox/Field/Field"), or null when there is none. */
	public static String resolvePath(String scenePath) {
		if (scenePath == null)
			return null;
		// ".xml" is added only when missing: "SkyBox/Field/Field" becomes
		// "SkyBox/Field/Field.xml".
		String path = resolve(scenePath.endsWith(".xml") ? scenePath : scenePath + ".xml");
		// A folder of that name does not count.
		return path != null && new File(path).isFile() ? path : null;
	}

	/** The folder of a model file in the models folder, ending in "/". */
	public static String getFolder(String modelFile) {
		modelFile = normalize(modelFile);
		// A name without '/' gives the models folder itself, because lastIndexOf returns -1 and
		// the substring is empty. modelFile must not be null.
		return Paths.getModelsPath() + modelFile.substring(0, modelFile.lastIndexOf('/') + 1);
	}

	/** The config file of a scene object (utility) model: its .xml in the utilities folder. */
	public static String getRecordingConfigPath(String objectFile) {
		// replace changes every ".obj" in the path, not only the extension.
		return Paths.getUtilsPath() + normalize(objectFile).replace(".obj", ".xml");
	}

	/** The config file of a model in the models folder. */
	public static String getDefaultConfigPath(String configFile) {
		return Paths.getModelsPath() + normalize(configFile);
	}
}
