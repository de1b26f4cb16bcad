/*
 * Builds the body of the wind settings window as one vertical column of section headers, input
 * rows and thin spacer panels, added in the order they appear on screen. Each child gets this
 * panel as its owner, so headers and labels can climb the owner chain to the window builder and on
 * to the dialog screen for localized text. Moving a row on screen means moving its panel() call
 * here.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HudPanel extends PanelBuilder {
	/**
	 * Link up to the window; children read windowBuilder.owner.localizer through it, so it is
	 * assigned before any child is built.
	 */
	final WindSettingsWindowBuilder windowBuilder;

	HudPanel(WindSettingsWindowBuilder owner) {
		this.windowBuilder = owner;
		childLayoutVertical();
		// laminar
		panel(new LaminarHeaderPanel(this));
		panel(new GravityGapSpacer(this));
		// laminar speed
		panel(new WindLaminarSpeedRow(this));
		panel(new WindDirectionTopSpacer(this));
		// windDirection
		panel(new WindLaminarDirectionRow(this));
		panel(new BarSpacerPanel(this));
		// Rauigkeitsindex
		panel(new RoughnessRowPanel(this));
		panel(new WindowSpacerPanel(this));
		// Turbulenz in z Richtung
		panel(new TurbulenceBarPanel(this));
		panel(new LaminarGapSpacer(this));
		// turbulent wind speed
		panel(new TurbulentSpeedRow(this));
		panel(new TurbulenceGapSpacer(this));
		// turbulence index
		panel(new TurbulenceRow(this));
		panel(new WindActivationTopSpacer(this));
		// wind active
		panel(new WindActivationHeaderPanel(this));
		panel(new WindActivationGapSpacer(this));
		panel(new WindActivationRow(this));
		panel(new GravityTopSpacer(this));
		// gravitiy factor
		panel(new GravityHeaderPanel(this));
		panel(new GravityRowSpacer(this));
		panel(new GravitySliderRow(this));
		panel(new MagneticForceTopSpacer(this));
		// magnetic force factor
		panel(new MagneticForceHeaderPanel(this));
		panel(new MagneticForceGapSpacer(this));
		panel(new MagneticForceSliderRow(this));
		panel(new MagneticDirectionTopSpacer(this));
		// magnetic direction factor		
		panel(new MagneticDirectionSliderRow(this));
		panel(new LightnessTopSpacer(this));
		// lightness
		panel(new LightnessHeaderPanel(this));
		panel(new LightSliderTopSpacer(this));
		panel(new LightSliderRow(this));
		panel(new ButtonRowTopSpacer(this));
		// buttons
		panel(new WindButtonRow(this));
	}

}
