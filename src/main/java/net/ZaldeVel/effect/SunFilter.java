/*
 * A jME post-processing filter with a single intensity, passed to the "Sun.j3md" material as
 * "Value". The material exists only after initFilter. getMaterial pushes the current intensity
 * each time it is fetched, and setIntensity pushes it at once when the material already exists.
 * write and read save and restore the intensity under the key "value".
 */
package net.ZaldeVel.effect;

import com.jme3.asset.AssetManager;
import com.jme3.export.InputCapsule;
import com.jme3.export.JmeExporter;
import com.jme3.export.JmeImporter;
import com.jme3.export.OutputCapsule;
import com.jme3.material.Material;
import com.jme3.post.Filter;
import com.jme3.renderer.RenderManager;
import com.jme3.renderer.ViewPort;

public final class SunFilter extends Filter
{
  private float intensity = 0.0F;
  
  public SunFilter()
  {
    super("Sun");
  }
  
  protected final Material getMaterial()
  {
    this.material.setFloat("Value", this.intensity);
    return this.material;
  }
  
  protected final void initFilter(AssetManager asset, RenderManager rman, ViewPort vp, int w, int h)
  {
    this.material = new Material(asset, "Sun.j3md");
  }
  
  public final void write(JmeExporter ex) throws java.io.IOException
  {
    super.write(ex);
    OutputCapsule oc = ex.getCapsule(this);
    oc.write(this.intensity, "value", 1.0F);
  }
  
  public final void read(JmeImporter im) throws java.io.IOException
  {
    super.read(im);
    InputCapsule ic = im.getCapsule(this);
    // A stream without a "value" entry restores 1.0, not the field's starting 0.
    this.intensity = ic.readFloat("value", 1.0F);
  }
  
  public final void setIntensity(float f)
  {
    this.intensity = f;
    if (this.material != null) {
      this.material.setFloat("Value", f);
    }
    // The filter is on only above 0.01: 0.005 turns it off and 0.5 turns it on. This runs even
    // before initFilter has created the material.
    setEnabled(f > 0.01F);
  }
}
