package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class LeftValueTextBuilder2 extends TextBuilder {
	 private ValueRowBuilder parent;   

    LeftValueTextBuilder2(ValueRowBuilder parent, String id){
   super(id);
   this.parent = parent;
   // Right alignment keeps the value flush against the spacer beside the track as the text length
   // changes.
   super.textHAlignRight();
   super.height("100%");
   super.width(47f * MainApp.resolutionScale + "px");
   super.font(FontManager.getInstance().getFontName());
   super.color(Color.BLACK);
   super.text("0%");
    }
}
