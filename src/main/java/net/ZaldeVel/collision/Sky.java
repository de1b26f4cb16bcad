/*
 * Sky is a scene Node that loads six-face skybox textures from resolution folders, builds the sky
 * box under a child node, and turns triangles projected onto the box faces into textured meshes
 * under a separate terrain node. The constructor pulls physics, water and multi-position values
 * from SceneConfig and writes some of them into static fields shared by every instance. Lighting
 * is set through setLighting, after which setBrightness and the per-frame updateSunIntensity
 * recompute light colours and the Brightness parameter of every face material. Triangles arrive
 * through addTriangle, are split and stored, and only become geometry when buildGeometry or
 * getWaterSurface runs, which needs loadSky to have filled the textures first. Start positions,
 * wind and light direction are read from and saved back into the same SceneConfig.
 */
package net.ZaldeVel.collision;

import com.jme3.asset.AssetManager;
import com.jme3.asset.DesktopAssetManager;
import com.jme3.asset.TextureKey;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.asset.plugins.UrlLocator;
import com.jme3.bounding.BoundingSphere;
import com.jme3.environment.EnvironmentCamera;
import com.jme3.light.DirectionalLight;
import com.jme3.light.Light;
import com.jme3.material.Material;
import com.jme3.material.RenderState.BlendMode;
import com.jme3.math.ColorRGBA;
import com.jme3.math.Vector3f;
import com.jme3.renderer.queue.RenderQueue.Bucket;
import com.jme3.renderer.queue.RenderQueue.ShadowMode;
import com.jme3.scene.Geometry;
import com.jme3.scene.Mesh;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial.CullHint;
import com.jme3.scene.VertexBuffer.Type;
import com.jme3.shader.VarType;
import com.jme3.texture.Texture;
import com.jme3.texture.Texture.MagFilter;
import com.jme3.texture.Texture.MinFilter;
import com.jme3.texture.Texture.WrapMode;

import java.io.File;
import java.util.HashMap;
import java.util.Vector;

import net.ZaldeVel.app.BaseApplication;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.chat.MultiPosition;
import net.ZaldeVel.control.CameraController;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.math.SingletonFlag;
import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.settings.SceneConfig;
import net.ZaldeVel.settings.ViewSettings;
import net.ZaldeVel.settings.WaterSettings;
import net.ZaldeVel.terrain.Marker;
import net.ZaldeVel.terrain.ModelProvider;
import net.ZaldeVel.track.Track;
import net.ZaldeVel.training.BalloonManager;
import net.ZaldeVel.windsock.WindSock;

import org.openmali.FastMath;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;

public final class Sky extends Node {
   /**
    * Parallel to faceDirections: slot i names the material definition and geometry for face i, and
    * every per-face array (textures, materials) uses the same order +X, −X, +Z, −Z, +Y, −Y.
    */
   private final String[] faceSuffixes;
   private final Direction[] faceDirections;
   /**
    * Static, so each new Sky overwrites the value seen by every reader; set from RhoAir with a
    * default of 1.209.
    */
   public static float airDensity;
   public static float gravity;
   public static int instanceCount;
   public static int sessionCount;
   public static int gravityFactor;
   private SceneConfig settings;
   /**
    * Set by setLighting; applyBrightness treats slot 0 as the main light and every later non-null
    * slot as a secondary light, and updateLightDirection expects slot 1 to be a DirectionalLight.
    */
   Light[] lights;
   private float[] secondaryLightColor;
   private float[] mainLightColor;
   /**
    * Scratch for the camera-to-model direction in updateSunIntensity, reused each frame rather
    * than allocated.
    */
   private float[] sunPositionBuffer;
   private float brightnessScale;
   private String skyName;
   private String directory;
   private org.openmali.vecmath2.Vector3f sunDirection;
   private Vector3f lightDirection;
   private Vector3f scratchDirection;
   /**
    * Peak multiplier of the glare brightness computed in updateSunIntensity.
    */
   private float sunIntensity;
   /**
    * Reciprocal of the fade duration in seconds, so with a 2 s duration the glare closes about
    * half of the remaining gap per second of frame time.
    */
   private float fadeFactor;
   /**
    * Angular width in radians of the glare cone; no glare once π minus the view-to-sun angle
    * reaches this.
    */
   private float angleLimit;
   /**
    * Gate for updateSunIntensity; while false the glare is never recomputed.
    */
   private boolean enabled;
   private String displayName;
   /**
    * Keyed by Short start-position type; key −1 is the fallback entry and −2 the favourite that
    * saveStartPosition overwrites.
    */
   private HashMap startPositions;
   private HashMap planeStartPositions;
   private HashMap configValues;
   /**
    * Face textures for slots 0–5; backgroundTextures holds the matching background images, falling
    * back to the face image when none was loaded.
    */
   private Texture[] faceTextures;
   private Texture[] backgroundTextures;
   private FlightSimulation world;
   /**
    * Per-face material caches indexed like faceSuffixes and filled lazily by buildGeometry;
    * outside VR, loadSky points materials and brightMaterials at the skyMaterials entries.
    */
   private Material[] materials;
   private Material[] brightMaterials;
   private Material[] skyMaterials;
   private Material[] transparentMaterials;
   private Material[] transparentSkyMaterials;
   private Material unshadedMaterial;
   private Node topoNode;
   private Node skyNode;
   private ModelProvider provider;
   private Vector markers;
   private Vector sources;
   private Vector sourceNames;
   /**
    * ProjectedTriangle list; collectTriangles returns positions in this list, so entries must not
    * be removed or reordered between collecting and buildMesh.
    */
   private Vector triangles;
   private TriangleMeshBuilder ballistics;
   /**
    * Preferred texture resolution as an index into the 1024/2048/4096/8192 folder list, taken from
    * MainApp in loadSky.
    */
   private int skyType;
   /**
    * Index of the resolution folder actually used by the last file-based loadSky, or −1 when none
    * existed.
    */
   private int selectedSize;
   private WindSock atmosphere;
   private float rotationAngle;
   private float cameraHeight;
   /**
    * Multiplier on the minimum area below which addTriangle drops a piece.
    */
   private float triangleSize;
   private boolean reflectionDone;
   /**
    * Twelve planes as point and normal triples: four on x = 0, four on y = 0, four on z = 0, each
    * through a different edge midpoint of the cube spanning −1 to 1.
    */
   private static float[] cubeCorners;
   private static float[] cubeNormals;
   /**
    * Percent, clamped to 0–120 by setBrightness; 100 leaves light colours unscaled.
    */
   private int brightnessLevel;
   /**
    * Current glare level, which rises instantly and decays at fadeFactor; also handed to the world
    * as the water scale.
    */
   private float smoothedIntensity;
   private AssetManager assetManager;
   private MultiPosition multiPosition;
   private WaterSettings waterSettings;
   private WaterSurface waterSurface;
   private BalloonManager listener;

