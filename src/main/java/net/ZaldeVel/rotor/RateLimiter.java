package net.ZaldeVel.rotor;

//
// Limits how fast a value may follow its target.
//

public final class RateLimiter {

	private float fullRate;
	private float currentRate;
	/**
	changes smaller than this are ignored
	*/
	private float limit;
	private float value;
	private float maxRate;
	private boolean held, ramping;

	public RateLimiter(
			float inRate,
			float inOffset, float inDelta) {
		limit = inOffset;
		maxRate = inDelta;
		// The full rate is the rate times the delta, so it is the step allowed per call.
		fullRate = inRate*inDelta;
		reset();
	}
	
	public final void holdValue(){
		held=true;
	}
	
	public final void startRamp(){
		ramping=true;
		// The ramp rate is 0.1745 times the maximum, which is 10 degrees in radians.
		currentRate=0.17453294F*maxRate;
	}
	
	public final void reset(){
		value = 0;
		held=false;
		ramping=false;
		currentRate=fullRate;
	}
	
	public final void releaseHold(){
		held=false;
	}
	
	public final void stopRamp(){
		ramping=false;
		currentRate=fullRate;
	}
	
	/**
	 * Moves the value towards the given target, limited by the current rate
	 */
	public final float limit(float theLimit){
		if(held){
			return value;
		} else {
			var dif=theLimit-value;
			// There is a dead band: inside it the value stays put, and outside it only the part
			// beyond the band is followed.
			if(Math.abs(dif)<limit){
				return value;
			} else {
				var sign =Math.signum(dif);
				var adj = Math.abs(dif)-limit;
				if(adj>currentRate){ 
					adj=currentRate;
				}
				// step towards the target
				value+=adj*sign;
				return value;
			}
		}
	}

	
}
