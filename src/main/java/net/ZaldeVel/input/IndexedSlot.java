/*
 * Adds an integer index to a switch slot. The index is written as the first comma-separated token,
 * ahead of the slot's own encoding, and is read back from it.
 */
package net.ZaldeVel.input;

import java.util.StringTokenizer;

public final class IndexedSlot extends SwitchSlot {
	 public int index;

	   public IndexedSlot() {
	   }

	   public IndexedSlot(IndexedSlot source) {
	      source.copyIndexedTo(this);
	   }

	   public IndexedSlot(String encoded) {
	      // The index token is parsed here, and decode then skips over it.
	      this.index = Integer.parseInt((new StringTokenizer(encoded, ",")).nextToken());
	      this.decode(encoded);
	   }

	   public final void copyIndexedTo(IndexedSlot target) {
	      super.copyTo(target);
	      target.index = this.index;
	   }

	   @Override
	   public final String encode() {
	      String encoded = super.encode();
	      return this.index + "," + encoded;
	   }
}
