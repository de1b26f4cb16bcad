package net.ZaldeVel.nifty;

/**
 * Answer of a confirm popup: true for OK/yes, false for cancel/no.
 */
public interface BooleanListener2 {
	/**
	 * Takes a Boolean object, unlike the primitive boolean of BooleanListener.
	 */
	public void onChanged(Boolean confirmed);
}
