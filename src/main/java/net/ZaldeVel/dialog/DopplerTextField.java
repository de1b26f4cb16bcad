/*
 * Text field filling the remaining 30% of the Doppler row, with right-aligned text and the shared
 * font.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import net.ZaldeVel.nifty.FontManager;

final class DopplerTextField extends TextFieldBuilder {

   private DopplerRow owner;

   DopplerTextField(final DopplerRow owner, final String id) {
      super(id);
      this.owner = owner;
      super.alignRight();
      super.textHAlignRight();
      // Key input is handled by the input mapping class InputMappingPositiveNumber, which is given
      // here by its full name as a string.
      super.inputMapping("net.ZaldeVel.nifty.InputMappingPositiveNumber");
      super.font(FontManager.getInstance().getFontName());
      super.width("30%");
   }
}
