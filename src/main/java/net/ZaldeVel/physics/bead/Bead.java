/*
 * Simulates a ball that latches onto a rope end and later lets go again. onUpdate runs the
 * inherited body physics and then runs a small state machine. A free bead that rises above
 * breakHeight, or a call to handleContact from a rope, sticks it. Sticking shrinks the ball, drops
 * its lift and snaps it to the last vertex of its first rope contact. A countdown started on
 * sticking, or a position that is no longer finite, makes detach restore the ball's size and
 * texture and put it back at the anchor set by setAnchor.
 */
package net.ZaldeVel.physics.bead;

import net.ZaldeVel.model.Balloon;
import net.ZaldeVel.physics.box.Body;
import net.ZaldeVel.rope.CollisionListener;
import net.ZaldeVel.rope.Listener;
import net.ZaldeVel.rope.Primitive;
import net.ZaldeVel.rope.Rope;
import net.ZaldeVel.training.BalloonManager;
import net.ZaldeVel.training.TrainingManager;

import org.openmali.vecmath2.Matrix3f;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

/** A bead that sticks to the rope it touches and is released again after a timeout. **/
public final class Bead extends Body implements CollisionListener
{
	private boolean stuck;
	/**
	 * The stick timer counts down 0.001 per update, so a stickDuration of 10 lasts 10000 updates
	 * before detach runs.
	 */
	private float breakHeight = 70, stickDuration = 10, timer;
	/**
	 * startHeight is the lift that detach restores into baseHeight, and the anchor coordinates
	 * tell detach where to put the ball and the rope endpoints.
	 */
	private float startHeight, anchorX, anchorY, anchorZ;
	private Primitive holder;
	private BalloonManager listener;
	
	@Override
	protected final void initParams()
	{
		super.initParams();
		dragCoefficient = 0.4f;
		stuck = false;
		holder = null;
	}
	
	public Bead(String fName,int mdlNum,Balloon bllnRef,float weight,float bHeight,float baseArea,float sI,float sD,float bHH)
	{
		// The Body constructor already calls initParams here, before this class's field
		// initializers and the assignments below have run.
		super(null,1,bllnRef,false,true);
		mass = weight;
		breakHeight = bHH;
		stickDuration = sD;
		startHeight = bHeight;
		baseHeight = startHeight;
		area = baseArea;
		inertia = new Matrix3f();
		inertia.setZero();
		// These diagonal entries replace the solid-sphere inertia that initParams computed, but a
		// later detach calls initParams again and returns to that formula.
		inertia.set(0,0,sI);
		inertia.set(1,1,sI);
		inertia.set(2,2,sI);
		inverseInertia = new Matrix3f();
		inverseInertia.invert(inertia);
		topPoint.set(0,extent,0);
		bottomPoint.set(0,-extent,0);
		listener = null;
	}
	
	@Override
	public final void onUpdate(boolean res,int x,int y)
	{
		super.onUpdate(res,x,y);
		// A non-finite height cannot be integrated further, so the ball is released and placed
		// back at the anchor.
		if (Float.isNaN(position.getY()) || Float.isInfinite(position.getY()))
		{
			detach();
			return;
		}
		if (!stuck)
		{
			if (position.getY() > breakHeight)
			{
				// Passing null sticks the ball without a holder, so isAttached stays false for a
				// stick caused by height alone.
				handleContact(null);
				return;
			}
		}
		else if (timer > 0)
		{
			timer -= 0.001f;
			if (timer <= 0) detach();
		}
	}
	
	@Override
	public final void handleContact(Primitive rope)
	{
		// A second contact while stuck only swaps the holder and restarts the countdown.
		holder = rope;
		if (stuck)
		{
			timer = stickDuration;
			return;
		}
		stuck = true;
		timer = stickDuration;
		Balloon balloon = (Balloon) getModel();
		balloon.applyBodyTexture();
		Rope contacted;
		if ((contacted = (Rope) getFirstContact()) != null)
		{
			// The rope end now aims 0.1 below the centre, the same offset that getPoint2 reports
			// while stuck.
			contacted.setEndTarget(0,-0.1f,0);
			
			Point3f[] segments = contacted.getVertices();
			position.setX(segments[segments.length - 1].getX());
			position.setY(segments[segments.length - 1].getY());
			position.setZ(segments[segments.length - 1].getZ());
		}
		// Zeroing baseHeight removes the upward term from the vertical force in Body.onUpdate
		// while the ball is stuck.
		clearBaseHeight(0);
		extent = 0.1f;
		// 0.03141593 is π·0.1², the cross-section of the shrunk radius set on the line above.
		area = 0.03141593f;
		if (TrainingManager.getInstance().isModeActive(TrainingManager.MODE_FLIGHT))
		{
			TrainingManager.getInstance().setListener(this);
			TrainingManager.getInstance().resetTimer();
		}
		else if (listener != null) listener.render(this);
	}
	
	@Override
	public final Point3f getPoint2(int count)
	{
		// A new point is returned each time while stuck, so callers never change the stored top or
		// bottom points.
		if (stuck) return new Point3f(0,-0.1f,0);
		if (count == 0)	return topPoint;
		else return bottomPoint;
	}
	
	/** Releases the bead and puts the rope end back at the anchor. **/
	private void detach()
	{
		Balloon balloon = (Balloon) getModel();
		balloon.restoreTexture();
		// radius still holds the size from before sticking, because handleContact changes only
		// extent.
		extent = radius;
		// initParams also clears stuck and holder and recomputes area and inertia from the
		// restored extent.
		initParams();
		baseHeight = startHeight;
		Rope contacted;
		if ((contacted = (Rope) getFirstContact()) != null)
		{
			contacted.setEndTarget(0,-extent,0);
			contacted.bindListener((Listener) null,(Tuple3f) new Vector3f(anchorX,anchorY,anchorZ));
			// The ball is placed two radii above the anchor, with zero velocity, and the rope runs
			// from the anchor to one radius above it.
			position.set(anchorX,anchorY + 2 * extent,anchorZ);
			velocity.setZero();
			contacted.setEndpoints(anchorX,anchorY,anchorZ,anchorX,anchorY + extent,anchorZ);
		}
	}
	
	public final void setAnchor(float x,float y,float z)
	{
		anchorX = x;
		anchorY = y;
		anchorZ = z;
	}
	
	public final boolean isStuck()
	{
		return stuck;
	}

	public final boolean isAttached()
	{
		return stuck & holder != null;
	}

	public final void setBalloonManager(BalloonManager l)
	{
		listener = l;
	}
	
}
