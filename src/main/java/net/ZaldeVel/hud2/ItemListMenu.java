/*
 * Shows the variants of one shape from a ShapeSet as a list and reports the chosen variant back to
 * a callback. setCallback stores the target, index and offset, onPrepare creates the list, and
 * populateList adds one entry per variant of the shape at position index minus offset. Checking an
 * entry passes the stored index and the entry number to the callback.
 */
package net.ZaldeVel.hud2;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.nifty.ControllerFactory;
import net.ZaldeVel.nifty.MenuListener;
import net.ZaldeVel.model.ShapeSet;
import net.ZaldeVel.app.FlightSimulation;

public final class ItemListMenu extends BaseScreen implements MenuListener {
   private int index;
   private int offset;
   private PairCallback callback;
   public ItemListMenu(MainApp app, FlightSimulation simulation, Nifty nifty, Screen screen) {
      super(app, simulation, nifty, screen);
   }

   @Override
   public final void itemClicked(int item) {
   }

   @Override
   public final void itemChecked(int item) {
      // Nothing is reported until setCallback has supplied a target.
      if (this.callback != null) {
         this.callback.onPosition(this.index, item);
      }

   }

   @Override
   public final void itemUnchecked(int item) {
   }

   @Override
   public final void onRefresh() {
   }

   @Override
   protected final void onPrepare() {
      super.content = ControllerFactory.create(super.nifty, super.screen, true, this);
      super.content.setCallback(this);
   }

   /**
    * The ItemScreen is stored in a PairCallback field, so it serves as the PairCallback that
    * receives itemChecked.
    */
   public final void setCallback(ItemScreen target, int index, int offset) {
      this.callback = target;
      this.index = index;
      this.offset = offset;
   }

   /**
    * Needs setCallback and onPrepare to have run first; with index 5 and offset 3 it lists the
    * variants of the shape at position 2. A null set adds nothing.
    */
   public final void populateList(ShapeSet shapes) {
      if (shapes != null) {
         for(int i = 0; i < shapes.getVariantCount(shapes.getShapeId(this.index - this.offset)); ++i) {
            super.content.addChild(shapes.getVariantPath(shapes.getShapeId(this.index - this.offset), i), true, null);
         }
      }

   }

   @Override
   public final int getSize() {
      // 150 pixels scaled by the resolution factor, for example 225 at a scale of 1.5.
      return (int)(150.0F * MainApp.resolutionScale);
   }
}