   /**
    * Only stores references and reads settings; sky textures, lights and start positions come
    * later from loadSky, setLighting and loadStartPositions.
    */
   public Sky(String name, String directory, FlightSimulation world, SceneConfig settings) {
      this.faceSuffixes = new String[]{"PlusX", "MinusX", "PlusZ", "MinusZ", "PlusY", "MinusY"};
      this.faceDirections = new Direction[]{Direction.X_PLUS, Direction.X_MINUS, Direction.Z_PLUS, Direction.Z_MINUS, Direction.Y_PLUS, Direction.Y_MINUS};
      this.secondaryLightColor = new float[]{1.0F, 1.0F, 1.0F};
      this.mainLightColor = new float[]{1.0F, 1.0F, 1.0F};
      this.sunPositionBuffer = new float[]{0.0F, 0.0F, 0.0F};
      this.scratchDirection = new Vector3f();
      this.displayName = "";
      this.faceTextures = new Texture[6];
      this.backgroundTextures = new Texture[6];
      this.materials = new Material[6];
      this.brightMaterials = new Material[6];
      this.skyMaterials = new Material[6];
      this.transparentMaterials = new Material[6];
      this.transparentSkyMaterials = new Material[6];
      this.unshadedMaterial = null;
      this.topoNode = null;
      this.skyNode = null;
      this.skyType = -1;
      this.selectedSize = -1;
      this.rotationAngle = 0.0F;
      this.smoothedIntensity = 0.0F;
      this.lightDirection = new Vector3f();
      this.settings = settings;
      this.skyName = name;
      this.directory = directory;
      this.reflectionDone = false;
      this.assetManager = Paths.getAssetManager();
      this.provider = null;
      this.markers = new Vector();
      this.sources = new Vector();
      this.sourceNames = new Vector();
      this.triangles = new Vector();
      this.brightnessLevel = 100;
      this.brightnessScale = 1.0F;
      // Never cull this node; children left at the inherit hint take the same setting.
      this.setCullHint(CullHint.Never);
      this.world = world;
      this.smoothedIntensity = 0.0F;
      // These three are static, so constructing another Sky replaces them for every user of the
      // class.
      airDensity = settings.getFloat("RhoAir", false, 1.209F);
      gravity = settings.getFloat("GravitationalAcceleration", false, 9.81F);
      gravityFactor = settings.getInt("GravityFactor", false, 100);
      this.triangleSize = settings.getFloat("TriangleSizeFactor", false, 1.0F);
      // Counters are reset here as well as in the static block, so each new Sky starts them at
      // zero.
      instanceCount = 0;
      sessionCount = 0;
      this.ballistics = new TriangleMeshBuilder();
      this.waterSettings = new WaterSettings();
      WaterSettings ws = this.waterSettings;
      // Water is on for "true" or "yes" in any case, or any value starting with "1" such as "1" or
      // "10"; an absent tag gives an empty string and leaves water off.
      String flag = settings.getStringOrDefault("Water", false, "").trim();
      if (flag.equalsIgnoreCase("true") || flag.equalsIgnoreCase("yes") || flag.startsWith("1")) {
         ws.enabled = true;
         ws.blendMode = settings.getStringOrDefault("WaterBlendMode", false, "").trim();
         ws.transparency = settings.getFloat("WaterTransparency", false, 1.0F);
         ws.specularExponent = settings.getFloat("WaterSpecularExponent", false, 10.0F);
         ws.specularTransparency = settings.getFloat("WaterSpecularTransparency", false, 0.5F);
         ws.specularColor = settings.getFloatArrayOrZeros("WaterSpecularColor", ",", true);
         // Fewer than three components cannot form an RGB colour, so white is used after logging.
         if (ws.specularColor.length < 3) {
            ConsoleLog.getInstance().addLine("Problems reading WaterSpecularColor");
            ws.specularColor = new float[]{1.0F, 1.0F, 1.0F};
         }

         ws.positionY = settings.getFloat("WaterPositionY", false, 0.0F);
         ws.distortion = settings.getFloat("WaterDistortion", false, 0.05F);
         ws.distortionMix = settings.getFloat("WaterDistortionMix", false, 0.5F);
         ws.speed = settings.getFloat("WaterSpeed", false, 0.2F);
         // Degrees to radians: 90 becomes about 1.5708.
         ws.angle = settings.getFloat("WaterAngle", false, 0.0F) * ((float)Math.PI / 180F);
         // Inverted: WaterUseSkyBox defaults to true, so noSkyBox defaults to false.
         ws.noSkyBox = !settings.getBoolean("WaterUseSkyBox", true);
         ws.textureFactorY = -1.0F;
         // A non-negative WaterTextureFactor applies to both axes and leaves textureFactorY at −1;
         // a negative one switches to separate X and Y factors.
         ws.textureFactor = settings.getFloat("WaterTextureFactor", false, -1.0F);
         if (ws.textureFactor < 0.0F) {
            ws.textureFactor = settings.getFloat("WaterTextureFactorX", false, 1.0F);
            ws.textureFactorY = settings.getFloat("WaterTextureFactorY", false, -11.0F);
         }
      }

      // Reuses the name parameter, already stored in skyName, for the multi-position label.
      name = settings.getStringOrDefault("MultiPositionName", false, "").trim();
      MultiPosition mp;
      if (name.length() <= 0) {
         mp = null;
      } else {
         // Exactly three numbers are required; any other count logs and leaves multiPosition null.
         float[] coordinates = settings.getFloatArray("MultiPositionCoordinates", ",", new float[]{0.0F, 0.0F, 0.0F});
         if (coordinates.length != 3) {
            ConsoleLog.getInstance().addLine("Problem with MultiPositionCoordinates: ");
            mp = null;
         } else {
            float angle = settings.getFloat("MultiPositionAngle", false, 0.0F) * ((float)Math.PI / 180F);
            mp = new MultiPosition(name, coordinates[0], coordinates[1], coordinates[2], angle);
         }
      }

      this.multiPosition = mp;
   }

   /**
    * Must run before any start-position getter, since those dereference these maps; the "Plane"
    * variant fills the map used for plane starts.
    */
   public final void loadStartPositions() {
      this.startPositions = this.settings.reportMissingTag("");
      this.planeStartPositions = this.settings.reportMissingTag("Plane");
   }

   public final void loadPilotPositions() {
      this.configValues = this.settings.getPilotPositions();
   }

   public final Light[] getLights() {
      return this.lights;
   }

   /**
    * fadeDuration is clamped to 0.05–20 s and inverted into fadeFactor (2 s gives 0.5);
    * intensityAngle at or below 0 becomes 0.1; angleLimit is (π/3)/intensityAngle capped at 2π/3,
    * so 1 gives about 1.047 and 0.1 hits the cap. Both colour arrays need at least three entries
    * and are copied element by element into this object's arrays.
    */
   public final void setLighting(Light[] lp, float brightnessScale, float intensityAngle, float intensityScale, float fadeDuration, boolean transparentTs, float[] mainLightColor, float[] secondaryLightColor) {
      this.lights = lp;
      this.brightnessScale = brightnessScale;
      this.sunIntensity = intensityScale;
      // transparentTs becomes the enable flag for glare updates.
      this.enabled = transparentTs;
      if (fadeDuration < 0.05F) {
         fadeDuration = 0.05F;
      }

      if (fadeDuration > 20.0F) {
         fadeDuration = 20.0F;
      }

      this.fadeFactor = 1.0F / fadeDuration;
      // Glare restarts at zero; the next updateSunIntensity raises it at once if the view calls
      // for it.
      this.smoothedIntensity = 0.0F;
      if (intensityAngle <= 0.0F) {
         intensityAngle = 0.1F;
      }

      this.angleLimit = ((float)Math.PI / 3F) / intensityAngle;
      if (this.angleLimit > ((float)Math.PI * 2F / 3F)) {
         this.angleLimit = ((float)Math.PI * 2F / 3F);
      }

      for(int i = 0; i < 3; ++i) {
         this.secondaryLightColor[i] = secondaryLightColor[i];
         this.mainLightColor[i] = mainLightColor[i];
      }

   }

   public final String getSkyName() {
      return this.skyName;
   }

   public final void setName(String displayName) {
      this.displayName = displayName;
   }

   public final String getDisplayName() {
      return this.displayName;
   }

   public final String getDirectory() {
      return this.directory;
   }

   public final AssetRef getAssetRef() {
      return new AssetRef(this.skyName, this.directory);
   }

   public final org.openmali.vecmath2.Vector3f getSunDirection() {
      return this.sunDirection;
   }

