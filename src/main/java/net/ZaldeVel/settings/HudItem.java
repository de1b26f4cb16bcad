/*
 * Reads one HUD element's size, position and visibility from config, using the constructor
 * arguments only as defaults for missing tags. Keys are "Hud" + name + field, with "VR" appended
 * for the VR variant; for example, the name Speed gives HudSpeedPosXVR.
 */
package net.ZaldeVel.settings;

final class HudItem
{
	protected String name;

	protected float size;

	protected float posX;

	protected float posY;

	protected boolean visible;

	private boolean vr;

	private AppSettings2 config;

	public HudItem(AppSettings2 config, String name, float size, float posX, float posY, boolean visible,
			boolean vr)
	{
		this.config = config;
		this.name = name;
		this.vr = vr;
		String add = (vr) ? "VR" : "";

		this.size = this.config.getFloat("Hud" + name + "Size" + add, false, size);
		this.posX = this.config.getFloat("Hud" + name + "PosX" + add, false, posX);
		this.posY = this.config.getFloat("Hud" + name + "PosY" + add, false, posY);
		this.visible = this.config.getBoolean("Hud" + name + "Visible" + add, visible);
	}
}
