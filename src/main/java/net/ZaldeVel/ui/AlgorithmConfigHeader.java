/*
 * Builds a header panel styled "helixbar" whose only text child, built from this panel, shows the
 * algorithm configuration title.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class AlgorithmConfigHeader extends PanelBuilder 
{
	PerformanceLeftColumn parent;
	
	AlgorithmConfigHeader(PerformanceLeftColumn parent) 
	{
		this.parent = parent;

		style("helixbar");
		text(new AlgorithmConfigHeaderText(this));
		
	}
}
