/*
 * Holds a labelled slot with four function entries, each made of an id, a min..max value range and
 * an enabled flag, kept in parallel arrays. A slot counts as active when any entry has an id above
 * zero. Slots are copied with fresh arrays and converted to and from comma-separated text. decode
 * expects one leading token before the label, as IndexedSlot writes it.
 */
package net.ZaldeVel.input;

import java.util.StringTokenizer;

public class SwitchSlot {
	  public String label;
	   public int[] ids = new int[4];
	   public int[] minValues;
	   public int[] maxValues;
	   public boolean[] enabled;

	   public SwitchSlot() {
	      // Default ranges alternate between -100..0 and 0..100 across the four entries.
	      this.minValues = new int[]{-100, 0, -100, 0};
	      this.maxValues = new int[]{0, 100, 0, 100};
	      this.enabled = new boolean[4];
	   }

	   public final boolean isActive() {
	      for(int entry = 0; entry < 4; ++entry) {
	         if (this.ids[entry] > 0) {
	            return true;
	         }
	      }

	      return false;
	   }

	   public final void copyTo(SwitchSlot target) {
	      target.label = this.label;
	      // The arrays are cloned so the copy can be edited without changing this slot.
	      target.ids = this.ids.clone();
	      target.minValues = this.minValues.clone();
	      target.maxValues = this.maxValues.clone();
	      target.enabled = this.enabled.clone();
	   }

	   /**
	    * Writes the label followed by four groups of id, min, max and flag. A fresh slot labelled
	    * S gives S,0,-100,0,0,0,0,100,0,0,-100,0,0,0,0,100,0. The label must contain no comma.
	    */
	   public String encode() {
	      String encoded = this.label;

	      for(int entry = 0; entry < 4; ++entry) {
	         encoded = encoded + ",";
	         encoded = encoded + this.ids[entry] + ",";
	         encoded = encoded + this.minValues[entry] + ",";
	         encoded = encoded + this.maxValues[entry] + ",";
	         encoded = encoded + (this.enabled[entry] ? "1" : "0");
	      }

	      return encoded;
	   }

	   protected final void decode(String encoded) {
	      StringTokenizer tokenizer;
	      // the first token is skipped
	      (tokenizer = new StringTokenizer(encoded, ",")).nextToken();
	      this.label = tokenizer.nextToken();

	      for(int entry = 0; entry < 4; ++entry) {
	         this.ids[entry] = Integer.parseInt(tokenizer.nextToken());
	         this.minValues[entry] = Integer.parseInt(tokenizer.nextToken());
	         this.maxValues[entry] = Integer.parseInt(tokenizer.nextToken());
	         this.enabled[entry] = Integer.parseInt(tokenizer.nextToken()) > 0;
	      }
	   }
	}
