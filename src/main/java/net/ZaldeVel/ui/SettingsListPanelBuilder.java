/*
 * Builds the full-width, top-aligned vertical list that forms the tab's content, adding child
 * panels in the order they appear from top to bottom.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SettingsListPanelBuilder extends PanelBuilder{
    TabContentPanelBuilder2 parent;


    SettingsListPanelBuilder(TabContentPanelBuilder2 tabContentPanelBuilder2) {
        super();
        this.parent = tabContentPanelBuilder2;
        {

            this.width("100%");
            this.childLayoutVertical();
            this.textVAlignTop();
            this.valignTop();
            // The header bar comes first, then four rows from other builders, each followed by a
            // separator panel except the last.
            this.panel(new HelixBarPanelBuilder(this));
            this.panel(new SeparatorPanelBuilder(this));
            this.panel(new AntialiasingRowBuilder2(this));
            this.panel(new SeparatorPanel3Builder(this));
            this.panel(new FxaaRowBuilder(this));
            this.panel(new SeparatorPanel4Builder(this));
            this.panel(new MirrorWindowSizeRowBuilder(this));
            this.panel(new SeparatorPanel5Builder(this));
            this.panel(new MirrorShowRowBuilder(this));
            // Six-unit spacers separate the four VR label-and-dropdown rows, and the list ends
            // with two more rows divided by a separator; reordering these calls reorders the
            // screen.
            this.panel(new SpacerPanelBuilder3(this));
            this.panel(new VrRowPanelBuilder1(this));
            this.panel(new SpacerPanelBuilder4(this));
            this.panel(new VrRowPanelBuilder2(this));
            this.panel(new SpacerPanelBuilder5(this));
            this.panel(new VrRowPanelBuilder3(this));
            this.panel(new SpacerPanelBuilder6(this));
            this.panel(new VrRowPanelBuilder4(this));
            this.panel(new SpacerPanelBuilder7(this));
            this.panel(new GammaRowBuilder2(this));
            this.panel(new SeparatorPanel2Builder(this));
            this.panel(new SunGlareRowBuilder(this));
        }
    }
}
