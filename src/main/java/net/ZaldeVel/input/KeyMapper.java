/*
 * Lazily created singleton: the first getInstance call fills two static maps with the same fixed
 * integer pairs, one keyed by the first number and one by the second, so a pair can be looked up
 * from either side. It also offers a static name lookup through jME's KeyNames that needs no
 * instance. The maps are only built by the private constructor, so they stay null until
 * getInstance has run once.
 */
package net.ZaldeVel.input;

import com.jme3.input.KeyNames;

import java.util.HashMap;

public final class KeyMapper
{
    private static KeyMapper instance;
    private static HashMap keyToCode;
    private static HashMap codeToKey;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static KeyMapper getInstance()
    {
        if(instance == null)
        {
            instance = new KeyMapper();
        }
        return instance;
    }

    /**
     * If the KeyNames lookup throws, the exception is dropped and null is returned, so callers
     * must be ready for null.
     */
    public static String getKeyName(int keyCode)
    {
        String string = null;
        try
        {
            string = KeyNames.getName(keyCode);
        }
        catch(Exception e){}
        return string;
    }

    private KeyMapper()
    {
        // Both maps are created fresh before any pair is added.
        keyToCode = new HashMap();
        codeToKey = new HashMap();
        addMapping(1, 27);
        addMapping(59, 112);
        addMapping(60, 113);
        addMapping(61, 114);
        addMapping(62, 115);
        addMapping(63, 116);
        addMapping(64, 117);
        addMapping(65, 118);
        addMapping(66, 119);
        addMapping(67, 120);
        addMapping(68, 121);
        addMapping(87, 122);
        addMapping(88, 123);
        addMapping(11, 48);
        addMapping(2, 49);
        addMapping(3, 50);
        addMapping(4, 51);
        addMapping(5, 52);
        addMapping(6, 53);
        addMapping(7, 54);
        addMapping(8, 55);
        addMapping(9, 56);
        addMapping(10, 57);
        addMapping(30, 65);
        addMapping(48, 66);
        addMapping(46, 67);
        addMapping(32, 68);
        addMapping(18, 69);
        addMapping(33, 70);
        addMapping(34, 71);
        addMapping(35, 72);
        addMapping(23, 73);
        addMapping(36, 74);
        addMapping(37, 75);
        addMapping(38, 76);
        addMapping(50, 77);
        addMapping(49, 78);
        addMapping(24, 79);
        addMapping(25, 80);
        addMapping(16, 81);
        addMapping(19, 82);
        addMapping(31, 83);
        addMapping(20, 84);
        addMapping(22, 85);
        addMapping(47, 86);
        addMapping(17, 87);
        addMapping(45, 88);
        addMapping(21, 89);
        addMapping(44, 90);
        addMapping(57, 32);
        addMapping(82, 96);
        addMapping(79, 97);
        addMapping(80, 98);
        addMapping(81, 99);
        addMapping(75, 100);
        addMapping(76, 101);
        addMapping(77, 102);
        addMapping(71, 103);
        addMapping(72, 104);
        addMapping(73, 105);
        addMapping(78, 107);
        addMapping(83, 110);
        addMapping(181, 111);
        addMapping(28, 10);
        addMapping(55, 106);
        addMapping(74, 109);
		new KeyNames();
    }

    // stores the pair in both directions
    private static void addMapping(int i, int j)
    {
        keyToCode.put(i, j);
        codeToKey.put(j, i);
    }
}
