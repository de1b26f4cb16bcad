package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.tools.Color;

/**
 * Left bound marker, sized by the same control parameters as the other markers.
 */
final class LeftMarkerBuilder extends PanelBuilder {
	 private SliderTrackBuilder parent;   

    LeftMarkerBuilder(SliderTrackBuilder parent, String id){
   super(id);
   this.parent = parent;
   super.height("$markerHeight");
   super.width("$markerWidth");
   super.backgroundColor(new Color("#53bcfaa0"));
    }
}
