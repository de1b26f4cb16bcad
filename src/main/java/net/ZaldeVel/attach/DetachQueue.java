package net.ZaldeVel.attach;

import com.jme3.light.Light;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial;

import java.util.Vector;

import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.control.UpdateTask;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.model.NodeBinding;
import net.ZaldeVel.rope.ConstraintSolver;
import net.ZaldeVel.rope.Primitive;
import net.ZaldeVel.app.FlightSimulation;

/** Processes the pending removal operations of the \c FlightSimulation 
 * instance on a per node basis.
 */
public final class DetachQueue {
	
	/** The ordered list of removal operations to be processed for this 
	 * update. */
	private Vector items;
	/** Source of the pending removal operations. */
	private FlightSimulation owner;
	
	/** Singleton instance. */
	private static DetachQueue instance;
	
	/** Satisfies singleton pattern. */
	private DetachQueue () { super(); }

	/**
	 * Must be called before drainDetachQueue, which dereferences the owner without a null check.
	 */
	public final void setOwner(final FlightSimulation owner) {
		this.owner = owner;
	}
	
	public static DetachQueue getInstance() {
		
		if (instance == null) {
			instance = new DetachQueue();
		}
		return instance;
	}
	
	/** Retrieves the ordered list of entries to be removed from the scene.
	 * If an entry is associated with a \c HeliModel instance, this method 
	 * retrieves all the \c UpdateTask instances associated with the model and
	 * invokes their \c onStart methods, taking them out of the game loop, before removing the model and its
	 * bodies.
	 * 
	 * @return Whether there have been any entries to be removed.
	 */
	public final boolean drainDetachQueue() {
		
		// Works on the owner's own vector, so the entries removed below are gone from the owner as
		// well.
		items = owner.getRemovedEntries();
		if (items.size() == 0) {
			return false;
		}

		while (items.size() > 0) {			
			int size = items.size();
			// Handles exactly one entry per iteration of the outer loop; the outer loop repeats
			// until the vector is empty.
			for (int k = 0; k <= 0; k++) {
				final NodeBinding binding = (NodeBinding) items.elementAt(0);
				
				final Object userData;
				if ((userData = binding.getUserData()) instanceof HeliModel) {
					HeliModel m = (HeliModel) userData;
					Vector ctrls = m.getControls();
					int s = ctrls.size();
					for (int l = 0; l < s; l++) {
						// Each control's failure is printed and the rest still run, so one failing
						// task cannot block the removal.
						GameLoop.getInstance().removeUpdateTask((UpdateTask) ctrls.get(l));
						try {
							((UpdateTask) ctrls.get(l)).onStart();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

	                // The model leaves the game loop before its scene node is detached and its
	                // bodies leave the solver.
	                GameLoop.getInstance().removeNode(m);
	                
	                detachNode(binding.getUserData(), binding.getNode());

	                // Removed before the solver cleanup, so an exception there cannot leave the
	                // entry queued.
	                items.remove(binding);
	                try {
	                	m = (HeliModel) binding.getUserData();
	                	if (m != null) {
	                		Primitive r = null;
	                		try {
	                			// A body that is not a Primitive leaves r null and only contacts,
	                			// sensors and secondary shadows are cleared.
	                			r = (Primitive) m.getBody();
	                		} catch (ClassCastException e) {
	                			// r stays null
	                		}
	                		if (r != null) {
	                			ConstraintSolver.getInstance().removeObject(r);
	                		}

	                		ConstraintSolver.getInstance().removeContactsOf(m.getBody());
	                		ConstraintSolver.getInstance().removeSensorsOf(m.getBody());

	                		Vector v = m.getBody().getWheels();
	                		if (v != null) {
	                			for (int n = 0; n < v.size(); n++) {
	                				ConstraintSolver.getInstance().removeObject((Primitive) v.get(n));
	                			}
	                		}
	                	}
	                } catch (Exception e) {
	                	e.printStackTrace();
	                }
				} else {
	                // Entries without a model are only detached from the scene.
	                detachNode(binding.getUserData(), binding.getNode());
	                
	                items.remove(binding);
				}
			}
		}
		
		return true;
	}
	
	/** Removes a spatial from its parent or a light from the given node; 
	 * failures are ignored.
	 */
	private static void detachNode(final Object obj, final Node node) {
		
		// A non-null object that is both a Spatial and a Light would take both branches.
		try {
			if (obj instanceof Spatial) {
				((Spatial) obj).removeFromParent();
			}
			if (obj instanceof Light) {
				node.removeLight((Light) obj);
			}			
		} catch (Exception e) {

		}
	}
}
