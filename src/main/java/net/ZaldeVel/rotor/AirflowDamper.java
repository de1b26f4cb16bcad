/*
 * Adds a smoothed sideways push to a velocity vector, based on how far the vector leans from its Y
 * axis and fading linearly to zero as range nears the cutoff. Two lag filters keep the X and Z
 * deflections between calls, and reset clears them.
 */
package net.ZaldeVel.rotor;

import org.openmali.FastMath;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

public final class AirflowDamper {
	private float velocityScale;

	private float response;

	private float cutoffSpeed;

	private float smoothedX;

	private float smoothedZ;

	public AirflowDamper(float cutoffSpeed, float response, float velocityScale) {
		// The stored cutoff is twice the argument, and the Y speed scale is 3.6 times the
		// argument.
		this.cutoffSpeed = cutoffSpeed * 2.0F;
		this.velocityScale = velocityScale * 3.6F;
		this.response = response;
	}

	/**
	 * resets the damper
	 */
	public final void reset() {
		this.smoothedX = 0.0F;
		this.smoothedZ = 0.0F;
	}

	/**
	 * deflects the velocity vector sideways, fading out with range
	 * @param velocity velocity vector, modified in place
	 * @param range no effect at or beyond the cutoff
	 */
	public final void applyDamping(Vector3f velocity, float range) {
		if (range > this.cutoffSpeed) {
			this.reset();
		} else {
			float speed;
			if ((speed = ((Tuple3f) velocity).getY() * this.velocityScale) < 0.0F) {
				this.reset();
			} else {
				// Turns range into a weight from 1 at zero range down to 0 at the cutoff, e.g.
				// range 5 with stored cutoff 10 gives 0.5.
				range = 1.0F - range / this.cutoffSpeed;
				float dz = FastMath.atan2(((Tuple3f) velocity).getZ(), ((Tuple3f) velocity).getY());
				float dx = FastMath.atan2(((Tuple3f) velocity).getX(), ((Tuple3f) velocity).getY());
				// First-order lag: each call moves smoothedX a fraction response toward
				// range*dx*exp(-16*dx*dx). That target peaks near |dx| = 0.18 rad and fades for
				// larger angles.
				this.smoothedX = (float) ((double) this.smoothedX + (double) this.response * (-(double) this.smoothedX + (double) (range * dx) * Math.exp((double) (-16.0F * dx * dx))));
				this.smoothedZ = (float) ((double) this.smoothedZ + (double) this.response * (-(double) this.smoothedZ + (double) (range * dz) * Math.exp((double) (-16.0F * dz * dz))));
				((Tuple3f) velocity).addX(this.smoothedX * speed);
				((Tuple3f) velocity).addZ(this.smoothedZ * speed);
			}
		}
	}
}
