/*
 * Builds the black tree node label, which fills its row. Its text comes from $function and its
 * left padding from $padding, set per instance.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;

final class TreeNodeTextBuilder extends TextBuilder {

  private TreeNodePanel parent;

  TreeNodeTextBuilder(TreeNodePanel newparent){
	  super();
	  parent = newparent;
    width("100%");
    alignLeft();
    textHAlignLeft();
    height("100%");
    font(FontManager.getInstance().getFontName());
    paddingLeft("$padding");
    color("#000f");
    text("$function");
  }
  
}
