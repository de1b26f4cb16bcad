/*
 * Lays out a full-width horizontal row: a title text, then four pairs, each a checkbox followed
 * directly by its label.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class CheckGroup0PanelBuilder extends PanelBuilder {
    private FilterPanelBuilder owner;

    CheckGroup0PanelBuilder(FilterPanelBuilder owner) {
        this.owner = owner;

        this.width("100%");
        this.childLayoutHorizontal();
        
        // Added before any checkbox, so the title takes the leftmost place.
        text(new Title0TextBuilder(this));
        
        // Horizontal layout follows call order, so swapping these lines would move a label away
        // from its checkbox; each # id is kept distinct per checkbox.
        control(new Check00Builder(this, "#check00"));
        text(new Text00Builder(this));
        control(new Check01Builder(this, "#check01"));
        text(new Text01Builder(this));
        control(new Check02Builder(this, "#check02"));
        text(new Text02Builder(this));
        control(new Check03Builder(this, "#check03"));
        text(new Text03Builder(this));
    }
}
