/*
 * Registers thirty custom control definitions with a Nifty instance, each under the string name
 * that screens later use to create that control. All of the work happens in the constructor, so
 * building one registry is the whole call. It has to run before any screen that uses these names
 * is built, because Nifty finds each definition by its name when it creates the element.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;

public final class ControlDefinitionRegistry
{
  /**
   * Each builder gets this registry only as its parent reference. The string passed beside it
   * becomes the definition's id, so a renamed string no longer matches screens that still use the
   * old name.
   */
  public ControlDefinitionRegistry(Nifty nifty)
  {
     new ButtonControlBuilder(this, "ButtonOutputControl").registerControlDefintion(nifty);
     new ExtendedButtonControlBuilder(this, "VerticalStickOutputController").registerControlDefintion(nifty);
     new TreeNodeControlBuilder(this, "TreeController").registerControlDefintion(nifty);
     new TreeItemControlBuilder(this, "TreeControllerKeyboard").registerControlDefintion(nifty);
     new MiniStickControlBuilder(this, "MiniStickOutputController").registerControlDefintion(nifty);
     new DoublePercentageControlBuilder(this, "DoublePercentageTitle").registerControlDefintion(nifty);
     new DoublePercentageSliderControlBuilder(this, "DoublePercentageSlider").registerControlDefintion(nifty);
     new PercentageSliderControlBuilder(this, "PercentageSlider").registerControlDefintion(nifty);
    new ExpoStickControlBuilder(this, "OnlyExpoStickCurve").registerControlDefintion(nifty);
     new StickCurveControlBuilder(this, "StickCurve").registerControlDefintion(nifty);
    new StickCurveControlBuilder2(this, "StickCurveHighDR").registerControlDefintion(nifty);
     new PitchCurveControl(this, "PitchCurve").registerControlDefintion(nifty);
     new ThrottleCurveControl(this, "ThrottleCurve").registerControlDefintion(nifty);
     // Of the two definitions whose builders appear in this package, NewSelectionControl sets
     // layout only. FilterControl also attaches a controller class and Nifty's menu input mapping.
     new NewSelectionControlBuilder(this, "NewSelectionControl").registerControlDefintion(nifty);
     new FilterControlBuilder(this, "FilterControl").registerControlDefintion(nifty);
    new FilterControlBuilder2(this, "FilterControlAirport").registerControlDefintion(nifty);
    new ResolutionControlBuilder(this, "ResolutionControl").registerControlDefintion(nifty);
    new TypeControlBuilder(this, "TypeControl").registerControlDefintion(nifty);
    new KeyboardControlBuilder(this, "KeyboardInputControl").registerControlDefintion(nifty);
    new ExtendedButtonInputControlBuilder(this, "ExtendedButtonInputControl").registerControlDefintion(nifty);
    new AnalogOutputControlBuilder(this, "AnalogOutputControl").registerControlDefintion(nifty);
    new StickOutputControlBuilder(this, "StickOutputControl").registerControlDefintion(nifty);
    new FileSelectionControlBuilder(this, "FileSelectionControl").registerControlDefintion(nifty);
    new XmlEditControlBuilder(this, "XmlEditControl").registerControlDefintion(nifty);
    new ServerLineControlBuilder(this, "ServerLineControl").registerControlDefintion(nifty);
    new DownloadControlBuilder(this, "DownloadControl").registerControlDefintion(nifty);
    new TrainingStatControlBuilder(this, "TrainingStatControl").registerControlDefintion(nifty);
    new NewsStatControlBuilder(this, "NewsStatControl").registerControlDefintion(nifty);
    new PilotInfoControlBuilder(this, "PilotInfoControl").registerControlDefintion(nifty);
    new SelectionItemControlBuilder(this, "SelectionItemControl").registerControlDefintion(nifty);
  }
}
