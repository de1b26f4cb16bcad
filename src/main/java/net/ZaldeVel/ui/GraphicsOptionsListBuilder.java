/*
 * Stacks the options tab's rows and spacers top to bottom at full width, anchored to the top. Each
 * child receives this builder so its labels can climb back to the tab and its string table;
 * PauseRowBuilder and CrashRowBuilder pair an 80% label with a 20% checkbox.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class GraphicsOptionsListBuilder extends PanelBuilder {
   TabContentPanelBuilder parent;

   GraphicsOptionsListBuilder(TabContentPanelBuilder parent) {
      // Assigned before any child is built, since their label constructors read it through the
      // chain.
      this.parent = parent;
      this.width("100%");
      this.childLayoutVertical();
      this.textVAlignTop();
      this.valignTop();
      // Call order is display order under the vertical layout; moving a line moves that row or gap
      // on screen.
      this.panel(new PauseRowBuilder(this));
      this.panel(new HudHeightSpacer(this));
      this.panel(new HideMouseRow(this));
      this.panel(new DeactivateScreenSaverSpacer(this));
      this.panel(new DeactivateScreenSaverRow(this));
      this.panel(new StartWithEngineSpacer(this));
      this.panel(new StartWithEngineRow(this));
      this.panel(new SpacerPanelBuilder1(this));
      this.panel(new HudRowPanelBuilder(this));
      this.panel(new SeventhSpacerBuilder(this));
      this.panel(new CrashRowBuilder(this));
      this.panel(new EighthSpacerBuilder(this));
      this.panel(new OptionRowBuilder(this));
      this.panel(new HintMaterialSpacer(this));
      this.panel(new HintFontColorRow(this));
      this.panel(new HintFontColorSpacer(this));
      this.panel(new HudPositionRow(this));
      this.panel(new HudPositionSpacer(this));
      this.panel(new HudHeightRow(this));
      this.panel(new HudPlayerNameSpacer(this));
      this.panel(new HudPlayerNameRow(this));
      this.panel(new HudObjectZoomSpacer(this));
      this.panel(new HudObjectZoomRow(this));
   }
}
