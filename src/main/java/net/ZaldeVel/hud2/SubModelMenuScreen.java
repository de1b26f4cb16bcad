package net.ZaldeVel.hud2;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import java.util.Vector;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.model.ModelSpec;
import net.ZaldeVel.nifty.ControllerFactory;
import net.ZaldeVel.nifty.MenuListener;
import net.ZaldeVel.nifty.ScreenController2;

/**
 * Submenu of the variants (sub models) of the current model, as radio items; choosing one makes
 * it the model's active variant and loads the model again.
 */
public final class SubModelMenuScreen extends BaseScreen implements MenuListener {

   private final int row;
   private Vector variants = new Vector();

   SubModelMenuScreen(MainApp application, FlightSimulation options, Nifty nifty, Screen screen, int row) {
      super(application, options, nifty, screen);
      this.row = row;
   }

   /** Lists the variants, marks the selected one and hangs the list under the simulation menu. */
   public final void showSubmodels(Vector variants, int selected) {
      // A null list is kept as an empty one, so the loop below and getSize never see null.
      this.variants = variants != null ? variants : new Vector();
      // The old list is emptied before onPrepare replaces it with a new controller wired to this
      // listener.
      this.content.reset();
      onPrepare();
      for(int i = 0; i < this.variants.size(); ++i) {
         this.content.addChildWithFlags(String.valueOf(this.variants.get(i)), true, (ScreenController2)null, false, false);
      }
      if(this.options.cameraTracker != null) {
         this.options.cameraTracker.getContent().setChildAt(this.row, this.content);
         // places and builds the new list (check icons exist only then), as rebuildTextureMenu does
         this.options.cameraTracker.getContent().prepare();
      }
      // An index outside the list, such as -1, leaves every item unchecked.
      if(selected >= 0 && selected < this.variants.size()) {
         this.content.setCheckedAt(selected, true);
      }
   }

   @Override
   public final void itemChecked(int index) {
      // Only a model whose spec is a ModelSpec has variants. The checked row index is used
      // directly as the sub model index, and the spec is queued as the pending load before
      // restoreHelicopter reloads the model.
      if(this.options.getHelicopter() != null && this.options.getHelicopter().createSpec() instanceof ModelSpec) {
         ModelSpec spec = (ModelSpec)this.options.getHelicopter().createSpec();
         spec.selectSubModel(index);
         this.options.setPendingLoad(spec);
         this.options.restoreHelicopter();
      }
   }

   @Override
   public final void itemClicked(int index) {
   }

   @Override
   public final void itemUnchecked(int index) {
   }

   @Override
   public final void onRefresh() {
   }

   @Override
   protected final void onPrepare() {
      this.content = ControllerFactory.create(this.nifty, this.screen, true, this);
      this.content.setCallback(this);
   }

   @Override
   public final int getSize() {
      return menuWidth(this.variants != null ? this.variants : new Vector());
   }
}
