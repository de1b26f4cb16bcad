package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ExpoStickPanelBuilder extends PanelBuilder {
	 private ExpoStickControlBuilder parent;   

    ExpoStickPanelBuilder(ExpoStickControlBuilder parent){
   this.parent = parent;
   super.childLayoutVertical();
   super.width(350f * MainApp.resolutionScale + "px");
   super.focusable(false);
   // The vertical layout follows the order children are added, so these three calls set the
   // top-to-bottom order.
   super.panel(new ExpoStickHeaderBuilder(this));
   super.panel(new ExpoStickDividerBuilder(this));
   super.panel(new ExpoStickBodyRowBuilder(this));
    }
}
