/*
 * Builds a textured basket at a given centre in one of three sizes and presents it to the rope
 * code as a RopeState. The constructor computes everything once: size values, an anchor point
 * resting on the terrain, a bounding box, a squared radius, the scene node and four side
 * triangles. The overridden methods return these stored values, or constants for fixed, active and
 * length.
 */
package net.ZaldeVel.terrain;

import com.jme3.asset.DesktopAssetManager;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.material.Material;
import com.jme3.material.RenderState.BlendMode;
import com.jme3.material.RenderState.FaceCullMode;
import com.jme3.math.ColorRGBA;
import com.jme3.renderer.queue.RenderQueue.Bucket;
import com.jme3.renderer.queue.RenderQueue.ShadowMode;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.texture.Texture;

import java.util.List;
import java.util.Vector;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.collision.TriangleDebugRenderer;
import net.ZaldeVel.geometry.BasketMesh;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.settings.ShadowSettings;
import net.ZaldeVel.rope.ConstraintSolver;
import net.ZaldeVel.rope.RopeState;
import net.ZaldeVel.rope.Triangle;

import org.openmali.FastMath;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Vector3f;
import org.openmali.vecmath2.Vector4f;

public final class PointObject implements RopeState
{
	/**
	 * Anchor handed out by setAnchor: the centre x and z, with y at terrain height plus half the
	 * height minus the clearance.
	 */
	private final Point3f position = new Point3f();

	private Node node;
	private FlightSimulation app;
	
	private float baseSize;
	private float topSize;
	private float height;
	private float centerX;
	private float centerY;
	private float centerZ;
		
	private Material material = null;
	private Texture texture = null;
	
	private Geometry geometry = null;
	
	/**
	 * Four triangles, one per side face, returned as the segments.
	 */
	private Vector triangles;
	private float radiusSquared;
	/**
	 * Box stored as [minX, maxX, minY, maxY, minZ, maxZ].
	 */
	private float[] bounds;

	public PointObject(FlightSimulation app, float centerX, float centerY, float centerZ, int size)
	{
		this.app = app;
		
		this.centerX = centerX;
		this.centerY = centerY;
		this.centerZ = centerZ;
		
		// Sizes 0, 1 and 2 select the dimensions; any other value leaves topSize, baseSize and
		// height at 0.
		switch (size)
		{
			case 0:
				topSize = 1.0f;
				baseSize = 1.0f;
				height = 0.3f;
				break;
			case 1:
				topSize = 1.25f;
				baseSize = 1.25f;
				height = 0.4f;
				break;
			case 2:
				topSize = 1.5f;
				baseSize = 1.5f;
				height = 0.5f;
				break;
			default:
				break;
		}
	
		// Example: size 1 on ground at 2.0 gives y = 2.0 + 0.2 = 2.2, and the solver's clearance
		// is then subtracted.
		position.set(centerX, TriangleDebugRenderer.sampleHeight(centerX, centerZ) + 0.5f * height, centerZ);
		float penetration = ConstraintSolver.getInstance().getMinClearance(position);
		
		position.subY(penetration);
				
		// Die Ausdehnung des Objekts bestimmen:
		radiusSquared = 0.25f * height * height + 0.5f * topSize * topSize;

		// With size 1 the radiusSquared set above is 0.25*0.4*0.4 + 0.5*1.25*1.25 = 0.82125. The
		// footprint uses the wider of base and top.
		float maxSize = topSize;
		
		if (baseSize > maxSize)
		{
			maxSize = baseSize;
		}		

		bounds = new float[6];
		
		// x and z span maxSize around the centre, e.g. size 2 at centreX 10 gives 9.25 to 10.75; y
		// runs from the anchor height up by height.
		bounds[0] = centerX - maxSize / 2.0f;
		bounds[1] = centerX + maxSize / 2.0f;
		bounds[2] = position.getY();
		bounds[3] = position.getY() + height;
		bounds[4] = centerZ - maxSize / 2.0f;
		bounds[5] = centerZ + maxSize / 2.0f;
						
		node = new Node();
		
		if (material == null)
		{
			// Dark grey tint, no face culling so both sides are drawn, and alpha blending.
			material = new Material(this.app.getAssetManager(), "Common/MatDefs/Misc/Unshaded.j3md");
			
			material.setColor("Color", new ColorRGBA(0.2f, 0.2f, 0.2f, 1.0f));
			material.getAdditionalRenderState().setFaceCullMode(FaceCullMode.Off);
			material.getAdditionalRenderState().setBlendMode(BlendMode.Alpha);
		}

		if (texture == null)
		{
			// Textur laden:
			this.app.getAssetManager().registerLocator(Paths.getImagesPath(), FileLocator.class);
			
			texture = this.app.getAssetManager().loadTexture("/wfliege.png");

			material.setTexture("ColorMap", texture);

			this.app.getAssetManager().unregisterLocator(Paths.getImagesPath(), FileLocator.class);

			((DesktopAssetManager) this.app.getAssetManager()).clearCache();			
		}
		
		Geometry basketGeometry;
					
		if (geometry == null)
		{
			BasketMesh basket = new BasketMesh(baseSize, height);
			
			geometry = new Geometry("basket", basket);

			geometry.setMaterial(material);

			// Casts shadows only when the basket shadow setting is on.
			if (ShadowSettings.getInstance().getShadowOfBasket())
			{
				geometry.setShadowMode(ShadowMode.Cast);
			}
			else
			{
				geometry.setShadowMode(ShadowMode.Off);
			}
			
			basketGeometry = geometry;
		}
		else
		{
			basketGeometry = geometry.clone();
		}

		// The mesh is placed at the given centre, using centerY and not the terrain-adjusted
		// anchor height.
		basketGeometry.setLocalTranslation(centerX, centerY, centerZ);
		node.attachChild(basketGeometry);

		node.setQueueBucket(Bucket.Transparent);
		
		// Each side face becomes one triangle: one base corner A and two top corners B and C,
		// passed in the order B, A, C. For size 0 at the origin, face 1 has A(-0.5,0,-0.5),
		// B(-0.5,0.3,-0.5) and C(-0.5,0.3,0.5), and the normal comes out as (-1,0,0).
		triangles = new Vector();
		
		// Taken from the pool and returned to it at the end of the constructor.
		Vector4f baseA = Vector4f.fromPool();
		Vector4f baseB = Vector4f.fromPool();
		Vector4f baseC = Vector4f.fromPool();
		Vector4f baseD = Vector4f.fromPool();
		
		// Face 1:
		baseA.set(centerX - baseSize / 2.0f, centerY, centerZ - baseSize / 2.0f, 1.0f);
		baseB.set(centerX - topSize / 2.0f, centerY + height, centerZ - topSize / 2.0f, 1.0f);
		baseC.set(centerX - topSize / 2.0f, centerY + height, centerZ + topSize / 2.0f, 1.0f);
		
		triangles.add(makeTriangle(baseB.getX(), baseB.getY(), baseB.getZ(), 
				baseA.getX(), baseA.getY(), baseA.getZ(), 
				baseC.getX(), baseC.getY(), baseC.getZ(), true)); 

		// Face 2:
		baseA.set(centerX + baseSize / 2.0f, centerY, centerZ - baseSize / 2.0f, 1.0f);
		baseB.set(centerX + topSize / 2.0f, centerY + height, centerZ + topSize / 2.0f, 1.0f);
		baseC.set(centerX + topSize / 2.0f, centerY + height, centerZ - topSize / 2.0f, 1.0f);
		
		triangles.add(makeTriangle(baseB.getX(), baseB.getY(), baseB.getZ(), 
				baseA.getX(), baseA.getY(), baseA.getZ(), 
				baseC.getX(), baseC.getY(), baseC.getZ(), true)); 

		// Face 3:
		baseA.set(centerX - baseSize / 2.0f, centerY, centerZ - baseSize / 2.0f, 1.0f);
		baseB.set(centerX + topSize / 2.0f, centerY + height, centerZ - topSize / 2.0f, 1.0f);
		baseC.set(centerX - topSize / 2.0f, centerY + height, centerZ - topSize / 2.0f, 1.0f);
		
		triangles.add(makeTriangle(baseB.getX(), baseB.getY(), baseB.getZ(), 
				baseA.getX(), baseA.getY(), baseA.getZ(), 
				baseC.getX(), baseC.getY(), baseC.getZ(), true)); 
		
		// Face 4:
		baseA.set(centerX - baseSize / 2.0f, centerY, centerZ + baseSize / 2.0f, 1.0f);
		baseB.set(centerX - topSize / 2.0f, centerY + height, centerZ + topSize / 2.0f, 1.0f);
		baseC.set(centerX + topSize / 2.0f, centerY + height, centerZ + topSize / 2.0f, 1.0f);
		
		triangles.add(makeTriangle(baseB.getX(), baseB.getY(), baseB.getZ(), 
				baseA.getX(), baseA.getY(), baseA.getZ(), 
				baseC.getX(), baseC.getY(), baseC.getZ(), true)); 

		Vector4f.toPool(baseA);
		Vector4f.toPool(baseB);
		Vector4f.toPool(baseC);
		Vector4f.toPool(baseD);
	}
	
