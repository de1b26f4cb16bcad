/*
 * Fills the filter control's parameters with labels for three option groups: type, engine and
 * size. Each group gets a title under titleN and option labels under textNM, where N is the group
 * and M the option. Group 0 has four options, group 1 has four and group 2 has six. The fourth
 * engine option is a fixed untranslated literal. Every other label comes from the popup's
 * translator, reached by walking the content panel's owner chain up three levels.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.ControlBuilder;

//== CLASS ==============================================================
final class FilterControlBuilder extends ControlBuilder {
   //CONSTRUCTION ----------------------------------------------------
   FilterControlBuilder( SelectionContentPanelBuilder abuilder, final String id, final String className ) {
      super( id, className );
      // Must be assigned before the set calls below, because each of them reads the translator
      // through it.
      parent = abuilder;

      set( "theTitle", parent.owner.owner.owner.translator.translate( "filter" ) );
      set( "title0", parent.owner.owner.owner.translator.translate( "filterType" ) );
      set( "text00", parent.owner.owner.owner.translator.translate( "filterAll" ) );
      set( "text01", parent.owner.owner.owner.translator.translate( "filterScale" ) );
      set( "text02", parent.owner.owner.owner.translator.translate( "filterTrainer" ) );
      set( "text03", parent.owner.owner.owner.translator.translate( "filterGreaterEqual2Rotors" ) );
      set( "title1", parent.owner.owner.owner.translator.translate( "filterEngine" ) );
      set( "text10", parent.owner.owner.owner.translator.translate( "filterAll" ) );
      set( "text11", parent.owner.owner.owner.translator.translate( "filterElectric" ) );
      set( "text12", parent.owner.owner.owner.translator.translate( "filterGasoline" ) );
      set( "text13", "No Engine" );
      set( "title2", parent.owner.owner.owner.translator.translate( "filterSize" ) );
      set( "text20", parent.owner.owner.owner.translator.translate( "filterAll" ) );
      set( "text21", parent.owner.owner.owner.translator.translate( "filterSmall" ) );
      set( "text22", parent.owner.owner.owner.translator.translate( "filter450" ) );
      set( "text23", parent.owner.owner.owner.translator.translate( "filter500" ) );
      set( "text24",parent.owner.owner.owner.translator.translate( "filter600" ) );
      set( "text25", parent.owner.owner.owner.translator.translate( "filter700" ) );
   }
   //DATA MEMBERS ----------------------------------------------------
   private SelectionContentPanelBuilder  parent;

}// end of class
