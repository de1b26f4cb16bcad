/*
 * Loads each named asset through its own DesktopAssetManager the way the program's code loads it,
 * and fails on the first file, parameter or group that is missing. Materials and fonts come from
 * the classpath, while textures, geometry and sounds come from folders that Paths reports under
 * data/resources. Each folder locator is registered only around its own loads and removed
 * afterwards, so later names cannot resolve against an earlier folder. The model-factory test
 * instead builds a simulation and points Paths at that simulation's asset manager.
 */
package net.ZaldeVel.collision;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.jme3.asset.AssetManager;
import com.jme3.asset.DesktopAssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.audio.AudioData;
import com.jme3.audio.AudioNode;
import com.jme3.font.BitmapFont;
import com.jme3.material.Material;
import com.jme3.material.RenderState;
import com.jme3.scene.Geometry;
import com.jme3.texture.Texture;

import net.ZaldeVel.BehindTheChecks;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.config.GeometryLoader;
import net.ZaldeVel.config.ModelFactory;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.model.HeliModel;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The resources the code loads by name, each the way its code loads it: materials and fonts from
 * the classpath with the parameters the code sets (jME refuses a parameter a definition lacks),
 * images, geometry and sounds from the data folder with the locator the code registers.
 */
class SceneResourcesTest {

	/**
	 * True loads jME's default desktop configuration, including its classpath locator; JUnit's
	 * default makes one instance per test, so no registered locator outlives its test.
	 */
	private final AssetManager assets = new DesktopAssetManager(true);

	@BeforeAll
	static void dataFolder() {
		// Set once before any test, since the folder getters below are read afterwards.
		Paths.setResourcesPath("data/resources");
	}

	@Test
	void skyFaceMaterialsTakeTheSkyParameters() {
		// With the sky folder registered, the top face loads by its bare file name.
		assets.registerLocator("data/resources/environments/SkyBox/MVA-Almere/", FileLocator.class);
		Texture face = assets.loadTexture("MVA-Almere_top.png");
		// Six faces times three variants gives 18 material definitions, each given the same top
		// texture.
		for (String face6 : new String[] { "PlusX", "MinusX", "PlusZ", "MinusZ", "PlusY", "MinusY" })
			for (String name : new String[] { "Sky" + face6, "Sky" + face6 + "Transparent", "SkyInfinity" + face6 }) {
				Material sky = new Material(assets, name + ".j3md");
				sky.setTexture("Texture", face);
				// A definition lacking either float parameter makes these calls fail, so this also
				// checks that both parameters exist.
				sky.setFloat("Brightness", 1.0f);
				sky.setFloat("CameraHeight", 1.7f);
				assertSame(face, sky.getTextureParam("Texture").getTextureValue(), name);
				assertEquals(1.7f, sky.getParam("CameraHeight").getValue(), name);
				// The cull mode is read from the first technique named Default of the definition.
				if (name.startsWith("SkyInfinity")) // the box is seen from inside, each pair of FaceMesh faces wound alike
					assertEquals(RenderState.FaceCullMode.Off, sky.getMaterialDef().getTechniqueDefs("Default").get(0).getRenderState().getFaceCullMode(), name);
			}
	}

