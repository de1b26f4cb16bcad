/*
 * Base class for a set of configurable shape slots on a helicopter model. The first baseCount
 * entries of shapes are base slots and the linked slots follow; in each block, width is the shape
 * id, depth the chosen variant index, and names the geometries it covers. selectVariant changes a
 * base slot, applies it to the geometries and forwards the same index to the linked slots of the
 * owner's color, texture and material sets; it can also save the choice to the config and the
 * model spec. Subclasses fill the fields in their constructors and implement applyToGeometry.
 */
package net.ZaldeVel.model;

import com.jme3.scene.Geometry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import net.ZaldeVel.chat.MultiplayerManager;
import net.ZaldeVel.paths.RecordingPaths;
import net.ZaldeVel.settings.XmlConfig;

public abstract class ShapeSet {
  protected Block[] shapes;
  protected int baseCount;
  protected int linkedCount;
  protected int variantCount;
  protected String path;
  protected HashMap variantsByShape;
  protected HeliModel owner;
  /**
   * Subclass constructors fill this through add2 with each linked block's height and width;
   * selectVariant reads it by a base block's width.
   */
  IntMultiMap loader;
  /**
   * Maps each shape id to the set of all tags on any of its variants, so hasTag can tell whether
   * some variant of a shape may hide a geometry.
   */
  private HashMap tagSets;
  
  public ShapeSet(IntMultiMap loader, String confpath, HeliModel owner) {
    this.owner = owner;
    this.loader = loader;
    this.path = RecordingPaths.normalize(confpath);
  }
  
//  for each configured shape, collect the tags of all its variants
  protected final void buildTagSets(Block[] slots, HashMap dataTable) {
    // Blocks that share a shape id overwrite the same entry with an equal set. A shape without
    // variants maps to an empty set.
    this.tagSets = new HashMap();
    for (int i = 0; i < slots.length; i++) {
      Set current = new HashSet();
      int shape = slots[i].width;
      NamedTagged[] elements = (NamedTagged[])dataTable.get(Integer.valueOf(shape));
      if (elements != null) {
        for (int j = 0; j < elements.length; j++) {
          String[] tags = elements[j].tags;
          if (tags != null) {
            for (int k = 0; k < tags.length; k++) {
              current.add(tags[k]);
            }
          }
        }
      }
      this.tagSets.put(Integer.valueOf(shape), current);
    }
  }
  
  public final int getVariantCount(int shapeIndex) {
    // Returns 0 for an id with no variant array.
    return this.variantsByShape.get(Integer.valueOf(shapeIndex)) != null ? ((NamedTagged[])variantsByShape.get(shapeIndex)).length : 0;
  }

  public final void applyAll() {
    // selectVariant ignores indices from baseCount on, so only base slots are applied here, and
    // linked slots follow through the loader. Nothing is saved.
    for (int id = 0; id < shapes.length; id++) {
      selectVariant(id, shapes[id].getDepth(), false, true);
    }
  }

  protected final boolean hasTag(String tag, int shapeIndex) {
    // shapeIndex must be a shape id that was passed to buildTagSets.
    return ((Set)tagSets.get(shapeIndex)).contains(tag);
  }
  
  protected abstract void applyToGeometry(Geometry geometry, Block block, String name, boolean invisible);
  
  public final void setVariant(int shapeIndex, int selected, boolean invisible) {
    // Only linked slots whose width equals shapeIndex take the new depth and are applied again.
    for (int i = baseCount; i < baseCount + linkedCount; i++) {
      if (shapes[i].width == shapeIndex) {
        shapes[i].depth = selected;
        applyShape(shapes[i], invisible);
      }
    }
  }

  /**
   * A geometry name found neither in the model nor in any rotor part is skipped.
   */
  private void applyShape(final Block shape, final boolean invisible) {
    for (int i = 0; i < shape.names.length; i++) {
      Geometry found = this.owner.getModel().findGeometry(shape.names[i]);
      // fall back to the rotor parts when the model itself has no such geometry
      if ((found == null) && ((owner instanceof RotorSource))) {
        for (Iterator iterator = ((RotorSource) owner).getParts().iterator(); iterator.hasNext();) {
          RotorModel proto = (RotorModel) iterator.next();
          found = proto.getGeometry(shape.names[i]);
          if (found != null) {
            break;
          }
        }
      }
      if (found != null) {
        applyToGeometry(found, shape, shape.names[i], invisible);
      }
    }
  }
  
  public final void selectVariant(int indexInList, int variantIndex, boolean saveSelection, boolean invisible) {
    // Indices at or past baseCount are ignored entirely.
    if (indexInList < baseCount) {
      shapes[indexInList].depth = variantIndex;
      applyShape(shapes[indexInList], invisible);

      ArrayList related = this.loader.get(shapes[indexInList].width);
      if (related != null) {
        for (Iterator iterator = related.iterator(); iterator.hasNext();) {
          int index = ((Integer)iterator.next()).intValue();
          // The same variant index reaches the linked slots of all three sets, so a link
          // registered in one set also moves linked slots with that id in the other sets.
          owner.colors.setVariant(index, variantIndex, invisible);
          owner.textures.setVariant(index, variantIndex, invisible);
          owner.materials.setVariant(index, variantIndex, invisible);
        }
      }

      if (saveSelection) {
        // Writes this set's whole shapes array to the config, through the writer that matches the
        // subclass.
        XmlConfig configuration = new XmlConfig(this.path);
        if ((this instanceof MaterialShapes))
          configuration.setMaterialShapes(shapes);
        else if ((this instanceof TextureShapes))
          configuration.setTextureShapes(shapes);
        else if ((this instanceof ColorShapes)) {
          configuration.setColorShapes(shapes);
        }

      }

      if (saveSelection) {
        ModelSpec dolly = null;
        AbstractModel clone = owner.createSpec();
        if ((clone instanceof ModelSpec)) {
          dolly = (ModelSpec)clone;
        }

        if (dolly != null) {
          if ((this instanceof MaterialShapes))
            dolly.setMaterial(indexInList, variantIndex);
          else if ((this instanceof TextureShapes))
            dolly.setTexture(indexInList, variantIndex);
          else if ((this instanceof ColorShapes)) {
            dolly.setColor(indexInList, variantIndex);
          }

          // In an active multiplayer session, the player name is refreshed with the spec's variant
          // key.
          if (MultiplayerManager.getInstance().isActive())
            MultiplayerManager.getInstance().updatePlayerName(dolly.getVariantKey());
        }
      }
    }
  }
  
  public final int getShapeId(int id) {
    // An id past the end falls back to the first slot's shape id.
    return id < shapes.length ? shapes[id].width : shapes[0].width;
  }
  
  public final int getBaseCount() {
    return baseCount;
  }
  
  public final int countVariantsOf(int shapeId) {
    // Unlike getVariantCount, this does not map a shape with no variant array to 0.
    return ((NamedTagged[])variantsByShape.get(shapeId)).length;
  }
  
  public final String getVariantPath(int shapeId, int variantNumber) {
    return ((NamedTagged[])variantsByShape.get(shapeId))[variantNumber].name;
  }
}
