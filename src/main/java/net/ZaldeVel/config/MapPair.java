package net.ZaldeVel.config;

import java.util.HashMap;

/**
 * Pair of key value maps.
 */
public final class MapPair
{
    /**
     * Both maps are raw, untyped and public; callers choose what is stored and must cast on read.
     */
    public HashMap entries;
    public HashMap index;

    public MapPair()
    {
        entries = new HashMap();
        index = new HashMap();
    }
}