   /**
    * Relative form of setBrightness: at 115, a delta of +10 clamps to 120 and returns 120.
    */
   public final int changeBrightness(int brightnessDelta) {
      return this.setBrightness(this.brightnessLevel + brightnessDelta);
   }

   /**
    * Clamps to 0–120, clears the glare and pushes the new level to lights and materials;
    * setLighting must have run first because applyBrightness reads the light array.
    */
   public final int setBrightness(int nbi) {
      if (nbi > 120) {
         nbi = 120;
      }

      if (nbi < 0) {
         nbi = 0;
      }

      this.brightnessLevel = nbi;
      this.smoothedIntensity = 0.0F;
      this.applyBrightness();
      return nbi;
   }

   public final int getBrightness() {
      return this.brightnessLevel;
   }

   /**
    * Stores a normalised new vector; the input must have non-zero length. Example: (0, −3, 4) has
    * length 5 and becomes (0, −0.6, 0.8).
    */
   public final void setSunDirection(org.openmali.vecmath2.Vector3f sunDirection) {
      float Lsq = sunDirection.getX() * sunDirection.getX() + sunDirection.getY() * sunDirection.getY() + sunDirection.getZ() * sunDirection.getZ();
      this.sunDirection = new org.openmali.vecmath2.Vector3f(sunDirection.getX() / FastMath.sqrt(Lsq), sunDirection.getY() / FastMath.sqrt(Lsq), sunDirection.getZ() / FastMath.sqrt(Lsq));
   }

   /**
    * Type −2 is the favourite start position written by saveStartPosition.
    */
   public final Point3f getPosition() {
      return this.getStartPosition((short)-2);
   }

   /**
    * Light colours scale by brightnessLevel / 100, so level 120 turns a colour of 1.0 into 1.2;
    * every non-null face material gets Brightness = level / 100 × brightnessScale, e.g. 80 with
    * scale 1.25 gives 1.0. The glare goes to the world first as the water scale.
    */
   private void applyBrightness() {
      int i;
      this.world.setWaterScale(this.smoothedIntensity);
      // An empty light array skips the main light; later slots may be null and are skipped.
      if (this.lights.length > 0) {
         this.lights[0].setColor(new ColorRGBA(this.mainLightColor[0] * 0.01F * (float)this.brightnessLevel, this.mainLightColor[1] * 0.01F * (float)this.brightnessLevel, this.mainLightColor[2] * 0.01F * (float)this.brightnessLevel, 1.0F));
      }

      for(i = 1; i < this.lights.length; ++i) {
         if (this.lights[i] != null) {
            this.lights[i].setColor(new ColorRGBA(this.secondaryLightColor[0] * 0.01F * (float)this.brightnessLevel, this.secondaryLightColor[1] * 0.01F * (float)this.brightnessLevel, this.secondaryLightColor[2] * 0.01F * (float)this.brightnessLevel, 1.0F));
         }
      }

      for(i = 0; i < 6; ++i) {
         if (this.materials[i] != null) {
            this.materials[i].setParam("Brightness", VarType.Float, 0.01F * (float)this.brightnessLevel * this.brightnessScale);
         }
      }

      for(i = 0; i < 6; ++i) {
         if (this.brightMaterials[i] != null) {
            this.brightMaterials[i].setParam("Brightness", VarType.Float, 0.01F * (float)this.brightnessLevel * this.brightnessScale);
         }
      }

      for(i = 0; i < 6; ++i) {
         if (this.skyMaterials[i] != null) {
            this.skyMaterials[i].setParam("Brightness", VarType.Float, 0.01F * (float)this.brightnessLevel * this.brightnessScale);
         }
      }

      for(i = 0; i < 6; ++i) {
         if (this.transparentMaterials[i] != null) {
            this.transparentMaterials[i].setParam("Brightness", VarType.Float, 0.01F * (float)this.brightnessLevel * this.brightnessScale);
         }
      }

      for(i = 0; i < 6; ++i) {
         if (this.transparentSkyMaterials[i] != null) {
            this.transparentSkyMaterials[i].setParam("Brightness", VarType.Float, 0.01F * (float)this.brightnessLevel * this.brightnessScale);
         }
      }

   }

   /**
    * Converts sunDirection to pitch (elevation above the x–z plane) and yaw (around y from +z
    * toward +x), adds the deltas, clamps and writes a unit vector back in place; sunDirection must
    * already be set.
    */
   public final void orbitTo(float dPitch, float dYaw) {
      float x = this.sunDirection.getX();
      float y = this.sunDirection.getY();
      float z = this.sunDirection.getZ();
      float Pitch = FastMath.atan2(y, FastMath.sqrt(x * x + z * z));
      float Yaw = FastMath.atan2(x, z);
      Pitch += dPitch;
      Yaw += dYaw;
      // Pitch is held in [−π/2, −0.1], so the direction keeps a negative y and never points level
      // or upward; e.g. pitch −0.05 becomes −0.1, giving y ≈ −0.0998.
      if (Pitch < -1.5707964F) {
         Pitch = -1.5707964F;
      }

      if (Pitch >= -0.1F) {
         Pitch = -0.1F;
      }

      // Rebuilt from the angles, so the result has unit length.
      y = FastMath.sin(Pitch);
      z = FastMath.cos(Yaw) * FastMath.cos(Pitch);
      x = FastMath.sin(Yaw) * FastMath.cos(Pitch);
      this.sunDirection.setX(x);
      this.sunDirection.setY(y);
      this.sunDirection.setZ(z);
   }

   /**
    * Creates the terrain node on first use; buildGeometry attaches its meshes to the same node.
    */
   public final void attachGeometry(Geometry geometry) {
      if (this.topoNode == null) {
         this.topoNode = new Node();
      }

      this.topoNode.attachChild(geometry);
   }

   public final Node getTopoNode() {
      return this.topoNode;
   }

   public final void setModelProvider(ModelProvider foliageProvider) {
      this.provider = foliageProvider;
   }

   public final Node getModel() {
      if (this.provider == null) {
         return null;
      } else {
         return this.provider.getNode();
      }
   }

   public final void attach(Marker marker) {
      this.markers.add(marker);
   }

   public final Vector getMarkers() {
      return this.markers;
   }

   /**
    * sources and sourceNames are parallel lists: index i of one matches index i of the other.
    */
   public final void addSource(String displayName, Track source) {
      this.sources.addElement(source);
      this.sourceNames.addElement(displayName);
   }

   public final void attach(WindSock atmosphere) {
      this.atmosphere = atmosphere;
   }

   public final WindSock getAtmosphere() {
      return this.atmosphere;
   }

   /**
    * The material definition is found through a URL locator rooted at a classpath resource,
    * registered only for the Material constructor and removed right after, with the cache cleared.
    * Each sky material starts with Brightness 1 until applyBrightness runs, writes depth, and uses
    * alpha blending only when transparent is set.
    */
   private Material createSkyMaterial(String shader, Texture texture, boolean unshaded, boolean transparent) {
      this.assetManager.registerLocator(MainApp.class.getResource("/splashscreen.png").toString(), UrlLocator.class);
      Material skyMaterial = new Material(this.assetManager, shader);
      this.assetManager.unregisterLocator(MainApp.class.getResource("/splashscreen.png").toString(), UrlLocator.class);
      ((DesktopAssetManager)this.assetManager).clearCache();
      skyMaterial.setTexture("Texture", texture);
      skyMaterial.setFloat("Brightness", 1.0F);
      skyMaterial.setFloat("CameraHeight", this.cameraHeight);
      skyMaterial.getAdditionalRenderState().setDepthWrite(true);
      if (transparent) {
         skyMaterial.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
      }

      return skyMaterial;
   }

