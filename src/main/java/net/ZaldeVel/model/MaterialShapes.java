/*
 * Reads the material slots of a helicopter model from an XML configuration and swaps each slot's
 * geometry material to the chosen variant. The constructor splits blocks into base and linked
 * slots and groups material variants by shape id. It tags each variant whose name ends in none so
 * that choosing it hides the slot's geometry. It then picks random variants for slots without a
 * stored choice. applyMaterialList sets each variant's material by name from a MaterialList; while
 * a variant's material is null, applyToGeometry changes only visibility.
 */
package net.ZaldeVel.model;

import com.jme3.material.Material;
import com.jme3.material.MaterialList;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial;

import java.util.HashMap;
import java.util.Iterator;

import net.ZaldeVel.paths.RecordingPaths;
import net.ZaldeVel.settings.XmlConfig2;

import org.openmali.FastMath;

public final class MaterialShapes extends ShapeSet {
  public MaterialShapes(IntMultiMap hierarchy, String materialsFolder, String configFile, HeliModel h) {
    super(hierarchy, configFile, h);
    if (this.path!=null) {
      XmlConfig2 localXmlConfig = null;
      Block[] loadedshapes = null;
      String materialsFolder4Load = RecordingPaths.resolve(materialsFolder);
      this.variantsByShape = new HashMap();
      
      ModelSpec dolly = null;
      AbstractModel clone=h.createSpec();;
      if (clone instanceof ModelSpec) {
        dolly = (ModelSpec)clone; 
      }

      localXmlConfig = new XmlConfig2(this.path);
      // The plural group name is tried first, and the singular one only when the plural yields no
      // blocks.
      loadedshapes = localXmlConfig.getShapeGroups("MaterialShapes", "material");
      if (loadedshapes.length<=0) {
        loadedshapes = localXmlConfig.getShapeGroups("MaterialShape", "material");
      }
      this.baseCount = 0;
      this.linkedCount = 0;
      for (int i = 0; i < loadedshapes.length; i++) {
        if (loadedshapes[i].height >= 0) {
          linkedCount++;
        }
        else {
          baseCount++;
        }
      }
      this.shapes = new Block[baseCount + linkedCount];
      // With no slots, the spec is told there are none and the constructor returns before tag sets
      // are built.
      if ((baseCount + linkedCount) == 0) {
        if (dolly!=null) {
          dolly.setMaterialSlots(false, 0);
        }
        return;
      }
      int defaultIndex = 0;
      int linkedIndex = 0;
      // Base blocks fill shapes from index 0 and linked blocks fill it from index baseCount. Each
      // linked block is also passed to loader.add2 with its height and width.
      for (int i = 0; i < loadedshapes.length; i++) {
        if (loadedshapes[i].height >= 0) {
          shapes[baseCount + linkedIndex] = loadedshapes[i];
          linkedIndex++;
          loader.add2(loadedshapes[i].height, loadedshapes[i].width);
        }
        else {
          shapes[defaultIndex] = loadedshapes[i];
          defaultIndex++;
        }
      }
      MaterialData[] variants = localXmlConfig.getMaterials("Material");
      variantCount = variants.length;
      // With no variants, baseCount drops to 0, so no material slot reaches the spec or
      // selectVariant.
      if (variantCount == 0) {
        baseCount = 0;
      }
      else{
        for (int i = 0; i < loadedshapes.length; i++) {
          int letter = loadedshapes[i].width;
          int cntr = 0;
          for (int j = 0; j < variantCount; j++) {
            if (variants[j].slot == letter)
              cntr++;
          }
          this.variantsByShape.put(Integer.valueOf(letter), new MaterialData[cntr]);
          cntr = 0;
          for (int j = 0; j < variantCount; j++) {
            if (variants[j].slot == letter) {
              // A variant whose name ends in none gets as tags the geometry names of the first
              // block with the same shape id, so choosing it hides all of that block's geometry.
              if ( variants[j].materialName.endsWith("none") ) {
                for (int k =  0; k < loadedshapes.length; k++) {
                 if ( loadedshapes[k].width==variants[j].slot ) {
                  variants[j].addTags(loadedshapes[k].names);
                  break;
                 }
                }
              }
              ((NamedTagged[])this.variantsByShape.get(Integer.valueOf(letter)))[(cntr++)] = variants[j];
            }
          }
        }
        // Unlike ColorShapes, every block with a negative depth gets a random variant, linked
        // slots included. loadedshapes holds the same Block objects as shapes, so the new depths
        // show in shapes too.
        for (int i = 0; i < loadedshapes.length; i++) {
          if (loadedshapes[i].depth < 0) {
            int size = ((NamedTagged[])this.variantsByShape.get(Integer.valueOf(loadedshapes[i].width))).length;
            if (size > 0) {
              loadedshapes[i].depth = FastMath.randomInt(size);
            }
          }
        }
      }
      if (dolly!=null) {
        dolly.setMaterialSlots(true, baseCount);
        for (int i = 0; i < baseCount; i++) {
          dolly.setMaterial(i, shapes[i].depth);
        }
      }
      
      buildTagSets(loadedshapes,this.variantsByShape);
    }
    else {
            // Without a config path the set is empty, but variantsByShape still exists, so lookups
            // return null.
            baseCount=0;
            variantCount=0;
            this.shapes = new Block[0];
            this.variantsByShape = new HashMap();
    }
  }

  @Override
protected final void applyToGeometry(Geometry geometry, Block s, String name, boolean invisible) {
        int letter = s.width;
        int selected = s.depth;
        
        // Nothing changes unless the depth is a valid index into the shape's variant array.
        if ((variantsByShape.get(letter)!=null) && (selected >= 0) && (selected<((NamedTagged[])variantsByShape.get(letter)).length) ) {
          Material m = ((MaterialData[])variantsByShape.get(letter))[selected].material;
            if (((NamedTagged[])variantsByShape.get(letter))[selected].hasTag(name)) {
                geometry.setCullHint(Spatial.CullHint.Always);
            }
            else {
                if (hasTag(name,letter)) {
                    geometry.setCullHint(Spatial.CullHint.Inherit);
                }
                if (m != null) {
                	// When invisible is false, the geometry is detached before the material is set
                	// and then attached again to the same parent. attachChild appends it, so its
                	// position among the parent's children can change.
                	Node n = geometry.getParent();
                    if (!invisible) {
                        geometry.removeFromParent();
                    }
                    geometry.setMaterial(m);
                    if (!invisible) {
                        n.attachChild(geometry);
                    }
                }
            }
        }
}

  public final int getSelection(int current)
  {
    return (shapes.length > current) ? shapes[current].depth : 0;
  }

  /**
   * Must run after the constructor; it replaces every variant's material with the list entry named
   * by its materialName.
   */
  public final void applyMaterialList(MaterialList materialList) {
    for (Iterator localIterator1 = variantsByShape.keySet().iterator(); localIterator1.hasNext();) {
      int letter = ((Integer)localIterator1.next()).intValue();
      
      MaterialData[] equipment = (MaterialData[])variantsByShape.get(letter);
      for (int j = 0; j < equipment.length; j++) {
        equipment[j].material = materialList.get(equipment[j].materialName);
      }
    }
  }

  public final String getShapeName(int shapeIndex)
  {
    return shapes[shapeIndex].label;
  }
}
