/*
 * Singleton that draws an arrow on the ground below the helicopter. show builds the geometry on
 * first use and applies the pointer colour and size from the training settings. The first show
 * after a hide adds the node to the scene, registers with the game loop and switches the VR
 * pointer on, and hide reverses those steps. While registered, tick reads the helicopter's x and z
 * and moves the arrow to the sampled ground height plus a small lift.
 */
package net.ZaldeVel.terrain;

import com.jme3.asset.DesktopAssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.material.Material;
import com.jme3.material.RenderState.BlendMode;
import com.jme3.math.FastMath;
import com.jme3.math.Quaternion;
import com.jme3.renderer.queue.RenderQueue.Bucket;
import com.jme3.renderer.queue.RenderQueue.ShadowMode;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.texture.Texture;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.collision.TriangleDebugRenderer;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.hud.ArrowMesh;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.model.NodeBinding;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.settings.TrainingSettings;

/**
 * Ein Pointer, der auf dem Boden unter dem Helikopter angezeigt
 * und ein- bzw. ausgeblendet wird.
 */
public final class GroundPointer implements Tickable
{
	/**
	 * Created by the first getInstance call.
	 */
	private static GroundPointer instance = null;
	
	/**
	 * Height added to the sampled ground so the arrow sits just above it.
	 */
	private float lift = 0.001f;
	
	private FlightSimulation app;
	private Node root;
	
	private float groundY = 0.0f;
	private float[] position = new float[3];
	
	/**
	 * True while the node is in the scene and registered as tickable; it guards show and hide
	 * against adding or removing twice.
	 */
	private boolean attached;
	
	/**
	 * One texture per colour, indexed like colorNames and loaded the first time that colour is
	 * chosen.
	 */
	private Texture[] textures;
	
	/**
	 * -1 makes the first show apply both the colour and the size.
	 */
	private int scaleIndex = -1;
	private int colorIndex = -1;
	
	/**
	 * Appended to "/groundpointer" to form the texture file name for each colour index.
	 */
	private String[] colorNames = new String[]
	{
		"Rot", "Gruen", "Blau", "Gelb", "Schwarz", "Weiss"
	};

	/**
	 * Indexed by the pointer size setting, so that setting must lie in 0 to 3.
	 */
	private float[] scales = new float[]
	{
		0.8f, 1.0f, 1.2f, 1.6f
	};
	
	private Material material;
	
	private Geometry geometry;

	public static GroundPointer getInstance()
	{
		if (instance == null)
		{
			instance = new GroundPointer();
		}
		
		return instance;
	}

	private GroundPointer()
	{
		root = null;
		
		textures = new Texture[colorNames.length];
	}
	
	private void createGeometry()
	{
		// Unshaded material with alpha blending; depth writes are off.
		material = new Material(app.getAssetManager(), "Common/MatDefs/Misc/Unshaded.j3md");
		
		material.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
		material.getAdditionalRenderState().setDepthWrite(false);
		
		ArrowMesh mesh = new ArrowMesh(1.0f, 1.0f);

		geometry = new Geometry("pointer", mesh);
		geometry.setMaterial(material);

		// Euler angles, giving a rotation of -90 degrees about the x axis.
		Quaternion pointerRotation = new Quaternion
		(
			new float[]
			{
				-0.5f * FastMath.PI, 0.0f, 0.0f	
			}
		);
		
		geometry.setLocalRotation(pointerRotation);

		root = new Node();

		root.attachChild(geometry);	
		root.setQueueBucket(Bucket.Transparent);

		geometry.setShadowMode(ShadowMode.Off);

		attached = false;	
	}
	
	public final void show(FlightSimulation app)
	{
		this.app = app;
		
		if (root == null)
		{
			createGeometry();
		}
		
		// Only on the first show after a hide is a starting height taken from the plane offset;
		// tick replaces it afterwards.
		if (!attached)
		{
			groundY = TriangleDebugRenderer.getPlaneOffset() + lift;
		}
		
		int c = TrainingSettings.getInstance().getPointerColor();

		// The colour setting is used as an index into colorNames, so it must lie in 0 to 5.
		if (colorIndex != c)
		{
			colorIndex = c;
			
			if (textures[colorIndex] == null)
			{
				// Textur laden:
				app.getAssetManager().registerLocator(Paths.getImagesPath(), FileLocator.class);
			
				textures[colorIndex] = app.getAssetManager().loadTexture("/groundpointer" + colorNames[colorIndex] + ".png");

				app.getAssetManager().unregisterLocator(Paths.getImagesPath(), FileLocator.class);

				((DesktopAssetManager) app.getAssetManager()).clearCache();					
			}
			
			material.setTexture("ColorMap", textures[colorIndex]);
					
			geometry.setMaterial(material);
		}

		int s = TrainingSettings.getInstance().getPointerSize();

		if (scaleIndex != s)
		{
			scaleIndex = s;
			
			geometry.setLocalScale(scales[scaleIndex]);
		}

		if (!attached)
		{
			app.addSceneEntry(new NodeBinding(root, app.getSceneNode()));

			GameLoop.getInstance().addTickable(this);
			
			app.vrController.setPointerVisible(true);
		}
		
		attached = true;
	}

	/**
	 * Builds the geometry if it is still missing, so there is a root to pass to NodeBinding.
	 */
	public final void hide(FlightSimulation app)
	{
		this.app = app;

		if (root == null)
		{
			createGeometry();
		}
		
		if (attached)
		{
			attached = false;
			
			app.removeSceneEntry(new NodeBinding(root, app.getSceneNode()));

			GameLoop.getInstance().removeTickable(this);
			
			app.vrController.setPointerVisible(false);
		}
	}
	
	@Override
	public final void tick(long interval)
	{
		// Position des Helikopters ermitteln:
		HeliModel heli = app.getHelicopter();
	
		if (heli != null)
		{
			// getTransform fills the position array; only x and z are used below.
			heli.getTransform(position);
		}
		else
		{
			// Without a helicopter the arrow moves to x = 0, z = 0.
			position[0] = 0.0f;
			position[2] = 0.0f;
		}
	
		groundY = TriangleDebugRenderer.sampleHeightWithBoxes(position[0], position[2]) + lift;
		
		// Transformiere Modell:
		root.setLocalTranslation(position[0], groundY, position[2]);		
	}
}
