/*
 * Builds the tab group of the flight curve window with four tabs. Their captions come from the
 * window's strings, reached through the owner chain.
 */
package net.ZaldeVel.ui;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.controls.tabs.builder.TabGroupBuilder;

/**
 * The tab group.
 */
final class FlightCurveTabGroupBuilder extends TabGroupBuilder {
	/**
	 * The dialog this builder depends on.
	 */
	FlightCurveMainPanelBuilder owner;
	
	FlightCurveTabGroupBuilder(final FlightCurveMainPanelBuilder owner, final String id) {
		super(id);
		this.owner = owner;
		// At scale 1.5 this comes out as "600.0px".
		height(400f * resolutionScale + "px");
		
		// owner.owner.owner climbs from the main panel through the window builder to the window
		// that holds the strings.
		control(new FlightCurveTabBuilder(this, "tabID1",owner.owner.owner.strings.getString("ildeUp1")));
		control(new IdleUp2Tab(this, "tabID2", owner.owner.owner.strings.getString("ildeUp2")));
		control(new CurvesTabBuilder(this, "tabID3",owner.owner.owner.strings.getString("idleUp3")));
		control(new IdleUpTabBuilder(this, "tabAR", owner.owner.owner.strings.getString("arIdleUp")));
	}
}
