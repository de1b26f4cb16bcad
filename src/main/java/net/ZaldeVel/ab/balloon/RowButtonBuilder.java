/*
 * Builds a button with the given id and caption and a "*" width, so it shares the leftover row
 * width, at 22 times MainApp.resolutionScale pixels tall. Unlike the other buttons here, it does
 * not set focusability.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RowButtonBuilder extends ButtonBuilder {
    private AutorotationButtonsBuilder owner;

    RowButtonBuilder(AutorotationButtonsBuilder owner, String id, String text) {
      super(id, text);
      this.owner = owner;
      width("*");
      height((MainApp.resolutionScale * 22) + "px");
    }
  }
