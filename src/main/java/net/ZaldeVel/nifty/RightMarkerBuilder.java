package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.tools.Color;

/**
 * Right bound marker, the mirror of the left marker.
 */
final class RightMarkerBuilder extends PanelBuilder {
	 private SliderTrackBuilder parent;   

    RightMarkerBuilder(SliderTrackBuilder parent, String id){
   super(id);
   this.parent = parent;
   super.height("$markerHeight");
   super.width("$markerWidth");
   super.backgroundColor(new Color("#53bcfaa0"));
    }
}
