/*
 * Models a fixed convex shape as a vehicle whose geometry is just a vertical segment's two
 * endpoints and its center. The constructor takes the half-length and height offset from the
 * model's bounds, and setStartPosition places the center and endpoints; until it is called they
 * stay at the origin. Motion, controls, replay and the coordinate transforms are overridden as
 * no-ops or constants, so the shape never moves after placement.
 */
package net.ZaldeVel.physics.box;

import net.ZaldeVel.aero.VehicleBase;
import net.ZaldeVel.events.ControlAxes;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.playback.ReplayFrame;
import net.ZaldeVel.rope.ConvexMesh;
import net.ZaldeVel.settings.XmlConfig2;

import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

/**
 * Capsule shape described by a center and two endpoints along the vertical axis.
 *
 */
public final class Capsule extends VehicleBase implements ConvexMesh {
	
	/**
	 * Lower endpoint at index 0, upper at index 1; getVertices returns this same array, so callers
	 * share it and can change it.
	 */
	private Point3f[] endpoints = new Point3f[2];
	private Point3f center = new Point3f();
	private float[] bounds;
	private float minimum = 0;
	private float halfLength;
	
	
	
	public Capsule(String label, int _srcid, HeliModel model, boolean debug){
		super(label, 1, model, debug, false, false, false);
		this.bounds = model.getBounds();
		// Half the span between bounds entries 2 and 3, e.g. bounds[2] = -1 and bounds[3] = 3 give
		// 2; abs keeps it positive if the entries are reversed.
		halfLength = Math.abs(bounds[3] - bounds[2])/2;
		minimum = bounds[2];
		endpoints[0] = new Point3f();
		endpoints[1] = new Point3f();
	}

	@Override
	public final void setStartPosition(float x, float y, float z){
		super.setStartPosition(x, y, z);
		center.set(x, y, z);
		// Endpoints sit halfLength below and above the center on y, so center y 5 with halfLength
		// 2 puts them at y 3 and y 7.
		endpoints[0].set(x, y - halfLength, z);
		endpoints[1].set(x, y + halfLength, z);
	}

	@Override
	public final float getRadius(){
		// The half-length doubles as the radius.
		return halfLength;
	}

	@Override
	protected final boolean integrateMotion(long elapsed, final long delta){
		return false;
	}

	@Override
	public final void getPointVelocity(Tuple3f source, Tuple3f target){}

	@Override
	public final void toWorldDirection(Tuple3f source, Tuple3f target){}

	@Override
	public final void toLocalDirection(Tuple3f source, Tuple3f target){}

	/**
	 * The transform methods leave target unchanged.
	 */
	@Override
	public final void toWorld(Tuple3f source, Tuple3f target){}

	@Override
	public final void toLocal(Tuple3f src, Tuple3f tgt){}

	@Override
	public final float getHeightOffset(){
		return minimum;
	}

	@Override
	public final float getStiffness(){
		return 0;
	}

	@Override
	public final float getDamping(){
		return 0;
	}

	@Override
	public final float getFriction(){
		return 0;
	}

	@Override
	public final Point3f[] getVertices(){
		return endpoints;
	}

	@Override
	public final Vector3f[] getNormals(){
		return null;
	}

	@Override
	public final int getFaceCount() {
		return 2;
	}

	@Override
	public final int getSides() {
		return 1;
	}

	@Override
	public final void getCenter(Tuple3f target) {
		target.set(center);
	}

	@Override
	public final boolean isClosed(){
		return false;
	}

	@Override
	public final boolean isConvex(){
		return true;
	}

	@Override
	public final float getMass(){
		return 0;
	}

	@Override
	public final void setGroundOffset(float amt) {
	}

	@Override
	protected final void onPlaybackUpdate() {
	}

	@Override
	public final ControlAxes getControls() {
		return null;
	}
	
	@Override
	public final void onConfigLoaded(XmlConfig2 cmd){
	}
	
	@Override
	public final void applyControls(ControlAxes axes){
	}

	@Override
	public final void onUpdate(boolean isVisible, int debugDrawFlags, int orDebugDrawFlags){}

	@Override
	public final void advance(long millis) {}
	
	@Override
	public final boolean isCrashed(){
		return false;
	}

	@Override
	public final void applyFrame(ReplayFrame frame){}

}
