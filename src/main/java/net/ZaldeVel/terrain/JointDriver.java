/*
 * Turns one control channel into the pose of a jointed part on two scene nodes: it rotates the
 * base node about an axis, slides the tip node along a vector, or moves the tip on an arc. The
 * constructor copies scales and limits from a JointConfig, and apply is called with the current
 * signals on each update, handing the angle on when the driver is a JointChain.
 */
package net.ZaldeVel.terrain;

import com.jme3.math.Quaternion;
import com.jme3.math.Vector3f;
import com.jme3.scene.Node;

import net.ZaldeVel.config.JointConfig;

import org.openmali.FastMath;

public class JointDriver {

	private float angleScaleX;
	private float angleScaleY;
	Node baseNode;
	Node tipNode;
	private boolean fixed = false;
	private boolean flipped = false;
	private int index;
	private float gain;
	private float maxStep;
	private float lastValue;
	Vector3f axis;
	private Vector3f localAxis;
	private Vector3f offsetA;
	private Vector3f offsetB;
	private float limitMin;
	private float limitMax;
	private boolean rotates;
	private boolean translates;
	private boolean arcs;
	private boolean clamped;
	Quaternion rotation = new Quaternion();

	public JointDriver(Node base, Node tip, int channel, float gain, JointConfig config) {

		rotates = config.rotates;
		translates = config.slides;
		arcs = config.hasServoAxis;
		baseNode = base;
		tipNode = tip;

		if (arcs) {
			offsetA = new Vector3f(config.baseAxis[0], config.baseAxis[1], config.baseAxis[2]);
			offsetB = new Vector3f(config.perpAxis[0], config.perpAxis[1], config.perpAxis[2]);
		} else
			axis = new Vector3f(config.secondPoint[0], config.secondPoint[1], config.secondPoint[2]);

		// Minimum and maximum angles are converted from degrees to radians; axis is set only for
		// joints without an arc.
		angleScaleX = config.minMaxAngle[0] * 0.017453292f;
		angleScaleY = config.minMaxAngle[1] * 0.017453292f;
		localAxis = new Vector3f(config.shift[0], config.shift[1], config.shift[2]);
		limitMin = config.minMaxShift[0];
		limitMax = config.minMaxShift[1];
		index = channel;
		this.gain = gain;
		maxStep = config.maxSpeed[0];
		clamped = config.blockWhenGearInside;
	}

	public final void apply(float[] controlSignals, boolean isBraked) {

		// index must lie within controlSignals.
		float mixedValue = controlSignals[index] * gain;

		// A clamped joint holds at zero unless isBraked is true.
		if (clamped && !isBraked)
			mixedValue = 0;

		// Limits the change per call to 0.001·maxStep; with maxStep 50 that is 0.05, so going from
		// 0 to 1 takes 20 calls.
		if (maxStep > 0) {
			float delta = mixedValue - lastValue;

			if (Math.abs(delta) > 0.001f * maxStep)
				mixedValue = lastValue + 0.001f * maxStep * Math.signum(delta);

			lastValue = mixedValue;
		}

		float angle = 0;
		float offset = 0;

		// Negative values use the minimum scales with the sign removed, so −0.5 with a 30° minimum
		// gives 0.262 rad.
		if (mixedValue >= 0) {
			angle = mixedValue * angleScaleY;
			offset = mixedValue * limitMax;
		} else {
			angle = -mixedValue * angleScaleX;
			offset = -mixedValue * limitMin;
		}

		if (rotates)
			baseNode.setLocalRotation(rotation.fromAngleNormalAxis(angle, axis));

		if (translates)
			tipNode.setLocalTranslation(offset * localAxis.getX(), offset * localAxis.getY(), offset * localAxis.getZ());

		if (arcs) {
			// Uses cos − 1 so the tip offset is zero at angle 0.
			float cosAngle = FastMath.cos(angle) - 1.0f;
			float sinAngle = FastMath.sin(angle);
			tipNode.setLocalTranslation(
					cosAngle * offsetA.getX() + sinAngle * offsetB.getX(),
					cosAngle * offsetA.getY() + sinAngle * offsetB.getY(),
					cosAngle * offsetA.getZ() + sinAngle * offsetB.getZ());
		}

		// A joint chain also positions its linked joints for the new angle
		if (this instanceof JointChain)
			((JointChain) this).spring(angle);
	}
}
