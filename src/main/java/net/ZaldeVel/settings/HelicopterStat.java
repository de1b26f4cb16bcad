/*
 * Holds one helicopter's accumulated flight seconds and the date its tracking began;
 * StatisticsSettings creates these, fills the public fields directly, keys them by name and writes
 * them back as XML attributes.
 */
package net.ZaldeVel.settings;

import java.util.Date;

public final class HelicopterStat
{
   //
   // ******************** Outer Hierarchy ******************************************************
   //
   private StatisticsSettings owner;


   //
   // ******************** Instance Variables ****************************************************
   //
   public long seconds;
   public Date since;


   //
   // ******************** Constructor ************************************************************
   //
   public HelicopterStat(final StatisticsSettings owner)
   {
      // set outer hierarchy
      this.owner = owner;

   }// HelicopterStat()


}// class HelicopterStat
