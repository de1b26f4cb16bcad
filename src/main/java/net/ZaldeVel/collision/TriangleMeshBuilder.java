/*
 * Collects triangle vertices into three parallel coordinate vectors while tracking x and z bounds.
 * toMesh then turns them into a jME Mesh with positions and planar texture coordinates spread over
 * those bounds. Every normal is (0, 1, 0) and each triangle is wound by the sign of its x/z area.
 * The mesh counts as double-sided once any added triangle was.
 */
package net.ZaldeVel.collision;

import com.jme3.scene.Mesh;
import com.jme3.scene.VertexBuffer;
import com.jme3.util.BufferUtils;

import java.util.Vector;

import org.openmali.vecmath2.Tuple3f;

public final class TriangleMeshBuilder
{
	/**
	 * Bounds start at opposite extremes so the first vertex sets both min and max; with no
	 * vertices min stays above max.
	 */
	private float minX = Float.MAX_VALUE;
	private float maxX = -Float.MAX_VALUE;
	private float minZ = Float.MAX_VALUE;
	private float maxZ = -Float.MAX_VALUE;
	private Vector xs, ys, zs;
	private boolean doubleSided = false;

	public TriangleMeshBuilder()
	{
		xs = new Vector();
		ys = new Vector();
		zs = new Vector();
	}

	private void addVertex(float x, float y, float z)
	{
		if (x < minX)
			minX = x;
		if (z < minZ)
			minZ = z;
		if (x > maxX)
			maxX = x;
		if (z > maxZ)
			maxZ = z;
		// The three vectors always grow together, and every three consecutive entries form one
		// triangle.
		xs.add(x);
		ys.add(y);
		zs.add(z);
	}

	public final void addTriangle(Tuple3f pa, Tuple3f pb, Tuple3f pc, final boolean doubleSided)
	{
		// The OR means one double-sided triangle marks the whole mesh double-sided.
		this.doubleSided |= doubleSided;	// if at least one triangle is double-sided!
		addVertex(pa.getX(), pa.getY(), pa.getZ());
		addVertex(pb.getX(), pb.getY(), pb.getZ());
		addVertex(pc.getX(), pc.getY(), pc.getZ());		
	}

	public final int getTriangleCount()
	{
		return xs.size() / 3;
	}

	public final float getMinX()
	{
		return minX;
	}
	public final float getMinZ()
	{
		return minZ;
	}
	public final float getMaxX()
	{
		return maxX;
	}
	public final float getMaxZ()
	{
		return maxZ;
	}
	public final Mesh toMesh()
	{
		Mesh mesh = new Mesh();		
		int count = xs.size();
		float[] vertices = new float[3 * count];
		float[] texCoords = new float[2 * count];
		float[] normals = new float[3 * count];
		// One index per vertex; the (short) cast below keeps only the low 16 bits of each index.
		short[] indexes = new short[count];

		for (int xsi = 0; xsi < count; xsi++)
		{
			vertices[3 * xsi + 0] = (float) xs.get(xsi);
			vertices[3 * xsi + 1] = (float) ys.get(xsi);
			vertices[3 * xsi + 2] = (float) zs.get(xsi);
		}	

		for (int i = 0; i < count; i++)
		{
			// x between minX 10 and maxX 30 at 15 gives u = 0.25; if every vertex shares one x,
			// this is 0/0 and yields NaN.
			texCoords[2 * i] = (vertices[3 * i] - minX) / (maxX - minX);
			texCoords[2 * i + 1] = (vertices[3 * i + 2] - minZ) / (maxZ - minZ);
		}	
		for (int i = 0; i < count; i++)
		{
			normals[i * 3 + 0] = 0;		// TODO create normals
			normals[i * 3 + 1] = 1;
			normals[i * 3 + 2] = 0;					
		}	
		for (int i = 0; i < count; i += 3)
		{
			float xa = (float) xs.get(i + 0);
			float xc = (float) xs.get(i + 1);
			float xb = (float) xs.get(i + 2);
			float za = (float) zs.get(i + 0);
			float zc = (float) zs.get(i + 1);
			float zb = (float) zs.get(i + 2);
			// This is the x/z cross product of the stored triangle. For (0,0), (1,0), (0,1) it is
			// 1 * 1 - 0 * 0 = 1, so the order becomes i, i+2, i+1.
			float area = (xc - xa) * (zb - za) - (xb - xa) * (zc - za);
			if (area > 0)
			{
				// Positive-area triangles have their last two indices swapped, so every emitted
				// triangle has non-positive x/z area.
				indexes[i + 0] = (short) (i + 0);
				indexes[i + 1] = (short) (i + 2);
				indexes[i + 2] = (short) (i + 1);
			}
			else
			{
				indexes[i + 0] = (short) (i + 0);
				indexes[i + 1] = (short) (i + 1);
				indexes[i + 2] = (short) (i + 2);
			}
		}
		mesh.setBuffer(VertexBuffer.Type.Position, 3, BufferUtils.createFloatBuffer(vertices));
		mesh.setBuffer(VertexBuffer.Type.TexCoord, 2, BufferUtils.createFloatBuffer(texCoords));	
		mesh.setBuffer(VertexBuffer.Type.Normal, 3, BufferUtils.createFloatBuffer(normals));
		mesh.setBuffer(VertexBuffer.Type.Index, 3, BufferUtils.createShortBuffer(indexes));		
		// The bound is recomputed from the position buffer set above, so it must follow setBuffer.
		mesh.updateBound();
		return mesh;
	}	

	public final boolean isDoubleSided()
	{
		return doubleSided;
	}
}
