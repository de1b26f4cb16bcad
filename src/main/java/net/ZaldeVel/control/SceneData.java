/*
 * Plain holder of public scene state on top of AnimationTrack, with no behaviour of its own. The
 * three point lists start empty; the vectors and nodes start null and the numbers start at zero.
 */
package net.ZaldeVel.control;

import com.jme3.math.Vector3f;
import com.jme3.scene.Node;

import java.util.Vector;

public final class SceneData extends AnimationTrack
{
  public Vector3f position2 = null;
  public Vector3f velocity2;
  public Vector3f acceleration;
  public Vector3f direction;
  public Vector3f center;
  public Vector pointsA = new Vector();
  public Vector pointsB = new Vector();
  public Vector pointsC = new Vector();
  public Node rootNode;
  public Node leftNode;
  public Node rightNode;
  public float width;
  public float height;
  public float depth;
  public float scale;
  public float radius;
  public float mass;
  public float drag;
}
