package net.ZaldeVel.track;

import com.jme3.asset.plugins.FileLocator;

import net.ZaldeVel.control.GameLoop;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.math.VectorMath;
import net.ZaldeVel.nifty.ConsoleLog;

import org.openmali.FastMath;
import org.openmali.vecmath2.Vector3f;

/**
 * Rotating hover area: the helicopter must stay inside the area, pointing
 * along the arrow within a limited angle. After each timed step the arrow
 * turns further, until all steps are done.
 */
public final class RotatingHoverArea extends HoverArea {

	/* max angle we can hold */
	private float maxAngle;
	/* arrows, that must be rotated */
	private int steps, stepsDone;
	
	/* current and initial arrow direction */
	private Vector3f direction, initialDirection;
	
	/**
	 * 1 for right rotation, -1 for left; applied to every arrow turn.
	 */
	private float sign = 1;
	
	/**
	 * Create a new rotation area.
	 * @param pos position on xOz plane
	 * @param altitude altitude of the area
	 * @param direction initial direction of the arrow
	 * @param radius radius of the area
	 * @param maxAngle maximum allowed angle discrepance of helicopter axis and the arrow in degrees
	 * @param throughTime time, the helicopter must stay inside area longer, than this
	 * @param noOfSteps number of steps for the whole turn
	 * @param rightRotation direction of the turn
	 */
	public RotatingHoverArea(float[] pos, float altitude, float[] direction, float radius, 
							float minHeight, float maxHeight, float maxAngle, float throughTime, int noOfSteps,
							boolean rightRotation) {
		
		super(pos, altitude, radius, minHeight, maxHeight, throughTime);
		
		this.direction = new Vector3f(direction);
		this.direction.normalize();
		initialDirection = new Vector3f(direction);
		initialDirection.normalize();
		// degrees to radians
		this.maxAngle = maxAngle * 0.017453292f;
		
		angle = FastMath.atan2(this.direction.getZ(), this.direction.getX());
		
		// arrows, needed to go round the whole area
		steps = noOfSteps;
		
		// right or left rotation
		sign = rightRotation ? 1 : -1;
		
		// history
		stepsDone = 0;
		
	}


	/**
	 * Check, if helicopter angle exceeds maximum angle
	 * @return false, if maximum angle is exceeded. Otherwise true.
	 */
	private boolean isWithinAngle() {
		
		// Compares the arrow direction with the helicopter offset filled by refreshPosition(true).
		if (VectorMath.angleBetween(direction, offset) > maxAngle ) {
			
			return false;
			
		}
		
		return true;
		
	}
	
	/**
	 * Check, if the helicopter is inside the cylindric hover area, move helicopter further
	 */
	@Override
	public final boolean checkCrossed() {
		
		// Asks for the offset, since the angle check needs it.
		if (!refreshPosition(true)) {
			
			return false;
			
		}
		
		switch(state) {
		
		case ACTIVE: {

			if ( isInside() && isWithinAngle() ) {

				enteredAt = GameLoop.getInstance().getMillis();
				setState(TrackState.HOLD);

			} 

			break;

		}
		
		case HOLD: {
			
			// left the area => back to active, reset the arrow
			if ( !isInside() ) {
				
				setState(TrackState.ACTIVE);
				rotateArrow(0);
				stepsDone = 0;
				
				break;
				
			} else if ( !isWithinAngle() ) {
				
				// Pointing off the arrow while inside restarts the hold timer without losing
				// steps.
				enteredAt = GameLoop.getInstance().getMillis();
				break;
				
			}
			
			if ( GameLoop.getInstance().getMillis()  - enteredAt >= durationMillis) {

				stepsDone++;
				
				// turn arrow
				rotateArrow(6.2831855f * stepsDone / steps);
				
				// next turn
				enteredAt = GameLoop.getInstance().getMillis();
				
				// if rotation is done, change state
				if (stepsDone >= steps) {
				
					// After the last step the area is done and the counter starts from zero again.
					setState(TrackState.NOT_ACTIVE);
					stepsDone = 0;
					return true;
					
				}
				
			} 
			
			break;
			
		}
		
		case NOT_ACTIVE: {
			
			ConsoleLog.getInstance().addLine("Track. Problems in: " + getClass().getName());
			break;
			
		}
		
		}
			
		return false;
		
	}
	
	@Override
	public final void rotateArrow(float angle) {
		
		// Turns the arrow and recomputes direction from the initial direction, so steps do not add
		// up errors.
		super.rotateArrow(angle * sign);
		
		// turn current direction around Y according to the angle
		VectorMath.rotateVectorY(direction, initialDirection, angle * sign);
		
	}

	@Override
	public final void loadTextures() {

		simulation.getAssetManager().registerLocator(Paths.getImagesPath(), FileLocator.class);
		
		// load and store texture
		greenTexture = simulation.getAssetManager().loadTexture("/hover_arrow_green.png");
		redTexture = simulation.getAssetManager().loadTexture("/hover_arrow_red.png");
		yellowTexture = simulation.getAssetManager().loadTexture("/hover_arrow_yellow.png");
		
		simulation.getAssetManager().unregisterLocator(Paths.getImagesPath(), FileLocator.class);
		
	}
	
}
