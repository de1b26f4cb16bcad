/*
 * Builds a text field from the given id and initial text, 25% of the row wide. It is
 * right-aligned, with right-aligned text in the shared font.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import net.ZaldeVel.nifty.FontManager;

final class WindLaminarSpeedField extends TextFieldBuilder
{
  private WindLaminarSpeedRow owner;

  WindLaminarSpeedField(WindLaminarSpeedRow paramWindLaminarSpeedRow, String paramString1, String paramString2)
  {
    super(paramString1, paramString2);
    this.owner = paramWindLaminarSpeedRow;

    alignRight();
    textHAlignRight();
    // The mapping is given as a fully qualified class name string, so moving or renaming that
    // class means changing this text too.
    inputMapping("net.ZaldeVel.nifty.InputMappingPositiveNumber");
    font(FontManager.getInstance().getFontName());
    width("25%");
  }
}
