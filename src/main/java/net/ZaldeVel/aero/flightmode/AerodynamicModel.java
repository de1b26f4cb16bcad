package net.ZaldeVel.aero.flightmode;

/**
 * Parameters of the assisted flight modes (altitude and position hold) of a model, read from its
 * "FlightModeData" node. Angles are in radians.
 */
public final class AerodynamicModel {
	/** Flight mode used at idle-up 1, 2 and 3. */
	public int[] idleUpModeIndices = new int[3];
	public float altitudeMaxAngle;
	public float positionMaxAngle;
	public float positionMaxSpeed;
	public float altitudeGain;
	public float positionGain;
	public float positionGainI;
	public float positionMaxVerticalSpeedUp;
	public float positionMaxVerticalSpeedDown;
	/**
	 * Vertical speed limits come in pairs per mode, one for climbing and one for sinking.
	 */
	public float altitudeMaxVerticalSpeedUp;
	public float altitudeMaxVerticalSpeedDown;
	public float pitchGain;
}
