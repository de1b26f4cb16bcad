package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class LineMarkerBuilder extends PanelBuilder {
	 private SliderTrackBuilder parent;   

    LineMarkerBuilder(SliderTrackBuilder parent, String id){
   super(id);
   this.parent = parent;
   // The height takes the markerWidth parameter, while the width is a fixed, unscaled 10px.
   super.height("$markerWidth");
   super.width("10px");
   super.y(7d * MainApp.resolutionScale + "px");
   super.backgroundColor(new Color("#53bcfaa0"));
    }
}