	@Test
	void modelTerrainAndFilterMaterialsTakeTheirParameters() {
		// Every definition is built and its parameters set before any check, so a missing
		// parameter fails at its set call.
		Material lighting = new Material(assets, "M2Lighting.j3md");
		lighting.setBoolean("UseMaterialColors", true);
		lighting.setFloat("Shininess", 20f);
		Material terrain = new Material(assets, "MyTerrainLighting.j3md");
		terrain.setBoolean("useTriPlanarMapping", false);
		terrain.setFloat("Ambient", 0.5f);
		terrain.setFloat("Diffuse", 1.0f);
		terrain.setFloat("DiffuseMap_0_scale", 8f);
		Material rotor = new Material(assets, "Common/MatDefs/Misc/UnshadedRotor.j3md");
		rotor.setColor("Color", com.jme3.math.ColorRGBA.Black);
		Material scroll = new Material(assets, "UnshadedScroll.j3md");
		scroll.setFloat("shiftY", 0.5f);
		Material water = new Material(assets, "SceneWater.j3md");
		water.setBoolean("dontUseSkyBox", true);
		Material sun = new Material(assets, "Sun.j3md"); // effect/SunFilter
		sun.setFloat("Value", 0.5f);

		// Reading the values back shows each set reached its material.
		assertEquals(20f, lighting.getParam("Shininess").getValue());
		assertEquals(8f, terrain.getParam("DiffuseMap_0_scale").getValue());
		assertEquals(com.jme3.math.ColorRGBA.Black, rotor.getParam("Color").getValue());
		assertEquals(0.5f, scroll.getParam("shiftY").getValue());
		assertEquals(true, water.getParam("dontUseSkyBox").getValue());
		assertEquals(0.5f, sun.getParam("Value").getValue());
	}

	@Test
	void fontsLoadWithTheirPage() {
		// Each of the eight fonts must load with exactly one page whose material carries the
		// ColorMap texture.
		for (String name : new String[] { "HeliX16", "HeliX18", "HeliX24", "HeliX28", "HeliX32", "HeliX36", "Arial32", "Arial64" }) {
			BitmapFont font = assets.loadFont(name + ".fnt");
			assertEquals(1, font.getPageSize());
			assertNotNull(font.getPage(0).getTextureParam("ColorMap"));
		}
	}

	/** Loads each name with the folder registered, as the code does around its loadTexture and Nifty image calls. */
	private void assertImagesLoad(String folder, List<String> names) {
		// A null folder leaves only the default locators, as in the last call where classpath
		// names such as Media/plasma0.png are loaded.
		if (folder != null)
			assets.registerLocator(folder, FileLocator.class);
		for (String name : names)
			assertNotNull(assets.loadTexture(name).getImage(), folder + name);
		// Unregistering keeps the folder out of the next call's lookups, where a file of the same
		// name could otherwise be found.
		if (folder != null)
			assets.unregisterLocator(folder, FileLocator.class);
	}