   /**
    * Returns false when memory runs out while loading or when a sky named "SkyBox…" ends with four
    * or fewer textures, else true. keepTextures reuses the twelve textures in nt (faces 0–5,
    * backgrounds 6–11) instead of reading files; keepAnisotropic switches the preferred resolution
    * index to MainApp.secondAirportIndex.
    */
   public final boolean loadSky(String path, String skyName, float cameraHeight, boolean keepTextures, Texture[] nt, boolean keepAnisotropic) {
      // The path is split at its last slash: "Sky/Day/clouds" gives the folder "Sky/Day/" under
      // the environments path and the file stem "clouds"; without a slash the folder part is
      // empty.
      String basePath = Paths.getEnvironmentsPath() + path.substring(0, path.lastIndexOf("/") + 1);
      String skyFileName = path.substring(path.lastIndexOf("/") + 1);
      this.cameraHeight = cameraHeight;
      this.skyType = MainApp.mainAirportIndex;
      if (keepAnisotropic) {
         this.skyType = MainApp.secondAirportIndex;
      }

      // The sky node is made once and reused across reloads; it sits at camera height, draws in
      // the sky bucket and is never culled.
      if (this.skyNode == null) {
         this.skyNode = new Node();
         this.skyNode.setLocalTranslation(0.0F, cameraHeight, 0.0F);
         this.skyNode.setQueueBucket(Bucket.Sky);
         this.skyNode.setCullHint(CullHint.Never);
         this.skyNode.setModelBound(new BoundingSphere(200.0F, Vector3f.ZERO));
         this.attachChild(this.skyNode);
      }

      // Current textures are released, or detached when keepTextures is set, before the old face
      // geometries are dropped.
      this.takeTextures(keepTextures);
      this.skyNode.detachAllChildren();
      int numS;
      int k;
      if (keepTextures) {
         for(numS = 0; numS < 6; ++numS) {
            this.faceTextures[numS] = nt[numS];
            this.backgroundTextures[numS] = nt[numS + 6];
         }
      } else {
         // Folder index 0–3 matches the preferred resolution index held in skyType.
         String[] basePaths = new String[]{basePath + "/1024", basePath + "/2048", basePath + "/4096", basePath + "/8192"};
         boolean[] levelsExist = new boolean[4];

         for(numS = 0; numS < 4; ++numS) {
            levelsExist[numS] = (new File(basePaths[numS])).exists();
         }

         // prefer the largest available size up to the configured one, else the next larger one
         int finalLevel = -1;

         // Example: skyType 2 with only the 1024 and 2048 folders present picks index 1; with only
         // 8192 present the second loop picks 3; with none, finalLevel stays −1 and files are read
         // from the base folder.
         for(numS = this.skyType; numS >= 0; --numS) {
            if (levelsExist[numS]) {
               finalLevel = numS;
               break;
            }
         }

         if (finalLevel == -1) {
            for(numS = this.skyType + 1; numS < 4; ++numS) {
               if (levelsExist[numS]) {
                  finalLevel = numS;
                  break;
               }
            }
         }

         String currentBasePath = null;
         this.selectedSize = finalLevel;
         // Slots 0–5 are the faces in faceSuffixes order and 6–11 the matching backgrounds.
         String[] names = new String[]{skyFileName + "_right", skyFileName + "_left", skyFileName + "_front", skyFileName + "_back", skyFileName + "_top", skyFileName + "_bottom", skyFileName + "_Background_right", skyFileName + "_Background_left", skyFileName + "_Background_front", skyFileName + "_Background_back", skyFileName + "_Background_top", skyFileName + "_Background_bottom"};
         Texture[] textures = new Texture[12];

         // Only VR mode reads the background slots; elsewhere slots 6–11 stay null and the faces
         // stand in for them below.
         for(int i = 0; i < (MainApp.getUtilities().isVrMode() ? 12 : 6); ++i) {
            // One FileLocator is registered at a time; the previous one is removed before the
            // folder for this slot is chosen.
            if (currentBasePath != null) {
               this.assetManager.unregisterLocator(currentBasePath, FileLocator.class);
            }

            if (finalLevel >= 0) {
               currentBasePath = basePaths[finalLevel];
            } else {
               currentBasePath = basePath;
            }

            // With the simple sky box the top face (slots 4 and 10) is read one size smaller when
            // that folder exists: 4096 drops to 2048 and 2048 to 1024.
            if (ViewSettings.getInstance().isSimpleSkyBox()) {
               if ((i == 4 || i == 10) && finalLevel == 2 && levelsExist[1]) {
                  currentBasePath = basePaths[1];
               }

               if ((i == 4 || i == 10) && finalLevel == 1 && levelsExist[0]) {
                  currentBasePath = basePaths[0];
               }
            }

            this.assetManager.registerLocator(currentBasePath, FileLocator.class);

            // Extensions are tried in order .dds, .png, .jpg; any exception leaves the slot null
            // and moves to the next format, while running out of memory raises the flag and aborts
            // the whole load.
            try {
               textures[i] = null;
               TextureKey key = new TextureKey(names[i] + ".dds");
               // Anisotropy off and no generated mipmaps, matching the bilinear no-mipmap filters
               // set after loading.
               key.setAnisotropy(0);
               key.setGenerateMips(false);
               textures[i] = this.assetManager.loadTexture(key);
               ((DesktopAssetManager)this.assetManager).clearCache();
               MainApp.runGarbageCollection();
            } catch (OutOfMemoryError e) {
               SingletonFlag.getInstance().setEnabled(true);
               return false;
            } catch (Exception e) {
            }

            if (textures[i] == null) {
               try {
                  textures[i] = null;
                  TextureKey key = new TextureKey(names[i] + ".png");
                  key.setAnisotropy(0);
                  key.setGenerateMips(false);
                  textures[i] = this.assetManager.loadTexture(key);
                  ((DesktopAssetManager)this.assetManager).clearCache();
                  MainApp.runGarbageCollection();
               } catch (OutOfMemoryError e) {
                  SingletonFlag.getInstance().setEnabled(true);
                  return false;
               } catch (Exception e) {
               }
            }

            if (textures[i] == null) {
               try {
                  TextureKey key = new TextureKey(names[i] + ".jpg");
                  key.setAnisotropy(0);
                  key.setGenerateMips(false);
                  textures[i] = this.assetManager.loadTexture(key);
                  ((DesktopAssetManager)this.assetManager).clearCache();
                  MainApp.runGarbageCollection();
               } catch (OutOfMemoryError e) {
                  SingletonFlag.getInstance().setEnabled(true);
                  return false;
               } catch (Exception e) {
               }
            }
         }

         // currentBasePath is set here because the loop above runs at least six times; the last
         // registered folder is removed.
         this.assetManager.unregisterLocator(currentBasePath, FileLocator.class);
         ((DesktopAssetManager)this.assetManager).clearCache();
         k = 0;

         // Loaded textures get clamped edges so face borders do not sample across to the opposite
         // side; k counts how many of the twelve slots loaded.
         for(int i = 0; i < 12; ++i) {
            if (textures[i] != null) {
               textures[i].setMinFilter(MinFilter.BilinearNoMipMaps);
               textures[i].setMagFilter(MagFilter.Bilinear);
               textures[i].setWrap(WrapMode.EdgeClamp);
               textures[i].setAnisotropicFilter(0);
               ++k;
            }
         }

         // Example: a "SkyBox" sky with five loaded textures passes, with four it fails.
         if (skyName.startsWith("SkyBox") && k <= 4) {
            return false;
         }

         for(int i = 0; i < 6; ++i) {
            this.faceTextures[i] = textures[i];
            // A missing background reuses the face texture of the same slot.
            this.backgroundTextures[i] = textures[i + 6] != null ? textures[i + 6] : textures[i];
         }
      }

      // Each face with a background texture gets a FaceMesh quad of size 100 and a "SkyInfinity"
      // material; faces without one get no geometry and a null material.
      for(numS = 0; numS < 6; ++numS) {
         if (this.backgroundTextures[numS] != null) {
            Geometry skyGeometry = new Geometry("Sky" + this.faceSuffixes[numS], new FaceMesh(100.0F, this.faceDirections[numS]));
            this.skyMaterials[numS] = this.createSkyMaterial("SkyInfinity" + this.faceSuffixes[numS] + ".j3md", this.backgroundTextures[numS], true, false);
            skyGeometry.setMaterial(this.skyMaterials[numS]);
            skyGeometry.updateGeometricState();
            this.skyNode.attachChild(skyGeometry);
         } else {
            this.skyMaterials[numS] = null;
         }
      }

      // Outside VR the opaque and water-variant materials used by buildGeometry are these sky
      // materials, so one Brightness update reaches them all.
      if (!MainApp.getUtilities().isVrMode()) {
         for(numS = 0; numS < 6; ++numS) {
            this.brightMaterials[numS] = this.skyMaterials[numS];
            this.materials[numS] = this.skyMaterials[numS];
         }

         return true;
      }

      return true;
   }

