package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ExpoStickHeaderBuilder extends PanelBuilder {
	 private ExpoStickPanelBuilder parent;   

    ExpoStickHeaderBuilder(ExpoStickPanelBuilder parent){
   this.parent = parent;
   super.childLayoutVertical();
   super.focusable(false);
   super.width("100%");
   super.backgroundColor(NiftyTheme.midColor);
   // The padding is scaled like the other sizes; at scale 2 this is "20.0px".
   super.paddingLeft(10f * MainApp.resolutionScale + "px");
   super.text(new ExpoStickNameTextBuilder(this));
    }
}
