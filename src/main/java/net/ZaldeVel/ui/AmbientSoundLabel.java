/*
 * Builds the black, left-aligned ambient-sound caption in the shared font; its text is the
 * useAmbientSound string read through nine owner links, so every owner in that chain must be
 * assigned before this constructor runs.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class AmbientSoundLabel extends TextBuilder
{
    private AmbientSoundLabelPanel owner;

    AmbientSoundLabel(AmbientSoundLabelPanel ambientSoundLabelPanel)
    {
        super();
        this.owner = ambientSoundLabelPanel;
        height(22 * MainApp.resolutionScale + "px");
        color(Color.BLACK);
        font(FontManager.getInstance().getFontName());
        textHAlignLeft();
        color(Color.BLACK);
        text(owner.owner.owner.owner.owner.owner.owner.owner.owner.strings.get("useAmbientSound"));
    }

}
