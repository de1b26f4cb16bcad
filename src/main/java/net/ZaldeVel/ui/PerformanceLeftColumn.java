/*
 * Builds the left column of the performance tab at 49% width, stacking panels top to bottom in the
 * order they are added. The order is: a bar caption, a setting row, video smoke, remote smoke,
 * blade configuration, dynamic blade normals, elastic pitch, elastic cyclic, an algorithm header,
 * no safety zone, reset as crash, online collision, and crash seconds. The classes named as
 * spacers alternate with these panels.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PerformanceLeftColumn extends PanelBuilder {
	PerformanceTabContent owner;
	PerformanceLeftColumn(PerformanceTabContent owner) {
		this.owner=owner;
		width("49%");
		childLayoutVertical();
		panel(new HelixBarPanel2(this));
		panel(new SpacerBeforeResetRow(this));
		panel(new SettingRow(this));
		panel(new VideoSmokeSpacer(this));
		panel(new VideoSmokeRow(this));
		panel(new RemoteSmokeSpacer(this));
		panel(new RemoteSmokeRow(this));
		panel(new BladeSpacer(this));
		panel(new BladeConfigPanel(this));
		panel(new SpacerTop(this));
		panel(new DynamicBladeNormalsRow(this));
		panel(new SpacerBeforeElasticPitch(this));
		panel(new ElasticBladesPitchRow(this));
		panel(new SpacerBeforeElasticCyclic(this));
		panel(new ElasticBladesCyclicRow(this));
		panel(new SpacerBeforeAlgorithmHeader(this));
		panel(new AlgorithmConfigHeader(this));
		panel(new SpacerBeforeNoSafetyZone(this));
		panel(new NoSafetyZoneRow(this));
		panel(new SpacerBeforeResetRowLower(this));
		panel(new UseResetAsCrashRow(this));
		panel(new SpacerBeforeOnlineCollision(this));
		panel(new OnlineCollisionRow(this));
		panel(new SpacerBeforeCrashSeconds(this));
		panel(new CrashSecondsRow(this));
	}
}
