/*
 * Builds title text in "helixtext" style. Nifty fills "$theTitle" from the theTitle parameter of
 * the control instance.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;

final class HeaderTitleTextBuilder extends TextBuilder
{
  private HeaderPanelBuilder parent;
  
  HeaderTitleTextBuilder(HeaderPanelBuilder parentBuilder)
  {
    parent = parentBuilder;
    style("helixtext");
    text("$theTitle");
  }
}
