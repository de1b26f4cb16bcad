/*
 * Builds a Sky scene from a resolved config path and wires it into the other singletons: lights,
 * terrain provider and height field, placed objects, windsock, balloons and tracks are attached in
 * turn. The steps run in a fixed order, and the method returns null and stops if the path does not
 * resolve, the sky fails to load, or any placed object fails to load. Once the scene is built and
 * the height map updated, wind and gravity values from the config are pushed into AircraftMotion,
 * EnvironmentSettings and static fields of Sky, except in online client mode.
 */
package net.ZaldeVel.config;

import com.jme3.light.AmbientLight;
import com.jme3.light.DirectionalLight;
import com.jme3.light.Light;
import com.jme3.math.ColorRGBA;
import com.jme3.texture.Texture;

import java.util.HashMap;
import java.util.Vector;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.training.BalloonManager;
import net.ZaldeVel.control.AircraftMotion;
import net.ZaldeVel.paths.RecordingPaths;
import net.ZaldeVel.mode.AppMode;
import net.ZaldeVel.mode.ModeManager;
import net.ZaldeVel.scene.CrashObjectSpec;
import net.ZaldeVel.collision.Sky;
import net.ZaldeVel.collision.TriangleDebugRenderer;
import net.ZaldeVel.settings.EnvironmentSettings;
import net.ZaldeVel.settings.SceneConfig;
import net.ZaldeVel.settings.ViewSettings;
import net.ZaldeVel.settings.Scenery;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.track.Track;
import net.ZaldeVel.terrain.Marker;
import net.ZaldeVel.terrain.ModelProvider;
import net.ZaldeVel.rope.ConstraintSolver;
import net.ZaldeVel.rope.HeightField;
import net.ZaldeVel.windsock.WindSock;

import org.openmali.vecmath2.Vector3f;

/**
 * Loads the sky model and wires scene, weather, and object subsystems.
 */
public final class ModelLoader
{
    /**
     * Concatenates the two parts and collapses double slashes, so "objects/" plus "/tree.png"
     * gives "objects/tree.png".
     */
    private static String join(String prefix, String suffix)
    {
        String path;

        path = prefix + suffix;
        return path.replace("//", "/");
    }

