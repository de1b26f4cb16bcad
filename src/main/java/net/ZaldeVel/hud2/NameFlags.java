package net.ZaldeVel.hud2;

/**
 * Holds the mutable flags for one name. Both flags start false.
 */
final class NameFlags {


   
public boolean ignored;
public boolean favorite;
private NameFilterList owner;




/**
 *  Creates an entry with both flags cleared.
 *  @param  owner  the NameFilterList
 */
public NameFlags(NameFilterList owner) {
    this.owner = owner;
    ignored = false;
    favorite = false;
}





}
