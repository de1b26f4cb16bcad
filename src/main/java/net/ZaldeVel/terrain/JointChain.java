/*
 * Couples a head joint to linked tail joints through push rods. addSegment records, for each tail,
 * the rod anchor in the head frame and in the tail frame, the squared rod length at rest and the
 * tail's rotation axis. spring then turns each tail so that its rod keeps that length. The lists
 * grow in parallel, one entry per addSegment call, and spring reads entry i from each. Per-rod
 * values reach SpringResidual through shared fields (vecB, axisRef, axis2, upVec, restLength),
 * which are written just before each root search.
 */
package net.ZaldeVel.terrain;

import com.jme3.scene.Node;

import java.util.Vector;

import net.ZaldeVel.config.JointConfig;
import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.math2.RootFinder;

public final class JointChain     extends JointDriver
{	
	Vector    tails = new Vector();
	Vector    heads = new Vector();
	Vector    lengths = new Vector();
	Vector    frameAxes = new Vector();
	Vector    offsetAxes = new Vector();
	Vector    startDirs = new Vector();
	Vector    endDirs = new Vector();
	float[]    refVector;
	Vector    endPoints = new Vector();
	float[]    refAxis;
	Vector    endNormals = new Vector();
	private Vector    midpoints = new Vector();
	Vector    crossVectors = new Vector();
	float[] tmpA = new float[3];
	float[][] rotA = new float[3][3];
	float[][] rotB = new float[3][3];
	float[] vecA = new float[3];
	float[] vecB = new float[3];
	float[] vecC = new float[3];
	float[] vecD = new float[3];
	float[] axisRef;
	float[] upVec;
	float[] axis2;
	float restLength;
	
	
	public JointChain(Node headNode, Node tailNode, int num, float scale, JointConfig properties)
	{	super(headNode, tailNode, num, scale, properties);
	}

	public final void addSegment(int column, JointConfig selfProperties, JointConfig subjectProperties, JointDriver head, JointDriver tail)
	{	// column = index into selfProperties.pushRodAnchors (0-based)
		heads                    .add(head);
		tails                    .add(tail);
		// Fixed quantities defined in the own frame
		refVector                =  selfProperties.pivot.clone();
		frameAxes                .add(((float[]) selfProperties.pushRodAnchors.get(column)).clone());
		float[] startPoint       = new float[3];
		VectorMath.addArray(startPoint, refVector, (float[]) selfProperties.pushRodAnchors.get(column));
		startDirs                .add(startPoint);
		refAxis                  = selfProperties.secondPoint.clone();
		VectorMath.normalizeArray(refAxis);
		// Fixed quantities defined in the subject frame
		endPoints                .add(subjectProperties.pivot.clone());
		offsetAxes               .add(((float[]) subjectProperties.pushRodAnchors.get(0)).clone());
		float[] endPoint         = new float[3];
		VectorMath.addArray(endPoint, subjectProperties.pivot, (float[]) subjectProperties.pushRodAnchors.get(0));
		endDirs                  .add(endPoint);
		// Rest length
		float[] differenceVector = new float[3];
		VectorMath.subtractArray(differenceVector, endPoint, startPoint);
		float   dist2            = VectorMath.lengthSquaredArray(differenceVector);
		// Stored squared, because SpringResidual compares it against distanceSquaredArray; no
		// square root is taken anywhere.
		lengths                  .add(Float.valueOf(dist2));
		// Annotate joint position
		float[] midPoint         = new float[3];
		for (int k = 0; k < 3; k++)
		{	midPoint[k]          =  startPoint[k]+0.5f*differenceVector[k];
		}
		midpoints                .add(midPoint);
		// Annotate scene node to indicate current joint position
		Node node1 = tail.tipNode;
		Node node2 = (Node) node1.getChild(0);
		Node node3 = (Node) node2.getChild(0);
		Node node4 = (Node) node3.getChild(0);
		// node2 is shifted to the rod midpoint and node4 back by the same vector, which places
		// node3's origin at the midpoint.
		node2.setLocalTranslation(midPoint[0], midPoint[1], midPoint[2]);
		node4.setLocalTranslation(-midPoint[0], -midPoint[1], -midPoint[2]);
		node2.forceRefresh(true, false, false);
		node4.forceRefresh(true, false, false);
		// Normalized direction between the endpoints
		float[] crossProduct     = differenceVector;
		VectorMath.normalizeArray(crossProduct);
		crossVectors             .add(crossProduct);
		// Normalized axis of the subject
		float[] origin           = subjectProperties.secondPoint.clone();
		VectorMath.normalizeArray(origin);
		endNormals               .add(origin);
	}

	/**
	 * Turns each linked (slave) joint so that its push rod keeps its rest length while the head
	 * joint stands at angle: the slave angle is the root of SpringResidual.
	 */
	final void spring(float angle)
	{	VectorMath.setAxisAngleArray(rotB, refAxis, angle);
		// One finder serves all rods, because SpringResidual reads the current rod's values from
		// this chain's fields at every evaluation.
		RootFinder finder = new RootFinder(new SpringResidual(this, (byte) 0), 20, 1e-6f);
		for (int i = 0; i < tails.size(); i++)
		{	// head anchor of rod i at the current head angle
			VectorMath.multiplyAddArray(vecB, rotB, (float[]) frameAxes.get(i), refVector);
			axisRef    = (float[]) endNormals.get(i);
			axis2      = (float[]) offsetAxes.get(i);
			upVec      = (float[]) endPoints.get(i);
			restLength = ((Float) lengths.get(i)).floatValue();
			// The fields set above must be in place before findRoot. The interval ±1.5707964 is
			// ±π/2 radians, so each slave angle is sought within a quarter turn either way.
			float delta = finder.findRoot(-1.5707964f, 1.5707964f);
			JointDriver tail = (JointDriver) tails.get(i);
			// The rotation uses the tail's normalized axis endNormals[i], the same axis the
			// residual rotated about, so the scene shows the solved angle.
			tail.baseNode.setLocalRotation(new com.jme3.math.Quaternion().fromAngleNormalAxis(delta,
					new com.jme3.math.Vector3f(axisRef[0], axisRef[1], axisRef[2])));
		}
	}
}
