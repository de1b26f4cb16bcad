/*
 * Holds the normal and VR settings of one HUD element, both built from the same name, so their
 * keys differ only by the VR suffix. saveHud writes all eight values back into config's tree under
 * the same keys that HudItem reads. It does not write the file, so a later save on config is
 * needed to persist them.
 */
package net.ZaldeVel.settings;

final class HudPair
{
	protected HudItem normalHud;

	protected HudItem vrHud;

	private AppSettings2 config;

	public HudPair(AppSettings2 config, String name, float size, float posX, float posY, boolean visible,
			float vrSize, float vrPosX, float vrPosY, boolean vrVisible)
	{
		this.config = config;
		this.normalHud = new HudItem(config, name, size, posX, posY, visible, false);
		this.vrHud = new HudItem(config, name, vrSize, vrPosX, vrPosY, false, true);
	}

	/**
	 * Both items carry the same name, so the VR keys are the normal keys with VR appended after
	 * the field part.
	 */
	public final void saveHud()
	{
		this.config.setChildText("Hud" + this.normalHud.name + "Size", this.normalHud.size + "");
		this.config.setChildText("Hud" + this.normalHud.name + "PosX", this.normalHud.posX + "");
		this.config.setChildText("Hud" + this.normalHud.name + "PosY", this.normalHud.posY + "");
		this.config.setChildText("Hud" + this.normalHud.name + "Visible", this.normalHud.visible + "");

		this.config.setChildText("Hud" + this.vrHud.name + "SizeVR", this.vrHud.size + "");
		this.config.setChildText("Hud" + this.vrHud.name + "PosXVR", this.vrHud.posX + "");
		this.config.setChildText("Hud" + this.vrHud.name + "PosYVR", this.vrHud.posY + "");
		this.config.setChildText("Hud" + this.vrHud.name + "VisibleVR", this.vrHud.visible + "");
	}
}
