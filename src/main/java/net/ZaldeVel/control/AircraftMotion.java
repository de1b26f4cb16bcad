/*
 * Produces a horizontal base vector from speed and heading plus three randomly drifting shift
 * vectors, and combines them with height-dependent lift and drag curves into a force at a given
 * point. It is a singleton reached through getInstance. The constructor, configure and setEnabled
 * all run onStop, which zeroes the shifts, recomputes the base vector and rebuilds both curves for
 * the aircraft type. update works in nanoseconds: it picks new random shift targets when their
 * event times pass and moves each shift toward its target. computeForces reads those shifts,
 * samples terrain height and sets the roll target that update eases toward.
 */
package net.ZaldeVel.control;

import net.ZaldeVel.math2.Curve;
import net.ZaldeVel.math2.RandomTable;
import net.ZaldeVel.collision.TriangleDebugRenderer;

import org.openmali.FastMath;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

/**
 * Height-dependent velocity field made of a base vector and random
 * shifts
 */

public final class AircraftMotion extends UpdateTask {
  // The profile depends on the configured type and variant
  private float speed, heading, headingOffset, thrust;
  private int aircraftType, variant;

  /**
   * Set only in onStop, which the constructor calls, so both exist before computeForces samples
   * them by height above terrain.
   */
  private Curve liftCurve, dragCurve;

  // Curve offsets and velocities for each shift
  private float[] impulseScale = {0.5f, 1.1f, 2.1f}, sampleFactors = {0.5f, 0.8f, 0.4f}, variantScales = {0.f, 0.3f, 0.6f, 1.f};
  /**
   * Base horizontal vector, speed along heading minus headingOffset, recomputed by updatePosition
   * whenever speed, heading or the offset changes.
   */
  private float posX = 0.f, posZ = 0.f;
  /**
   * Three independent shifts: each moves linearly at velX/velY/velZ toward a random target, and
   * nextEventTimes holds the nanosecond time at which it draws a new target; the loops and
   * impulseScale and sampleFactors all assume exactly three.
   */
  private float[] shiftX = {0.f, 0.f, 0.f}, shiftY = {0.f, 0.f, 0.f}, shiftZ = {0.f, 0.f, 0.f}, velX = {0.f, 0.f, 0.f}, velY = {0.f, 0.f, 0.f}, velZ = {0.f, 0.f, 0.f}; private long[] nextEventTimes = new long[3];
  /**
   * computeForces sets rollTarget from the terrain slope, update eases roll toward it, and the
   * next computeForces adds roll to the vertical force.
   */
  private float roll, rollTarget;

  private static AircraftMotion instance = null;

  private boolean enabled;

  private AircraftMotion() {
    onStop();
  }

  /**
   * Every call resets the shifts and rebuilds the curves through onStop; variant indexes
   * variantScales, so it must be 0 to 3.
   */
  public final void configure(float speed, float heading, float thrust, int type, int variant, boolean enabled, float offset) {
    this.speed = speed;
    this.heading = heading;
    this.thrust = thrust;
    aircraftType = type;
    this.variant = variant;
    this.enabled = enabled;
    this.headingOffset = offset;
    onStop();
  }

