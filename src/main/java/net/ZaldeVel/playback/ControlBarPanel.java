/*
 * Builds the playback button row: four buttons side by side, each labelled with a lookup in the
 * owner's strings and each given its size by button.
 */
package net.ZaldeVel.playback;

import de.lessvoid.nifty.builder.PanelBuilder;
import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Button row: play, pause, stop and save (ids handled by ButtonClickedListener).
 */
final class ControlBarPanel extends PanelBuilder {

    ControlBarPanel(PlayPanelBuilder owner) {
        super();
        childLayoutHorizontal();
        control(button("buttonPlay", owner.window.owner.strings.getString("play")));
        control(button("buttonPause", owner.window.owner.strings.getString("pause")));
        control(button("buttonStop", owner.window.owner.strings.getString("recordStop")));
        control(button("buttonSave", owner.window.owner.strings.getString("buttonSave")));
    }

    private static ButtonBuilder button(String id, String label) {
        ButtonBuilder b = new ButtonBuilder(id, label);
        // A float joined to a string prints its decimal, so a resolution scale of 1.5 gives
        // "135.0px" here.
        b.width(90f * MainApp.resolutionScale + "px");
        b.height(22f * MainApp.resolutionScale + "px");
        return b;
    }
}