   /**
    * The three Tuple3f parameters serve as the triangle's corners (named position, normal and dP)
    * and are rotated among each other as pieces are split off; the other arguments pass unchanged
    * to every recursive call and to storeTriangle. takeFromFirst enables the first splitting
    * stage, addToFirst the corner-fan stage.
    */
   public final void addTriangle(Tuple3f position, Tuple3f normal, Tuple3f dP, float trunkFactor, float v, boolean isTrunk, boolean transparencyScale, boolean sce, boolean addToFirst, boolean takeFromFirst) {
      // splits the triangle along the cube planes until the pieces are small or no longer cut
      subdivide:
      while(!(VectorMath.triangleArea(position, normal, dP) < 0.01F * this.triangleSize)) {
         // Reached only while the current piece has area at least 0.01 × triangleSize (0.01 with
         // the default factor); a smaller piece leaves the loop and is not stored.
         TriangleClipper clipper = new TriangleClipper();
         // Pooled tuples go back through toPool on each exit from this iteration, which is why
         // every branch returns them before recursing or continuing.
         Tuple3f point = Tuple3f.fromPool();
         Tuple3f direction = Tuple3f.fromPool();
         int i;
         if (takeFromFirst) {
            // First stage: against each of the twelve planes, a crossing reported by the clipper
            // splits off one piece through clipper point 0, which recurses with only the corner
            // stage enabled, while the other piece continues in this loop.
            for(i = 0; i < 12; ++i) {
               point.set(cubeCorners[3 * i], cubeCorners[3 * i + 1], cubeCorners[3 * i + 2]);
               direction.set(cubeNormals[3 * i], cubeNormals[3 * i + 1], cubeNormals[3 * i + 2]);
               if (clipper.crossesPlane(position, normal, dP, point, direction, v)) {
                  Tuple3f.toPool(point);
                  Tuple3f.toPool(direction);
                  if (clipper.crossesSecondEdge()) {
                     this.addTriangle(position, normal, clipper.getPoint(0), trunkFactor, v, isTrunk, transparencyScale, sce, true, false);
                     normal = dP;
                     dP = clipper.getPoint(0);
                     takeFromFirst = false;
                     addToFirst = true;
                     continue subdivide;
                  }

                  if (clipper.crossesThirdEdge()) {
                     this.addTriangle(position, normal, clipper.getPoint(0), trunkFactor, v, isTrunk, transparencyScale, sce, true, false);
                     position = dP;
                     dP = clipper.getPoint(0);
                     takeFromFirst = false;
                     addToFirst = true;
                     continue subdivide;
                  }

                  // crossesPlane puts exactly one corner on the plane: here the third one
                  if (!clipper.crossesSecondEdge() && !clipper.crossesThirdEdge()) {
                     this.addTriangle(dP, normal, clipper.getPoint(0), trunkFactor, v, isTrunk, transparencyScale, sce, true, false);
                     normal = dP;
                     dP = clipper.getPoint(0);
                     takeFromFirst = false;
                     addToFirst = true;
                     continue subdivide;
                  }
               }
            }
         }

         Tuple3f.toPool(point);
         Tuple3f.toPool(direction);
         if (addToFirst) {
            Tuple3f corner = Tuple3f.fromPool();

            // Second stage walks the eight cube corners: bits 0, 1 and 2 of i pick −1 or +1 for x,
            // y and z, so i = 5 gives (1, −1, 1). A contained corner fans the triangle into three
            // pieces around clipper point 0 and ends this call.
            for(i = 0; i < 8; ++i) {
               corner.set(-1 + 2 * (i & 1), -1 + 2 * (i >> 1 & 1), -1 + 2 * (i >> 2 & 1));
               if (clipper.containsCorner(position, normal, dP, v, corner)) {
                  Tuple3f cc = clipper.getPoint(0);
                  this.addTriangle(position, normal, cc, trunkFactor, v, isTrunk, transparencyScale, sce, true, false);
                  this.addTriangle(normal, dP, cc, trunkFactor, v, isTrunk, transparencyScale, sce, true, false);
                  this.addTriangle(dP, position, cc, trunkFactor, v, isTrunk, transparencyScale, sce, true, false);
                  Tuple3f.toPool(corner);
                  return;
               }
            }

            Tuple3f.toPool(corner);
         }

         Tuple3f planePoint = Tuple3f.fromPool();
         Tuple3f planeDirection = Tuple3f.fromPool();

         // Third stage: the first plane that cuts the piece decides the split; if none of the
         // twelve cuts it, the piece is stored as is.
         for(i = 0; ; ++i) {
            if (i >= 12) {
               Tuple3f.toPool(planePoint);
               Tuple3f.toPool(planeDirection);
               this.storeTriangle(position, normal, dP, trunkFactor, v, isTrunk, transparencyScale, sce);
               return;
            }

            planePoint.set(cubeCorners[3 * i], cubeCorners[3 * i + 1], cubeCorners[3 * i + 2]);
            planeDirection.set(cubeNormals[3 * i], cubeNormals[3 * i + 1], cubeNormals[3 * i + 2]);
            int bitMask;
            // One cut point: the piece splits in two along the cut edge; one half recurses with
            // both earlier stages off, the other continues here.
            if ((bitMask = clipper.clipByPlane(position, normal, dP, planePoint, planeDirection, v)) == 1) {
               Tuple3f.toPool(planePoint);
               Tuple3f.toPool(planeDirection);
               if (clipper.cutsEdge01()) {
                  this.addTriangle(position, dP, clipper.getPoint(0), trunkFactor, v, isTrunk, transparencyScale, sce, false, false);
                  position = normal;
                  normal = dP;
                  dP = clipper.getPoint(0);
                  takeFromFirst = false;
                  addToFirst = false;
                  continue subdivide;
               }

               if (clipper.cutsEdge12()) {
                  this.addTriangle(normal, position, clipper.getPoint(0), trunkFactor, v, isTrunk, transparencyScale, sce, false, false);
                  Tuple3f first = position;
                  position = dP;
                  normal = first;
                  dP = clipper.getPoint(0);
                  takeFromFirst = false;
                  addToFirst = false;
                  continue subdivide;
               }

               if (clipper.cutsEdge20()) {
                  this.addTriangle(dP, normal, clipper.getPoint(0), trunkFactor, v, isTrunk, transparencyScale, sce, false, false);
                  dP = clipper.getPoint(0);
                  takeFromFirst = false;
                  addToFirst = false;
                  continue subdivide;
               }

               return;
            }

            // Two cut points: the piece splits into a corner triangle and a quad made of two
            // triangles, so two pieces recurse and one continues here.
            if (bitMask == 2) {
               Tuple3f.toPool(planePoint);
               Tuple3f.toPool(planeDirection);
               if (clipper.cutsEdge01() && clipper.cutsEdge20()) {
                  this.addTriangle(position, clipper.getPoint(0), clipper.getPoint(1), trunkFactor, v, isTrunk, transparencyScale, sce, false, false);
                  this.addTriangle(normal, dP, clipper.getPoint(0), trunkFactor, v, isTrunk, transparencyScale, sce, false, false);
                  position = dP;
                  normal = clipper.getPoint(0);
                  dP = clipper.getPoint(1);
                  takeFromFirst = false;
                  addToFirst = false;
                  continue subdivide;
               }

               if (clipper.cutsEdge12() && clipper.cutsEdge20()) {
                  this.addTriangle(dP, clipper.getPoint(0), clipper.getPoint(1), trunkFactor, v, isTrunk, transparencyScale, sce, false, false);
                  this.addTriangle(position, normal, clipper.getPoint(0), trunkFactor, v, isTrunk, transparencyScale, sce, false, false);
                  normal = clipper.getPoint(0);
                  dP = clipper.getPoint(1);
                  takeFromFirst = false;
                  addToFirst = false;
                  continue subdivide;
               }

               if (clipper.cutsEdge01() && clipper.cutsEdge12()) {
                  this.addTriangle(normal, clipper.getPoint(0), clipper.getPoint(1), trunkFactor, v, isTrunk, transparencyScale, sce, false, false);
                  this.addTriangle(position, dP, clipper.getPoint(0), trunkFactor, v, isTrunk, transparencyScale, sce, false, false);
                  position = dP;
                  normal = clipper.getPoint(0);
                  dP = clipper.getPoint(1);
                  takeFromFirst = false;
                  addToFirst = false;
                  continue subdivide;
               }
            }
         }
      }

   }