  /**
   * Also goes through onStop, so switching on or off clears the shifts and their timers.
   */
  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
    onStop();
  }

  public final float getSpeed() { return speed; }
  public final float getHeading() { return heading; }
  public final float getThrust() { return thrust; }
  public final int getType() { return aircraftType; }
  public final int getVariant() { return variant; }

  public final boolean isEnabled() {
    return enabled;
  }

  public final int addSpeed(float delta) {
    // Speed is floored at zero, so a large negative delta stops the motion rather than reversing
    // it; speed 10 returns 36.
    speed += delta; if (speed < 0) speed = 0;
    updatePosition();
    return Math.round(speed * 3.6f); // Return in km/h
  }

  public final int turn(float angle) {
    // angle is in degrees and heading in radians, wrapped into [0, 2π); heading 350° plus 20°
    // gives 370°, wrapped to 10°, and 10 is returned.
    heading += angle * 0.017453292f;
    while (heading >= 6.2831855f) heading -= 6.2831855f;
    while (heading <  0.f) heading += 6.2831855f;
    updatePosition();
    return Math.round(heading * 57.295776f); // Return in degrees
  }

  public static AircraftMotion getInstance() {
    if (instance != null) return instance;
    instance = new AircraftMotion(); return instance;
  }

  @Override
  public final void update(long currentTime, long deltaT) {
    // While disabled the shifts and their event times stay frozen; after onStop zeroes
    // nextEventTimes, the first update with a positive time draws targets for all three shifts.
    if (!enabled) return;

    // Generate new impulses for each shift if needed
    for (int s = 0; s < 3; s++) if (currentTime > nextEventTimes[s]) {
      // Duration in seconds until the next target; for s = 0 and a draw of 0.5 it is 0.5 × 2.0 =
      // 1.0 s, so the next event is set 1e9 ns later.
      float impulseTime = impulseScale[s] * (1.5f + RandomTable.next());
      float impulseStrength = 0.5f + RandomTable.next();

      float impulsePower = 6.2831855f * RandomTable.next();
      float impulseDirectionInclination = 3.1415927f * (-0.5f + RandomTable.next());
      // variant 0 scales the inclination to zero, so impulseY is 0 and the shift stays horizontal,
      // while variant 3 keeps the full random angle.
      float impulseInclination = impulseDirectionInclination * variantScales[variant];
      float impulseX = impulseStrength * FastMath.cos(impulsePower) *
        FastMath.cos(impulseInclination);
      float impulseZ = impulseStrength * FastMath.sin(impulsePower) *
        FastMath.cos(impulseInclination);
      float impulseY = impulseStrength * FastMath.sin(impulseInclination);

      // Rates that move each shift to its new target by the next event
      velX[s] = (impulseX - shiftX[s]) / impulseTime;
      velY[s] = (impulseY - shiftY[s]) / impulseTime;
      velZ[s] = (impulseZ - shiftZ[s]) / impulseTime;
      nextEventTimes[s] = currentTime + (long)Math.floor(1e9f * impulseTime);
    }

    // deltaT is in nanoseconds, so 16,666,667 becomes about 0.0167 s; the roll easing below uses
    // the same value, closing that fraction of the gap, e.g. 10% for a 0.1 s step.
    float deltaT_s = (float)deltaT/1e9f;
    for (int s = 0; s < 3; s++) {
      shiftX[s] += deltaT_s * velX[s];
      shiftY[s] += deltaT_s * velY[s];
      shiftZ[s] += deltaT_s * velZ[s];
    }

    // Ease roll towards its target
    roll += deltaT_s * (rollTarget - roll);
  }

  /**
   * Only the base vector is written; the random shifts do not appear here.
   */
  public final void writeVelocity(Vector3f out) {
    if (enabled) {
      out.setX(posX);
      out.setZ(posZ);
      out.setY(0.f);
    }
    else out.setZero();
  }

  public final void computeForces(Vector3f outF, Tuple3f where) {
    if (enabled) {
      // Sample terrain at given position for an height
      float terrainHeight = TriangleDebugRenderer.sampleHeight(where.getX(), where.getZ());

      // Compute lift force
      float height = where.getY() - terrainHeight;
      float liftAcceleration = liftCurve.evaluate(height);
      float dragAcceleration = dragCurve.evaluate(height);
      // The base vector is scaled by lift, while each shift is scaled by thrust times drag and by
      // its sampleFactors weight.
      float forward = thrust * dragAcceleration;
      float latX = posX * liftAcceleration;
      float latZ = posZ * liftAcceleration;
      float latY = 0.f;
      for (int s = 0; s < 3; s++) {
        latX += shiftX[s] * sampleFactors[s] * forward;
        latY += shiftY[s] * sampleFactors[s] * forward;
        latZ += shiftZ[s] * sampleFactors[s] * forward;
      }
      outF.setX(latX);
      outF.setZ(latZ);

      // Horizontal magnitude of the force; when it is zero there is no direction, so no second
      // terrain sample is taken and roll neither gets a new target nor adds to Y.
      float outFXZ = FastMath.sqrt(outF.getX()*outF.getX() + outF.getZ()*outF.getZ());
      if (outFXZ > 0.f) {
        // Sample terrain ahead along the horizontal direction
        float frontHeight = TriangleDebugRenderer.sampleHeight(where.getX() - latX/outFXZ*10.f,
                                                               where.getZ() - latZ/outFXZ*10.f);
        // centerAccel is 1 − 0.02 × terrainHeight clamped to [0, 1]: a terrain height of 25 gives
        // 0.5, 50 or more gives 0, and negative heights give 1.
        float centerAccel = 1.f - terrainHeight*0.02f;
        if (centerAccel > 1.f) centerAccel = 1.f;
        if (centerAccel < 0.f) centerAccel = 0.f;

        // Positive when the point 10 units against the horizontal force direction lies lower than
        // the terrain under the sampled position.
        rollTarget = terrainHeight - frontHeight;
        // Uses roll as eased by update, not the rollTarget just set.
        latY += 0.1f * roll * outFXZ * centerAccel;
      }

      outF.setY(latY);
    }
    else {
      outF.setZero();
      return;
    }
  }

  @Override
  public final void onStop() {
    // Reset state
    for (int s = 0; s < 3; s++) {
      // Zeroed event times make the next enabled update draw fresh targets.
      nextEventTimes[s] = 0;
      shiftX[s] = shiftY[s] = shiftZ[s] = 0.f;
      velX[s] = velY[s] = velZ[s] = 0.f;
    }
    updatePosition();

    // Select the curve parameters for the configured type
    final float n, A, K;
    // Any type other than 1 or 2 uses the default parameter set.
    switch (aircraftType) {
    case 1:
      n = 0.2f;
      A = 0.72477967f;
      K = 71.793655f;
      break;
    case 2:
      n = 0.3f;
      A = 0.61703384f;
      K = 49.873013f;
      break;
    default:
      n = 0.1f;
      A = 0.85133994f;
      K = 129.14581f;
      break;
    }

    // Generate curves from data
    final float[] h = new float[201], L = new float[201], D = new float[201];
    // Samples heights 0 to 200 at unit steps with L = A·h^n and D = L·K·n/(h+10); type 2 at h = 10
    // gives L ≈ 0.617 × 1.995 ≈ 1.23 and D ≈ 1.23 × 49.87 × 0.3 / 20 ≈ 0.92, and both are 0 at h =
    // 0.
    for (int x = 0; x < h.length; x++) {
      h[x] = (float)x;
      L[x] = A * FastMath.pow(h[x], n);
      D[x] = L[x] * K * n/(h[x]+10.f);
    }
    liftCurve = Curve.createSampled(h, L, h.length-1);
    dragCurve = Curve.createSampled(h, D, h.length-1);
  }

  /**
   * Called after every change to speed, heading or headingOffset so that posX and posZ stay in
   * step with them.
   */
  private void updatePosition() {
    posX = FastMath.cos(heading - headingOffset) * speed;
    posZ = FastMath.sin(heading - headingOffset) * speed;
  }

  public final void setHeadingOffset(float offset) {
    headingOffset = offset; updatePosition();
  }
}
