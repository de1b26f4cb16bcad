/*
 * Builds title text in "helixtext" style. Nifty replaces "$theTitle" with the theTitle parameter
 * given where the control is used.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;

final class FilterTitleTextBuilder
  extends TextBuilder
{
  private FilterHeaderPanelBuilder parent;
  
  FilterTitleTextBuilder(FilterHeaderPanelBuilder parentBuilder)
  {
    parent = parentBuilder;
    style("helixtext");
    text("$theTitle");
  }
}
