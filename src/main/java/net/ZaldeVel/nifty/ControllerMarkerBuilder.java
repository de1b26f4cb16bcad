/*
 * Builds the controller marker inside a slider track. Its size comes from the control's
 * markerHeight and markerWidth parameters, and it has its own colour.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ControllerMarkerBuilder extends PanelBuilder {
	 private SliderTrackBuilder parent;   

    ControllerMarkerBuilder(SliderTrackBuilder parent, String id){
   super(id);
   this.parent = parent;
   super.height("$markerHeight");
   super.width("$markerWidth");
   super.backgroundColor("#f008");
    }
}