   /**
    * Wraps the corners and flags in a ProjectedTriangle and appends it; its list position becomes
    * the index later returned by collectTriangles.
    */
   public final void storeTriangle(Tuple3f p1, Tuple3f p2, Tuple3f p3, float alpha, float trunkFactor, boolean isTrunk, boolean transparencyScale, boolean sce) {
      ProjectedTriangle triangle = new ProjectedTriangle(p1, p2, p3, alpha, trunkFactor, isTrunk, transparencyScale, sce);
      this.triangles.add(triangle);
   }

   /**
    * Built once and shared by the ground geometry: white with zero alpha, alpha blending, depth
    * writes and an alpha discard threshold of 0.1.
    */
   public final Material getUnshadedMaterial() {
      if (this.unshadedMaterial == null) {
         this.unshadedMaterial = new Material(Paths.getAssetManager(), "Common/MatDefs/Misc/Unshaded.j3md");
         this.unshadedMaterial.setColor("Color", new ColorRGBA(1.0F, 1.0F, 1.0F, 0.0F));
         this.unshadedMaterial.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
         this.unshadedMaterial.getAdditionalRenderState().setDepthWrite(true);
         this.unshadedMaterial.setFloat("AlphaDiscardThreshold", 0.1F);
      }

      return this.unshadedMaterial;
   }

   /**
    * Form of collectTriangles that starts from an empty vector.
    */
   private Vector findTriangles(boolean takeFirst, boolean takeTransparent, boolean takeShadows, boolean takeWater, Direction takeDirection) {
      return this.collectTriangles(new Vector(), takeFirst, takeTransparent, takeShadows, takeWater, takeDirection);
   }

   /**
    * Appends to and returns the given vector, so calls chain to gather several flag combinations
    * into one list. A triangle matches when ground, shadowReceiver and waterType equal the flags,
    * its alpha is below 1 with takeTransparent and at least 1 without, and its direction matches
    * unless direction is null; e.g. alpha 0.5 matches only with takeTransparent true.
    */
   private Vector collectTriangles(Vector triangleIndices, boolean takeFirst, boolean takeTransparent, boolean takeShadows, boolean takeWater, Direction direction) {
      for (int i = 0; i < this.triangles.size(); ++i) {
         ProjectedTriangle pt = (ProjectedTriangle)this.triangles.get(i);
         if (takeFirst == pt.ground && (!takeTransparent || !(pt.alpha >= 1.0F)) && (takeTransparent || !(pt.alpha < 1.0F)) && takeShadows == pt.shadowReceiver && takeWater == pt.waterType && (direction == null || direction == pt.direction)) {
            triangleIndices.add(i);
         }
      }

      return triangleIndices;
   }

   /**
    * Builds an unshared triangle list: each triangle contributes its 9 coordinates and the indices
    * simply count up, so two triangles give 18 floats and indices 0–5. Returns null for an empty
    * list.
    */
   private Mesh buildMesh(Vector triangleIndices) {
      int size = triangleIndices.size();
      if (size == 0) {
         return null;
      } else {
         Mesh mesh = new Mesh();
         float[] vertexCoords = new float[size * 9];
         for (int i = 0; i < size; ++i) {
            float[] cc = ((ProjectedTriangle)this.triangles.get((Integer)triangleIndices.get(i))).getCoords();
            for (int j = 0; j < 9; ++j) {
               vertexCoords[i * 9 + j] = cc[j];
            }
         }

         mesh.setBuffer(Type.Position, 3, vertexCoords);
         // The indices are ints, so a single mesh can hold far more than 32767 vertices.
         int[] indices = new int[3 * size];
         int k = 0;
         while (k < 3 * size) {
            indices[k] = k++;
         }

         mesh.setBuffer(Type.Index, 3, indices);
         mesh.updateBound();
         return mesh;
      }
   }

