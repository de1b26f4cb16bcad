package net.ZaldeVel.hud2;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.screen.Screen;

import java.util.Vector;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.nifty.ControllerFactory;
import net.ZaldeVel.nifty.MenuListener;
import net.ZaldeVel.nifty.ScreenController2;

/**
 * Submenu listing a history (RecentList), newest first; the subclass loads the clicked entry.
 * The list tells it of changes through refresh, which rebuilds the rows under the simulation
 * menu's row given at construction.
 */
public abstract class HistoryMenuScreen extends BaseScreen implements MenuListener {

   protected RecentList history;
   /**
    * Row of the simulation menu this submenu is hung under by refresh.
    */
   private final int row;

   protected HistoryMenuScreen(MainApp application, FlightSimulation options, Nifty nifty, Screen screen, RecentList history, int row) {
      super(application, options, nifty, screen);
      this.history = history;
      this.row = row;
      // history is assigned before fill because fill reads it.
      fill();
   }

   private void fill() {
      // An empty history still shows one row, the list's fallback label.
      int count = Math.max(1, this.history.size());
      for(int i = 0; i < count; ++i) {
         this.content.addChild(this.history.getLabel(i), this.history.size() > 0, (ScreenController2)null);
      }
   }

   /** Rebuilds the rows from the history and hangs them under the simulation menu again. */
   public final void refresh() {
      // The old rows are cleared, a new controller is built and filled, then it replaces the old
      // child at row; without that last step the parent would still show the old controller.
      this.content.reset();
      onPrepare();
      fill();
      // Without a camera tracker the rows are rebuilt but not hung under the simulation menu.
      if(this.options.cameraTracker != null) {
         this.options.cameraTracker.getContent().setChildAt(this.row, this.content);
      }
   }

   @Override
   public final void onRefresh() {
      // Relabels only existing entries; the fallback row of an empty history keeps its label.
      for(int i = 0; i < this.history.size(); ++i) {
         this.content.setLabel(i, this.history.getLabel(i));
      }
   }

   @Override
   protected final void onPrepare() {
      this.content = ControllerFactory.create(this.nifty, this.screen, false, this);
      this.content.setCallback(this);
   }

   @Override
   public final void itemChecked(int index) {
   }

   @Override
   public final void itemUnchecked(int index) {
   }

   @Override
   public final int getSize() {
      Vector labels = new Vector();
      // Tolerates a null history, as before the constructor has assigned it.
      for(int i = 0; this.history != null && i < this.history.size(); ++i) {
         labels.add(this.history.getLabel(i));
      }
      return menuWidth(labels);
   }
}
