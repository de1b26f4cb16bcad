/*
 * Assembles the full-width, top-aligned vertical column of view settings that sits inside a
 * ViewTabContentBuilder. It stacks a helixbar header first, then setting rows separated by spacer
 * panels. Each child receives this builder as its parent.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ConfigSectionBuilder extends PanelBuilder {
    ViewTabContentBuilder parent;

    ConfigSectionBuilder(final ViewTabContentBuilder caller) {
        parent = caller;
        width("100%");
        childLayoutVertical();
        this.textVAlignTop();
        this.valignTop();

        // Children stack from top to bottom in call order, so moving a call moves that row on
        // screen. Row labels reach their text by walking up through this builder's parent field,
        // so each child must get this instance.
        panel(new HelixBarBuilder(this));
        panel(new FirstSpacerBuilder(this));
        panel(new FourthSpacerBuilder(this));
        panel(new FifthSpacerBuilder(this));
        panel(new MaxFpsRowBuilder(this));
        panel(new VsyncRowBuilder(this));
        panel(new AntialiasingRowBuilder(this));
        panel(new SixthSpacerBuilder(this));
        panel(new AnisotropyRowBuilder(this));
        panel(new ResolutionSpacerBuilder(this));
        panel(new ResolutionRowBuilder(this));
        panel(new RefreshSpacerBuilder(this));
        panel(new RefreshRowBuilder(this));
        panel(new NearFieldSpacerBuilder(this));
        panel(new NearFieldRowBuilder(this));
        panel(new FarFieldSpacerBuilder(this));
        panel(new FarFieldRowBuilder(this));
        panel(new ConfigSpacerBuilder(this));
        panel(new ConfigRowBuilder(this));
        panel(new SecondSpacerBuilder(this));
        panel(new GammaRowBuilder(this));
        panel(new ThirdSpacerBuilder(this));
    }
}
