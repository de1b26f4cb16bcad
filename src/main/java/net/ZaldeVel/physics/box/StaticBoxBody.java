/*
 * Minimal Body subtype whose constructor forwards the tag and model with fixed arguments.
 */
package net.ZaldeVel.physics.box;

import net.ZaldeVel.model.HeliModel;

public final class StaticBoxBody extends Body {
   public StaticBoxBody(String tag, int id, HeliModel parentModel) {
      super(tag, 1, parentModel, true, false);
   }
}
