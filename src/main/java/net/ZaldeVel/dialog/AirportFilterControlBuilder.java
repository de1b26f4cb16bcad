/*
 * Configures the airport filter control by passing it a translated title, one group title and a
 * single option label. The translator is reached by walking from the content panel up through its
 * owners to the load popup.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.ControlBuilder;

//== CLASS ==============================================================
final class AirportFilterControlBuilder extends ControlBuilder {
   //CONSTRUCTION ----------------------------------------------------
   AirportFilterControlBuilder( SelectionContentPanelBuilder abuilder, final String id, final String className ) {
      super( id, className );
      parent = abuilder;

      set( "theTitle", parent.owner.owner.owner.translator.translate( "filter" ) );
      set( "title0", parent.owner.owner.owner.translator.translate( "filterType" ) );
      set( "text00", parent.owner.owner.owner.translator.translate( "filterAll" ) );
   }
   //DATA MEMBERS ----------------------------------------------------
   private SelectionContentPanelBuilder  parent;

}// end of class
