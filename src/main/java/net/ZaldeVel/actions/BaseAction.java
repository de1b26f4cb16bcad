/*
 * Base for bindable actions: each subclass gives a label key, which getLocalizedLabel passes to
 * the translator, and an execute body that receives an input mode. The two flags are fixed at
 * construction and tell callers whether the action may run in a menu or in flight. Subclasses that
 * use controller need setController called before execute.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.locale.LocalizationManager;

public abstract class BaseAction {
   private boolean allowedInFlight;
   private boolean allowedInMenu;
   protected FlightSimulation controller;

   protected BaseAction(boolean allowedInMenu, boolean allowedInFlight) {
      this.allowedInMenu = allowedInMenu;
      this.allowedInFlight = allowedInFlight;
   }

   public final void setController(FlightSimulation controller) {
      this.controller = controller;
   }

   /**
    * Key returned when a subclass does not override this; it is translated like any other key.
    */
   public String getLabel() {
      return "not implemented";
   }

   public final String getLocalizedLabel() {
      String label = this.getLabel();
      return LocalizationManager.getInstance().getTranslator().translate(label);
   }

   public void execute(int inputMode) {
   }

   public final boolean isAllowedInMenu() {
      return this.allowedInMenu;
   }

   public final boolean isAllowedInFlight() {
      return this.allowedInFlight;
   }
}
