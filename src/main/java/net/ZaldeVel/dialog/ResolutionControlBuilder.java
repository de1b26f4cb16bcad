/*
 * Configures the resolution control. Its heading is translated, while the four option labels are
 * fixed literals set under the keys low, medium, high and 4K.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.ControlBuilder;

//== CLASS ==============================================================
final class ResolutionControlBuilder extends ControlBuilder {
   //CONSTRUCTION ----------------------------------------------------
   ResolutionControlBuilder( SelectionContentPanelBuilder abuilder, final String id, final String className ) {
      super( id, className );
      // Set before the translated heading, which reads the translator through three owner links.
      parent = abuilder;

      set( "preferredResolution", parent.owner.owner.owner.translator.translate( "preferredResolution" ) );
      set( "low", "low" );
      set( "medium", "normal" );
      set( "high", "HD" );
      set( "4K", "4K" );
   }
   //DATA MEMBERS ----------------------------------------------------
   private SelectionContentPanelBuilder  parent;

}// end of class
