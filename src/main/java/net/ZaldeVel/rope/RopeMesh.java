/*
 * Builds a jME ribbon mesh from a flat position array holding two vertices per rope point, so
 * segmentCount is one less than the point count and each segment becomes two triangles. Texture
 * coordinates run along the length and across the width, and every normal points along +Z.
 * degenerateSegment hides one segment by collapsing its triangles onto one vertex; refreshIndices
 * rebuilds them.
 */
package net.ZaldeVel.rope;

import com.jme3.scene.Mesh;
import com.jme3.scene.VertexBuffer;

public final class RopeMesh extends Mesh {
  public RopeMesh(float[] positions, float thickness) {
    segmentCount = positions.length/6 - 1;
    vertexCount = positions.length/3;
    setPositions(positions);
    texCoords = new float[vertexCount<<1];
    indices = new short[segmentCount*6];
    buildIndices();
    // The texture repeats more often as thickness shrinks: thickness 0.5 gives tc 11, so s grows
    // by 4/11 per point.
    int tc = 1+(int)(5.0F/thickness);
    for (int i = 0; i < vertexCount<<1; i += 4) {
      float s = (float)i/tc;
      texCoords[i] = s;
      texCoords[i+1] = 0.01F;
      texCoords[i+2] = s;
      texCoords[i+3] = 0.99F;
    }
    setBuffer(VertexBuffer.Type.TexCoord, 2, texCoords);
    normals = new float[3*vertexCount];
    for (int i = 0; i < 3*vertexCount; i += 6) {
      normals[i] = 0.0F;
      normals[i+1] = 0.0F;
      normals[i+2] = 1.0F;
      normals[i+3] = 0.0F;
      normals[i+4] = 0.0F;
      normals[i+5] = 1.0F;
    }
    setBuffer(VertexBuffer.Type.Normal, 3, normals);
    updateBound();
  }

  public final void degenerateSegment(int i) {
    indices[i*6+1] = indices[i*6];
    indices[i*6+2] = indices[i*6];
    indices[i*6+3] = indices[i*6];
    indices[i*6+4] = indices[i*6];
    indices[i*6+5] = indices[i*6];
    setBuffer(VertexBuffer.Type.Index, 3, indices);
    updateBound();
  }

  public final void refreshIndices() {
    buildIndices();
    updateBound();
  }

  /**
   * Segment i uses vertices 2i to 2i+3; segment 0 gives triangles 0,2,1 and 1,2,3.
   */
  private void buildIndices() {
    for (int i = 0; i < segmentCount; ++i) {
      indices[i*6] = (short)(2*i);
      indices[i*6+1] = (short)(2*i+2);
      indices[i*6+2] = (short)(2*i+1);
      indices[i*6+3] = (short)(2*i+1);
      indices[i*6+4] = (short)(2*i+2);
      indices[i*6+5] = (short)(2*i+3);
    }
    setBuffer(VertexBuffer.Type.Index, 3, indices);
  }

  public final void setPositions(float[] p) {
    setBuffer(VertexBuffer.Type.Position, 3, p);
  }

  private short[] indices;
  private float[] texCoords;
  private float[] normals;
  private int segmentCount;
  private int vertexCount;
}
