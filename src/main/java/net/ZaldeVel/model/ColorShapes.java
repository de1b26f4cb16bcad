/*
 * Reads the color slots of a helicopter model from an XML configuration and applies the chosen
 * color variant to each slot's geometry. The constructor sorts shape blocks into base slots and
 * linked slots, groups the color variants by shape id in variantsByShape, fills missing base
 * choices at random and reports the base choices to the model spec. ShapeSet later calls
 * applyToGeometry for each geometry a slot names; that call hides the geometry, shows it again, or
 * sets its material colors.
 */
package net.ZaldeVel.model;

import com.jme3.math.ColorRGBA;
import com.jme3.scene.Geometry;
import com.jme3.scene.Spatial;

import java.util.HashMap;

import net.ZaldeVel.settings.XmlConfig2;

import org.openmali.FastMath;

public final class ColorShapes extends ShapeSet {
  public ColorShapes(IntMultiMap hierarchy, String configFile, String filepath, HeliModel h) {
    super(hierarchy, filepath, h);
    if (this.path!=null) {
    // determine color slots and candidates
    XmlConfig2 config = null;
      Block[] configuration = null;
      this.variantsByShape = new HashMap();
      
      ModelSpec dolly = null;
      AbstractModel clone=h.createSpec();
      if (clone instanceof ModelSpec) {
        dolly = (ModelSpec)clone; 
      }
      config = new XmlConfig2(this.path);
      
      // The plural group name is tried first, and the singular one only when the plural yields no
      // blocks.
      configuration = config.getShapeGroups("ColorShapes", "color");
      if (configuration.length<=0) {
        configuration = config.getShapeGroups("ColorShape", "color");
      }
      this.baseCount = 0;
      this.linkedCount = 0;
      // Height decides the slot kind: 0 or more makes a linked slot and a negative height makes a
      // base slot. For example, heights -1, 2, -1 give baseCount 2 and linkedCount 1.
      for (int i = 0; i < configuration.length; i++) {
        if (configuration[i].height >= 0) {
          linkedCount++;
        }
        else {
          baseCount++;
        }
      }
      this.shapes = new Block[baseCount + linkedCount];
      // With no slots, the spec is told there are none, and the constructor returns before
      // variants are grouped or tag sets are built.
      if ((baseCount + linkedCount) == 0) {
        if (dolly!=null) {
          dolly.setColorSlots(false, 0);
        }
        return; 
      }
      int baseIndex = 0;
      int transitIndex = 0;
      // Base slots keep their config order at the front of shapes, and linked slots follow from
      // index baseCount. Heights -1, 2, -1 put blocks 0 and 2 at indices 0 and 1, and block 1 at
      // index 2. Each linked block is also passed to loader.add2 with its height and width, and
      // selectVariant later reads these when it forwards a base choice.
      for (int i = 0; i < configuration.length; i++) {
        if (configuration[i].height >= 0) {
          shapes[baseCount + transitIndex] = configuration[i];
          transitIndex++;
          loader.add2(configuration[i].height, configuration[i].width);
        }
        else {
          shapes[baseIndex] = configuration[i];
          baseIndex++;
        }
      }
      
      GeometryData[] body = config.getColors("Color");
      variantCount = body.length;
      // With no variants, baseCount drops to 0, so the spec gets no color slots and selectVariant
      // ignores every index.
      if (variantCount == 0) {
        baseCount=0;
      }
      
      else {
        // The first pass counts matches so each shape's array is sized exactly; the second pass
        // fills it in config order.
        for (int i = 0; i < configuration.length; i++) {
          int letter = configuration[i].width;
          int cntr = 0;
          for (int slot = 0; slot < variantCount; slot++) {
            if (body[slot].channel == letter)
              cntr++;
          }
          variantsByShape.put(letter, new GeometryData[cntr]);
          cntr = 0;
          for (int slot = 0; slot < variantCount; slot++) {
            if (body[slot].channel == letter) {
              ((NamedTagged[])variantsByShape.get(letter))[(cntr++)] = body[slot];
            }
          }
        }
        // A negative depth means no stored choice, so a random variant is picked. Only base slots
        // get one here, unlike the material and texture sets, which randomize every slot. A shape
        // with no variants keeps its negative depth.
        for (int i = 0; i < baseCount; i++) {
          if (shapes[i].depth < 0) {
            int size = ((NamedTagged[])variantsByShape.get(shapes[i].width)).length;
            if (size > 0) {
              shapes[i].depth = FastMath.randomInt(size);
            }
          }
        }
        
      }
      // A base slot's depth may still be negative here when its shape has no variant.
      if (dolly!=null) {
        dolly.setColorSlots(true, baseCount);
        for (int i = 0; i < baseCount; i++) {
          dolly.setColor(i, shapes[i].depth);
        }
      }
      
      buildTagSets(shapes, variantsByShape);
      
    }
    else {
      this.variantCount=0;
      this.baseCount = 0;
      this.shapes = new Block[0];
    }
  }
/**
 * Does nothing for a negative depth; any other depth is used directly as an index into the shape's
 * variant array.
 */
@Override
protected final void applyToGeometry(Geometry geometry, Block s, String name, boolean invisible) {
	final int letter = s.width;
	final int selected = s.depth;
	if (selected < 0) {
		return;
	}
	// A variant tagged with this geometry's name hides it. Otherwise, if any variant of the shape
	// tags the name, the geometry is shown again, which undoes a hide left by an earlier choice.
	if (((NamedTagged[])variantsByShape.get(letter))[selected].hasTag(name)) {
        geometry.setCullHint(Spatial.CullHint.Always);
      } 
     else {
	        if (hasTag(name,letter)) {
	            geometry.setCullHint(Spatial.CullHint.Inherit);
	        }
	       
        // apply to geometry here
        if (((GeometryData[])variantsByShape.get(letter))[selected].extraVector != null) {
          // Only the first three components are used, and alpha is fixed at 1. An exception from
          // one block is swallowed, so the second block still runs.
          try {
        	  geometry.getMaterial().setColor("BaseColor",new ColorRGBA(((GeometryData[])variantsByShape.get(Integer.valueOf(letter)))[selected].extraVector[0],((GeometryData[])variantsByShape.get(Integer.valueOf(letter)))[selected].extraVector[1],((GeometryData[])variantsByShape.get(Integer.valueOf(letter)))[selected].extraVector[2],(float)1.0));
            
          } catch (Exception localException1) {
          }
        }
        // positions, normals and tangents supply the Ambient, Diffuse and Specular colors, in that
        // order.
        if (((GeometryData[])variantsByShape.get(letter))[selected].positions != null) {
          try {
        	  geometry.getMaterial().setColor("Ambient",new ColorRGBA(((GeometryData[])variantsByShape.get(Integer.valueOf(letter)))[selected].positions[0],((GeometryData[])variantsByShape.get(Integer.valueOf(letter)))[selected].positions[1],((GeometryData[])variantsByShape.get(Integer.valueOf(letter)))[selected].positions[2],(float)1.0));
        	  geometry.getMaterial().setColor("Diffuse",new ColorRGBA(((GeometryData[])variantsByShape.get(Integer.valueOf(letter)))[selected].normals[0],((GeometryData[])variantsByShape.get(Integer.valueOf(letter)))[selected].normals[1],((GeometryData[])variantsByShape.get(Integer.valueOf(letter)))[selected].normals[2],(float)1.0));
        	  geometry.getMaterial().setColor("Specular",new ColorRGBA(((GeometryData[])variantsByShape.get(Integer.valueOf(letter)))[selected].tangents[0],((GeometryData[])variantsByShape.get(Integer.valueOf(letter)))[selected].tangents[1],((GeometryData[])variantsByShape.get(Integer.valueOf(letter)))[selected].tangents[2],(float)1.0));
            
          } catch (Exception localException2) {
          }
              
            }
          } 
     }
  /**
   * Returns 0 for an index at or past the end of shapes; a negative result means the slot has no
   * choice.
   */
  public final int getSelection(int current)
  {
    return (shapes.length > current) ? shapes[current].depth : 0;
  }
  
  public final String getShapeName(int shapeIndex)
  {
    return shapes[shapeIndex].label;
  }
}
