/*
 * Source of a model's components, parts, connections, labels and asset reference; the Vectors are
 * raw, so callers cast their elements.
 */
package net.ZaldeVel.settings;

import java.util.Vector;

import net.ZaldeVel.model.AbstractModel;
import net.ZaldeVel.collision.AssetRef;

public interface ModelProvider {
    AbstractModel[] getModelComponents();
    Vector getParts();
    Vector getConnections();
    Vector getLabels();
    AssetRef getModel();
}
