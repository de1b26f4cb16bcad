/*
 * Keeps the shadow rendering options in one shared instance that is created on first use and
 * backed by ShadowSettings.xml in the application directory. The private constructor reads every
 * flag and number from that file once, and the getters then return the cached fields without
 * touching the file again. setSettings is the only way to change them: it replaces every value at
 * once, copies each into the XML tree under the same key the constructor reads, and saves the
 * file.
 */
package net.ZaldeVel.settings;

import net.ZaldeVel.g.Paths;

public final class ShadowSettings extends XmlConfig
{
   //
   // ******************** Instance Variables ****************************************************
   //
   private boolean shadowOfHeli;
   private boolean shadowOnHeli;

   private boolean shadowOfBox;
   private boolean shadowOnBox;

   private boolean shadowOfBall;
   private boolean shadowOnBall;

   private boolean shadowOfBalloon;
   private boolean shadowOnBalloon;

   private boolean shadowOfCage;
   private boolean shadowOnCage;

   private boolean shadowOfPylon;
   private boolean shadowOnPylon;

   private boolean shadowOfRotorDisk;
   private boolean shadowOnRotorDisk;

   private boolean shadowOfPropDisk;
   private boolean shadowOnPropDisk;

   private boolean shadowOfBasket;
   private boolean shadowOnBasket;

   private boolean shadowOfLine;

   private boolean shadowOfFlightPathSymbol;

   /**
    * Numeric options; the constructor's fallbacks are lambda 0.55, intensity 0.3, edgeMode 3, and
    * 2 for each of the two index fields.
    */
   private float lambda;
   private float intensity;
   private int edgeMode;
   private int shadowSizeIndex;
   private int shadowSplitIndex;


   //
   // ******************** Static Variables *******************************************************
   //
   private static ShadowSettings instance = null   ;


   //
   // ******************** Constructor ************************************************************
   //
   private ShadowSettings()
   {
      // The superclass receives the full file path first, so the getBoolean, getFloat and getInt
      // calls below read their values from that file.
      super(Paths.getApplicationPath() + "ShadowSettings.xml");

      // Fallbacks used when a key is absent: every Of flag is true and every On flag is false,
      // except for the rotor disk, prop disk and flight path symbol set further down.
      shadowOfHeli = getBoolean("ShadowOfHeliOn", true);
      shadowOnHeli = getBoolean("ShadowOnHeliOn", false);

      shadowOfBox = getBoolean("ShadowOfBoxOn", true);
      shadowOnBox = getBoolean("ShadowOnBoxOn", false);

      shadowOfBall = getBoolean("ShadowOfBallOn", true);
      shadowOnBall = getBoolean("ShadowOnBallOn", false);

      shadowOfBalloon = getBoolean("ShadowOfBalloonOn", true);
      shadowOnBalloon = getBoolean("ShadowOnBalloonOn", false);

      shadowOfCage = getBoolean("ShadowOfCageOn", true);
      shadowOnCage= getBoolean("ShadowOnCageOn", false);

      shadowOfPylon = getBoolean("ShadowOfPylonOn", true);
      shadowOnPylon = getBoolean("ShadowOnPylonOn", false);

      shadowOfBasket = getBoolean("ShadowOfBasketOn", true);
      shadowOnBasket = getBoolean("ShadowOnBasketOn", false);

      shadowOfLine = getBoolean("ShadowOfLineOn", true);

      // Rotor disk defaults the other way round from the pairs above, with Of false and On true;
      // prop disk and the flight path symbol default to false.
      shadowOfRotorDisk = getBoolean("ShadowOfRotorDiskOn", false);
      shadowOnRotorDisk = getBoolean("ShadowOnRotorDiskOn", true);

      shadowOfPropDisk = getBoolean("ShadowOfPropDiskOn", false);
      shadowOnPropDisk = getBoolean("ShadowOnPropDiskOn", false);

      shadowOfFlightPathSymbol = getBoolean("ShadowOfFlightPathSymbolOn", false);

      lambda = getFloat("Lambda", false, 0.55f);
      intensity = getFloat("Intensity", false, 0.3f);
      edgeMode = getInt("EdgeMode", false, 3);
      shadowSizeIndex = getInt("ShadowSizeIndex", false, 2);
      shadowSplitIndex = getInt("ShadowSplitIndex", false, 2);

   }// ShadowSettings()


