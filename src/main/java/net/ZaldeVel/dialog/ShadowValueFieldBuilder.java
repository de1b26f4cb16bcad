package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;

import net.ZaldeVel.nifty.FontManager;

/**
 * Builds a nifty TextFieldBuilder that only accepts positive numeric values.
 */
final class ShadowValueFieldBuilder extends TextFieldBuilder {

    /**
     * The panel this control is being built for.
     */
    private PublishedPortFieldPanel owner;

    /**
     * Construct the builder.
     *
     * @param owner the owning panel
     * @param id the id of the text field
     */
    ShadowValueFieldBuilder(PublishedPortFieldPanel owner, final String id) {
        super(id);
        this.owner = owner;
        this.alignLeft();
        this.textHAlignLeft();
        // Digits only; the mapping class is named by string, so a renamed class breaks silently at
        // runtime.
        this.inputMapping("net.ZaldeVel.nifty.InputMappingPositiveNumber");
        this.font(FontManager.getInstance().getFontName());
        // The field stretches to the full width of its parent cell instead of having a fixed size.
        width("100%");
    }
}
