/*
 * Pairs a vehicle body with a float distance; the body has a public getter, the distance stays
 * package-visible.
 */
package net.ZaldeVel.rope;

import net.ZaldeVel.aero.VehicleBase;

public final class Attachment {

	//The attached body and its distance
	VehicleBase attachedBody;
	float distance;
	
	public Attachment(VehicleBase body, float distance) {
	    attachedBody = body;
	    this.distance = distance;
	}

	public final VehicleBase getAttachedBody() {return attachedBody;}
}
