/*
 * Configures the new selection control with the settings root path as its base path. Its title is
 * the popup's load key, passed untranslated, and the curve flag string is handed on unchanged.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.ControlBuilder;

import net.ZaldeVel.hud2.MainApp;

//== CLASS ==============================================================
final class NewSelectionControlBuilder extends ControlBuilder {
   //CONSTRUCTION ----------------------------------------------------
   NewSelectionControlBuilder( SelectionContentPanelBuilder abuilder, final String id, final String className, final String isCurveFlag ) {
      super( id, className );
      parent = abuilder;

      set( "basePath", parent.owner.owner.owner.settings.getRootPath() );
      // A fixed 260 units scaled, for example 390.0px at scale 1.5. The other content controls set
      // no explicit height here.
      height( 260.0f * MainApp.resolutionScale + "px"  );
      set( "theTitle", parent.owner.owner.owner.loadKey );
      set( "isCurve", isCurveFlag );
   }
   //DATA MEMBERS ----------------------------------------------------
   private SelectionContentPanelBuilder  parent;

}// end of class
