/*
 * Defines the news-stat control, handled by NewsStatController, whose view is one NewsStatRowPanel
 * row with a name, a date and an online button.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlDefinitionBuilder;

final class NewsStatControlBuilder extends ControlDefinitionBuilder {

  private ControlDefinitionRegistry parent;

  NewsStatControlBuilder(ControlDefinitionRegistry newparent, String id){
	  super(id);
	  parent = newparent;
    controller("net.ZaldeVel.nifty.NewsStatController");
    panel(new NewsStatRowPanel(this));
  }
  
}
