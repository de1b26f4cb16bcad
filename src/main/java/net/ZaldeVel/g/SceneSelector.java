/*
 * Keeps two static indices, a model index from 0 to 4 and a scene index of 0 or 1, both set by
 * selectFromPath from file-name endings. The other getters map the current index to a scene path,
 * a model folder, a class file name and size, and a model file name rebuilt from byte tables.
 * Until selectFromPath matches, both indices stay 0.
 */
package net.ZaldeVel.g;

public final class SceneSelector {
    private static int modelIndex = 0;
    private static int sceneIndex = 0;
    
    /**
     * Case-insensitive exact match against the two paths getScenePath can return.
     */
    public static boolean isKnownScene(String name) {
        if(name.equalsIgnoreCase("SkyBox/MVA-Almere/MVA-Almere"))
            return true;
        else if(name.equalsIgnoreCase("Scene3D/Plane-Flying-Field/Plane-Flying-Field"))
            return true;
        
        return false;
    }

    /**
     * Only index 1 selects the flying-field scene; every other value falls through to the skybox
     * path.
     */
    public static String getScenePath() {
        if(sceneIndex == 1)
            return "Scene3D/Plane-Flying-Field/Plane-Flying-Field";
        else
            return "SkyBox/MVA-Almere/MVA-Almere";
    }
    
    public static String getTempPath() {
        return "temp/";
    }

    /**
     * Only index 3 maps to the plane folder; default shares the helicopter branch, so an
     * out-of-range index also yields "helicopter/".
     */
    public static String getModelFolder() {
        switch(modelIndex) {
            default:
            case 0:
            case 1:
            case 2:
            case 4:
                return "helicopter/";
            case 3:
                return "plane/";
        }
    }

    /**
     * Default shares case 0, so an out-of-range index returns the first file name.
     */
    public static String getClassFileName() {
        switch(modelIndex) {
            default:
            case 0: return "utils/c.class";
            case 1: return "utils/d.class";
            case 2: return "utils/h.class";
            case 3: return "utils/i.class";
            case 4: return "utils/j.class";
        }
    }
    
    /**
     * Numbers pair by index with getClassFileName; default again shares case 0.
     */
    public static long getClassFileSize() {
        switch(modelIndex) {
            default:
            case 0: return 3141756L;
            case 1: return 3976581L;
            case 2: return 3085263L;
            case 3: return 1370250L;
            case 4: return 715971L;
        }
    }
    
    public static String getModelFileName() {
        return decodeString(modelIndex);
    }
    
    /**
     * Picks one of five byte tables by index and adds position plus one to each byte, so byte 0
     * gains 1 and byte 9 gains 10. It then builds a string with the platform default charset. The
     * tables are built fresh on every call, so the in-place addition never accumulates.
     */
    private static String decodeString(int index) {
        byte[] data0 = new byte[] {103,99,105,101,94,105,105,108,92,104,36,59,98,84,93,89,93,77,56,94,76,85,78,
                                   86,22,45,84,70,79,75,79,63,42,80,62,71,64,72,7,71,57,64};
        
        byte[] data1 = new byte[] {103,99,105,101,94,105,105,108,92,104,36,53,70,37,38,32,49,77,50,79,96,92,78,
                                   93,80,82,22,28,25,17,34,51,18,19,13,30,58,31,60,
                                   77,73,59,74,61,63,3,9,6,-3,61,47,54};
        
        byte[] data2 = new byte[] {111,106,94,106,96,41,76,108,92,87,103,97,84,96,32,67,99,83,78,94,88,75,87,
                                   22,86,72,79};
        
        byte[] data3 = new byte[] {111,106,94,106,96,41,62,112,107,104,86,39,38,34,68,51,28,67,57,75,
                                   49,45,24,45,95,90,87,69,22,21,17,51,34,11,50,40,58,32,28,6,70,56,63};
        
        byte[] data4 = new byte[] {103,99,105,101,94,105,105,108,92,104,36,68,91,83,95,100,94,91,28,60,83,75,87,
                                   92,86,83,19,83,69,76};
        
        byte[] currentData = null;
        
        switch(index) {
            case 0:
                currentData = data0;
                break;
            case 1:
                currentData = data1;
                break;
            case 2:
                currentData = data2;
                break;
            case 3:
                currentData = data3;
                break;
            case 4:
                currentData = data4;
                break;
            // Any index outside 0 to 4 ends the JVM with status 0 before the loop runs.
            default:
                System.exit(0);
                break;
        }
        
        for(int i=0; i < currentData.length; ++i) {
            currentData[i] += i+1;
        }
        
        String output = new String(currentData);

        return output;
    }

    /**
     * Rebuilds all five names on every call and compares them ignoring case.
     */
    public static boolean isListedName(String path) {
        for(int i=0; i < 5; ++i) {
            if(path.equalsIgnoreCase(decodeString(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The exact negation of isListedName.
     */
    public static boolean isUnlistedName(String path) {
        for(int i=0; i < 5; ++i) {
            if(path.equalsIgnoreCase(decodeString(i))) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Tests the endings in order and the first match wins. Model endings come before scene
     * endings, and the suffix tests are case-sensitive. A path under the flights root returns true
     * without changing either index. A false result leaves both indices as they were.
     */
    public static boolean selectFromPath(final String path) {
        if(path.endsWith("Goblin_Kraken.xml")
        || path.endsWith("Goblin_Kraken.obj")) {
            modelIndex = 0;
            return true;
        } else if(path.endsWith("AS350B_Ecureuil186.xml")
        || path.endsWith("AS350B_Ecureuil186.obj")) {
            modelIndex = 1;
            return true;
        } else if(path.endsWith("Stearman.xml")
        || path.endsWith("Stearman.obj")) {
            modelIndex = 2;
            return true;
        } else if(path.endsWith("Extra330SC-UL_FC.xml")
        || path.endsWith("Extra330SC-UL_FC.obj")) {
            modelIndex = 3;
            return true;
        } else if(path.endsWith("Phantom.xml")
        || path.endsWith("Phantom.obj")) {
            modelIndex = 4;
            return true;
        } else if(path.endsWith("MVA-Almere")
        || path.endsWith("MVA-Almere.xml")) {
            sceneIndex = 0;
            return true;
        } else if(path.endsWith("Plane-Flying-Field")
        || path.endsWith("Plane-Flying-Field.xml")) {
            sceneIndex = 1;
            return true;
        } else if(path.startsWith(Paths.getFlightsPath())) {
            return true;
        }
        
        return false;
    }
}