    /**
     * Callers must treat a null result as a failed load; extendedClass, when given, adds its
     * parts, connections and labels (and balloons if it is a Scenery) to those from the config.
     */
    public static Sky loadModel(String modelPath, String terrainPattern, FlightSimulation simulator, net.ZaldeVel.settings.ModelProvider extendedClass, boolean isFromTool, Texture[] helipadTexture_mLast_bHas, boolean showInput)
    {
        String resolvedPath;
        SceneConfig sceneConfig;
        Sky sky;
        Light[] sceneLights;
        Vector lights;
        AmbientLight ambientLight;
        DirectionalLight directionalLight;
        String sceneLabel;
        Vector sceneObjects;

        // The result may be null; SceneConfig and Sky are still built from it, and the null check
        // comes only afterwards.
        resolvedPath = RecordingPaths.resolvePath(modelPath);

        sceneConfig = new SceneConfig(resolvedPath);

        sky = new Sky(modelPath, terrainPattern, simulator, sceneConfig);

        // block until the check string matches the profile name
        while(!simulator.getCheckString().equals(simulator.getProfileName())) { }

        if(resolvedPath != null)
        {
            if(sky.loadSky(modelPath, terrainPattern, sceneConfig.getHeightOfEyes(), isFromTool, helipadTexture_mLast_bHas, showInput))
            {
                Vector3f lightDirection = sceneConfig.getLightDirection();

                // The ambient and directional lights are both white, and the directional one
                // points along the config's light direction.
                lights = new Vector();

                ambientLight = new AmbientLight();
                ambientLight.setColor(ColorRGBA.White);
                lights.add(ambientLight);

                directionalLight = new DirectionalLight();
                directionalLight.setColor(ColorRGBA.White);
                // The direction is copied component by component from the openmali vector into a
                // jME vector; the same direction also goes to the sky as its sun direction.
                directionalLight.setDirection(new com.jme3.math.Vector3f(lightDirection.getX(), lightDirection.getY(), lightDirection.getZ()));
                lights.add(directionalLight);

                sky.setSunDirection(lightDirection);

                // The array has one slot more than the list, so with two lights indices 0 and 1
                // hold them and index 2 stays null.
                sceneLights = new Light[lights.size() + 1];
                for(int i = 0; i < sceneLights.length - 1; i++)
                    sceneLights[i] = (Light)lights.elementAt(i);
                sceneLights[sceneLights.length - 1] = null;

                // Standard ground height is used only when the config asks for it and ViewSettings
                // allows it.
                sky.setLighting(sceneLights, sceneConfig.getLightFactor(), sceneConfig.getSunFocusFactor(), sceneConfig.getFrictionGroundPlane(), sceneConfig.getCrashSensitivityGroundPlane(), sceneConfig.isUseStandardGroundHeight() && ViewSettings.getInstance().isGroundHeightAllowed(), sceneConfig.getAmbientColorScale(), sceneConfig.getSunColorScale());

                sky.setRotationAngle(sceneConfig.getNorthCorrection());

                // Takes the file name between the last slash and the last dot, so
                // "scenes/park.xml" gives "park", which becomes the name when the config has none.
                sceneLabel = resolvedPath.substring(resolvedPath.lastIndexOf("/") + 1,resolvedPath.lastIndexOf("."));

                sky.setName(sceneConfig.getStringOrDefault("Name", false, sceneLabel));

                sky.loadStartPositions();

                sky.loadPilotPositions();

                TriangleDebugRenderer.renderSection(sceneConfig, sceneConfig.getHeightOfGround(), sceneConfig.getHeightOfEyes(), sky, sceneConfig.isDebug(), sceneConfig.isVariablePilotPosition(), sceneConfig.getMaxPilotRadiusAir(), sceneConfig.getMaxPilotRadiusGround());

                // The provider is attached only if it built a node, but a transparent terrain
                // still gets a height field from the provider's data either way.
                if(sceneConfig.getTerrain() != null)
                {
                    ModelProvider provider;
                    provider = new ModelProvider(sceneConfig.getTerrain(), simulator.getCamera());
                    if(provider.getNode() != null)
                    {
                        sky.setModelProvider(provider);
                    }
                    if(sceneConfig.getTerrain().isTransparent)
                    {
                        ConstraintSolver.getInstance().setHeightField(new HeightField(sceneConfig.getTerrain(), provider.getHeightData(), provider.getHeightScale()));
                    }
                }

                simulator.updateCameraPosition();

                sky.setBrightness(EnvironmentSettings.getInstance().getLightness());

                sceneObjects = sceneConfig.getObjects();

                // Parts from extendedClass are appended to the same vector the config returned.
                if(extendedClass != null)
                {
                    sceneObjects.addAll(extendedClass.getParts());
                }

                // One material cache is shared by every Marker built in this loop.
                HashMap materialCache = new HashMap();
                for(int i = 0; i < sceneObjects.size(); i++)
                {
                    CrashObjectSpec spec = (CrashObjectSpec)sceneObjects.get(i);
                    float yPosition = spec.offset_y;
                    // For relative objects the offset is added to the terrain height, e.g.
                    // offset_y 2 over ground at 10 places the object at 12. That height comes from
                    // the provider if one is attached, or from the fallback sampler if not.
                    if(spec.relative)
                    {
                        if (sky.getProvider() != null)
                            yPosition += sky.getProvider().getHeightAt(spec.offset_x, spec.offset_z);
                        else
                            yPosition += TriangleDebugRenderer.sampleHeightFallback(spec.offset_x, spec.offset_z);
                    }

                    String texture = join(spec.basePath, spec.path);

                    String normalTexture = join(spec.basePath, spec.crash_path);

                    // Keeps basePath up to its last slash and adds a slash, so
                    // "objects/trees/tree.xml" gives "objects/trees/".
                    String folder = spec.basePath.substring(0,spec.basePath.lastIndexOf("/"));
                    folder += "/";
                    folder = folder.replace("//","/");

                    Marker part;
                    part = new Marker(spec.offset_x, yPosition, spec.offset_z, spec.scale, spec.rotation_x, spec.rotation_y, spec.rotation_z, spec.shadow_on_ground, spec.shadow_receiver, spec.billboard, texture, normalTexture, spec.make_crash_object, spec.friction, spec.crash_sensitivity, 0.0f, spec.ground_type, materialCache, spec.auto_texture_shape_name, spec.auto_texture_paths, spec.auto_texture_seconds, folder, spec.ceiling_type);

                    // A single object that fails to load makes the whole method return null.
                    if(!part.isLoaded())
                        return null;

                    // Only crash objects have their bounds computed, and they are registered for
                    // collision only if that produces at least one segment.
                    if(spec.make_crash_object)
                    {
                        part.computeBounds();
                        if(part.getSegments().size() > 0)
                            ConstraintSolver.getInstance().addMarker(part);
                    }

                    sky.attach(part);
                }

                if (sceneConfig.getWindsock() != null)
                {
                    sky.attach(new WindSock(((HudLayout)MainApp.getUtilities()).getCamera2(), sceneConfig.getWindsock()));
                }

                // Balloons from the config and from a Scenery extension are merged, and a manager
                // is attached only when there is at least one.
                Vector balloonSpecs;
                balloonSpecs = new Vector();
                if (sceneConfig.getBalloons() != null)
                    balloonSpecs.addAll(sceneConfig.getBalloons());
                if (extendedClass != null && extendedClass instanceof Scenery &&
                    ((Scenery)extendedClass) != null && ((Scenery)extendedClass).getBalloons() != null)
                    balloonSpecs.addAll(((Scenery)extendedClass).getBalloons());
                if (balloonSpecs.size() <= 0)
                    balloonSpecs = null;
                if (balloonSpecs != null)
                    sky.attach(new BalloonManager(balloonSpecs, ((HudLayout)MainApp.getUtilities()).getCamera2()));

                // Track files and names are paired by index, and extension connections and labels
                // are appended in the same order. The labels list must be at least as long as the
                // connections list.
                Vector trackFiles = sceneConfig.getTrackPaths();
                Vector trackNames = sceneConfig.getTrackNames();
                if(extendedClass != null)
                {
                    Vector v3 = extendedClass.getConnections();
                    Vector v4 = extendedClass.getLabels();
                    for(int i = 0; i < v3.size(); i++)
                    {
                        trackFiles.addElement((String)v3.get(i));
                        trackNames.addElement((String)v4.get(i));
                    }
                }
                for(int i = 0; i < trackFiles.size(); i++)
                {
                    String key = (String)trackNames.get(i);
                    Track track = new Track(key, (String)trackFiles.get(i), ((HudLayout)MainApp.getUtilities()).getCamera2());
                    // Invalid tracks are skipped, and valid ones are registered under their name.
                    if(track.isValid())
                        sky.addSource(key, track);
                }
            }
            else
            {
                return null;
            }
        }
        else
            return null;

        // Reached only after a successful load, once every object is attached.
        TriangleDebugRenderer.updateHeightMap();

        // An online client does not take wind settings from the scene config.
        if(ModeManager.getInstance().getMode() != AppMode.ONLINE_CLIENT)
        {
            // The presence of WindSpeed decides between configuring wind fully and disabling it.
            if(sceneConfig.hasChild("WindSpeed"))
            {
                float windSpeed = sceneConfig.getFloat("WindSpeed", false, 0.f);
                float windDir;
                float windDirDeg = sceneConfig.getFloat("WindDirectionDegree", false, 0.f);
                // A degree value of magnitude 0.01 or more wins and is converted to radians, e.g.
                // 90 becomes about 1.5708. Otherwise WindDirection is read and used as given.
                if (Math.abs(windDirDeg) < 0.01f)
                    windDir = sceneConfig.getFloat("WindDirection", false, 0.f);
                else
                    windDir = windDirDeg * ((float)(Math.PI / 180.0));
                float windChange = sceneConfig.getFloat("TurbulentWindSpeed", false, 0.f);
                int turbulenceScale = sceneConfig.getInt("WindRoughnessIndex", false, 1);
                int turbulenceZScale = sceneConfig.getInt("WindTurbulentZIndex", false, 1);
                boolean windEnabled = sceneConfig.getBoolean("WindActive", false);
                int lightness = sceneConfig.getInt("Lightness", false, 100);
                float northCorrection = sceneConfig.getFloat("NorthCorrection", false, 0.f) * ((float)(Math.PI/180.0));
                // Each of these three reads a config key under a local name and passes its value
                // both to EnvironmentSettings and to a static Sky field below.
                int simGravityFactor = sceneConfig.getInt("GravityFactor", false, 100);
                int simCoriolisForce = sceneConfig.getInt("MagneticForce", false, 0);
                int simGroundEffect = sceneConfig.getInt("MagneticDirection", false, 0);

                AircraftMotion.getInstance().configure(windSpeed, windDir, windChange, turbulenceScale, turbulenceZScale, windEnabled, northCorrection);

                EnvironmentSettings.getInstance().setAll(windSpeed, windChange, windDir, turbulenceScale, turbulenceZScale, lightness, windEnabled, simGravityFactor, simCoriolisForce, simGroundEffect);

                // These statics are shared by all Sky instances, so the last scene loaded sets
                // them.
                Sky.gravityFactor = simGravityFactor;
                Sky.instanceCount = simCoriolisForce;
                Sky.sessionCount = simGroundEffect;
            }
            else
            {
                // With no wind in the config, wind is turned off in both singletons, but the north
                // correction is still applied in radians as the heading offset.
                AircraftMotion.getInstance().setEnabled(false);
                AircraftMotion.getInstance().setHeadingOffset(sceneConfig.getFloat("NorthCorrection", false, 0.f) * ((float)(Math.PI / 180.0)));
                EnvironmentSettings.getInstance().setWindActive(false);
            }
        }

        return sky;
    }
}
