package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Holds the "#expo" label, indented 10px-scaled.
 */
final class ExpoStickValueRowBuilder extends PanelBuilder {
	 private ExpoStickColumnBuilder parent;   

    ExpoStickValueRowBuilder(ExpoStickColumnBuilder parent){
   this.parent = parent;
   super.childLayoutHorizontal();
   super.paddingLeft(10f * MainApp.resolutionScale + "px");
   super.text(new ExpoStickValueTextBuilder(this, "#expo"));
    }
}