	public final Node getNode()
	{
		return node;
	}
	
	@Override
	public final boolean isFixed()
	{
		return false;
	}

	@Override
	public final boolean isActive()
	{
		return false;
	}

	/**
	 * Returns the internal vector itself.
	 */
	@Override
	public final List getSegments()
	{
		return triangles;
	}
	
	/**
	 * Copies the anchor position into the vector passed in.
	 */
	@Override
	public final void setAnchor(Vector3f anchor)
	{
		anchor.set(position);
	}
	
	@Override
	public final float getRadiusSquared()
	{
		return radiusSquared;
	}
	
	/**
	 * Returns the internal array itself.
	 */
	@Override
	public final float[] getCoords()
	{
		return bounds;
	}
	
	@Override
	public final float getLength()
	{
		return 1.0f;
	}
	
	// Dreieck mit normierter Flächennormale erzeugen:
	private static Triangle makeTriangle(float x0, float y0, float z0, 
			float x1, float y1, float z1, 
			float x2, float y2, float z2, boolean cutNorth)
	{
		// Cross product (p1 - p0) x (p2 - p0); its length is twice the triangle's area before it
		// is normalised.
		float normalX = (y1 - y0)*(z2 - z0) - (y2 - y0)*(z1 - z0);
		float normalY = (z1 - z0)*(x2 - x0) - (z2 - z0)*(x1 - x0);
		float normalZ = (x1 - x0)*(y2 - y0) - (x2 - x0)*(y1 - y0);
		
		float length = FastMath.sqrt(normalX * normalX + normalY * normalY + normalZ * normalZ);
		
		normalX = normalX / length;
		normalY = normalY / length;
		normalZ = normalZ / length;
		
		// Uses the length before normalising, e.g. a length of 0.3 gives 0.01 * sqrt(0.3), about
		// 0.0055.
		float cellMassFix = 0.01f * FastMath.sqrt(length);
		float cellArea = 1.0f;
		float cellMassDistribution = 1.0f;

		return new Triangle(x0, y0, z0, x1, y1, z1, x2, y2, z2, normalX, normalY, normalZ, true, cellMassFix, cellArea, cellMassDistribution, false, false);
	}	
}
