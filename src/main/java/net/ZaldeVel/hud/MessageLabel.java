/*
 * A single white line of text on its own Node, kept near the top left of the camera view. setText
 * places it again because the text height depends on its content.
 */
package net.ZaldeVel.hud;

import com.jme3.font.BitmapFont;
import com.jme3.font.BitmapText;
import com.jme3.math.ColorRGBA;
import com.jme3.scene.Node;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.nifty.FontManager;

public final class MessageLabel {
	private FlightSimulation simulation;
	private BitmapFont font;
	private Node node;
	private BitmapText messageText;

	public MessageLabel(FlightSimulation simulation) {
		this.simulation = simulation;

		this.font = FontManager.getInstance().getFont();
		this.messageText = new BitmapText(this.font);
		this.messageText.setSize(this.font.getPreferredSize());
		this.messageText.setColor(new ColorRGBA(1f, 1f, 1f, 1f));

		this.node = new Node();
		this.node.attachChild(this.messageText);
		updatePosition();
	}

	public final void setText(String text) {
		messageText.setText(text);
		updatePosition();
	}

	public final void updatePosition() {
		// The top edge sits 100 pixels below the top of the screen: height 720 and text height 24
		// give y 596.
		node.setLocalTranslation(5,
				-messageText.getHeight() + simulation.getCamera().getHeight() - 100, -1);
	}

	public final Node getNode() {
		return node;
	}
}
