/*
 * Passes the type control its parameters: whether favorites are available, the number of items to
 * show, and translated captions for reload and favorites. Non-string values are turned into
 * strings.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.ControlBuilder;

//== CLASS ==============================================================
final class TypeControlBuilder extends ControlBuilder {
   //CONSTRUCTION ----------------------------------------------------
   TypeControlBuilder( SelectionContentPanelBuilder abuilder, final String id, final String className ) {
      super( id, className );
      // Set first, since every parameter below is read from the popup through this link.
      parent = abuilder;

      set( "hasFavorites", "" + parent.owner.owner.owner.hasSettings );
      set( "reload", parent.owner.owner.owner.translator.translate( "filterReload" ) );
      set( "favorites", parent.owner.owner.owner.translator.translate( "favorites" ) );
      set( "favorite", parent.owner.owner.owner.translator.translate( "favorite" ) );
      set( "numberDisplayItems", "" + parent.owner.owner.owner.maxVisible );
   }
   //DATA MEMBERS ----------------------------------------------------
   private SelectionContentPanelBuilder  parent;

}// end of class
