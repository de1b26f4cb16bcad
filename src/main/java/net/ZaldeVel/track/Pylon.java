package net.ZaldeVel.track;

import com.jme3.asset.plugins.FileLocator;

import net.ZaldeVel.g.Paths;
import net.ZaldeVel.math.VectorMath;

import org.openmali.FastMath;
import org.openmali.vecmath2.Tuple3f;
import org.openmali.vecmath2.Vector3f;

/**
 * Registers, if the helicopter has crossed the pylon line in the given direction,
 * below the height limit.
 */
public final class Pylon extends TrackObject {
	
	/* maximum possible height of helicopter. Pylons are not very high. */
	private float heightLimit;
	/* direction */
	private Vector3f direction, side;
	/* which arrow variant is shown and on which side the check line lies */
	private boolean bowed;
	
	/**
	 * Create a new pylon. Check if the helicopter passed it.
	 * @param start start point of the pylon
	 * @param heightLimit maximum possible height of helicopter. Pylons are not very high.
	 * @param direction direction, where we pass through the pylon
	 * @param bowed how we pass through that pylon
	 */
	public Pylon(float[] start, float end, float heightLimit, float[] direction, boolean bowed) {
		super(start);
		
		this.heightLimit = heightLimit;
		
		this.direction = new Vector3f(direction);
		this.direction.normalize();
		this.bowed = bowed;
		// perpendicular in the horizontal plane, its side depends on bowed
		if (bowed) {
			
			// The two cross orders give opposite perpendiculars, so bowed flips which side counts
			// as the far side.
			side = VectorMath.crossNew(this.direction, Vector3f.POSITIVE_Y_AXIS);
			
		} else {
			
			side = VectorMath.crossNew(Vector3f.POSITIVE_Y_AXIS, this.direction);
			
		}
		
		this.end = new Tuple3f(start[0] + this.direction.getX(),
				end + this.direction.getY(),
				start[2] + this.direction.getZ());
		
		// Arrow heading in the horizontal plane from the side vector.
		angle = FastMath.atan2(side.getZ(), side.getX());

	}
	
	/**
	 * Check, if helicopter has passed through the pylon
	 */
	@Override
	final boolean checkCrossed() {
		
		if (!refresh()) {
			
			return false;
			
		}
		
		// side of the line through the pylon, before and now
		float crossResult1 = VectorMath.dotOffset(previous, start, side);
		float crossResult2 = VectorMath.dotOffset(current, start, side);
		// same side as before => line not crossed
		if ( crossResult1 * crossResult2 > 0) {
			
			previous.set(current);
			return false;
			
		}
		
		
		// did we stay on wrong side?
		if ( crossResult2 <= 0) {
			
			previous.set(current);
			return false;
			
		}
		
		// are we on the wrong side along the direction?
		if ( VectorMath.dotOffset(current, start, direction) <= 0 ) {
			
			previous.set(current);
			return false;
			
		}
		
		// did we stay too high up?
		if ( current.getY() - start.getY() > heightLimit) {
			
			previous.set(current);
			return false;
			
		}
		
		// Clearing started makes the next check begin from a new previous point.
		started = false;
		return true;
		
	}

	@Override
	public final void loadTextures() {
		
		// The image locator is only registered while these textures load.
		simulation.getAssetManager().registerLocator(Paths.getImagesPath(), FileLocator.class);
		
		// load and store texture
		if (bowed) {
			
			greenTexture = simulation.getAssetManager().loadTexture("/track_arrow_bowed_green.png");
			redTexture = simulation.getAssetManager().loadTexture("/track_arrow_bowed_red.png");
			
		} else {
			
			greenTexture = simulation.getAssetManager().loadTexture("/track_arrow_mirror_green.png");
			redTexture = simulation.getAssetManager().loadTexture("/track_arrow_mirror_red.png");
			
		}
		
		simulation.getAssetManager().unregisterLocator(Paths.getImagesPath(), FileLocator.class);
		
	}
	
}