	@Test
	void imagesLoadFromTheFoldersTheCodeReads() {
		List<String> hud = new ArrayList<String>(List.of("speedmesser2.png", "zeigergross2.png", "zeigermax2.png", "zeigerklein2.png",
				"slipindicator2.png", "slipindicatorkugel2.png", "numbers.png", "numbers30.png", "vario2.png", "varioZeiger2.png",
				"gmesser2.png", "stall2.png", "gearflaps.png", "hoehenmesser2.png", "planehud.png", "simplehud.png", "flightmode.png",
				"right200.png", "left200.png", "hud.png", "redArrow.png", "wind2.png", "dot.png", // the HUD gauges
				"/startpointergreen.png", "/startpointeryellow.png", "/startpointerred.png", "/landing_green.png", "/landing_red.png",
				"/track_arrow_bowed_green.png", "/track_arrow_bowed_red.png", "/track_arrow_mirror_green.png",
				"/track_arrow_mirror_red.png", "/wfliege.png", // training markers
				"V_512.png", "nifty_st.png")); // Global settings and the timed messages
		// Four suffixes times seven names adds 28 images; the empty suffix gives "horiz.png" and
		// "2" gives "horiz2.png".
		for (String lightness : new String[] { "", "1", "2", "3" }) // ViewSettings.getHudLightnessLabel
			for (String name : new String[] { "horiz", "horizLine", "feet", "kompass", "vertikal3000", "speed", "rpm" })
				hud.add(name + lightness + ".png");
		// Six ground pointer colours, each looked up with a leading slash in the same folder.
		for (String colour : new String[] { "Rot", "Gruen", "Blau", "Gelb", "Schwarz", "Weiss" })
			hud.add("/groundpointer" + colour + ".png");
		for (String language : new String[] { "en", "de", "fr", "nl", "it", "pl", "ru", "cs", "ja" })
			hud.add("flag_" + language + ".jpg"); // Options -> Language
		assertImagesLoad(Paths.getImagesPath(), hud);

		// Six fixed names, plus five colours with two files each and seven colours with two files
		// each, make 30 stick images.
		List<String> sticks = new ArrayList<String>(List.of("SticksDisplayTransparent.png", "DeckelTransparent.png",
				"DeckelHalbTransparent.png", "Transparent.png", "shaft2.png", "shaft2Transparent.png"));
		for (String colour : new String[] { "Blue", "Gold", "Green", "Red", "Silver" })
			sticks.addAll(List.of("SticksDisplay" + colour + ".png", "SticksDisplay" + colour + "2.png"));
		for (String colour : new String[] { "Black", "Blue", "Gold", "Green", "Red", "Silver", "Transparent" })
			sticks.addAll(List.of("Deckel2" + colour + ".png", "Shaft" + colour + ".png"));
		assertImagesLoad(Paths.getSticksPath(), sticks);

		assertImagesLoad(Paths.getMiscellaneousPath(), List.of("redwhite.jpg", "preview.jpg", "curvepreview.jpg")); // ropes, LoadPopup
		assertImagesLoad(Paths.getWindsockPath(), List.of("windsock.png"));
		assertImagesLoad(null, List.of("Media/plasma0.png", "Media/plasma1.png", "Media/plasma2.png", "Media/plasma3.png",
				"Media/plasma4.png", "Media/plasma5.png", // smoke, from the classpath
				"tabs/tabs.png", "tabs/tabs4k.png", "window/window-close-button.png", "images/okblue.png", "images/pfeilblack.png",
				"Logo.jpg")); // the Nifty styles, menus and welcome panel
	}

	/**
	 * Passes an empty subfolder and nulls for the remaining arguments, and returns the loaded
	 * geometries keyed by group name.
	 */
	private HashMap<String, Geometry> geometry(String folder, String file) throws IOException {
		return new GeometryLoader().loadGeometries(assets, folder, "", file, null, null, null, false);
	}

	@Test
	void geometryLoadsWithTheGroupsTheCodeLooksUp() throws IOException {
		String cage = Paths.getMiscellaneousPath() + "Cage/";
		HashMap<String, Geometry> edges = geometry(cage, "Cage.obj"); // terrain/CubeIndicator
		// Three axis pairs in four letter-case combinations make the twelve group names.
		assertEquals(12, edges.size());
		assertTrue(edges.keySet().containsAll(List.of("XY", "Xy", "xY", "xy", "YZ", "Yz", "yZ", "yz", "ZX", "Zx", "zX", "zx")));
		// The Diffuse parameter shows the edges carry a lighting-style material.
		assertNotNull(edges.get("zx").getMaterial().getMaterialDef().getMaterialParam("Diffuse"));

		// the gizmos (terrain/OrientationGizmo, terrain/Gizmo) and the windsock take each file's first geometry
		for (String file : new String[] { "static.obj", "dynamic.obj", "pointer.obj", "accPointer.obj", "disk.obj",
				"slotted_disk.obj", "slotted_disk_one.obj" })
			assertNotNull(geometry(cage, file).values().iterator().next().getMaterial(), file);
		// Each windsock part and each balloon file must hold exactly one group.
		for (String file : new String[] { "stab.obj", "galgen.obj", "cone.obj" })
			assertEquals(1, geometry(Paths.getWindsockPath(), file).size(), file);
		// the balloon training's sizes 1 to 5 and the burst balloon
		for (String file : new String[] { "Balloon1.obj", "Balloon2.obj", "Balloon3.obj", "Balloon4.obj", "Balloon5.obj",
				"BalloonDestroyed.obj" })
			assertEquals(1, geometry(Paths.getBalloonPath(), file).size(), file);
	}

