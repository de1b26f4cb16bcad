package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Header strip holding the control's name, drawn in the theme's mid colour.
 */
final class NamePanelBuilder extends PanelBuilder {
	 private MainPanelBuilder2 parent;   

    NamePanelBuilder(MainPanelBuilder2 parent){
   this.parent = parent;
   super.focusable(false);
   super.childLayoutVertical();
   super.backgroundColor(NiftyTheme.midColor);
   super.width("100%");
   super.paddingLeft("10px");
   super.paddingRight("10px");
   // The "#name" id is resolved against the enclosing control, so the controller can set this text
   // at runtime.
   super.text(new NameTextBuilder2(this, "#name"));
    }
}
