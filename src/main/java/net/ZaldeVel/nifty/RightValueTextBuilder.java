package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;

final class RightValueTextBuilder extends TextBuilder {
	 private ValueRowBuilder parent;   

    RightValueTextBuilder(ValueRowBuilder parent, String id){
   super(id);
   this.parent = parent;
   // Right alignment keeps values of different lengths ending at the same edge, next to the right
   // spacer.
   super.textHAlignRight();
   super.height("100%");
   super.width(47f * MainApp.resolutionScale + "px");
   super.font(FontManager.getInstance().getFontName());
   super.color(Color.BLACK);
   super.text("0%");
    }
}