   //
   // ******************** Public Methods *********************************************************
   //
   public static ShadowSettings getInstance()
   {
      // The instance is built on the first call and the same object is returned after that, so a
      // change made through setSettings is seen by every caller.
      if (instance == null)
         instance = new ShadowSettings();

      return instance;

   }// getInstance()


   //
   // ******************** Public Methods *********************************************************
   //
   public final void setSettings(final boolean shadowOfHeli_,
                                 final boolean shadowOnHeli_,
                                 final boolean shadowOfBox_,
                                 final boolean shadowOnBox_,
                                 final boolean shadowOfBall_,
                                 final boolean shadowOnBall_,
                                 final boolean shadowOfBalloon_,
                                 final boolean shadowOnBalloon_,
                                 final boolean shadowOfCage_,
                                 final boolean shadowOnCage_,
                                 final boolean shadowOfPylon_,
                                 final boolean shadowOnPylon_,
                                 final boolean shadowOfBasket_,
                                 final boolean shadowOnBasket_,
                                 final boolean shadowOfLine_,
                                 final boolean shadowOfRotorDisk_,
                                 final boolean shadowOnRotorDisk_,
                                 final boolean shadowOfPropDisk_,
                                 final boolean shadowOnPropDisk_,
                                 final boolean shadowOfFlightPathSymbol_,
                                 final float lambda_,
                                 final float intensity_,
                                 final int edgeMode_,
                                 final int shadowSizeIndex_,
                                 final int shadowSplitIndex_)
   {
      // store
      this.shadowOfHeli = shadowOfHeli_;
      // Fields are updated before anything is written, so the getters return the new values from
      // here on, even though the file is saved only at the end.
      this.shadowOnHeli = shadowOnHeli_;

      this.shadowOfBox = shadowOfBox_;
      this.shadowOnBox = shadowOnBox_;

      this.shadowOfBall = shadowOfBall_;
      this.shadowOnBall = shadowOnBall_;

      this.shadowOfBalloon = shadowOfBalloon_;
      this.shadowOnBalloon = shadowOnBalloon_;

      this.shadowOfCage = shadowOfCage_;
      this.shadowOnCage = shadowOnCage_;

      this.shadowOfPylon = shadowOfPylon_;
      this.shadowOnPylon = shadowOnPylon_;

      this.shadowOfBasket = shadowOfBasket_;
      this.shadowOnBasket = shadowOnBasket_;

      // Parameter order differs from the field declarations, because basket comes before line,
      // rotor disk and prop disk; callers must follow the signature, not the field list.
      this.shadowOfLine = shadowOfLine_;

      this.shadowOfRotorDisk = shadowOfRotorDisk_;
      this.shadowOnRotorDisk = shadowOnRotorDisk_;

      this.shadowOfPropDisk = shadowOfPropDisk_;
      this.shadowOnPropDisk = shadowOnPropDisk_;

      this.shadowOfFlightPathSymbol = shadowOfFlightPathSymbol_;

      // Numbers are stored as given; nothing here checks or clamps their range.
      this.lambda = lambda_;
      this.intensity = intensity_;
      this.edgeMode = edgeMode_;
      this.shadowSizeIndex = shadowSizeIndex_;
      this.shadowSplitIndex = shadowSplitIndex_;

      // store in config
      putFlag("ShadowOfHeliOn", shadowOfHeli_);
      // Each key must match the one the constructor reads exactly, or the value would be saved but
      // never loaded back on the next start.
      putFlag("ShadowOnHeliOn", shadowOnHeli_);

      putFlag("ShadowOfBoxOn", shadowOfBox_);
      putFlag("ShadowOnBoxOn", shadowOnBox_);

      putFlag("ShadowOfBallOn", shadowOfBall_);
      putFlag("ShadowOnBallOn", shadowOnBall_);

      putFlag("ShadowOfBalloonOn", shadowOfBalloon_);
      putFlag("ShadowOnBalloonOn", shadowOnBalloon_);

      putFlag("ShadowOfCageOn", shadowOfCage_);
      putFlag("ShadowOnCageOn", shadowOnCage_);

      putFlag("ShadowOfPylonOn", shadowOfPylon_);
      putFlag("ShadowOnPylonOn", shadowOnPylon_);

      putFlag("ShadowOfBasketOn", shadowOfBasket_);
      putFlag("ShadowOnBasketOn", shadowOnBasket_);

      putFlag("ShadowOfLineOn", shadowOfLine_);

      putFlag("ShadowOfRotorDiskOn", shadowOfRotorDisk_);
      putFlag("ShadowOnRotorDiskOn", shadowOnRotorDisk_);

      putFlag("ShadowOfPropDiskOn", shadowOfPropDisk_);
      putFlag("ShadowOnPropDiskOn", shadowOnPropDisk_);

      putFlag("ShadowOfFlightPathSymbolOn", shadowOfFlightPathSymbol_);

      // Numbers are written as their String.valueOf text, so 0.55f becomes "0.55" and edgeMode 3
      // becomes "3".
      setChildText("Lambda", String.valueOf(lambda_));
      setChildText("Intensity", String.valueOf(intensity_));
      setChildText("EdgeMode", String.valueOf(edgeMode_));
      setChildText("ShadowSizeIndex", String.valueOf(shadowSizeIndex_));
      setChildText("ShadowSplitIndex", String.valueOf(shadowSplitIndex_));

      // A single save after all children are set, so the file is written once per call rather than
      // once per value.
      save();

   }// setSettings()