   /**
    * Call after all triangles are added and after loadSky; each call attaches new geometries
    * without removing earlier ones.
    */
   public final void buildGeometry() {
      Vector triangleIndices;
      if (this.topoNode == null) {
         this.topoNode = new Node();
      }

      // Shadow-receiving ground triangles in all four transparent/water combinations are merged
      // into one mesh with the shared unshaded material; the four flag sets do not overlap, so no
      // triangle is listed twice.
      triangleIndices = this.findTriangles(true, true, true, true, (Direction)null);
      triangleIndices = this.collectTriangles(triangleIndices, true, false, true, true, (Direction)null);
      triangleIndices = this.collectTriangles(triangleIndices, true, true, true, false, (Direction)null);
      triangleIndices = this.collectTriangles(triangleIndices, true, false, true, false, (Direction)null);
      if (triangleIndices.size() > 0) {
         Mesh mesh = this.buildMesh(triangleIndices);
         Geometry meshGeometry = new Geometry("Topo", mesh);
         Material unshadedMat = this.getUnshadedMaterial();
         meshGeometry.setQueueBucket(Bucket.Transparent);
         meshGeometry.setShadowMode(ShadowMode.Receive);
         meshGeometry.setMaterial(unshadedMat);
         meshGeometry.updateGeometricState();
         this.topoNode.attachChild(meshGeometry);
      }

      // Non-ground triangles are grouped by transparency (i), shadow receiving (j), water (k) and
      // face direction, giving one geometry per non-empty group.
      for(int i = 0; i < 2; ++i) {
         for(int j = 0; j < 2; ++j) {
            for(int k = 0; k < 2; ++k) {
               for (Direction direction : Direction.values()) {
                  triangleIndices = this.findTriangles(false, i == 1, j == 1, k == 1, direction);
                  if (triangleIndices.size() > 0) {
                     Mesh mesh = this.buildMesh(triangleIndices);
                     Geometry meshGeometry = new Geometry("Topo", mesh);
                     boolean waterType = k == 1;
                     boolean transparent = i == 1;
                     // Water triangles use the background texture only in VR; otherwise they share
                     // the plain or transparent face material.
                     boolean isWaterType = waterType & this.world.getLauncher().isVrMode();
                     // index into the face order of faceSuffixes
                     int faceIndex = -1;
                     switch(direction) {
                     case X_PLUS:
                        faceIndex = 0;
                        break;
                     case X_MINUS:
                        faceIndex = 1;
                        break;
                     case Y_PLUS:
                        faceIndex = 4;
                        break;
                     case Y_MINUS:
                        faceIndex = 5;
                        break;
                     case Z_PLUS:
                        faceIndex = 2;
                        break;
                     case Z_MINUS:
                        faceIndex = 3;
                        break;
                     default:
                        faceIndex = -1;
                     }

                     Material faceMaterial;
                     // Material slots fill lazily, so all groups for the same face and variant
                     // share one material; the transparent variants use the "Transparent"
                     // definitions with alpha blending.
                     if (transparent) {
                        if (isWaterType) {
                           if (this.transparentSkyMaterials[faceIndex] == null) {
                              this.transparentSkyMaterials[faceIndex] = this.createSkyMaterial("Sky" + this.faceSuffixes[faceIndex] + "Transparent.j3md", this.backgroundTextures[faceIndex], true, true);
                           }

                           faceMaterial = this.transparentSkyMaterials[faceIndex];
                        } else {
                           if (this.transparentMaterials[faceIndex] == null) {
                              this.transparentMaterials[faceIndex] = this.createSkyMaterial("Sky" + this.faceSuffixes[faceIndex] + "Transparent.j3md", this.faceTextures[faceIndex], true, true);
                           }

                           faceMaterial = this.transparentMaterials[faceIndex];
                        }
                     } else if (isWaterType) {
                        if (this.brightMaterials[faceIndex] == null) {
                           this.brightMaterials[faceIndex] = this.createSkyMaterial("Sky" + this.faceSuffixes[faceIndex] + ".j3md", this.backgroundTextures[faceIndex], true, false);
                        }

                        faceMaterial = this.brightMaterials[faceIndex];
                     } else {
                        if (this.materials[faceIndex] == null) {
                           this.materials[faceIndex] = this.createSkyMaterial("Sky" + this.faceSuffixes[faceIndex] + ".j3md", this.faceTextures[faceIndex], true, false);
                        }

                        faceMaterial = this.materials[faceIndex];
                     }

                     if (i == 1) {
                        meshGeometry.setQueueBucket(Bucket.Transparent);
                     }

                     if (j == 1) {
                        meshGeometry.setShadowMode(ShadowMode.Receive);
                     }

                     meshGeometry.setMaterial(faceMaterial);
                     meshGeometry.updateGeometricState();
                     this.topoNode.attachChild(meshGeometry);
                  }
               }
            }
         }
      }

   }

   public final int getSkyType() {
      return this.skyType;
   }

   /**
    * With keep, returns twelve textures (faces then backgrounds) and clears the fields without
    * disposing, leaving them to the caller; otherwise disposes each image, clears the fields and
    * returns null.
    */
   public final Texture[] takeTextures(boolean keep) {
      Texture[] textures = null;
      int i;
      if (keep) {
         textures = new Texture[12];

         for(i = 0; i < 6; ++i) {
            textures[i] = this.faceTextures[i];
            textures[i + 6] = this.backgroundTextures[i];
         }

         for(i = 0; i < 6; ++i) {
            this.faceTextures[i] = null;
            this.backgroundTextures[i] = null;
         }
      } else {
         for(i = 0; i < 6; ++i) {
            if (this.faceTextures[i] != null) {
               this.faceTextures[i].getImage().dispose();
               this.faceTextures[i] = null;
            }

            if (this.backgroundTextures[i] != null) {
               this.backgroundTextures[i].getImage().dispose();
               this.backgroundTextures[i] = null;
            }
         }

         MainApp.runGarbageCollection();
      }

      return textures;
   }

   /**
    * Called per frame with the frame time: brightens the glare at once as the view turns toward
    * the reverse of sunDirection, fades it otherwise, then re-applies brightness.
    */
   public final void updateSunIntensity(float tpf) {
      if (this.enabled) {
         float targetScale;
         // In VR the view direction is either from the tracked camera to the model or the head
         // rotation applied to +Z; otherwise it is the camera direction.
         if (this.world.getLauncher().isVrMode()) {
            if (ViewSettings.getInstance().useModelPosition() && this.world.getHelicopter() != null) {
               this.world.getHelicopter().getPosition(this.sunPositionBuffer);
               Point3f heliPos = CameraController.getInstance(1).getPosition();
               this.sunPositionBuffer[0] -= heliPos.getX();
               this.sunPositionBuffer[1] -= heliPos.getY();
               this.sunPositionBuffer[2] -= heliPos.getZ();
               // A zero-length offset stays zero, so the dot product is 0, the angle π/2 and
               // targetScale π/2.
               float distance = 0.0F;

               int iterationCount;
               for(iterationCount = 0; iterationCount < 3; ++iterationCount) {
                  distance += this.sunPositionBuffer[iterationCount] * this.sunPositionBuffer[iterationCount];
               }

               distance = FastMath.sqrt(distance);
               if (distance > 0.0F) {
                  for(iterationCount = 0; iterationCount < 3; ++iterationCount) {
                     this.sunPositionBuffer[iterationCount] /= distance;
                  }
               }

               float angleBetween = FastMath.acos(this.sunPositionBuffer[0] * this.sunDirection.getX() + this.sunPositionBuffer[1] * this.sunDirection.getY() + this.sunPositionBuffer[2] * this.sunDirection.getZ());
               // π minus the angle: 0 when the view points exactly opposite sunDirection, π when
               // it points along it.
               targetScale = (float)Math.PI - angleBetween;
            } else {
               this.world.getCamera().getRotation().mult(Vector3f.UNIT_Z, this.scratchDirection);
               float angleBetween = FastMath.acos(this.scratchDirection.getX() * this.sunDirection.getX() + this.scratchDirection.getY() * this.sunDirection.getY() + this.scratchDirection.getZ() * this.sunDirection.getZ());
               targetScale = (float)Math.PI - angleBetween;
            }
         } else {
            Vector3f d = this.world.getCamera().getDirection();
            float angleBetween = FastMath.acos(d.getX() * this.sunDirection.getX() + d.getY() * this.sunDirection.getY() + d.getZ() * this.sunDirection.getZ());
            targetScale = (float)Math.PI - angleBetween;
         }

         float desiredBrightness = 0.0F;
         // Glare needs brightnessLevel above 50 and targetScale inside the cone. Example:
         // sunIntensity 1, level 100, angleLimit π/3 and targetScale π/6 give 1 × 1 × (1 − 0.5) =
         // 0.5.
         if (targetScale < this.angleLimit && this.brightnessLevel > 50) {
            desiredBrightness = this.sunIntensity * (float)this.brightnessLevel * 0.01F * (1.0F - targetScale / this.angleLimit);
         }

         // Rises immediately and decays exponentially: from 0.5 toward 0 with tpf 0.1 and
         // fadeFactor 0.5 it becomes 0.5 − 0.025 = 0.475. A step with tpf × fadeFactor above 1
         // overshoots below the target, which the clamp at zero bounds.
         if (desiredBrightness > this.smoothedIntensity) {
            this.smoothedIntensity = desiredBrightness;
         } else {
            this.smoothedIntensity += tpf * this.fadeFactor * (desiredBrightness - this.smoothedIntensity);
         }

         if (this.smoothedIntensity < 0.0F) {
            this.smoothedIntensity = 0.0F;
         }

         this.applyBrightness();
      }
   }

