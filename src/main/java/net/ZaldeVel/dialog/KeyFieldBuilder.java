/*
 * Builds a full-width, left-aligned text field under the given id, in the shared font, whose key
 * input goes through the InputMappingInteger mapping.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;

import net.ZaldeVel.nifty.FontManager;

final class KeyFieldBuilder extends TextFieldBuilder {
    private KeyRowPanelBuilder parent;
    
    KeyFieldBuilder(KeyRowPanelBuilder parent, String id) {
        super(id);
        this.parent = parent;
        alignLeft();
        textHAlignLeft();
        // Nifty loads the mapping by this class name string, so the class name must stay in step
        // with any rename of that class.
        inputMapping("net.ZaldeVel.nifty.InputMappingInteger");
        font(FontManager.getInstance().getFontName());
        width("100%");
    }
}
