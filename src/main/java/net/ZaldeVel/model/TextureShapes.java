/*
 * Reads the texture slots of a helicopter model from an XML configuration and loads the chosen
 * texture file onto each slot's geometry. The constructor splits blocks into base and linked
 * slots, groups texture variants by shape id, and tags variants whose source ends in none so that
 * choosing them hides the geometry. It then picks random variants for every slot without a stored
 * choice and reports base choices to the model spec. applyToGeometry resolves the variant's source
 * path, loads the file through a temporarily registered file locator, and places the texture into
 * the texture parameters the material already uses.
 */
package net.ZaldeVel.model;

import com.jme3.asset.DesktopAssetManager;
import com.jme3.asset.TextureKey;
import com.jme3.asset.plugins.FileLocator;
import com.jme3.scene.Geometry;
import com.jme3.scene.Spatial;
import com.jme3.texture.Texture;

import java.util.HashMap;

import net.ZaldeVel.g.Paths;
import net.ZaldeVel.math.PathSplitter;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.paths.RecordingPaths;
import net.ZaldeVel.settings.ViewSettings;
import net.ZaldeVel.settings.XmlConfig2;

import org.openmali.FastMath;

public final class TextureShapes extends ShapeSet
{
  public TextureShapes(IntMultiMap hierarchy, String texturesFolder, String configFile, HeliModel h)
  {
    super(hierarchy, configFile, h);
    if (this.path!=null) {
	    XmlConfig2 localXmlConfig = null;
	    Block[] loadedshapes = null;
	    // The textures folder is resolved and handed to getTextures, which builds the variants
	    // from it.
	    String texturesFolder4Load = RecordingPaths.resolve(texturesFolder);
	    this.variantsByShape = new HashMap();
	
	    ModelSpec dolly = null;
	    AbstractModel clone = h.createSpec();
	    if (clone instanceof ModelSpec ) {
	      dolly = (ModelSpec)clone;
	    }
	
	    localXmlConfig = new XmlConfig2(this.path);
	    // The plural group name is tried first, and the singular one only when the plural yields
	    // no blocks.
	    loadedshapes = localXmlConfig.getShapeGroups("TextureShapes", "texture");
	    if (loadedshapes.length<=0) {
	    	loadedshapes = localXmlConfig.getShapeGroups("TextureShape", "texture");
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
	    // With no slots, the spec is told there are no texture slots and the constructor returns
	    // early.
	    if ((baseCount + linkedCount) == 0) {
	    	if (dolly!=null) {
	    		dolly.setTextureSlots(false, 0);
	    	}
	      return;
	    }
	    int defaultIndex = 0;
	    int linkedIndex = 0;
	    // Base blocks fill shapes from index 0 and linked blocks fill it from index baseCount;
	    // each linked block is also passed to loader.add2 with its height and width.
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
	    ModelPart[] variants = localXmlConfig.getTextures(texturesFolder4Load, "Texture");
	    variantCount = variants.length;
	    // With no variants, baseCount drops to 0, so no texture slot reaches the spec or
	    // selectVariant.
	    if (variantCount == 0) {
	      baseCount = 0;
	    }
	    else {
	      for (int i = 0; i < loadedshapes.length; i++) {
	        int letter = loadedshapes[i].width;
	        int cntr = 0;
	        for (int j = 0; j < variantCount; j++) {
	          if (variants[j].index == letter)
	            cntr++;
	        }
	        this.variantsByShape.put(Integer.valueOf(letter), new ModelPart[cntr]);
	        cntr = 0;
	        for (int j = 0; j < variantCount; j++) {
	          if (variants[j].index == letter) {
	            // Such a variant gets as tags the geometry names of the first block with this
	            // shape id, so choosing it hides all of that block's geometry.
	            if (variants[j].source.endsWith("none")) {
	              for (int k = 0; k < loadedshapes.length; k++) {
	                if (loadedshapes[k].width == variants[j].index) {
	                  variants[j].addTags(loadedshapes[k].names);
	                  break;
	                }
	              }
	              
	            }
	            ((NamedTagged[])this.variantsByShape.get(Integer.valueOf(letter)))[(cntr++)] = variants[j];
	          }
	        }
	      }
	      // Every slot with a negative depth, base or linked, gets a random variant. A shape with
	      // no matching variant keeps its negative depth.
	      for (int i = 0; i < loadedshapes.length; i++) {
	        if (loadedshapes[i].depth < 0) {
	          int size = ((NamedTagged[])this.variantsByShape.get(Integer.valueOf(loadedshapes[i].width))).length;
	          if (size > 0) {
	            loadedshapes[i].depth = FastMath.randomInt(size);
	          }
	        }
	      }
	    }
	    // Base slots are reported in order with their depth, which stays negative for a shape
	    // without variants.
	    if (dolly!=null) {
		    dolly.setTextureSlots(true, baseCount);
		    for (int i = 0; i < baseCount; i++) {
		      dolly.setTexture(i, shapes[i].depth);
		    }
	    }
	    
	    buildTagSets(loadedshapes,this.variantsByShape);
    }
    else {
        // Without a config path every count is zero and both containers are empty, so later
        // lookups find nothing.
        baseCount=0;
        linkedCount=0;
        variantCount=0;
        this.shapes = new Block[0];
        this.variantsByShape = new HashMap();
    }
  }
  
  /**
   * Nothing happens unless the depth is a valid index into the shape's variants. No file is loaded
   * when the chosen variant hides the geometry.
   */
  @Override
  public final void applyToGeometry(Geometry geometry, Block s, String name, boolean invisible) {
    final int letter = s.width;
    final int selected = s.depth;
    try {
        // Splits the variant's source into a directory and a file name. The directory is
        // registered as a locator and the file name becomes the texture key.
        PathSplitter localPathSplitter = new PathSplitter();
        
        if ((variantsByShape.get(letter)!=null) && (selected >= 0) && (selected<((NamedTagged[])variantsByShape.get(letter)).length) ) {
            localPathSplitter.split(((ModelPart[])variantsByShape.get(Integer.valueOf(letter)))[selected].source);
            
            if (((NamedTagged[])variantsByShape.get(letter))[selected].hasTag(name)) {
              geometry.setCullHint(Spatial.CullHint.Always);
            }
            else {
                // If another variant of this shape tags the geometry, it is shown again, which
                // undoes a hide left by an earlier choice.
                if (hasTag(name,letter)) {
                    geometry.setCullHint(Spatial.CullHint.Inherit);
                }
              
                DesktopAssetManager localAssetManager = (DesktopAssetManager)Paths.getAssetManager();
                // The key holds only the file name, so the cache is cleared first. Otherwise a
                // texture cached from another directory under the same name could be returned.
                localAssetManager.clearCache();
                localAssetManager.registerLocator(localPathSplitter.getDirectory(), FileLocator.class);
                Texture texture = null;
                try {
                  TextureKey key =new TextureKey(localPathSplitter.getFileName());
                  // Anisotropy comes from the view settings and mipmaps are generated. Repeat
                  // wrapping lets texture coordinates beyond 0 to 1 tile.
                  key.setAnisotropy(ViewSettings.getInstance().getAnisotropy());
                  key.setGenerateMips(true);
                  texture = localAssetManager.loadTexture(key);
                  texture.setWrap(Texture.WrapMode.Repeat);
                  
                  // getParam returns a value only for a parameter the material currently has set,
                  // so only the texture maps already in use are replaced.
                  if (geometry.getMaterial().getParam("DiffuseMap") != null) {
                    geometry.getMaterial().setTexture("DiffuseMap", texture);
                  }
                  if (geometry.getMaterial().getParam("ColorMap") != null) {
                	  geometry.getMaterial().setTexture("ColorMap", texture);
                  }
                  if (geometry.getMaterial().getParam("BaseColorMap") != null) {
                	  geometry.getMaterial().setTexture("BaseColorMap", texture);
                  }
                }
                catch (Exception localException1) {
                  // A failed load leaves the old texture in place and is only logged. The locator
                  // is still removed below.
                  ConsoleLog.getInstance().addLine("Can't load texture " + localPathSplitter.getFileName());
                }
                // The directory is unregistered and the cache cleared again, so later loads
                // neither search this directory nor reuse this texture.
                localAssetManager.unregisterLocator(localPathSplitter.getDirectory(), FileLocator.class);
                localAssetManager.clearCache();
            }
        }
    }
    catch (Exception localException2) {
        // Any other failure, such as one while splitting the path, is printed and logged with the
        // variant's source.
        localException2.printStackTrace();
        ConsoleLog.getInstance().addLine("File not found: "+((ModelPart[])variantsByShape.get(Integer.valueOf(letter)))[selected].source);
    }

  }

  public final int getSelection(int current)
  {
    // Returns 0 for an index at or past the end of shapes; a negative result means no texture is
    // chosen.
    return (shapes.length > current) ? shapes[current].depth : 0;
  }

  public final String getShapeName(int shapeIndex)
  {
    return shapes[shapeIndex].label;
  }
  
}