   /**
    * Stores a boolean as the element text "true" or "false" under the given key; setSettings uses
    * it for every flag.
    */
   private void putFlag(final String path, final boolean value)
   {
      setChildText(path, value ? "true" : "false");

   }// putFlag()


   //
   // ******************** Public Methods *********************************************************
   //
   public final boolean getShadowOfHeli()
   {
      return shadowOfHeli;
   }

   public final boolean getShadowOnHeli()
   {
      return shadowOnHeli;
   }

   public final boolean getShadowOnPylon()
   {
      return shadowOnPylon;
   }

   public final boolean getShadowOfPylon()
   {
      return shadowOfPylon;
   }

   public final boolean getShadowOfBox()
   {
      return shadowOfBox;
   }

   public final boolean getShadowOnBox()
   {
      return shadowOnBox;
   }

   public final boolean getShadowOfBasket()
   {
      return shadowOfBasket;
   }

   public final boolean getShadowOnBasket()
   {
      return shadowOnBasket;
   }

   public final boolean getShadowOfBall()
   {
      return shadowOfBall;
   }

   public final boolean getShadowOnBall()
   {
      return shadowOnBall;
   }

   public final boolean getShadowOfBalloon()
   {
      return shadowOfBalloon;
   }

   public final boolean getShadowOnBalloon()
   {
      return shadowOnBalloon;
   }

   public final boolean getShadowOfLine()
   {
      return shadowOfLine;
   }

   public final boolean getShadowOfCage()
   {
      return shadowOfCage;
   }

   public final boolean getShadowOnCage()
   {
      return shadowOnCage;
   }

   public final boolean getShadowOfRotorDisk()
   {
      return shadowOfRotorDisk;
   }

   public final boolean getShadowOnRotorDisk()
   {
      return shadowOnRotorDisk;
   }

   public final boolean getShadowOfPropDisk()
   {
      return shadowOfPropDisk;
   }

   public final boolean getShadowOnPropDisk()
   {
      return shadowOnPropDisk;
   }

   /**
    * lambda and intensity are returned exactly as loaded or last set, with no scaling applied
    * here.
    */
   public final float getLambda()
   {
      return lambda;
   }

   public final float getIntensity()
   {
      return intensity;
   }

   public final int getEdgeMode()
   {
      return edgeMode;
   }

   public final boolean getShadowOfFlightPathSymbol()
   {
      return shadowOfFlightPathSymbol;
   }

   public final int getShadowSizeIndex()
   {
      return shadowSizeIndex;
   }

   public final int getShadowSplitIndex()
   {
      return shadowSplitIndex;
   }

}// class ShadowSettings
