package net.ZaldeVel.aero.registry;

import net.ZaldeVel.aero.VehicleBase;

/**
 * Knows the vehicle flown on this machine: a local body registers itself when it is built, and
 * the program clears it when the model is unloaded.
 */
public final class VehicleRegistry {
   private static VehicleRegistry instance = null;
   /**
    * Only one vehicle is kept; a later register or setCurrent replaces the earlier one.
    */
   private VehicleBase current;

   private VehicleRegistry() {
   }

   /**
    * Synchronized so two threads asking first never create two registries.
    */
   public static synchronized VehicleRegistry getInstance() {
      if (instance == null) {
         instance = new VehicleRegistry();
      }
      return instance;
   }

   /** A local body that can be flown becomes the current vehicle. */
   public final synchronized void register(VehicleBase vehicle) {
      this.current = vehicle;
   }

   /** Sets the current vehicle; null when none is loaded. */
   public final synchronized void setCurrent(VehicleBase vehicle) {
      this.current = vehicle;
   }
}
