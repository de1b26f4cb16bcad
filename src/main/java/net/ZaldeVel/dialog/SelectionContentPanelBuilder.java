/*
 * Stacks the load dialog's controls top to bottom, choosing them by the popup's selection type. A
 * type control always comes first. Airport and scene selection add a resolution control,
 * helicopter selection adds the filter control, and airport selection adds the airport filter. The
 * new selection control, a spacer and the button row follow, so an airport selection gets both
 * resolution and airport filter controls.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

//== CLASS ==============================================================
final class SelectionContentPanelBuilder extends PanelBuilder{
   //DATA MEMBERS ----------------------------------------------------
   final SelectionRootPanelBuilder    owner;
   //CONSTRUCTION ----------------------------------------------------
   SelectionContentPanelBuilder( SelectionRootPanelBuilder aparent, final String isCurveFlag, final boolean isEditable ) {
      super();
      // Assigned before any child builder, because each child reads the popup through owner.
      owner = aparent;

      childLayoutVertical();
      control( new TypeControlBuilder( this, "typeControl", "TypeControl" ) );
      // owner.owner.owner walks root panel and window up to the LoadPopup, whose selection field
      // drives these choices.
      if ( (owner.owner.owner.selection == SelectionType.AIRPORT_SELECTION) || (owner.owner.owner.selection == SelectionType.SCENE_SELECTION) )
         control( new ResolutionControlBuilder( this, "resolutionControl", "ResolutionControl" ) );
      if ( owner.owner.owner.selection == SelectionType.HELICOPTER_SELECTION )
         control( new FilterControlBuilder( this, "filterControl", "FilterControl" ) );
      if ( owner.owner.owner.selection == SelectionType.AIRPORT_SELECTION )
         control( new AirportFilterControlBuilder( this, "filterControlAirport", "FilterControlAirport" ) );
      control( new NewSelectionControlBuilder( this, "newSelectionControl", "NewSelectionControl", isCurveFlag ) );
      panel( new SelectionSpacerPanelBuilder( this ) );   
      panel( new LoadButtonRowPanelBuilder( this, isEditable ) );  
   }} // end of class
