/*
 * Orders ModelEntry objects by model name, lower-cased and trimmed, using String.compareTo. The
 * FileCatalog it holds is never consulted.
 */
package net.ZaldeVel.hud2;

import java.util.Comparator;

import net.ZaldeVel.model.catalog.ModelEntry;

final class FileNameComparator
  implements Comparator
{
  private FileCatalog owner;
  
  FileNameComparator(FileCatalog owner)
  {
    this.owner = owner;
  }
  
  public final int compare(Object a, Object b)
  {
    ModelEntry objA = (ModelEntry)a;
    ModelEntry objB = (ModelEntry)b;
    return objA.getModelName().toLowerCase().trim().compareTo(objB.getModelName().toLowerCase().trim());
  }
}
