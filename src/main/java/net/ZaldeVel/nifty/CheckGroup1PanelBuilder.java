/*
 * Lays out a full-width horizontal row: a title text, then four pairs, each a checkbox followed
 * directly by its label text.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class CheckGroup1PanelBuilder extends PanelBuilder {
    private FilterPanelBuilder owner;

    CheckGroup1PanelBuilder(FilterPanelBuilder owner) {
        this.owner = owner;

        this.width("100%");
        this.childLayoutHorizontal();
        
        text(new Title1TextBuilder(this));
        
        // Call order sets the left-to-right order, so every checkbox must come right before its
        // own label; the ids #check10 to #check13 stay distinct.
        control(new Check10Builder(this, "#check10"));
        text(new Text10Builder(this));
        control(new Check11Builder(this, "#check11"));
        text(new Text11Builder(this));
        control(new Check12Builder(this, "#check12"));
        text(new Text12Builder(this));
        control(new Check13Builder(this, "#check13"));
        text(new Text13Builder(this));
    }
}
