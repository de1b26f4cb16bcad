package net.ZaldeVel.attach;

import com.jme3.light.Light;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial;

import java.util.Vector;

import net.ZaldeVel.collision.Sky;
import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.model.Helicopter;
import net.ZaldeVel.model.HeliModel;
import net.ZaldeVel.model.NodeBinding;
import net.ZaldeVel.rope.Attachable;
import net.ZaldeVel.rope.ConstraintSolver;
import net.ZaldeVel.rope.Primitive;
import net.ZaldeVel.app.FlightSimulation;

/** Drains the attachment queue, attaching the pending scene entries to their 
 * nodes and registering the bodies of models. Removal operations are executed by 
 * DetachQueue.
 */
public final class AttachQueue {

	/** Scene entries pending processing. */
	private Vector items;
	/** Source of the pending scene entries. */
	private FlightSimulation owner;
	
	/** Singleton instance. */
	private static AttachQueue instance;
	
	/**
	 * Lazily creates the shared instance; there is no synchronization, so the first call should
	 * come from a single thread.
	 */
	public static AttachQueue getInstance() {
		
		if (instance == null) {
			instance = new AttachQueue();
		}
		return instance;
	}
	
	/** Satisfies singleton pattern. */
	private AttachQueue() { super(); }
	
	/**
	 * Must be called before drainAttachQueue, which dereferences the owner without a null check.
	 */
	public final void setOwner(final FlightSimulation owner) {
		this.owner = owner;
	}

	/** Processes all scene entries currently queued for attachment.
	 * 
	 * @return Whether there have been any entries to be added.
	 * @see DetachQueue#drainDetachQueue()
	 */
	public final boolean drainAttachQueue() {

		// Works on the owner's own vector, so the entries removed below are gone from the owner as
		// well.
		items = owner.getSceneEntries();
		if (items.size() == 0) {
			return false;
		}

		while (items.size() > 0) {
			// The count is taken once per pass; entries appended by callbacks during a pass are
			// picked up by the next pass of the outer loop.
			int size = items.size();
			for (int k = 0; k < size; k++) {

				// Always the head entry, because each iteration removes the entry it handled.
				final NodeBinding binding = (NodeBinding) items.elementAt(0);
				
				final Object userData = binding.getUserData();
				final Node node = binding.getNode();
				try {
					if (userData instanceof Spatial) {
						node.attachChild((Spatial) userData);
					}
					if (userData instanceof Light) {
						node.addLight((Light) userData);
					}
					if (userData instanceof Sky) {
						/** When we get a Sky instance refresh the rendering 
						 * effects.
						 */
						owner.applyRenderEffects();
					}
				} catch (Exception e) {
					// A failed attach is logged and the entry is still removed, so one bad entry
					// cannot stall the queue.
					ConsoleLog.getInstance().addLine(new StringBuilder("Problems in addNode. ").append(e.toString()).toString());
				}

				// Removed before registration so that a failure in the registration steps below
				// cannot leave the entry queued.
				items.remove(binding);

				/* Register the body of a model and its secondary shadows with 
				 * the constraint solver. Entries of other types fail the cast 
				 * and are skipped.
				 */
				try {
					HeliModel model;
					if ((model = (HeliModel) binding.getUserData()) != null) {
						Primitive t;
						if ((t = (Primitive) model.getBody()) != null) {
							if (!model.getBody().isFloating()) {
								if (!model.getBody().isAnchored()) {
									ConstraintSolver.getInstance().addObject(t);
								}
							}
						}

						Vector v = model.getBody().getWheels();
						if (v != null) {
							for (int l = 0; l < v.size(); l++) {
								ConstraintSolver.getInstance().addObject((Primitive) v.get(l));
							}
						}
					}
				} catch (Exception e) {
				}

				// Each registration block is tried for every entry; a failed cast throws, the
				// empty catch swallows it, and the next block still runs.
				try {
					Helicopter heli;
					if ((heli = (Helicopter) binding.getUserData()) != null) {
						if (!heli.getBody().isFloating() 
								&& !heli.getBody().isAnchored()) {
							net.ZaldeVel.rope.CollisionHost t;
							if ((t = (net.ZaldeVel.rope.CollisionHost) heli.getBody()) != null) {
								// Registers one sensor per oriented box reported by the body.
								for (int l = 0, i = t.getCount4(); l < i; l++) {
									ConstraintSolver.getInstance().addContact(t.getOrientedBox(l));
								}
							}
							Attachable u;
							if ((u = (Attachable) heli.getBody()) != null) {
								ConstraintSolver.getInstance().addSensor(u.getAttachment());
							}
						}
					}
				} catch (Exception e) {
				}

				try {
					net.ZaldeVel.model.Plane2 superplane;
					if ((superplane = (net.ZaldeVel.model.Plane2) binding.getUserData()) != null) {
						if (!superplane.getBody().isFloating() 
								&& !superplane.getBody().isAnchored()) {
							net.ZaldeVel.rope.CollisionHost t;
							if ((t = (net.ZaldeVel.rope.CollisionHost) superplane.getBody()) != null) {
								for (int l = 0, i = t.getCount4(); l < i; l++) {
									ConstraintSolver.getInstance().addContact(t.getOrientedBox(l));
								}
							}
							Attachable u;
							if ((u = (Attachable) superplane.getBody()) != null) {
								ConstraintSolver.getInstance().addSensor(u.getAttachment());
							}
						}
					}
				} catch (Exception e) {
				}

				try {
					HeliModel model;
					if ((model = (HeliModel) binding.getUserData()) != null) {
						// Runs after the constraint solver registration, so the body is known to
						// the solver when the game loop sees it.
						GameLoop.getInstance().registerBody(model.getBody());
					}
				} catch (Exception e) {
				}
			}
		}
		// True means at least one entry was processed, whether or not attaching it succeeded.
		return true;
	}
}
