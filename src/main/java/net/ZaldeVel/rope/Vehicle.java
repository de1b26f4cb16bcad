/*
 * Contract for a simulated vehicle: per-step update, force and torque input, mesh and hull setup
 * against the FlightSimulation app, listener binding with an offset, and prepare and finish hooks.
 */
package net.ZaldeVel.rope;

import com.jme3.scene.Node;

import net.ZaldeVel.app.FlightSimulation;

import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

public interface Vehicle {
	public void update();

	public void applyForces(Vector3f force, Vector3f torque);
	
	public Listener getListener();

	public void prepare();
	
	public void attachMesh(FlightSimulation app, Node parent);

	public void addHull(FlightSimulation app);

	public void bindListener(Listener listener, Tuple3f offset);
		
	public void finish();

}