	@Test
	void trainingObjectsLoadThroughTheModelFactory() throws IOException {
		BehindTheChecks.userFiles("objects");
		// The simulation and its frame loop are set up first; Paths then uses the simulation's
		// asset manager, so ModelFactory loads through it rather than through this test's manager.
		FlightSimulation game = BehindTheChecks.simulation();
		BehindTheChecks.frames(game);
		Paths.setAssetManager(game.getAssetManager());
		// the cargo and ball trainings' objects, loaded as TrainingMode.onEnter loads them
		for (String object : new String[] { "DynamicBall/DynamicBall03m04kg/DynamicBall03m04kg.obj",
				"DynamicBall/DynamicBall03m2kg/DynamicBall03m2kg.obj", "DynamicBall/DynamicBall06m04kg/DynamicBall06m04kg.obj",
				"DynamicBall/DynamicBall02m01kg/DynamicBall02m01kg.obj", "DynamicBox/DynamicBox03m05kg/DynamicBox03m05kg.obj",
				"DynamicBox/DynamicBox03m3kg/DynamicBox03m3kg.obj", "ActiveHeliport/ActiveHeliport1_5m/ActiveHeliport1_5m.obj",
				"ActiveHeliport/ActiveHeliport2m/ActiveHeliport2m.obj" }) {
			// The type is the first path segment, so "DynamicBall/…" gives "DynamicBall", and the
			// model must report it back.
			String type = object.substring(0, object.indexOf('/'));
			HeliModel model = ModelFactory.createModel(object, Paths.resolveSubModelFile(object), type, true, game, false, false);
			assertEquals(type, model.getType(), object);
			// A NaN or infinite height offset fails this check.
			assertTrue(Float.isFinite(model.getView().getHeightOffset()), object);
		}
	}

	/** Loads the sound with its folder registered, as SoundEffect, BeepPlayer and EngineSoundPlayer do. */
	private void assertSoundLoads(String path) {
		// The folder keeps everything up to and including the last slash, so
		// ".../Sound/beep/beep0.wav" gives ".../Sound/beep/" and leaves "beep0.wav" as the asset
		// name.
		String folder = path.substring(0, path.lastIndexOf('/') + 1);
		assets.registerLocator(folder, FileLocator.class);
		// The Buffer data type loads the whole file, so its duration is known right away.
		AudioData data = new AudioNode(assets, path.substring(folder.length()), AudioData.DataType.Buffer).getAudioData();
		// The locator is removed before the check, so a failing sound does not leave its folder
		// registered.
		assets.unregisterLocator(folder, FileLocator.class);
		// Requiring more than a tenth of a second rejects an empty or nearly empty clip.
		assertTrue(data.getDuration() > 0.1f, path);
	}

	@Test
	void soundsLoadFromTheFoldersTheCodeReads() {
		String misc = Paths.getMiscellaneousPath();
		// Names with subfolders such as "Sound/beep/" are split by the helper, which registers the
		// deeper folder.
		for (String file : new String[] { "crash.wav", "blade.wav", "tail.wav", "Balloon/bang.wav", "Sound/beep/beep0.wav",
				"Sound/beep/beep1.wav", "Sound/beep/beep2.wav", "Sound/beep/beep3.wav" })
			assertSoundLoads(misc + file);
		// Seven English cues and seven German cues of the same purposes are loaded from their
		// language folders.
		for (String cue : new String[] { "motor_on", "motor_off", "bank1", "bank2", "bank3", "rescue_s", "rescue_e" })
			assertSoundLoads(Paths.getEnglishSoundsPath() + cue + ".wav");
		for (String cue : new String[] { "motor_ein", "motor_aus", "bank1", "bank2", "bank3", "rettung_s", "rettung_e" })
			assertSoundLoads(Paths.getGermanSoundsPath() + cue + ".wav");
		assertSoundLoads(Paths.getModelsPath() + "helicopter/Goblin_Kraken/Goblin_Kraken.wav"); // the model's own sound
	}
}