   /**
    * Copies sunDirection into the jME light; lights slot 1 must be a DirectionalLight.
    */
   public final void updateLightDirection() {
      this.lightDirection.set(this.sunDirection.getX(), this.sunDirection.getY(), this.sunDirection.getZ());
      ((DirectionalLight)this.lights[1]).setDirection(this.lightDirection);
   }

   public final Vector getSources() {
      return this.sources;
   }

   public final Vector getSourceNames() {
      return this.sourceNames;
   }

   public final ModelProvider getProvider() {
      return this.provider;
   }

   /**
    * Uses the entry for the given type when present; otherwise SceneConfig derives one from the −1
    * entry. loadStartPositions must have run, and the short is boxed to a Short key.
    */
   public final Point3f getStartPosition(short type) {
      if (this.startPositions.containsKey(type)) {
         return new Point3f(((Waypoint)this.startPositions.get(type)).position);
      } else {
         Waypoint sp = this.settings.makeStartPosition(type, (Waypoint)this.startPositions.get((short)-1));
         return new Point3f(sp.position);
      }
   }

   /**
    * Same lookup against the plane map.
    */
   public final Point3f getPlanePosition(short type) {
      if (this.planeStartPositions.containsKey(type)) {
         return new Point3f(((Waypoint)this.planeStartPositions.get(type)).position);
      } else {
         Waypoint sp = this.settings.makeStartPosition(type, (Waypoint)this.planeStartPositions.get((short)-1));
         return new Point3f(sp.position);
      }
   }

   /**
    * weight holds the start heading in radians; unknown types fall back to the −1 entry, which
    * must exist.
    */
   public final float getStartAngle(short type) {
      if (!this.startPositions.containsKey(type)) {
         type = -1;
      }

      return ((Waypoint)this.startPositions.get(type)).weight;
   }

   public final float getPlaneAngle(short type) {
      if (!this.planeStartPositions.containsKey(type)) {
         type = -1;
      }

      return ((Waypoint)this.planeStartPositions.get(type)).weight;
   }

   public final HashMap getWaypoints(boolean forPlane) {
      return forPlane ? this.planeStartPositions : this.startPositions;
   }

   public final HashMap getPilotPoints() {
      return this.configValues;
   }

   /**
    * windAngle is in radians and stored as whole degrees, 57.295776 being 180 / π, so 0.5 rad
    * becomes 28; all values are written, then saved once.
    */
   public final void saveWind(float windSpeed, float turbulence, float windAngle, int roughnessW, int roughnessZ, boolean windOn, int gbfactor, int mags, int magd) {
      this.settings.setChildText("GravityFactor", String.valueOf(gbfactor));
      int angleI = (int)(windAngle * 57.295776F);
      this.settings.setChildText("WindSpeed", String.valueOf(windSpeed));
      this.settings.setChildText("WindDirectionDegree", String.valueOf(angleI));
      this.settings.setChildText("TurbulentWindSpeed", String.valueOf(turbulence));
      this.settings.setChildText("WindRoughnessIndex", String.valueOf(roughnessW));
      this.settings.setChildText("WindTurbulentZIndex", String.valueOf(roughnessZ));
      this.settings.setChildText("WindActive", String.valueOf(windOn));
      this.settings.setChildText("MagneticForce", String.valueOf(mags));
      this.settings.setChildText("MagneticDirection", String.valueOf(magd));
      this.settings.save();
   }

   /**
    * Writes the favourite as "x,0,z" with a whole-degree angle (a = 1.0 rad stores 57), saves,
    * then updates the in-memory −2 entry so getPosition sees it without reloading; that entry must
    * exist, and its height stays unchanged in memory.
    */
   public final void saveStartPosition(float x, float z, float a, boolean forPlane) {
      this.settings.setChildText((forPlane ? "Plane" : "") + "StartPositionFavorite", x + "," + "0" + "," + z);
      this.settings.setChildText((forPlane ? "Plane" : "") + "StartAngleFavorite", "" + (int)(a * 57.295776F));
      this.settings.save();
      HashMap map = forPlane ? this.planeStartPositions : this.startPositions;
      ((Waypoint)map.get((short)-2)).weight = a;
      ((Waypoint)map.get((short)-2)).position[0] = x;
      ((Waypoint)map.get((short)-2)).position[2] = z;
   }

   /**
    * Runs at most once per Sky: attaches a 256-pixel environment camera at camera height and
    * queues a LightProbeTask on the game loop.
    */
   public final void createLightProbe() {
      if (!this.reflectionDone) {
         this.reflectionDone = true;
         BaseApplication app = (BaseApplication)((HudLayout)MainApp.getUtilities()).getCamera2();
         Node rootNode = app.getRootNode();
         EnvironmentCamera camera = new EnvironmentCamera(256, new Vector3f(0.0F, this.cameraHeight, 0.0F));
         this.world.getStateManager().attach(camera);
         LightProbeTask task = new LightProbeTask(this, rootNode);
         GameLoop.getInstance().addUpdateTask(task);
      }
   }

   public final void addBallisticPoint(Point3f point1, Point3f point2, Point3f point3, boolean isFirst) {
      this.ballistics.addTriangle(point1, point2, point3, isFirst);
   }

   public final TriangleMeshBuilder getBallistics() {
      return this.ballistics;
   }

   /** The scene's water triangles as one surface, built on first use. */
   public final WaterSurface getWaterSurface() {
      // Gathers water triangles across all eight ground/transparent/shadow combinations, bits 0, 1
      // and 2 of i selecting each (i = 5 means ground, opaque, shadow receiver); triangles added
      // after this point are not included. shadows becomes true when any shadow-receiving group
      // contributed triangles.
      if (this.waterSurface == null) {
         Vector indices = new Vector();
         boolean shadows = false;
         for (int i = 0; i < 8; ++i) {
            int before = indices.size();
            this.collectTriangles(indices, (i & 1) != 0, (i & 2) != 0, (i & 4) != 0, true, (Direction)null);
            shadows |= (i & 4) != 0 && indices.size() > before;
         }
         this.waterSurface = new WaterSurface(this.buildMesh(indices), indices.size(), this.waterSettings.textureFactor, shadows, this.assetManager);
      }

      return this.waterSurface;
   }

   public final WaterSettings getWaterSettings() {
      return this.waterSettings;
   }

   public final void attach(BalloonManager listener) {
      this.listener = listener;
   }

   public final BalloonManager getListener() {
      return this.listener;
   }

   public final float getRotationAngle() {
      return this.rotationAngle;
   }

   /**
    * Takes degrees and stores radians; 180 becomes π.
    */
   public final void setRotationAngle(float DEG) {
      this.rotationAngle = DEG * ((float)Math.PI / 180F);
   }

   public final MultiPosition getMultiPosition() {
      return this.multiPosition;
   }

   public final boolean hasMultiPosition() {
      return this.multiPosition != null;
   }

   /**
    * Writes the current direction as "x,y,z" and saves.
    */
   public final void saveLightDirection() {
      this.settings.setChildText("LightDir", this.sunDirection.getX() + "," + this.sunDirection.getY() + "," + this.sunDirection.getZ());
      this.settings.save();
   }

   static {
      // Static defaults that hold until the first constructor overwrites them.
      instanceCount = 0;
      sessionCount = 0;
      gravityFactor = 100;
      cubeCorners = new float[]{0.0F, -1.0F, -1.0F, 0.0F, 1.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, -1.0F, 1.0F, -1.0F, 0.0F, -1.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F, -1.0F, 1.0F, 0.0F, 1.0F, -1.0F, -1.0F, 0.0F, -1.0F, 1.0F, 0.0F, 1.0F, -1.0F, 0.0F, 1.0F, 1.0F, 0.0F};
      cubeNormals = new float[]{1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F};
   }
}
