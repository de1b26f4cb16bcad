/*
 * Declares a source of int values that can be sized, copied into an array, flushed and looked up
 * by index.
 */
package net.ZaldeVel.aero;

public interface ValueSource {
	int size();

	void fill(int[] arr);

	void flush();

	int lookup(int index);
}
