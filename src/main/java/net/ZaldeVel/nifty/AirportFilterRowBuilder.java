/*
 * Lays out one full-width horizontal row: a header text, then five checkbox-and-label pairs, with
 * each checkbox placed just before the label it sits beside.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class AirportFilterRowBuilder extends PanelBuilder {

  private FilterPanelBuilder2 parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  AirportFilterRowBuilder(FilterPanelBuilder2 parent) {
    super();
    this.parent = parent;
    width("100%");

    childLayoutHorizontal();

    // children
    text(new AirportHeaderTextBuilder(this));
    // Horizontal layout places children in call order, so reordering these calls moves a checkbox
    // away from its label; the ids 00 to 04 follow that order.
    control(new AirportCheckBox00Builder(this, "#airportCheck00"));
    text(new AirportLabel00Builder(this));
    control(new AirportCheckBox01Builder(this, "#airportCheck01"));
    text(new Label4KBuilder(this));
    control(new AirportCheckBox02Builder(this, "#airportCheck02"));
    text(new LabelHdBuilder(this));
    control(new AirportCheckBox03Builder(this, "#airportCheck03"));
    text(new Label4KHdBuilder(this));
    control(new AirportCheckBox04Builder(this, "#airportCheck04"));
    text(new MediumLowLabelBuilder(this));
  }

}
